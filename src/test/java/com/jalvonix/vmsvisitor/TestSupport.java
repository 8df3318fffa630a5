package com.jalvonix.vmsvisitor;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.google.gson.JsonObject;
import com.jalvonix.standin.StandInServer;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.LocalDate;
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
     * A meeting of the visitor with the server's first employee, on that day at 15:00.
     */
    public static JsonObject addMeeting(StandInServer server, JsonObject visitor, String agenda, LocalDate day) {
        JsonObject employee = server.employees.values().iterator().next();
        JsonObject meeting = new JsonObject();
        meeting.addProperty("meeting_id", server.nextId());
        meeting.addProperty("visitor_id", visitor.get("visitor_id").getAsString());
        meeting.add("employee", employee);
        meeting.addProperty("meeting_department", employee.get("department").getAsString());
        meeting.addProperty("meeting_agenda", agenda);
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
        parcel.setDataPosition(0);
        T copy = parcel.readParcelable(model.getClass().getClassLoader());
        parcel.recycle();
        return copy;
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

    /**
     * Camera permission, and a media provider: an app that targets SDK 23 and hands the camera a
     * file:// output makes the platform scan that file, and Robolectric has no media provider.
     */
    public static void allowCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Utils.PERMISSIONS);
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
    }

    /**
     * The media provider's part in starting the camera: the platform has it scan the file:// output
     * of an app that targets an old SDK. It hands the same file back.
     */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
