package com.jalvonix.vmsvisitor;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.jalvonix.standin.StandInServer;
import com.jalvonix.vmsvisitor.utils.DataManager;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the stand-in server on the port of the app's base_url setting, a signed-in
 * visitor, and waiting on the main looper for replies that arrive from the network.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static StandInServer startServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandInServer server = new StandInServer(Uri.parse(context.getString(R.string.base_url)).getPort(), "1.0.0");
        server.start();
        return server;
    }

    /**
     * A visitor the server knows, with a live token, stored in DataManager as login and OTP leave it.
     */
    public static JsonObject signIn(StandInServer server, String mobileNumber) {
        JsonObject visitor = server.addVisitor(mobileNumber, "IN");
        String visitorId = visitor.get("visitor_id").getAsString();
        DataManager dataManager = DataManager.instance(RuntimeEnvironment.getApplication());
        dataManager.setVisitorId(visitorId);
        dataManager.setToken(server.issueToken(visitorId));
        dataManager.setMobileNumber(mobileNumber);
        dataManager.setMobileNumberWithCC("91-" + mobileNumber);
        dataManager.setUserCountryNameCode("IN");
        return visitor;
    }

    /**
     * Runs the main looper until the condition holds, giving the network thread time between runs.
     */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }
}
