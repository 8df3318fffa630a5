/*
 * Runs the meeting step with two modes switched by a toggle. When the toggle is on, six OTP boxes
 * and a grid of today's meetings are shown. When it is off, a form asks for an employee, a
 * preferred time and an agenda. Listing meetings and saving the form both need a location first,
 * so each stores its request name in action and goes through a chain of checks: location on,
 * permission, then the Play services settings check. The chain ends in getLocationAndAPICall,
 * which reads coordinates stored in DataManager and lets callAPIForAction send the pending request
 * once and then clear action. The public on…Success and onAPIError methods handle request results:
 * they hide the progress layout, re-enable buttons and fill the lists and fields. The meeting id
 * saved in DataManager makes onResume open the form and lets Next skip a save when nothing
 * changed.
 */
package com.jalvonix.vmsvisitor.meeting;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.activity.GettingStartedActivity;
import com.jalvonix.vmsvisitor.companion.CompanionListActivity;
import com.jalvonix.vmsvisitor.companion.GridSpacingItemDecoration;
import com.jalvonix.vmsvisitor.databinding.ActivityMeetingOtpBinding;
import com.jalvonix.vmsvisitor.devices.ElectronicDeviceActivity;
import com.jalvonix.vmsvisitor.gatepass.listener.OnMeetingClickListener;
import com.jalvonix.vmsvisitor.meeting.model.AddMeetingDetails;
import com.jalvonix.vmsvisitor.meeting.model.EmployeeListModel;
import com.jalvonix.vmsvisitor.meeting.model.MeetingListModel;
import com.jalvonix.vmsvisitor.meeting.model.VerifyMeetingModel;
import com.jalvonix.vmsvisitor.meeting.presenter.AddMeetingDetailsPresenter;
import com.jalvonix.vmsvisitor.meeting.presenter.GetEmployeeListPresenter;
import com.jalvonix.vmsvisitor.meeting.presenter.GetMeetingListPresenter;
import com.jalvonix.vmsvisitor.meeting.presenter.VerifyMeetingOtpPresenter;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Serves as its own GoogleApiClient callback, LocationListener for fused updates, key listener for
 * the six OTP boxes and click listener for the error and location retry buttons.
 */
public class MeetingActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, View.OnKeyListener, View.OnClickListener,
        OnMeetingClickListener {
    /**
     * Bindings for activity_meeting_otp. layoutMeetingOtp holds the OTP boxes, the meeting grid
     * and its submit button, and errorLayouts holds the progress and error screens.
     */
    private ActivityMeetingOtpBinding binding;
    private Context mContext;
    private Intent mIntent;
    private EditText otp1Edt, otp2Edt, otp3Edt, otp4Edt, otp5Edt, otp6Edt, employeeEdt;
    /**
     * meetingId comes from DataManager and stays empty until a meeting is saved. employeeId is
     * null until a name is chosen or typed, and "" when the typed name matches no employee.
     * preferredTime is in the hh:mm aa display form and currentDateAPI in yyyy-MM-dd.
     * apiPreferredTime and apiMeetingAgenda keep the values last loaded from the server, so Next
     * can tell whether the form changed.
     */
    private String meetingId = "", employeeId, employeeName, preferredTime, meetingAgenda, currentDateAPI, apiPreferredTime, apiMeetingAgenda;
    private GetEmployeeListPresenter getEmployeeListPresenter = new GetEmployeeListPresenter(this);
    private GetMeetingListPresenter getMeetingListPresenter = new GetMeetingListPresenter(this);
    private AddMeetingDetailsPresenter addMeetingDetailsPresenter = new AddMeetingDetailsPresenter(this);
    private VerifyMeetingOtpPresenter verifyMeetingOtpPresenter = new VerifyMeetingOtpPresenter(this);
    /**
     * Holds today's meetings. The same list object is handed to MeetingListAdapter, so appending
     * here and notifying the adapter is enough to show a verified meeting.
     */
    private List<VerifyMeetingModel.MeetingData> meetingList;
    /**
     * Views of the most recently inflated custom dialog; each dialog method overwrites them.
     */
    private TextView dialogMessage;
    private Button yesButton, noButton;
    /**
     * mCalender carries the chosen preferred time and seeds the time picker. mCurrentCalender is
     * refreshed to the current time before each comparison.
     */
    private Calendar mCalender, mCurrentCalender;
    /**
     * Both are parsed from hh:mm aa text, so they fall on the same epoch day and before() compares
     * only the time of day.
     */
    private Date preferredDateTime, currentDateTime;
    private SimpleDateFormat displayTimeFormat, apiTimeFormat;
    private int mHour, mMinute;
    /**
     * isDialogOn is true while the location alert is showing, and it keeps checkLocation and
     * getLocation from stacking prompts. isSettingChecked is true only after the Play services
     * settings check succeeds, and getLocationAndAPICall sends nothing until it is.
     */
    private boolean isDialogOn = false, isSettingChecked = false;
    private ArrayList<EmployeeListModel.EmployeeData> employeeList;
    /**
     * Name of the request waiting for a location: "getGatePassMeetings", "AddMeetingList" or
     * empty. callAPIForAction clears it after sending.
     */
    private String action = "";
    private GoogleApiClient mGoogleApiClient;
    /**
     * Last known fused location. It keeps its old value when the client is not connected at the
     * time getLocation runs.
     */
    private Location mLocation;
    private LocationRequest mLocationRequest;
    private boolean hasCompanion;
    /**
     * Set while a permission request started by checkPermissions is pending. showOTPView skips its
     * location work while it is true.
     */
    private boolean isFromPermission = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.ic_login_background);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_meeting_otp);
        mContext = this;

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }

        // Connected in onStart and disconnected in onStop; onConnected then starts getLocation.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        // Asks for high-accuracy fixes every 2 * 1000 = 2000 ms and no faster.
        // checkLocationSettings checks the device settings against this same request.
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(2 * 1000)
                .setFastestInterval(2 * 1000);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }

        // init must run before the toggle or OTP boxes are touched, because it fills the EditText
        // fields and lists that onResume and the callbacks use.
        init();

        // Fixed when the activity is created and sent with both the meeting list and OTP requests.
        // Locale.US keeps digits and AM/PM markers independent of the device language, so text
        // made by format parses back with the same pattern.
        currentDateAPI = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        // displayTimeFormat produces 12-hour text such as 02:05 PM for the form, and apiTimeFormat
        // reads the 24-hour 14:05 form used by meeting details. Both must exist before onResume
        // calls showOTPView.
        displayTimeFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
        apiTimeFormat = new SimpleDateFormat("HH:mm", Locale.US);

        // A non-empty id here makes onResume switch to the meeting details form and load that
        // meeting.
        meetingId = DataManager.instance(mContext).getMeetingId();

        // Two-column grid of meeting cards, with the 15dp spacing and 35dp edge padding passed to
        // GridSpacingItemDecoration.
        int spanCount = 2; // 2 columns
        int spacing = getResources().getDimensionPixelSize(R.dimen.dimen_15dp);
        int edgePadding = getResources().getDimensionPixelSize(R.dimen.dimen_35dp);
        boolean includeEdge = false;

        binding.layoutMeetingOtp.recycler.setHasFixedSize(true);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        binding.layoutMeetingOtp.recycler.setLayoutManager(gridLayoutManager);
        binding.layoutMeetingOtp.recycler.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, edgePadding, includeEdge, 0));
    }

    /**
     * Wires each OTP box to both onKey and GenericTextWatcher, which together move focus as digits
     * are typed or deleted. The employee field shares the watcher for its name lookup.
     */
    private void init() {
        otp1Edt = binding.layoutMeetingOtp.edtOtpFirst;
        otp2Edt = binding.layoutMeetingOtp.edtOtpSecond;
        otp3Edt = binding.layoutMeetingOtp.edtOtpThird;
        otp4Edt = binding.layoutMeetingOtp.edtOtpFourth;
        otp5Edt = binding.layoutMeetingOtp.edtOtpFifth;
        otp6Edt = binding.layoutMeetingOtp.edtOtpSixth;
        employeeEdt = binding.autoText;

        setFocusToDone(binding.meetingAgendaEdt);

        otp1Edt.setOnKeyListener(this);
        otp2Edt.setOnKeyListener(this);
        otp3Edt.setOnKeyListener(this);
        otp4Edt.setOnKeyListener(this);
        otp5Edt.setOnKeyListener(this);
        otp6Edt.setOnKeyListener(this);

        // Focus starts in the first box so the digit chain flows forward from there.
        otp1Edt.requestFocus();

        otp1Edt.addTextChangedListener(new MeetingActivity.GenericTextWatcher(otp1Edt));
        otp2Edt.addTextChangedListener(new MeetingActivity.GenericTextWatcher(otp2Edt));
        otp3Edt.addTextChangedListener(new MeetingActivity.GenericTextWatcher(otp3Edt));
        otp4Edt.addTextChangedListener(new MeetingActivity.GenericTextWatcher(otp4Edt));
        otp5Edt.addTextChangedListener(new MeetingActivity.GenericTextWatcher(otp5Edt));
        otp6Edt.addTextChangedListener(new MeetingActivity.GenericTextWatcher(otp6Edt));
        employeeEdt.addTextChangedListener(new MeetingActivity.GenericTextWatcher(employeeEdt));

        // Created empty here so the success callbacks can clear and refill them in place.
        meetingList = new ArrayList<>();
        employeeList = new ArrayList<>();

        // Switching the toggle swaps the two modes. A setChecked call in code also fires this
        // listener when the state actually changes.
        binding.meetingOtpToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                showOTPView(true);
            } else {
                showOTPView(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow hides the keyboard and then behaves like Back.
        if (item.getItemId() == android.R.id.home) {
            Utils.hideSoftKeyboard(this);
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Previous hides any progress layout and closes the screen without sending anything.
     */
    public void onClickMeetingOtpPrev(View v) {
        dismissProgressDialog();
        finish();
    }

    /**
     * With the toggle on, Next proceeds once meetings are listed and otherwise asks for the list
     * again. With it off, the form must pass validation first, and isSettingChecked is reset so a
     * fresh settings check runs before any save.
     */
    public void onClickMeetingOtpNext(View v) {
        Utils.hideSoftKeyboard(this);

        if (binding.meetingOtpToggle.isChecked()) {
            if (meetingList != null && meetingList.size() > 0) {
                goToNextStep();
            } else {
                callGetMeetingListAPI();
            }
        } else {
            if (isMeetingDetailsValidated()) {
                isSettingChecked = false;

                if (meetingId != null && !meetingId.isEmpty()) {
                    // A saved meeting is only sent again when the time or agenda differ from the
                    // loaded values, compared ignoring case. A null apiPreferredTime makes
                    // equalsIgnoreCase false, so the save runs. Example: loaded 02:30 PM with the
                    // agenda untouched goes straight to the next step.
                    if (preferredTime.equalsIgnoreCase(apiPreferredTime) && meetingAgenda.equalsIgnoreCase(apiMeetingAgenda)) {
                        goToNextStep();
                    } else {
                        callAddMeetingDetailsAPI();
                    }
                } else {
                    // A new meeting first needs a confirmation from showMeetingDialog.
                    showMeetingDialog(getString(R.string.message_meeting_dialog));
                }
            }
        }
    }

    /**
     * Sends the six OTP boxes with today's date. An empty box only shows a message.
     */
    public void onClickMeetingOtpSubmit(View v) {
        Utils.hideSoftKeyboard(this);
        // Each box is trimmed before joining, so a box holding only spaces adds nothing. Example:
        // five filled boxes and a blank sixth give five characters and the length message.
        String otp = otp1Edt.getText().toString().trim() + otp2Edt.getText().toString().trim() + otp3Edt.getText().toString().trim()
                + otp4Edt.getText().toString().trim() + otp5Edt.getText().toString().trim() + otp6Edt.getText().toString().trim();

        if (otp.length() < 6) {
            Utils.displayMessage(mContext, getString(R.string.error_length_meeting_otp));
        } else if (Utils.isInternetAvailable(mContext)) {
            // Submit stays disabled until onVerifyMeetingOtpSuccess or onAPIError enables it
            // again, so one OTP is not sent twice while a reply is pending.
            Utils.clickableViews(false, binding.layoutMeetingOtp.submitBtn);
            showProgressDialog();
            verifyMeetingOtpPresenter.verifyMeetingOtp(otp, currentDateAPI);
        } else {
            // Without internet, the no-internet screen replaces the content and nothing is sent.
            showNoInternetLayout(true);
        }
    }

    public void onClickOpenTimePicker(View v) {
        // The picker opens at the hour and minute already held in mCalender, which is the default
        // or the loaded meeting time.
        mHour = mCalender.get(Calendar.HOUR_OF_DAY);
        mMinute = mCalender.get(Calendar.MINUTE);

        RangeTimePickerDialog mTimePicker = new RangeTimePickerDialog(this, (view, hourOfDay, minute) -> {
            mHour = hourOfDay;
            mMinute = minute;

            mCalender.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mCalender.set(Calendar.MINUTE, minute);

            // Example: 14:05 becomes "02:05 PM" through getTimeIn12HourFormat, and that text
            // parses back to a time-of-day Date for the past-time check.
            preferredTime = getTimeIn12HourFormat(mCalender);
            preferredDateTime = getDateFromString(preferredTime, displayTimeFormat);

            // The current time is taken again when a time is picked, so a past choice shows the
            // warning. The text is still set, and isMeetingDetailsValidated rejects it on Next.
            mCurrentCalender = Calendar.getInstance();
            currentDateTime = getDateFromString(displayTimeFormat.format(mCurrentCalender.getTime()), displayTimeFormat);

            if (preferredDateTime != null && currentDateTime != null && preferredDateTime.before(currentDateTime)) {
                binding.preferredTimeEdt.requestFocus();
                Utils.displayMessage(mContext, getString(R.string.error_invalid_preferred_time));
            }

            binding.preferredTimeEdt.setText(preferredTime);
        }, mHour, mMinute, false);
        // The minimum given to the picker is the current time recorded by the last
        // showOTPView(false) or validation, not the moment the picker opens.
        mTimePicker.setMin(currentDateTime.getHours(), currentDateTime.getMinutes());
        mTimePicker.show();
    }

    /**
     * Returns true only when location permission is held. Without it, calls alternate: the first
     * asks for permission and sets isFromPermission, the next only clears the flag, and both
     * return false.
     */
    private boolean checkPermissions() {
        if (!Utils.hasLocationPermissionGranted(this)) {
            if (!isFromPermission) {
                isFromPermission = true;
                Utils.checkPermissions(mContext, this, Utils.LOCATION_PERMISSION_ARRAY);
            } else {
                isFromPermission = false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onResume() {
        dismissProgressDialog();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Marks the OTP step verified by default. onGetMeetingListSuccess clears this and sets it
        // again only when meetings come back.
        DataManager.instance(mContext).setMeetingOtpVerified(true);
        // Re-enables Next, which goToNextStep disables before opening the companion list.
        Utils.clickableViews(true, binding.layoutMeetingOtp.layoutNavigationMain.nextBtn);

        // A saved meeting forces the details form and shows the employee name in colorE.
        if (meetingId != null && !meetingId.isEmpty()) {
            binding.meetingOtpToggle.setChecked(false);
            employeeEdt.setTextColor(getResources().getColor(R.color.colorE));
        }

        // The toggle position decides which mode is rebuilt on every return to the screen.
        if (binding.meetingOtpToggle.isChecked()) {
            showOTPView(true);
        } else {
            showOTPView(false);
        }

        super.onResume();
    }

    /**
     * Rebuilds one mode from scratch. true clears the OTP boxes, shows the meeting grid and, when
     * online with permission and location on, fetches today's meetings. false shows the form with
     * a default time and reloads the employee list.
     */
    private void showOTPView(boolean isChecked) {
        if (isChecked) {
            resetViews();
            setTitle(getString(R.string.activity_title_scheduled_meetings));
            binding.meetingOtpMainLayout.setVisibility(View.VISIBLE);
            binding.meetingDetailsMainLayout.setVisibility(View.GONE);
            binding.topLayout.setVisibility(View.GONE);

            if (Utils.isInternetAvailable(this)) {
                // Nothing happens while a permission request is pending, because the && skips
                // checkPermissions. onRequestPermissionsResult calls back here once permission is
                // granted with no pending action.
                if (!isFromPermission && checkPermissions()) {
                    if (checkLocation()) {
                        action = "";
                        showNoLocationLayout(false);
                        callGetMeetingListAPI();
                    } else {
                        // With location off, the request is parked in action so the location retry
                        // button can send it later.
                        action = "getGatePassMeetings";
                        showNoLocationLayout(true);
                    }
                }
            } else {
                showNoInternetLayout(true);
            }

            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } else {
            setTitle(getString(R.string.activity_title_meeting_details));
            binding.meetingOtpMainLayout.setVisibility(View.GONE);
            binding.meetingDetailsMainLayout.setVisibility(View.VISIBLE);

            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            // The default preferred time is ten minutes from now. Example: at 10:52 AM the field
            // shows 11:02 AM.
            mCalender = Calendar.getInstance();
            mCalender.add(Calendar.MINUTE, 10);

            mCurrentCalender = Calendar.getInstance();
            currentDateTime = getDateFromString(displayTimeFormat.format(mCurrentCalender.getTime()), displayTimeFormat);

            preferredTime = displayTimeFormat.format(mCalender.getTime());
            preferredDateTime = getDateFromString(preferredTime, displayTimeFormat);

            binding.preferredTimeEdt.setText(preferredTime);

            mHour = mCalender.get(Calendar.HOUR_OF_DAY);
            mMinute = mCalender.get(Calendar.MINUTE);

            if (Utils.isInternetAvailable(mContext)) {
                // The employee list comes first. Its success handler then loads the saved meeting,
                // if any, so the names already exist for matching.
                showProgressDialog();
                apiCallGetEmployeeList();
            } else {
                showNoInternetLayout(true);
            }
        }
    }

    /**
     * Checks fields in order, stops at the first failure, focuses that field and shows its
     * message. The current time is re-read, so a default taken earlier can turn invalid. Example:
     * default 11:02 AM set at 10:52, validated at 11:05, fails as a past time.
     */
    private boolean isMeetingDetailsValidated() {
        meetingAgenda = binding.meetingAgendaEdt.getText().toString().trim();
        mCurrentCalender = Calendar.getInstance();
        currentDateTime = getDateFromString(displayTimeFormat.format(mCurrentCalender.getTime()), displayTimeFormat);

        // null means no name was ever chosen or typed. "" is what the text watcher stores for a
        // name that matches no employee, so each case gets its own message.
        if (employeeId == null) {
            binding.autoText.requestFocus();
            Utils.displayMessage(mContext, getString(R.string.error_no_emp));
            return false;
        } else if (employeeId.equals("")) {
            binding.autoText.requestFocus();
            Utils.displayMessage(mContext, getString(R.string.error_invalid_emp));
            return false;
        } else if (preferredTime == null || preferredTime.isEmpty()) {
            binding.preferredTimeEdt.requestFocus();
            Utils.displayMessage(mContext, getString(R.string.error_no_preferred_time));
            return false;
        } else if (preferredDateTime != null && currentDateTime != null && preferredDateTime.before(currentDateTime)) {
            binding.preferredTimeEdt.requestFocus();
            Utils.displayMessage(mContext, getString(R.string.error_invalid_preferred_time));
            return false;
        } else if (meetingAgenda == null || meetingAgenda.isEmpty()) {
            binding.meetingAgendaEdt.requestFocus();
            Utils.displayMessage(mContext, getString(R.string.hint_meeting_agenda));
            return false;
        } else if (!Utils.isValidText(meetingAgenda)) {
            binding.meetingAgendaEdt.requestFocus();
            Utils.displayMessage(mContext, getString(R.string.error_invalid_meeting_agenda));
            return false;
        }

        return true;
    }

    /**
     * Clearing the boxes fires GenericTextWatcher, which moves focus backward box by box. Focus is
     * put back on the first box afterwards for that reason.
     */
    private void resetViews() {
        otp1Edt.setText("");
        otp2Edt.setText("");
        otp3Edt.setText("");
        otp4Edt.setText("");
        otp5Edt.setText("");
        otp6Edt.setText("");
        otp1Edt.requestFocus();
    }

    /**
     * Visitors whose stored companion flag is set go straight to the companion list, with Next
     * disabled until onResume. Others see the companion tutorial while Utils.tutorialShown and
     * DataManager's isShowCompanionDialogTutorial are both false, and otherwise the yes/no
     * companion dialog.
     */
    private void goToNextStep() {
        Utils.hideSoftKeyboard(this);

        if (DataManager.instance(mContext).hasCompanion()) {
            mIntent = new Intent(mContext, CompanionListActivity.class);
            Utils.clickableViews(false, binding.layoutMeetingOtp.layoutNavigationMain.nextBtn);
            startActivity(mIntent);
        } else {
            if (!Utils.tutorialShown && !DataManager.instance(mContext).isShowCompanionDialogTutorial()) {
                showTutorial();
            } else {
                // Re-entry after the tutorial lands here, because showTutorial has already set
                // Utils.tutorialShown.
                binding.dataLayout.setVisibility(View.VISIBLE);
                binding.tutorialLayout.setVisibility(View.GONE);
                showCompanionDialog(getString(R.string.message_companion_dialog));
            }
        }
    }

    /**
     * Yes opens the companion list and No goes to the electronic device screen; both close the
     * dialog first.
     */
    private void showCompanionDialog(String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext, R.style.CustomDialog);
        View dialogView = getLayoutInflater().inflate(R.layout.custom_dialog, null);
        dialogBuilder.setView(dialogView);

        dialogMessage = dialogView.findViewById(R.id.dialog_message);
        yesButton = dialogView.findViewById(R.id.yes_button);
        noButton = dialogView.findViewById(R.id.no_button);

        dialogMessage.setText(message);
        AlertDialog alertDialog = dialogBuilder.create();
        yesButton.setOnClickListener(v -> {
            alertDialog.dismiss();
            mIntent = new Intent(mContext, CompanionListActivity.class);
            startActivity(mIntent);
        });

        noButton.setOnClickListener(v -> {
            alertDialog.dismiss();
            mIntent = new Intent(mContext, ElectronicDeviceActivity.class);
            startActivity(mIntent);
        });

        // The dialog is not shown once the activity is finishing, so no window is added to a
        // closing activity.
        if (!alertDialog.isShowing() && !isFinishing()) {
            alertDialog.show();
        }
    }

    private void showTutorial() {
        // Setting the flag first makes every later goToNextStep skip the tutorial.
        Utils.tutorialShown = true;
        binding.dataLayout.setVisibility(View.GONE);
        binding.tutorialLayout.setVisibility(View.VISIBLE);
        animateFade(binding.layoutTutorialCompanionDialog.tutorialTextYes, binding.layoutTutorialCompanionDialog.tutorialTextNo);

        // After 20000 ms (20 s) the tutorial closes itself and moves on, but only if it is still
        // visible. If onClickExitTutorial already moved on, the layout is gone and this delayed
        // task does nothing.
        new Handler().postDelayed(() -> {
            if (binding.tutorialLayout.getVisibility() == View.VISIBLE) {
                binding.dataLayout.setVisibility(View.VISIBLE);
                binding.tutorialLayout.setVisibility(View.GONE);
                goToNextStep();
            }
        }, 20000);
    }

    /**
     * Leaving the tutorial reuses goToNextStep, which now skips the tutorial and shows the
     * companion dialog.
     */
    public void onClickExitTutorial(View view) {
        goToNextStep();
    }

    /**
     * One AlphaAnimation is shared by every given view, so they fade in together from transparent
     * to opaque.
     */
    private void animateFade(View... view) {
        Animation animation = new AlphaAnimation(0.0f, 1.0f);

        // set the duration for the transition
        animation.setDuration(1000);

        for (View view1 : view) {
            // Start animation for the View passed
            view1.startAnimation(animation);
        }
    }

    private void showMeetingDialog(String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext, R.style.CustomDialog);
        View dialogView = getLayoutInflater().inflate(R.layout.custom_dialog, null);
        dialogBuilder.setView(dialogView);

        dialogMessage = dialogView.findViewById(R.id.dialog_message);
        yesButton = dialogView.findViewById(R.id.yes_button);
        noButton = dialogView.findViewById(R.id.no_button);

        dialogMessage.setText(message);
        AlertDialog alertDialog = dialogBuilder.create();
        yesButton.setOnClickListener(v -> {
            alertDialog.dismiss();

            // Yes validates again before saving, since the preferred time may have passed while
            // the dialog was open.
            if (isMeetingDetailsValidated()) {
                callAddMeetingDetailsAPI();
            }
        });

        noButton.setOnClickListener(v -> alertDialog.dismiss());

        if (!alertDialog.isShowing() && !isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Sends the request named in action with the coordinates as strings. Clearing action
     * afterwards means later location updates, which also reach here through
     * getLocationAndAPICall, send nothing more.
     */
    private void callAPIForAction(String latitude, String longitude) {
        if (action.equals("getGatePassMeetings")) {
            showProgressDialog();
            // Next and Previous stay disabled until onGetMeetingListSuccess or onAPIError enables
            // them again.
            Utils.clickableViews(false, binding.nextBtn, binding.previousBtn);
            apiCallGetMeetingList(latitude, longitude);
        } else if (action.equals("AddMeetingList")) {
            Utils.clickableViews(false, binding.nextBtn);
            showProgressDialog();
            apiCallAddMeetingDetails(meetingId, employeeId, preferredTime, meetingAgenda, latitude, longitude);
        }

        action = "";
    }

    /**
     * Records the pending save and walks the location chain. Location off shows the alert, and
     * missing permission asks for it. An unchecked setting starts checkLocationSettings, whose
     * success sends the request. Only a check that has already passed goes straight to
     * getLocationAndAPICall.
     */
    private void callAddMeetingDetailsAPI() {
        action = "AddMeetingList";

        if (Utils.isInternetAvailable(mContext)) {
            if (!isLocationEnabled()) {
                showAlert();
            } else if (isLocationEnabled() && !Utils.hasPermissions(this, Utils.LOCATION_PERMISSION_ARRAY)) {
                Utils.checkPermissions(this, this, Utils.LOCATION_PERMISSION_ARRAY);
            } else if (!isSettingChecked) {
                checkLocationSettings();
            } else {
                getLocationAndAPICall(action);
            }
        } else {
            showNoInternetLayout(true);
        }
    }

    /**
     * Same chain as callAddMeetingDetailsAPI but for the meeting list. The no-location layout is
     * also shown when location is off, so its retry button can restart this call.
     */
    private void callGetMeetingListAPI() {
        action = "getGatePassMeetings";

        if (Utils.isInternetAvailable(mContext)) {
            if (!isLocationEnabled()) {
                showNoLocationLayout(true);

                showAlert();
            } else if (isLocationEnabled() && !Utils.hasPermissions(this, Utils.LOCATION_PERMISSION_ARRAY)) {
                Utils.checkPermissions(this, this, Utils.LOCATION_PERMISSION_ARRAY);
            } else if (!isSettingChecked) {
                checkLocationSettings();
            } else {
                getLocationAndAPICall(action);
            }
        } else {
            showNoInternetLayout(true);
        }
    }

    private void apiCallGetMeetingList(String latitude, String longitude) {
        getMeetingListPresenter.getMeetingList(currentDateAPI, latitude, longitude);
    }

    public void onGetMeetingListSuccess(MeetingListModel.MeetingListData data) {
        dismissProgressDialog();
        DataManager.instance(mContext).setMeetingOtpVerified(false);
        binding.topLayout.setVisibility(View.VISIBLE);

        // The companion flag counts as set only when the value is the string "1". It is stored for
        // goToNextStep.
        hasCompanion = data.getHasCompanion().equalsIgnoreCase(String.valueOf(1));
        DataManager.instance(mContext).setHasCompanions(hasCompanion);

        // With meetings, the grid gets a new adapter over the shared meetingList, and the toggle
        // becomes usable.
        if (data.getMeetingList() != null && data.getMeetingList().size() > 0) {
            meetingList.clear();
            meetingList.addAll(data.getMeetingList());
            binding.meetingOtpToggle.setEnabled(true);
            DataManager.instance(mContext).setMeetingOtpVerified(true);

            if (meetingList != null && meetingList.size() > 0) {
                binding.layoutMeetingOtp.addMoreOtpTxt.setVisibility(View.VISIBLE);
            } else {
                binding.layoutMeetingOtp.addMoreOtpTxt.setVisibility(View.GONE);
            }

            MeetingListAdapter adapter = new MeetingListAdapter(mContext, meetingList, this);
            binding.layoutMeetingOtp.recycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            // With no meetings, the toggle is switched off and locked, and its listener then shows
            // the meeting details form instead.
            binding.meetingOtpToggle.setChecked(false);
            binding.meetingOtpToggle.setEnabled(false);
        }

        Utils.clickableViews(true, binding.nextBtn, binding.previousBtn);
    }

    /**
     * The meeting of the entered OTP joins the listed meetings, and the boxes are cleared.
     */
    public void onVerifyMeetingOtpSuccess(VerifyMeetingModel model) {
        // The new meeting is appended to the shared list, so the existing grid adapter only needs
        // a refresh. The boxes are then cleared for another OTP.
        dismissProgressDialog();
        Utils.clickableViews(true, binding.layoutMeetingOtp.submitBtn);
        meetingList.add(model.getData());
        binding.layoutMeetingOtp.recycler.getAdapter().notifyDataSetChanged();
        resetViews();
        Utils.displayMessage(mContext, model.getMessage());
    }

    private void apiCallGetEmployeeList() {
        getEmployeeListPresenter.getEmpList();
    }

    /**
     * Refills employeeList in place so the text watcher, which reads this field, sees the new
     * names. An empty or null result leaves the list empty and keeps any earlier adapter.
     */
    public void onGetEmployeeListSuccess(ArrayList<EmployeeListModel.EmployeeData> employeeList) {
        dismissProgressDialog();

        this.employeeList.clear();

        if (employeeList != null && employeeList.size() > 0) {
            this.employeeList.addAll(employeeList);
            // The adapter gets its own copy: its filter empties and refills the list it is given,
            // and this one must keep every employee for the name check in the text watcher.
            EmployeeAdapter adapter = new EmployeeAdapter(this, new ArrayList<>(this.employeeList));
            // Suggestions appear after the first typed character.
            binding.autoText.setThreshold(1);
            binding.autoText.setAdapter(adapter);
        }

        employeeEdt.requestFocus();

        // The saved meeting is loaded only after the names exist, so setting its employee name
        // lets the text watcher find the employee id.
        if (meetingId != null && !meetingId.isEmpty()) {
            if (Utils.isInternetAvailable(mContext)) {
                apiCallGetMeetingDetails(meetingId);
            } else {
                showNoInternetLayout(true);
            }
        }

        // Picking a suggestion sets the name, id and department directly. This listener is
        // replaced each time the list loads.
        binding.autoText.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                EmployeeListModel.EmployeeData employeeData = (EmployeeListModel.EmployeeData) parent.getItemAtPosition(position);

                employeeName = employeeData.getEmpName();
                employeeId = employeeData.getEmpId();

                binding.departmentName.setText(employeeData.getDepartment());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void apiCallAddMeetingDetails(String meetingId, String employeeId, String preferredTime, String meetingAgenda, String latitude, String longitude) {
        addMeetingDetailsPresenter.addMeetingDetails(true, meetingId, employeeId, preferredTime, meetingAgenda, latitude, longitude);
    }

    /**
     * The returned id is stored in DataManager, so later visits open the details form and Next can
     * skip an unchanged save. The employee field is then locked. The flow moves on even when the
     * response carries no data.
     */
    public void onAddMeetingDetailsSuccess(AddMeetingDetails addMeetingDetails) {
        dismissProgressDialog();
        Utils.clickableViews(true, binding.nextBtn);
        binding.meetingOtpToggle.setEnabled(true);
        Utils.displayMessage(mContext, addMeetingDetails.getMessage());

        if (addMeetingDetails.getData() != null) {
            meetingId = addMeetingDetails.getData().getMeetingId();
            DataManager.instance(mContext).setMeetingId(meetingId);
            employeeEdt.setEnabled(false);
        }

        goToNextStep();
    }

    private void apiCallGetMeetingDetails(String meetingId) {
        addMeetingDetailsPresenter.getMeetingDetails(false, meetingId);
    }

    public void onGetMeetingDetailsSuccess(AddMeetingDetails addMeetingDetails) {
        dismissProgressDialog();
        // The employee of a saved meeting cannot be changed, only its time and agenda.
        employeeEdt.setEnabled(false);

        if (addMeetingDetails.getData() != null) {
            VerifyMeetingModel.MeetingData meetingData = addMeetingDetails.getData();

            if (meetingData.getEmployee() != null) {
                employeeName = meetingData.getEmployee().getEmpName();
                // setText fires GenericTextWatcher, which looks the name up in employeeList to
                // restore employeeId and the department.
                employeeEdt.setText(employeeName);
            }

            if (meetingData.getMeetingDepartment() != null && !meetingData.getMeetingDepartment().isEmpty()) {
                binding.departmentName.setText(meetingData.getMeetingDepartment());
            }

            if (meetingData.getFromTime() != null && !meetingData.getFromTime().isEmpty()) {
                // The 24-hour time moves mCalender so the picker opens at it. Example: "14:30"
                // gives hour 14 and minute 30, and both apiPreferredTime and preferredTime become
                // "02:30 PM", so an untouched form compares equal on Next.
                Date date = getDateFromString(meetingData.getFromTime(), apiTimeFormat);

                mCalender.set(Calendar.HOUR_OF_DAY, date.getHours());
                mCalender.set(Calendar.MINUTE, date.getMinutes());

                apiPreferredTime = Utils.changeDateFormat(meetingData.getFromTime(), apiTimeFormat, displayTimeFormat);
                preferredTime = Utils.changeDateFormat(meetingData.getFromTime(), apiTimeFormat, displayTimeFormat);
                preferredDateTime = getDateFromString(preferredTime, displayTimeFormat);
                binding.preferredTimeEdt.setText(preferredTime);
            }

            if (meetingData.getMeetingAgenda() != null && !meetingData.getMeetingAgenda().isEmpty()) {
                apiMeetingAgenda = meetingData.getMeetingAgenda();
                binding.meetingAgendaEdt.setText(apiMeetingAgenda);
            }

            binding.meetingAgendaEdt.requestFocus();
            // The cursor is placed at the end of the agenda, which is empty when the meeting has
            // none.
            binding.meetingAgendaEdt.setSelection(binding.meetingAgendaEdt.getText().length());
        }
    }

    /**
     * Every error hides the progress layout and re-enables Next, Previous and Submit. CODE_100
     * shows the timeout layout and CODE_500 the server error layout. Other codes only restore the
     * buttons, apart from the 401 check below.
     */
    public void onAPIError(String errorBody, int errorCode) {
        dismissProgressDialog();
        Utils.clickableViews(true, binding.nextBtn, binding.previousBtn, binding.layoutMeetingOtp.submitBtn);

        if (errorCode == Constants.CODE_100) {
            showRequestTimeoutLayout(true);
        } else if (errorCode == Constants.CODE_500) {
            showServerErrorLayout(true);
        }

        // Logs out only when the JSON body's "hcode" and "code" both equal Constants.CODE_401. It
        // opens GettingStartedActivity in a new task with the old one cleared, drops the stored
        // visitor id, token and app data, and finishes. A body that is not JSON or lacks the
        // numbers is only logged.
        if (errorCode == Constants.CODE_401) {
            try {
                JSONObject jObjAuto = new JSONObject(errorBody);
                int hCode = Integer.parseInt(jObjAuto.getString("hcode"));
                int code = Integer.parseInt(jObjAuto.getString("code"));

                if (hCode == Constants.CODE_401 && code == Constants.CODE_401) {
                    Intent intent = new Intent(mContext, GettingStartedActivity.class);
                    intent.putExtra(Constants.showThankYou, false);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    DataManager.instance(mContext).removeVisitorId();
                    DataManager.instance(mContext).removeToken();
                    DataManager.instance(mContext).clearAppData();
                    finish();
                }
            } catch (Throwable tx) {
                Log.e("My App", "Could not parse malformed JSON: \"" + errorBody + "\"");
            }
        }
    }

    /**
     * Returns null when the text does not match the pattern. The past-time checks skip their
     * comparison in that case.
     */
    private Date getDateFromString(String tempDate, SimpleDateFormat simpleDateFormat) {
        Date date = null;
        try {
            date = simpleDateFormat.parse(tempDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Builds H:m without padding and lets the HH:mm parser read it. Example: hour 9, minute 5
     * gives "9:5", formatted as "09:05 AM". On a parse failure the unpadded 24-hour text is
     * returned unchanged.
     */
    private String getTimeIn12HourFormat(Calendar calender) {
        String _24HourTime = calender.get(Calendar.HOUR_OF_DAY) + ":" + calender.get(Calendar.MINUTE), _12HourTime = _24HourTime;
        try {
            SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm", Locale.US);
            SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm aa", Locale.US);
            Date _24HourDt = _24HourSDF.parse(_24HourTime);
            _12HourTime = _12HourSDF.format(_24HourDt);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return _12HourTime;
    }

    /**
     * One instance per view, chosen by view id for the OTP boxes and by identity for the employee
     * field. It moves focus along the boxes and resolves the typed employee name to an id.
     */
    public class GenericTextWatcher implements TextWatcher {

        private View view;

        GenericTextWatcher(View view) {
            this.view = view;
        }

        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            // One character moves forward, and any other length, as after deleting, moves back.
            // Example: typing 7 into box 3 focuses box 4, and clearing box 3 focuses box 2. Box 1
            // only moves forward and box 6 only back.
            switch (view.getId()) {
                case R.id.edt_otp_first:
                    if (text.length() == 1)
                        otp2Edt.requestFocus();
                    break;
                case R.id.edt_otp_second:
                    if (text.length() == 1)
                        otp3Edt.requestFocus();
                    else
                        otp1Edt.requestFocus();
                    break;
                case R.id.edt_otp_third:
                    if (text.length() == 1)
                        otp4Edt.requestFocus();
                    else
                        otp2Edt.requestFocus();
                    break;
                case R.id.edt_otp_fourth:
                    if (text.length() == 1)
                        otp5Edt.requestFocus();
                    else
                        otp3Edt.requestFocus();
                    break;
                case R.id.edt_otp_fifth:
                    if (text.length() == 1)
                        otp6Edt.requestFocus();
                    else
                        otp4Edt.requestFocus();

                    break;
                case R.id.edt_otp_sixth:
                    if (text.isEmpty()) {
                        otp5Edt.requestFocus();
                    }
                    break;
            }

            // The typed name must equal an employee name exactly, case included. The first match
            // supplies the id and department.
            if (view == employeeEdt) {
                employeeName = text;
                boolean isEmployeeValidated = false;

                if (employeeList != null && employeeList.size() > 0) {
                    for (int position = 0; position < employeeList.size(); position++) {
                        if (employeeList.get(position).getEmpName().equals(employeeName)) {
                            employeeId = employeeList.get(position).getEmpId();
                            binding.departmentName.setText(employeeList.get(position).getDepartment());
                            isEmployeeValidated = true;
                            break;
                        }
                    }
                }

                // No match, or an empty field, stores "" as the id, which
                // isMeetingDetailsValidated reports as an invalid employee.
                if (text.isEmpty() || !isEmployeeValidated) {
                    binding.departmentName.setText("");
                    employeeId = "";
                }
            }
        }

        public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {
        }

        public void onTextChanged(CharSequence cs, int i, int i1, int i2) {

        }
    }

    /**
     * The keyboard action becomes Done, and setRawInputType sets the plain text class without
     * replacing the view's key listener.
     */
    private void setFocusToDone(EditText edt) {
        edt.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edt.setRawInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * The no-internet, timeout and server-error retry buttons only hide their screen. The location
     * retry also resends a parked meeting-list request.
     */
    @Override
    public void onClick(View view) {
        if (view == binding.errorLayouts.noInternetConnection.retryInternetButton) {
            showNoInternetLayout(false);
        } else if (view == binding.errorLayouts.requestTimeoutRetryLayout.retryTimeoutButton) {
            showRequestTimeoutLayout(false);
        } else if (view == binding.errorLayouts.serverError.retryServerErrorButton) {
            showServerErrorLayout(false);
        } else if (view == binding.layoutLocation.retryLocationButton) {
            showNoLocationLayout(false);

            if (!action.isEmpty()) {
                if (action.equals("getGatePassMeetings")) {
                    callGetMeetingListAPI();
                }
            }
        }
    }

    // Typing a digit into a filled OTP box moves it into the next empty box
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Acts only for the focused box, and only when the next box is empty. Setting the digit
        // there fires that box's watcher, which moves focus one box further. Example: box 2 holds
        // 4 and box 3 is empty; pressing 5 puts 5 in box 3 and leaves focus in box 4. Returning
        // false lets the box handle the key as usual.
        if (view == otp1Edt && otp1Edt.isFocused()) {
            if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9 && !otp1Edt.getText().toString().isEmpty() && otp2Edt.getText().toString().isEmpty()) {
                String num = String.valueOf(keyEvent.getNumber());
                otp2Edt.requestFocus();
                otp2Edt.setText(num);
                otp2Edt.setSelection(otp2Edt.getText().length());
            }
        } else if (view == otp2Edt && otp2Edt.isFocused()) {
            if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9 && !otp2Edt.getText().toString().isEmpty() && otp3Edt.getText().toString().isEmpty()) {
                String num = String.valueOf(keyEvent.getNumber());
                otp3Edt.requestFocus();
                otp3Edt.setText(num);
                otp3Edt.setSelection(otp3Edt.getText().length());
            }
        } else if (view == otp3Edt && otp3Edt.isFocused()) {
            if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9 && !otp3Edt.getText().toString().isEmpty() && otp4Edt.getText().toString().isEmpty()) {
                String num = String.valueOf(keyEvent.getNumber());
                otp4Edt.requestFocus();
                otp4Edt.setText(num);
                otp4Edt.setSelection(otp4Edt.getText().length());
            }
        } else if (view == otp4Edt && otp4Edt.isFocused()) {
            if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9 && !otp4Edt.getText().toString().isEmpty() && otp5Edt.getText().toString().isEmpty()) {
                String num = String.valueOf(keyEvent.getNumber());
                otp5Edt.requestFocus();
                otp5Edt.setText(num);
                otp5Edt.setSelection(otp5Edt.getText().length());
            }
        } else if (view == otp5Edt && otp5Edt.isFocused()) {
            if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9 && !otp5Edt.getText().toString().isEmpty() && otp6Edt.getText().toString().isEmpty()) {
                String num = String.valueOf(keyEvent.getNumber());
                otp6Edt.requestFocus();
                otp6Edt.setText(num);
                otp6Edt.setSelection(otp6Edt.getText().length());
            }
        }

        return false;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onMeetingClick(VerifyMeetingModel.MeetingData meetingData) {

    }

    @Override
    protected void onDestroy() {
        // The keyboard and progress layout are cleared whenever the screen goes away or loses the
        // foreground.
        Utils.hideSoftKeyboard(this);
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Utils.hideSoftKeyboard(this);
        dismissProgressDialog();
        super.onPause();
    }

    private void showProgressDialog() {
        // The progress indicator is a layout toggled by visibility, not a dialog, so it needs no
        // dismissal when the activity ends.
        binding.errorLayouts.progressLayout.setVisibility(View.VISIBLE);
    }

    private void dismissProgressDialog() {
        binding.errorLayouts.progressLayout.setVisibility(View.GONE);
    }

    /**
     * Shows its own layout and hides the content, the location layout and the other error layouts.
     * Hiding it brings the content back with focus on the sixth OTP box. The retry click listener
     * is attached on every call.
     */
    private void showNoInternetLayout(boolean isVisible) {
        binding.errorLayouts.noInternetConnection.retryInternetButton.setOnClickListener(this);

        if (isVisible) {
            binding.dataLayout.setVisibility(View.GONE);
            binding.locationLayout.setVisibility(View.GONE);
            binding.errorLayouts.noInternetLayout.setVisibility(View.VISIBLE);
            binding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            binding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
        } else {
            binding.dataLayout.setVisibility(View.VISIBLE);
            binding.locationLayout.setVisibility(View.GONE);
            binding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            binding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            binding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
            otp6Edt.requestFocus();
        }
    }

    /**
     * Same pattern as showNoInternetLayout, for the request timeout layout.
     */
    private void showRequestTimeoutLayout(boolean isVisible) {
        binding.errorLayouts.requestTimeoutRetryLayout.retryTimeoutButton.setOnClickListener(this);

        if (isVisible) {
            binding.dataLayout.setVisibility(View.GONE);
            binding.locationLayout.setVisibility(View.GONE);
            binding.errorLayouts.requestTimeoutLayout.setVisibility(View.VISIBLE);
            binding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            binding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
        } else {
            binding.dataLayout.setVisibility(View.VISIBLE);
            binding.locationLayout.setVisibility(View.GONE);
            binding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
            binding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            binding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            otp6Edt.requestFocus();
        }
    }

    /**
     * Same pattern as showNoInternetLayout, for the server error layout.
     */
    private void showServerErrorLayout(boolean isVisible) {
        binding.errorLayouts.serverError.retryServerErrorButton.setOnClickListener(this);

        if (isVisible) {
            binding.dataLayout.setVisibility(View.GONE);
            binding.locationLayout.setVisibility(View.GONE);
            binding.errorLayouts.serverErrorLayout.setVisibility(View.VISIBLE);
            binding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            binding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
        } else {
            binding.dataLayout.setVisibility(View.VISIBLE);
            binding.locationLayout.setVisibility(View.GONE);
            binding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            binding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            binding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
            otp6Edt.requestFocus();
        }
    }

    /**
     * Location variant: showing it hides the content and every error layout, and the retry button
     * reaches onClick.
     */
    private void showNoLocationLayout(boolean isVisible) {
        binding.layoutLocation.retryLocationButton.setOnClickListener(this);

        if (isVisible) {
            binding.locationLayout.setVisibility(View.VISIBLE);
            binding.dataLayout.setVisibility(View.GONE);
            binding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            binding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            binding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
        } else {
            binding.dataLayout.setVisibility(View.VISIBLE);
            binding.locationLayout.setVisibility(View.GONE);
            binding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            binding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            binding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
            otp6Edt.requestFocus();
        }
    }

    /**
     * Sends the pending request only after the settings check has passed. With both coordinates
     * present they are used, and with both missing "0.00", "0.00" is sent. Only one present, or an
     * unchecked setting, falls through to asking for location or permission without sending
     * anything.
     */
    private void getLocationAndAPICall(String action) {
        String latitude = DataManager.instance(this).getLatitude();
        String longitude = DataManager.instance(this).getLongitude();

        boolean isLatitudeAndLongitudeAvailable = latitude != null && !latitude.isEmpty() && longitude != null && !longitude.isEmpty();
        boolean isLatitudeAvailable = latitude != null && !latitude.isEmpty();
        boolean isLongitudeAvailable = longitude != null && !longitude.isEmpty();

        if (isLatitudeAndLongitudeAvailable && isSettingChecked) {
            callAPIForAction(latitude, longitude);
        } else if (!isLatitudeAvailable && !isLongitudeAvailable && isSettingChecked) {
            callAPIForAction("0.00", "0.00");
        } else {
            if (!isLocationEnabled()) {
                showAlert();
            } else if (isLocationEnabled() && !Utils.hasPermissions(this, Utils.LOCATION_PERMISSION_ARRAY)) {
                Utils.checkPermissions(this, this, Utils.LOCATION_PERMISSION_ARRAY);
            }
        }
    }

    /**
     * From API 19, reads LOCATION_MODE and treats any mode but off as enabled. A missing setting
     * leaves 0, which equals LOCATION_MODE_OFF, so it counts as disabled. Older versions need the
     * GPS or the network provider on.
     */
    private boolean isLocationEnabled() {
        int locationMode = 0;

        if (Build.VERSION.SDK_INT >= 19) {
            try {
                locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e1) {
                e1.printStackTrace();
            }

            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            if (locationManager == null || (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    protected void onStart() {
        // Connecting here leads to onConnected, which starts getLocation.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }

        super.onStart();
    }

    @Override
    protected void onStop() {
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }

        super.onStop();
    }

    /**
     * Shows the location alert unless one is already open, and returns whether location is on at
     * this moment.
     */
    private boolean checkLocation() {
        if (!isLocationEnabled() && !isDialogOn) {
            showAlert();
        }

        return isLocationEnabled();
    }

    /**
     * Yes opens the system location settings. No still tries getLocation with whatever the device
     * offers. isDialogOn is set only when the dialog really shows.
     */
    private void showAlert() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext, R.style.CustomDialog);
        View dialogView = getLayoutInflater().inflate(R.layout.custom_dialog, null);
        dialogBuilder.setView(dialogView);

        dialogMessage = dialogView.findViewById(R.id.dialog_message);
        yesButton = dialogView.findViewById(R.id.yes_button);
        noButton = dialogView.findViewById(R.id.no_button);

        dialogMessage.setText(R.string.message_location_dialog);
        AlertDialog alertDialog = dialogBuilder.create();
        yesButton.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
            alertDialog.dismiss();
            isDialogOn = false;
        });

        noButton.setOnClickListener(v -> {
            alertDialog.dismiss();
            isDialogOn = false;
            getLocation();
        });

        if (!alertDialog.isShowing() && !isFinishing()) {
            alertDialog.show();
            isDialogOn = true;
        }
    }

    /**
     * Needs fine or coarse permission. With neither, it asks for both (API 23 and up, with no
     * alert open) and returns. Otherwise it starts updates, takes the last known fix if connected,
     * and with a fix stores the coordinates and tries the pending request. Without a fix,
     * onLocationChanged does that later.
     */
    public void getLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 23 && !isDialogOn) {
                ActivityCompat.requestPermissions(this, Utils.LOCATION_PERMISSION_ARRAY, Constants.PERMISSION_ALL);
            }

            return;
        }

        startLocationUpdates(1);

        if (mGoogleApiClient.isConnected()) {
            mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        }

        if (mLocation == null) {
            startLocationUpdates(1);
        } else {
            DataManager.instance(this).setLatitude(String.valueOf(mLocation.getLatitude()));
            DataManager.instance(this).setLongitude(String.valueOf(mLocation.getLongitude()));

            getLocationAndAPICall(action);
        }
    }

    /**
     * When the client is not connected, it calls itself with count + 1 at once, without waiting.
     * Starting at 1 that gives at most ten tries in a row, after which nothing is requested.
     */
    protected void startLocationUpdates(int count) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
            } else {
                if (count < 10) {
                    startLocationUpdates(count + 1);
                }
            }
        }
    }

    /**
     * Asks Play services whether the device settings meet mLocationRequest (high accuracy, 2 s).
     * On success, isSettingChecked is set before getLocation and getLocationAndAPICall so that
     * both see the check as passed. A resolvable failure opens the system dialog under request
     * code 458, and the result arrives in onActivityResult; any other failure is reported as
     * settings not satisfied.
     */
    public void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);
        Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        result.addOnSuccessListener(response -> {
            isSettingChecked = true;
            getLocation();
            getLocationAndAPICall(action);
        });

        result.addOnFailureListener(e -> {
            if (e instanceof ResolvableApiException) {
                try {
                    isSettingChecked = false;
                    ((ResolvableApiException) e).startResolutionForResult(MeetingActivity.this, Constants.REQUEST_CHECK_SETTINGS);
                    return;
                } catch (IntentSender.SendIntentException ignored) {
                }
            }
            // Also reached when the resolution intent cannot be sent.
            Toast.makeText(this, getString(R.string.message_settings_not_satisfied), Toast.LENGTH_LONG).show();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK from the settings dialog marks the check passed; a cancel or any other
        // request code clears it. getLocation runs either way, but getLocationAndAPICall sends the
        // pending request only when the check passed.
        if (requestCode == Constants.REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            isSettingChecked = true;
            Toast.makeText(this, getString(R.string.message_settings_satisfied), Toast.LENGTH_LONG).show();
            getLocation();
        } else {
            isSettingChecked = false;
            Toast.makeText(this, getString(R.string.message_settings_not_satisfied), Toast.LENGTH_LONG).show();
            getLocation();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        getLocation();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // A suspended connection is reopened at once, and onConnected then runs getLocation again.
        mGoogleApiClient.connect();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix, every 2 s while updates run, overwrites the stored coordinates and retries the
        // pending request. Once callAPIForAction has cleared action, these retries send nothing.
        DataManager.instance(this).setLatitude(String.valueOf(location.getLatitude()));
        DataManager.instance(this).setLongitude(String.valueOf(location.getLongitude()));

        getLocationAndAPICall(action);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == Constants.PERMISSION_ALL) {
            // count stops at the first refusal. Example: {GRANTED, DENIED} gives count 1 against
            // length 2, so not everything was granted.
            int count = 0;

            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    break;
                } else {
                    count++;
                }
            }

            if (grantResults.length > 0 && count == grantResults.length) {
                getLocation();

                Log.e("TAG", "onRequestPermissionsResult: action: " + action);

                // With no request pending, the meeting view is rebuilt so it fetches meetings now
                // that permission is held.
                if (action == null || action.equals("")) {
                    isFromPermission = false;
                    showOTPView(true);
                }
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Utils.LOCATION_PERMISSION_ARRAY[0])) {
                // With isFromPermission set, checkPermissions only clears the flag and returns
                // false, so no new request is made from this branch.
                if (!isFromPermission) {
                    isFromPermission = true;
                }

                checkPermissions();
            } else {
                // Reads the top activity of the running task. When it is the system permission
                // screen, no snackbar is shown. In every other case without permission, the
                // snackbar's OK opens this app's settings page.
                ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                ComponentName cn = null;

                if (am != null) {
                    cn = am.getRunningTasks(1).get(0).topActivity;
                }

                boolean stoppedAndNeverAsked = cn != null && "com.android.packageinstaller.permission.ui.GrantPermissionsActivity".equals(cn.getClassName());

                if (!stoppedAndNeverAsked && !Utils.hasLocationPermissionGranted(this)) {
                    Snackbar.make(binding.dataLayout, getResources().getString(R.string.permission_enable_location), Snackbar.LENGTH_LONG)
                            .setActionTextColor(getResources().getColor(R.color.colorPrimary))
                            .setAction(getString(R.string.ok), view -> {
                                requestLocationPermissionFromSettings();
                                isFromPermission = false;
                            }).show();
                }
            }
        }
    }

    /**
     * Opens the app details page for this package, where location permission can be turned on by
     * hand.
     */
    public void requestLocationPermissionFromSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }
}
