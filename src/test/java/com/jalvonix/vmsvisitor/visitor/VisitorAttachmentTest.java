/*
 * Exercises VisitorAttachmentActivity's government-ID capture under Robolectric against a local
 * test server. The test answers the camera intent itself by writing a small JPEG to the content
 * URI named in EXTRA_OUTPUT, then waits for the server's visitor record to hold govn_id before
 * checking the stored file, removing it, and seeing Next open MeetingActivity.
 */
package com.jalvonix.vmsvisitor.visitor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalvonix.standin.StandInServer;
import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.TestSupport;
import com.jalvonix.vmsvisitor.meeting.MeetingActivity;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.visitor.ui.VisitorAttachmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VisitorAttachmentTest {
    private StandInServer server;
    private JsonObject visitor;

    @Before
    public void setUp() throws Exception {
        DataManager.instance(RuntimeEnvironment.getApplication()).clearAppData();
        server = TestSupport.startServer();
        visitor = TestSupport.signIn(server, "9876543210");
        TestSupport.allowCamera();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void governmentIdTakenWithTheCameraIsUploadedAndRemoved() throws Exception {
        VisitorAttachmentActivity activity = Robolectric.buildActivity(VisitorAttachmentActivity.class).setup().get();
        View txtLayout = activity.findViewById(R.id.govn_id_txt_layout);
        txtLayout.performClick();

        // The camera app's part: it writes the picture where EXTRA_OUTPUT points and answers OK.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The picture goes to a content URI, so it is written through the activity's
        // ContentResolver.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            // Any decodable image serves; a 16 by 16 bitmap saved as JPEG at quality 90 keeps it
            // small.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // No result data is passed, so the activity has to take the picture from the URI it named.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);

        TestSupport.waitUntil("upload", () -> visitor.has("govn_id")
                && activity.findViewById(R.id.govn_id_progress).getVisibility() == View.GONE);
        String url = visitor.get("govn_id").getAsString();
        // The stored file name is the URL's last path segment, for example "a1.jpg" from
        // "files/a1.jpg".
        String stored = url.substring(url.lastIndexOf('/') + 1);
        assertTrue(server.files.containsKey(stored));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.govn_id_img_layout).getVisibility());
        // The upload fills govn_id only, not the visitor's photo.
        assertFalse(visitor.has("photo"));

        activity.findViewById(R.id.govn_id_remove).performClick();
        TestSupport.waitUntil("removal", () -> !visitor.has("govn_id") && txtLayout.getVisibility() == View.VISIBLE);
        // Removal deletes the file on the server as well as the key on the record.
        assertFalse(server.files.containsKey(stored));

        activity.findViewById(R.id.next_btn).performClick();
        assertEquals(MeetingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
