/*
 * Runs MeetingActivity under Robolectric against a local test server from TestSupport, and checks
 * both what its views show and what reaches the server's meetings, employees and companions maps.
 * Each test starts from cleared app data, a signed-in visitor, granted location permissions and a
 * last known GPS location, with the JVM's default time zone moved so local time falls between
 * 12:00 and 12:59; tearDown stops the server and restores the zone. Conditions that depend on
 * server answers are polled with TestSupport.waitUntil.
 */
package com.jalvonix.vmsvisitor.meeting;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalvonix.standin.StandInServer;
import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.TestSupport;
import com.jalvonix.vmsvisitor.companion.CompanionListActivity;
import com.jalvonix.vmsvisitor.databinding.ActivityMeetingOtpBinding;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The meeting step against the stand-in server, with location granted and a GPS fix. The clock's
 * zone is set so that it is around noon, as times are compared as times of day.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingActivityTest {
    private StandInServer server;
    private JsonObject visitor;
    /**
     * The zone in force before setUp moved it; TimeZone.setDefault changes it for the whole JVM,
     * so tearDown must restore it or later test classes would run in the shifted zone.
     */
    private TimeZone zone;
    private MeetingActivity activity;
    private ActivityMeetingOtpBinding binding;

    @Before
    public void setUp() throws Exception {
        zone = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset is 12 minus the UTC hour: at 09:xx UTC the zone is "GMT+03:00", at 20:xx UTC
        // "GMT-08:00", so local time is 12:xx either way; %+03d keeps the sign and two digits, and
        // offsets run from -11 to +12. Near noon, going two hours back or thirty minutes on in the
        // picker test stays on the same day.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", 12 - utcHour)));
        server = TestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        // Clears stored values such as the meeting id, so a wait for a non-empty id cannot pass on
        // one left by an earlier test.
        DataManager.instance(app).clearAppData();
        // A static flag outlives each test's activity, so it is reset for the save test that
        // expects the tutorial.
        Utils.tutorialShown = false;
        visitor = TestSupport.signIn(server, "9876543210");
        // Granted on the shadow application so the activity may read the GPS location set below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locationManager = shadowOf(app.getSystemService(LocationManager.class));
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.9716);
        fix.setLongitude(77.5946);
        fix.setTime(System.currentTimeMillis());
        // The saved meetings are expected to carry this location's latitude, 12.9716, as "lat".
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @After
    public void tearDown() {
        server.stop();
        TimeZone.setDefault(zone);
    }

    private void open() {
        activity = Robolectric.buildActivity(MeetingActivity.class).setup().get();
        // findBinding walks up from a view inside the bound layout to its binding; every helper
        // below reads views through this field, so open() must run first.
        binding = DataBindingUtil.findBinding(activity.findViewById(R.id.auto_text));
    }

    private void openForm() throws InterruptedException {
        open();
        // The form is ready once the toggle is off, meaning the details form rather than the
        // meeting list is shown, and the employee adapter has been set.
        TestSupport.waitUntil("the meeting form with employees", () -> !binding.meetingOtpToggle.isChecked()
                && binding.autoText.getAdapter() != null);
    }

    /**
     * Waits until the suggestion adapter holds exactly the given number of entries, so a caller
     * expecting one match goes on only once the list has filtered down to it.
     */
    private void typeEmployee(String text, int matches) throws InterruptedException {
        binding.autoText.requestFocus();
        binding.autoText.setText(text);
        TestSupport.waitUntil("employee suggestions", () -> binding.autoText.getAdapter().getCount() == matches);
    }

    private void clickDialogButton(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void newMeetingIsSavedThenTheCompanionsQuestionFollows() throws Exception {
        openForm();
        assertTrue(binding.meetingDetailsMainLayout.isShown());
        assertFalse(binding.meetingOtpMainLayout.isShown());

        // Picks the employee from the suggestions of a typed prefix. Robolectric's window is not
        // visible to the view, so the drop-down is opened here as the filter would open it.
        typeEmployee("an", 1);
        binding.autoText.showDropDown();
        // mPopup is the AutoCompleteTextView's private field holding its ListPopupWindow; clicking
        // position 0 picks the only suggestion, which fills the name and department fields.
        ListPopupWindow suggestions = ReflectionHelpers.getField(binding.autoText, "mPopup");
        suggestions.getListView().performItemClick(null, 0, 0);
        assertEquals("Anita Rao", binding.autoText.getText().toString());
        assertEquals("Human Resources", binding.departmentName.getText().toString());

        // The picker holds a time before now at its minimum; a later time is taken.
        LocalTime now = LocalTime.now();
        binding.preferredTimeEdt.performClick();
        RangeTimePickerDialog picker = (RangeTimePickerDialog) ShadowDialog.getLatestDialog();
        // Two hours back, for example 10:20 when it is 12:20; since the local hour is 12, the hour
        // passed here cannot go negative.
        picker.updateTime(now.getHour() - 2, now.getMinute());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String earlier = now.minusHours(2).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US));
        assertNotEquals(earlier, binding.preferredTimeEdt.getText().toString());
        LocalTime later = now.plusMinutes(30);
        binding.preferredTimeEdt.performClick();
        picker = (RangeTimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(later.getHour(), later.getMinute());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Thirty minutes on is accepted: at 12:40 that is 13:10, shown in the field as "01:10 PM".
        assertEquals(later.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US)), binding.preferredTimeEdt.getText().toString());

        binding.meetingAgendaEdt.setText("Interview for the accounts role");
        binding.nextBtn.performClick();
        // Yes in the confirm dialog sends the save; the wait below ends once the reply's meeting
        // id has been stored.
        clickDialogButton(R.id.yes_button);
        TestSupport.waitUntil("the saved meeting", () -> !DataManager.instance(activity).getMeetingId().isEmpty());

        JsonObject meeting = server.meetings.get(DataManager.instance(activity).getMeetingId());
        assertEquals("Anita Rao", meeting.getAsJsonObject("employee").get("emp_name").getAsString());
        // The server gets the 24-hour form, "13:10" in the example above.
        assertEquals(later.format(DateTimeFormatter.ofPattern("HH:mm")), meeting.get("from_time").getAsString());
        assertEquals("Interview for the accounts role", meeting.get("meeting_agenda").getAsString());
        assertEquals("12.9716", meeting.get("lat").getAsString());
        assertEquals(LocalDate.now().toString(), meeting.get("from_date").getAsString());

        // First the tutorial, then the question; Yes leads to the companions.
        assertTrue(binding.tutorialLayout.isShown());
        binding.tutorialLayout.performClick();
        clickDialogButton(R.id.yes_button);
        assertEquals(CompanionListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A saved meeting is changed: its id, employee, time, agenda and place reach the server each
     * under its own key.
     */
    @Test
    public void savedMeetingWithoutAgendaIsPrefilledAndUpdated() throws Exception {
        // The server's own meeting object comes back, with an empty agenda and today's date; the
        // server changes this object in place, which is why the test can wait on its keys.
        JsonObject meeting = TestSupport.addMeeting(server, visitor, "", LocalDate.now());
        // With a meeting id stored, the activity loads that meeting into the form.
        DataManager.instance(RuntimeEnvironment.getApplication()).setMeetingId(meeting.get("meeting_id").getAsString());
        openForm();
        TestSupport.waitUntil("the saved meeting", () -> binding.preferredTimeEdt.getText().toString().equals("03:00 PM"));
        String employee = meeting.getAsJsonObject("employee").get("emp_name").getAsString();
        assertEquals(employee, binding.autoText.getText().toString());
        assertEquals("", binding.meetingAgendaEdt.getText().toString());

        // The agenda goes to the same meeting, with its employee, time and place.
        binding.meetingAgendaEdt.setText("Quarterly budget");
        binding.nextBtn.performClick();
        // The lng key shows up on the object once the update has reached the server.
        TestSupport.waitUntil("the changed meeting", () -> meeting.has("lng"));
        // Still one meeting: the change updated the saved one rather than adding another.
        assertEquals(1, server.meetings.size());
        assertEquals("Quarterly budget", meeting.get("meeting_agenda").getAsString());
        assertEquals(employee, server.employees.get(meeting.get("emp_id").getAsString()).get("emp_name").getAsString());
        assertEquals("15:00", meeting.get("from_time").getAsString());
        assertEquals("12.9716", meeting.get("lat").getAsString());
    }

    /**
     * Answers to the save that the app cannot read (an empty or an HTML error page, a reply whose
     * data is not a meeting) end the wait, so Next can be tapped again.
     */
    @Test
    public void unreadableAnswersToTheSaveEndTheWait() throws Exception {
        String[] bodies = {"", "<html>Not Found</html>", "{\"code\":\"200\",\"hcode\":\"200\",\"message\":\"Saved.\",\"data\":\"saved\"}"};
        // A one-element array, so the route lambda can count the saves it has answered.
        int[] saves = {0};
        server.route("visitor/add-meeting-detail", request -> {
            byte[] body = bodies[saves[0]].getBytes(StandardCharsets.UTF_8);
            // The count rises before the comparison: save one gets 404 with no body (length -1
            // tells HttpExchange there is none), save two 404 with the HTML page, save three 200
            // with the JSON whose data is a plain string.
            request.exchange.sendResponseHeaders(++saves[0] < bodies.length ? 404 : 200, body.length == 0 ? -1 : body.length);
            request.exchange.getResponseBody().write(body);
        });
        openForm();
        typeEmployee("Anita Rao", 1);
        binding.meetingAgendaEdt.setText("Supplier meeting");
        for (int save = 1; save <= bodies.length; save++) {
            binding.nextBtn.performClick();
            clickDialogButton(R.id.yes_button);
            int answered = save;
            // Each round ends when the route has answered that save, Next is clickable again and
            // the progress view is gone.
            TestSupport.waitUntil("answer " + save, () -> saves[0] == answered && binding.nextBtn.isClickable()
                    && binding.errorLayouts.progressLayout.getVisibility() == View.GONE);
        }
        assertFalse(binding.tutorialLayout.isShown());
    }

    @Test
    public void todaysMeetingIsListedAndNextGoesToTheCompanions() throws Exception {
        for (LocalDate day : new LocalDate[]{LocalDate.now(), LocalDate.now().plusDays(1)}) {
            TestSupport.addMeeting(server, visitor, "budget review on " + day, day);
        }
        // A companion already on this visit: the question is skipped.
        JsonObject companion = new JsonObject();
        companion.addProperty("companion_id", server.nextId());
        companion.add("visitor_id", visitor.get("visitor_id"));
        companion.add("visits", new JsonArray());
        // The visit is identified here by the session token the app holds.
        companion.getAsJsonArray("visits").add(DataManager.instance(RuntimeEnvironment.getApplication()).getToken());
        server.companions.put(companion.get("companion_id").getAsString(), companion);

        open();
        TestSupport.waitUntil("the meeting list", () -> binding.layoutMeetingOtp.recycler.getAdapter() != null);
        assertEquals(1, binding.layoutMeetingOtp.recycler.getAdapter().getItemCount());
        assertTrue(binding.meetingOtpToggle.isChecked());
        TextView agenda = binding.layoutMeetingOtp.recycler.getChildAt(0).findViewById(R.id.meeting_agenda_txt);
        assertEquals("Budget review on " + LocalDate.now(), agenda.getText().toString());

        binding.layoutMeetingOtp.layoutNavigationMain.nextBtn.performClick();
        assertEquals(CompanionListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Types the digits into the six boxes, the rest left empty, and waits for Submit's answer. */
    private void submitMeetingOtp(String otp) throws InterruptedException {
        EditText[] boxes = {binding.layoutMeetingOtp.edtOtpFirst, binding.layoutMeetingOtp.edtOtpSecond, binding.layoutMeetingOtp.edtOtpThird,
                binding.layoutMeetingOtp.edtOtpFourth, binding.layoutMeetingOtp.edtOtpFifth, binding.layoutMeetingOtp.edtOtpSixth};
        for (int i = 0; i < boxes.length; i++) {
            // Box i gets the i-th digit, and boxes past the end of otp are emptied, so "48291"
            // leaves the sixth blank.
            boxes[i].setText(i < otp.length() ? otp.substring(i, i + 1) : "");
        }
        binding.layoutMeetingOtp.submitBtn.performClick();
        TestSupport.waitUntil("the answer", () -> binding.layoutMeetingOtp.submitBtn.isClickable());
    }

    @Test
    public void meetingOtpAddsTheSiteScheduledMeetingToTheList() throws Exception {
        TestSupport.addMeeting(server, visitor, "budget review", LocalDate.now());
        JsonObject siteMeeting = TestSupport.addMeeting(server, visitor, "site visit", LocalDate.now());
        // Without visitor_id the second meeting is not the visitor's, so the list first holds one
        // card.
        siteMeeting.remove("visitor_id");
        siteMeeting.addProperty("meeting_otp", "482913");
        open();
        TestSupport.waitUntil("the meeting list", () -> binding.layoutMeetingOtp.recycler.getAdapter() != null);
        RecyclerView.Adapter<?> cards = binding.layoutMeetingOtp.recycler.getAdapter();

        submitMeetingOtp("482914");
        assertEquals("The meeting OTP is not valid.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cards.getItemCount());
        // A missing digit is refused here; a request would have kept Submit off until its answer.
        submitMeetingOtp("48291");
        assertEquals(activity.getString(R.string.error_length_meeting_otp), ShadowToast.getTextOfLatestToast());

        submitMeetingOtp("482913");
        // The matched meeting joins the list, and the server gives it the visitor's id.
        assertEquals(2, cards.getItemCount());
        assertEquals(visitor.get("visitor_id"), siteMeeting.get("visitor_id"));
        assertEquals("", binding.layoutMeetingOtp.edtOtpFirst.getText().toString());
    }

    @Test
    public void unknownEmployeeAndEmptyAgendaAreRefused() throws Exception {
        openForm();
        binding.meetingAgendaEdt.setText("Supplier meeting");
        // A name that matches no employee, so no suggestion appears and Next is refused with
        // error_invalid_emp.
        typeEmployee("Anita Roy", 0);
        binding.nextBtn.performClick();
        assertEquals(activity.getString(R.string.error_invalid_emp), ShadowToast.getTextOfLatestToast());

        // The corrected name is known again, so the agenda is checked next.
        typeEmployee("Anita Rao", 1);
        // An agenda of a single space is refused as empty.
        binding.meetingAgendaEdt.setText(" ");
        binding.nextBtn.performClick();
        assertEquals(activity.getString(R.string.hint_meeting_agenda), ShadowToast.getTextOfLatestToast());
        assertTrue(server.meetings.isEmpty());
    }
}
