/*
 * Robolectric tests walk the gate pass flow against a local StandInServer. A QR code is typed or
 * scanned on GatePassMainActivity, an access card may be given, a meeting is chosen from a list,
 * and the pass is rendered as HTML in a WebView. setUp clears stored app data, signs in a visitor
 * with a name, grants the location permissions and caches a GPS fix, so the location checks on the
 * pass and card screens let their requests go out. Each later screen is built from the intent its
 * predecessor started, because Robolectric records started activities instead of launching them.
 * Other tests replace server routes with raw replies, turn location off or deny the camera.
 */
package com.jalvonix.vmsvisitor.gatepass;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvonix.standin.StandInServer;
import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.TestSupport;
import com.jalvonix.vmsvisitor.access_card.model.AccessCardModel;
import com.jalvonix.vmsvisitor.access_card.ui.AccessCardActivity;
import com.jalvonix.vmsvisitor.activity.SplashActivity;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GatePassTest {
    /**
     * Used by setUp and by the tests for permissions, system services and the data store.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private JsonObject visitor;

    @Before
    public void setUp() throws Exception {
        // Cleared first so values stored by an earlier test don't carry over.
        DataManager.instance(app).clearAppData();
        server = TestSupport.startServer();
        visitor = TestSupport.signIn(server, "9876543210");
        // First and last names are set on the server's visitor record so they appear in the pass
        // HTML.
        visitor.addProperty("first_name", "Asha");
        visitor.addProperty("last_name", "Verma");
        // Granted up front so no permission request interrupts the screens under test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A known fix: its latitude of 12.5 is later read back from the gate pass the server
        // stored.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.5);
        fix.setLongitude(77.25);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String seedMeeting(String agenda) {
        // Creates a meeting dated today for the visitor and returns its id, which becomes the
        // second half of a QR code: the mobile number, a comma, then the meeting id.
        return TestSupport.addMeeting(server, visitor, agenda, LocalDate.now()).get("meeting_id").getAsString();
    }

    /** The gate pass screen started from the latest screen, once the location checks have let it ask. */
    private static GatePassActivity openPass(Activity from) {
        // Consumes the latest started intent; the assertion fails if the screen went anywhere
        // else.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(GatePassActivity.class.getName(), intent.getComponent().getClassName());
        GatePassActivity pass = Robolectric.buildActivity(GatePassActivity.class, intent).setup().get();
        // Runs main-looper tasks due within the next 50 ms, so work the screen posted during setup
        // runs before the test continues.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return pass;
    }

    private static String htmlOf(GatePassActivity pass) throws InterruptedException {
        // The print button becomes visible once the pass has loaded, so it marks the HTML as
        // ready.
        TestSupport.waitUntil("gate pass", () -> pass.findViewById(R.id.print_button).getVisibility() == View.VISIBLE);
        // The HTML that was passed to loadDataWithBaseURL, as the shadow WebView recorded it.
        return shadowOf((WebView) pass.findViewById(R.id.gate_pass_web_view)).getLastLoadDataWithBaseURL().data;
    }

    /** The QR screens, with the scanner's camera permission request (left unanswered) set aside. */
    private static GatePassMainActivity openMain() {
        GatePassMainActivity main = Robolectric.buildActivity(GatePassMainActivity.class).setup().get();
        // The scanner starts a camera permission request on creation; clearing the started
        // activities drops it, so later reads see only what the test triggers.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private static GatePassMainActivity openManualEntry() {
        GatePassMainActivity main = openMain();
        main.findViewById(R.id.manually_add_button).performClick();
        // Lets the manual entry view appear before the test types into it.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The gate pass screen for a typed or scanned QR code. */
    private static GatePassActivity openPassForQrCode(String qrCode) {
        GatePassActivity pass = Robolectric.buildActivity(GatePassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GatePassActivity.class).putExtra(Constants.EXTRA_QR_CODE, qrCode)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return pass;
    }

    /**
     * The server answers the path with this status and body as they are, outside its envelope; the
     * count is of the answers given.
     */
    private AtomicInteger answerRaw(String path, int status, String body) {
        AtomicInteger answers = new AtomicInteger();
        server.route(path, request -> {
            // The length is the UTF-8 byte count, so the reply is sent with a fixed length and
            // exactly this body.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            request.exchange.sendResponseHeaders(status, bytes.length);
            request.exchange.getResponseBody().write(bytes);
            // Counted after the body is written, so a count of 1 means the reply has been fully
            // written.
            answers.incrementAndGet();
        });
        return answers;
    }

    private static long alertsShowing() {
        // getShownDialogs also lists dialogs that were already dismissed, so only those still
        // showing are counted.
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count();
    }

    @Test
    public void typedQrCodeAnsweredNoShowsThePassOfItsMeeting() throws Exception {
        String meetingId = seedMeeting("Budget review");
        GatePassMainActivity main = openManualEntry();
        ((EditText) main.findViewById(R.id.qr_edt)).setText("9876543210," + meetingId);
        main.findViewById(R.id.submit_btn).performClick();
        // No goes straight to the pass without asking for an access card.
        ShadowDialog.getLatestDialog().findViewById(R.id.no_button).performClick();

        String html = htmlOf(openPass(main));
        // Both the visitor's name from setUp and the meeting's agenda come from the server reply.
        assertTrue(html.contains("Asha Verma"));
        assertTrue(html.contains("Budget review"));
    }

    @Test
    public void accessCardThenPickedMeetingShowsThatMeetingsPass() throws Exception {
        seedMeeting("Budget review");
        String siteVisit = seedMeeting("Site visit");
        GatePassMainActivity main = openMain();
        // As the scanner hands on a decoded code.
        main.showAccessCardDialog(main.getString(R.string.message_access_card_dialog), "9876543210," + siteVisit);
        // Yes leads to the access card screen, which carries the same QR code.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();

        Intent cardIntent = shadowOf(main).getNextStartedActivity();
        assertEquals("9876543210," + siteVisit, cardIntent.getStringExtra(Constants.EXTRA_QR_CODE));
        AccessCardActivity card = Robolectric.buildActivity(AccessCardActivity.class, cardIntent).setup().get();
        ((EditText) card.findViewById(R.id.access_card_edt)).setText("AC 42");
        card.findViewById(R.id.submit_btn).performClick();
        // Peek leaves the intent queued so the meetings screen can be built from it below.
        TestSupport.waitUntil("meetings screen", () -> shadowOf(card).peekNextStartedActivity() != null);
        // The server stored the card number on the visitor record before the flow moved on.
        assertEquals("AC 42", visitor.get("access_card").getAsString());

        GatePassMeetingsActivity meetings = Robolectric.buildActivity(GatePassMeetingsActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        RecyclerView recycler = meetings.findViewById(R.id.recycler);
        TestSupport.waitUntil("meetings", () -> recycler.getAdapter() != null);
        // Both meetings seeded for today are listed.
        assertEquals(2, recycler.getAdapter().getItemCount());
        // Row 1 gets a view holder only after the scroll and a layout pass, which the idle runs.
        recycler.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();

        String html = htmlOf(openPass(meetings));
        assertTrue(html.contains("Site visit"));
        assertTrue(html.contains("AC 42"));
        // Only the chosen meeting's pass is shown, not the first meeting seeded.
        assertFalse(html.contains("Budget review"));
        // The pass request carried the cached GPS fix.
        assertEquals("12.5", server.gatePasses.get(siteVisit).get("lat").getAsString());
    }

    @Test
    public void unknownQrCodeShowsNotFoundThenThankYouSplash() throws Exception {
        // Meeting 999 was never seeded, so the server finds no pass.
        GatePassActivity pass = Robolectric.buildActivity(GatePassActivity.class,
                new Intent(app, GatePassActivity.class).putExtra(Constants.EXTRA_QR_CODE, "9876543210,999")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        TextView message = pass.findViewById(R.id.no_gate_pass_text);
        TestSupport.waitUntil("no pass", message::isShown);
        assertEquals(pass.getString(R.string.text_gate_pass_not_found), message.getText().toString());

        // Advances the main looper's clock by five seconds so the delayed move to the splash
        // screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent splash = shadowOf(pass).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.getBooleanExtra(Constants.showThankYou, false));
        String company = DataManager.instance(app).getCompanyName();
        // A non-empty company name is what makes the message check below meaningful.
        assertFalse(company.isEmpty());
        // The same extra, read by its literal key, with the company name filled into the thanks
        // resource.
        assertEquals(pass.getString(R.string.message_thanks_for_visiting, company), splash.getStringExtra("THANK_YOU_MESSAGE"));
    }

    @Test
    public void emptyQrCodeAndEmptyOrInvalidCardNumberAreRefused() {
        GatePassMainActivity main = openManualEntry();
        // Submitting an empty field shows a toast and no confirmation dialog.
        main.findViewById(R.id.submit_btn).performClick();
        assertEquals(main.getString(R.string.error_no_qr_code), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Built without an intent, so it carries no QR code.
        AccessCardActivity card = Robolectric.buildActivity(AccessCardActivity.class).setup().get();
        card.findViewById(R.id.submit_btn).performClick();
        assertEquals(card.getString(R.string.error_empty_access_card_number), ShadowToast.getTextOfLatestToast());
        ((EditText) card.findViewById(R.id.access_card_edt)).setText("AC-42");
        card.findViewById(R.id.submit_btn).performClick();
        assertEquals(card.getString(R.string.error_invalid_access_card_number), ShadowToast.getTextOfLatestToast());
        // Drains posted work so that a request sent despite the errors would reach the server
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.accessCards.isEmpty());
    }

    @Test
    public void printIsEnabledAgainWhenARetryLoadsThePass() throws Exception {
        String meetingId = seedMeeting("Budget review");
        JsonObject meeting = server.meetings.get(meetingId);
        JsonElement toDate = meeting.remove("to_date"); // the stand-in fails on it with a 500
        // The first load fails, so the server error layout appears.
        GatePassActivity pass = openPassForQrCode("9876543210," + meetingId);
        TestSupport.waitUntil("server error", pass.findViewById(R.id.server_error_layout)::isShown);

        // Restored before the retry so the second request succeeds.
        meeting.add("to_date", toDate);
        pass.findViewById(R.id.retry_server_error_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(htmlOf(pass).contains("Budget review"));
        // Print must be clickable again after the earlier failed load.
        assertTrue(pass.findViewById(R.id.print_button).isClickable());
    }

    @Test
    public void errorRepliesOutsideTheEnvelopeAreReportedAsErrors() throws Exception {
        // The body is plain text, not JSON, and the error must still be reported instead of
        // crashing the parsing.
        AtomicInteger passAnswers = answerRaw("visitor/get-gate-pass", 400, "Bad Request");
        GatePassActivity pass = openPassForQrCode("9876543210,1");
        // Waits for both conditions: the reply was sent and the progress layout has gone.
        TestSupport.waitUntil("gate pass error", () -> passAnswers.get() == 1 && !pass.findViewById(R.id.progress_layout).isShown());

        // A body with a message but no code: the message is shown.
        AtomicInteger noCodeAnswers = answerRaw("visitor/get-gate-pass", 400, "{\"message\":\"The QR code is not valid.\"}");
        // A fresh screen that receives the second route's reply.
        GatePassActivity noCode = openPassForQrCode("9876543210,1");
        TestSupport.waitUntil("gate pass error", () -> noCodeAnswers.get() == 1 && !noCode.findViewById(R.id.progress_layout).isShown());
        assertEquals("The QR code is not valid.", ShadowToast.getTextOfLatestToast());

        AtomicInteger cardAnswers = answerRaw("visitor/visitor-access-card", 400, "Bad Request");
        AccessCardActivity card = Robolectric.buildActivity(AccessCardActivity.class).setup().get();
        ((EditText) card.findViewById(R.id.access_card_edt)).setText("AC 42");
        card.findViewById(R.id.submit_btn).performClick();
        TestSupport.waitUntil("access card error", () -> cardAnswers.get() == 1 && !card.findViewById(R.id.progress_layout).isShown());
        // Submit shows again so the visitor can try once more.
        assertTrue(card.findViewById(R.id.submit_btn).isShown());
    }

    @Test
    public void noOnTheLocationAlertClosesItWhileALastFixIsCached() {
        // Location is turned off while the fix from setUp stays cached.
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(false);
        GatePassActivity pass = openPassForQrCode("9876543210,1");
        // The pass screen raises exactly one alert.
        assertEquals(1, alertsShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.no_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, alertsShowing());
        // Declining leaves a retry button in place of the request.
        assertTrue(pass.findViewById(R.id.retry_location_button).isShown());

        AccessCardActivity card = Robolectric.buildActivity(AccessCardActivity.class).setup().get();
        // The card screen's alert appears only after the looper runs; openPassForQrCode had
        // already idled for the pass screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, alertsShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.no_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, alertsShowing());
        assertTrue(card.findViewById(R.id.retry_location_button).isShown());
    }

    @Test
    public void accessCardReplyWithDataSurvivesAParcel() {
        // Parsed with Gson from a full reply with code, message and data.
        AccessCardModel reply = new Gson().fromJson("{\"code\":\"200\",\"message\":\"The access card is saved.\","
                + "\"data\":{\"visitor_id\":\"7\",\"status\":\"1\"}}", AccessCardModel.class);
        // The nested data's visitor id must come back intact from parcelled.
        assertEquals("7", TestSupport.parcelled(reply).getData().getVisitorId());
    }

    @Test
    public void deniedCameraIsAskedForAgainOnlyFromItsReason() {
        // The rationale flag is set so the screen offers its reason after a denial.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        GatePassMainActivity main = Robolectric.buildActivity(GatePassMainActivity.class).setup().get();
        // Robolectric records the permission request as a started activity.
        Intent request = shadowOf(main).getNextStartedActivity();
        // Denies the camera through the request's result extras.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.CAMERA})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
        shadowOf(Looper.getMainLooper()).idle();
        // The denial alone does not lead to a new request.
        assertNull(shadowOf(main).getNextStartedActivity());

        // The snackbar's action asks again, starting the same request action.
        main.findViewById(android.support.design.R.id.snackbar_action).performClick();
        assertEquals(request.getAction(), shadowOf(main).getNextStartedActivity().getAction());
    }
}
