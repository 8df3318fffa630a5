/*
 * Drives VisitorDetailsActivity under Robolectric against a local test server. setUp signs a
 * visitor in and adds a first name, last name and email to the server's record of that visitor,
 * which open() waits to see loaded into the form. The tests then compare the form and the next
 * started activity with that record: edits reach it and lead on to attachments, invalid input is
 * refused before any request, an error reply leaves the form usable, and an unknown session sends
 * the app back to GettingStartedActivity.
 */
package com.jalvonix.vmsvisitor.visitor;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalvonix.standin.StandInServer;
import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.TestSupport;
import com.jalvonix.vmsvisitor.activity.GettingStartedActivity;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.visitor.model.UpdateVisitorDetailsModel;
import com.jalvonix.vmsvisitor.visitor.model.UploadImageVisitorModel;
import com.jalvonix.vmsvisitor.visitor.ui.VisitorAttachmentActivity;
import com.jalvonix.vmsvisitor.visitor.ui.VisitorDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VisitorDetailsTest {
    private StandInServer server;
    private JsonObject visitor;

    @Before
    public void setUp() throws Exception {
        DataManager.instance(RuntimeEnvironment.getApplication()).clearAppData();
        server = TestSupport.startServer();
        visitor = TestSupport.signIn(server, "9876543210");
        // The server serves this same object, so keys added here are what the screen loads.
        visitor.addProperty("first_name", "Asha");
        visitor.addProperty("last_name", "Rao");
        visitor.addProperty("email", "asha@example.com");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the screen as the OTP screen does and waits until the stand-in's details are shown.
     */
    private VisitorDetailsActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisitorDetailsActivity.class);
        intent.putExtra("mobile_number", "9876543210");
        VisitorDetailsActivity activity = Robolectric.buildActivity(VisitorDetailsActivity.class, intent).setup().get();
        // Loading happens in the background, so callers get the activity only after the first name
        // has arrived.
        TestSupport.waitUntil("details", () -> text(activity, R.id.first_name_edt).equals("Asha"));
        return activity;
    }

    /**
     * Casts without checking, so the id must name an EditText.
     */
    private static String text(VisitorDetailsActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /**
     * Replaces the field's whole text, with the same cast as above.
     */
    private static void type(VisitorDetailsActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void loadedDetailsAreEditedSavedAndLeadToAttachments() throws Exception {
        VisitorDetailsActivity activity = open();
        assertEquals("Rao", text(activity, R.id.last_name_edt));
        assertEquals("asha@example.com", text(activity, R.id.email_edt));
        // The country code shows as "+91" beside the number.
        assertEquals("+91", ((TextView) activity.findViewById(R.id.country_prefix)).getText().toString());

        type(activity, R.id.last_name_edt, "Rao-Iyer");
        type(activity, R.id.alt_mobile_edt, "9123456780");
        type(activity, R.id.company_name_edt, "Acme Works");
        type(activity, R.id.location_edt, "Pune");
        type(activity, R.id.website_edt, "www.example.com");
        activity.findViewById(R.id.next_btn).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        TestSupport.waitUntil("next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisitorAttachmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Rao-Iyer", visitor.get("last_name").getAsString());
        assertEquals("9123456780", visitor.get("alt_mobile_number").getAsString());
        assertEquals("Acme Works", visitor.get("company_name").getAsString());
        assertEquals("Pune", visitor.get("location").getAsString());
        assertEquals("www.example.com", visitor.get("website").getAsString());
        // The first name, left untouched, is still the loaded value after the save.
        assertEquals("Asha", visitor.get("first_name").getAsString());
    }

    @Test
    public void badEmailOrNameIsRefusedWithItsMessageAndNoCall() throws Exception {
        VisitorDetailsActivity activity = open();
        View progress = activity.findViewById(R.id.progress_layout);

        // No domain after the @, so the email check refuses it.
        type(activity, R.id.email_edt, "asha@");
        activity.findViewById(R.id.next_btn).performClick();
        assertEquals(activity.getString(R.string.error_invalid_email), ShadowToast.getTextOfLatestToast());
        // The progress view stays hidden, showing no request was started.
        assertEquals(View.GONE, progress.getVisibility());

        type(activity, R.id.email_edt, "asha@example.com");
        // A digit makes the first name invalid, which has its own message.
        type(activity, R.id.first_name_edt, "Asha2");
        activity.findViewById(R.id.next_btn).performClick();
        assertEquals(activity.getString(R.string.error_invalid_first_name), ShadowToast.getTextOfLatestToast());

        // An empty first name gets a different message from an invalid one.
        type(activity, R.id.first_name_edt, "");
        activity.findViewById(R.id.next_btn).performClick();
        assertEquals(activity.getString(R.string.error_no_first_name), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, progress.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The server's record keeps its first name, as nothing was sent.
        assertEquals("Asha", visitor.get("first_name").getAsString());
    }

    @Test
    public void aNumberWithoutDigitsAndAnEmptyErrorReplyLeaveTheFormUsable() throws Exception {
        // A stored number whose part after the dash is empty leaves the mobile field blank.
        DataManager.instance(RuntimeEnvironment.getApplication()).setMobileNumberWithCC("91-");
        VisitorDetailsActivity activity = open();
        assertEquals("", ((TextView) activity.findViewById(R.id.mobile_num_edt)).getText().toString());

        // A 401 with -1 as its length has no body at all.
        server.route("visitor/update-visitor", request -> request.exchange.sendResponseHeaders(401, -1));
        activity.findViewById(R.id.next_btn).performClick();
        // The form is usable again once Next is clickable.
        TestSupport.waitUntil("error reply", () -> activity.findViewById(R.id.next_btn).isClickable());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_layout).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void visitorRepliesWithDataSurviveAParcel() {
        // Each reply is parsed from JSON, passed through TestSupport.parcelled and must still
        // carry its data.
        UpdateVisitorDetailsModel updated = TestSupport.parcelled(new Gson().fromJson("{\"data\":{\"otp_sent\":\"1\"}}", UpdateVisitorDetailsModel.class));
        assertEquals("1", updated.getData().getOtpSent());
        // Even an empty data object comes back non-null.
        assertNotNull(TestSupport.parcelled(new Gson().fromJson("{\"data\":{}}", UploadImageVisitorModel.class)).getData());
    }

    @Test
    public void expiredSessionRestartsAtGettingStarted() throws Exception {
        // Emptying the server's tokens makes the session the app holds unknown to it.
        server.tokens.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisitorDetailsActivity.class);
        VisitorDetailsActivity activity = Robolectric.buildActivity(VisitorDetailsActivity.class, intent).setup().get();
        TestSupport.waitUntil("restart", () -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(GettingStartedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The stored token and visitor id are both emptied.
        assertEquals("", DataManager.instance(activity).getToken());
        assertEquals("", DataManager.instance(activity).getVisitorId());
    }
}
