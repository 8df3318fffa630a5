package com.jalvonix.vmsvisitor.gatepass;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvonix.standin.StandInServer;
import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.TestSupport;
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

import java.time.Duration;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GatePassTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private JsonObject visitor;

    @Before
    public void setUp() throws Exception {
        DataManager.instance(app).clearAppData();
        server = TestSupport.startServer();
        visitor = TestSupport.signIn(server, "9876543210");
        visitor.addProperty("first_name", "Asha");
        visitor.addProperty("last_name", "Verma");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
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
        return TestSupport.addMeeting(server, visitor, agenda, LocalDate.now()).get("meeting_id").getAsString();
    }

    /** The gate pass screen started from the latest screen, once the location checks have let it ask. */
    private static GatePassActivity openPass(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(GatePassActivity.class.getName(), intent.getComponent().getClassName());
        GatePassActivity pass = Robolectric.buildActivity(GatePassActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return pass;
    }

    private static String htmlOf(GatePassActivity pass) throws InterruptedException {
        TestSupport.waitUntil("gate pass", () -> pass.findViewById(R.id.print_button).getVisibility() == View.VISIBLE);
        return shadowOf((WebView) pass.findViewById(R.id.gate_pass_web_view)).getLastLoadDataWithBaseURL().data;
    }

    /** The QR screens, with the scanner's camera permission request (left unanswered) set aside. */
    private static GatePassMainActivity openMain() {
        GatePassMainActivity main = Robolectric.buildActivity(GatePassMainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private static GatePassMainActivity openManualEntry() {
        GatePassMainActivity main = openMain();
        main.findViewById(R.id.manually_add_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void typedQrCodeAnsweredNoShowsThePassOfItsMeeting() throws Exception {
        String meetingId = seedMeeting("Budget review");
        GatePassMainActivity main = openManualEntry();
        ((EditText) main.findViewById(R.id.qr_edt)).setText("9876543210," + meetingId);
        main.findViewById(R.id.submit_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.no_button).performClick();

        String html = htmlOf(openPass(main));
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
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();

        Intent cardIntent = shadowOf(main).getNextStartedActivity();
        assertEquals("9876543210," + siteVisit, cardIntent.getStringExtra(Constants.EXTRA_QR_CODE));
        AccessCardActivity card = Robolectric.buildActivity(AccessCardActivity.class, cardIntent).setup().get();
        ((EditText) card.findViewById(R.id.access_card_edt)).setText("AC 42");
        card.findViewById(R.id.submit_btn).performClick();
        TestSupport.waitUntil("meetings screen", () -> shadowOf(card).peekNextStartedActivity() != null);
        assertEquals("AC 42", visitor.get("access_card").getAsString());

        GatePassMeetingsActivity meetings = Robolectric.buildActivity(GatePassMeetingsActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        RecyclerView recycler = meetings.findViewById(R.id.recycler);
        TestSupport.waitUntil("meetings", () -> recycler.getAdapter() != null);
        assertEquals(2, recycler.getAdapter().getItemCount());
        recycler.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();

        String html = htmlOf(openPass(meetings));
        assertTrue(html.contains("Site visit"));
        assertTrue(html.contains("AC 42"));
        assertFalse(html.contains("Budget review"));
        assertEquals("12.5", server.gatePasses.get(siteVisit).get("lat").getAsString());
    }

    @Test
    public void unknownQrCodeShowsNotFoundThenThankYouSplash() throws Exception {
        GatePassActivity pass = Robolectric.buildActivity(GatePassActivity.class,
                new Intent(app, GatePassActivity.class).putExtra(Constants.EXTRA_QR_CODE, "9876543210,999")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        TextView message = pass.findViewById(R.id.no_gate_pass_text);
        TestSupport.waitUntil("no pass", message::isShown);
        assertEquals(pass.getString(R.string.text_gate_pass_not_found), message.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent splash = shadowOf(pass).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.getBooleanExtra(Constants.showThankYou, false));
        String company = DataManager.instance(app).getCompanyName();
        assertFalse(company.isEmpty());
        assertEquals(pass.getString(R.string.message_thanks_for_visiting, company), splash.getStringExtra("THANK_YOU_MESSAGE"));
    }

    @Test
    public void emptyQrCodeAndEmptyOrInvalidCardNumberAreRefused() {
        GatePassMainActivity main = openManualEntry();
        main.findViewById(R.id.submit_btn).performClick();
        assertEquals(main.getString(R.string.error_no_qr_code), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        AccessCardActivity card = Robolectric.buildActivity(AccessCardActivity.class).setup().get();
        card.findViewById(R.id.submit_btn).performClick();
        assertEquals(card.getString(R.string.error_empty_access_card_number), ShadowToast.getTextOfLatestToast());
        ((EditText) card.findViewById(R.id.access_card_edt)).setText("AC-42");
        card.findViewById(R.id.submit_btn).performClick();
        assertEquals(card.getString(R.string.error_invalid_access_card_number), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.accessCards.isEmpty());
    }
}
