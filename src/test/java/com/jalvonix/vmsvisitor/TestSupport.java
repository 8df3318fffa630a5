package com.jalvonix.vmsvisitor;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.FileProvider;

import com.google.gson.JsonObject;
import com.jalvonix.standin.StandInServer;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.Map;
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
        // base_url must carry an explicit port; Uri.getPort gives -1 without one.
        StandInServer server = new StandInServer(Uri.parse(context.getString(R.string.base_url)).getPort(), "1.0.0");
        server.start();
        return server;
    }

    /**
     * A visitor the server knows, with a live token, stored in DataManager as login and OTP leave it.
     */
    public static JsonObject signIn(StandInServer server, String mobileNumber) {
        // The country code "IN" matches the "91-" prefix and the code stored below.
        JsonObject visitor = server.addVisitor(mobileNumber, "IN");
        String visitorId = visitor.get("visitor_id").getAsString();
        DataManager dataManager = DataManager.instance(RuntimeEnvironment.getApplication());
        dataManager.setVisitorId(visitorId);
        // A token from this server, so its checks accept the app's requests.
        dataManager.setToken(server.issueToken(visitorId));
        dataManager.setMobileNumber(mobileNumber);
        dataManager.setMobileNumberWithCC("91-" + mobileNumber);
        dataManager.setUserCountryNameCode("IN");
        return visitor;
    }

    /**
     * A meeting of the visitor with the server's first employee, on that day at 15:00.
     */
    public static JsonObject addMeeting(StandInServer server, JsonObject visitor, String agenda, LocalDate day) {
        // First employee in the map's iteration order. The server must hold at least one, or
        // next() throws.
        JsonObject employee = server.employees.values().iterator().next();
        JsonObject meeting = new JsonObject();
        meeting.addProperty("meeting_id", server.nextId());
        meeting.addProperty("visitor_id", visitor.get("visitor_id").getAsString());
        meeting.add("employee", employee);
        meeting.addProperty("meeting_department", employee.get("department").getAsString());
        meeting.addProperty("meeting_agenda", agenda);
        // LocalDate.toString gives the ISO yyyy-MM-dd form.
        meeting.addProperty("from_date", day.toString());
        meeting.addProperty("to_date", day.toString());
        meeting.addProperty("from_time", "15:00");
        server.meetings.put(meeting.get("meeting_id").getAsString(), meeting);
        return meeting;
    }

    /**
     * Writes a model to a parcel and reads it back, as an intent extra or saved state does.
     */
    public static <T extends Parcelable> T parcelled(T model) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(model, 0);
        // Rewinds to the start; without it the read would begin at the end of the written data.
        parcel.setDataPosition(0);
        // The model's own class loader, so its creator can be found.
        T copy = parcel.readParcelable(model.getClass().getClassLoader());
        parcel.recycle();
        return copy;
    }

    /**
     * Runs the main looper until the condition holds, giving the network thread time between runs.
     */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds with a 20 ms sleep each, about 10 s plus looper work, before failing.
        for (int i = 0; i < 500; i++) {
            // Runs posted tasks, WebService callbacks among them.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Camera permission, and a fresh start for the app's file provider: it keeps the folders it
     * maps for the whole process, and each test has its own files folder.
     */
    public static void allowCamera() {
        // Every permission in Utils.PERMISSIONS is granted, so the camera flow does not stop at a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Utils.PERMISSIONS);
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }
}
