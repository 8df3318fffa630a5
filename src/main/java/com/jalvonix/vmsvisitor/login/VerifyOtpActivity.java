/*
 * Lets the user type a four-digit one-time code into four single-character boxes, then verify it
 * or ask for a new one through two presenters. Each request disables the verify and resend
 * controls and shows a progress overlay; the public onRequestOTP and onVerifyOTP methods take the
 * results and undo both. The 30-second countdown starts only after a successful resend, and the
 * resend control stays disabled until it ends. A verified code stores the returned token and opens
 * VisitorDetailsActivity. Network and server failures swap the form for full-screen error layouts.
 */
package com.jalvonix.vmsvisitor.login;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.databinding.ActivityVerifyOtpBinding;
import com.jalvonix.vmsvisitor.login.model.RequestOtpModel;
import com.jalvonix.vmsvisitor.login.model.VerifyOtpModel;
import com.jalvonix.vmsvisitor.login.presenter.RequestOtpPresenter;
import com.jalvonix.vmsvisitor.login.presenter.VerifyOtpPresenter;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;
import com.jalvonix.vmsvisitor.visitor.ui.VisitorDetailsActivity;

import java.util.Locale;

public class VerifyOtpActivity extends AppCompatActivity implements View.OnClickListener, View.OnKeyListener {

    /**
     * 30000 ms is 30 seconds, which updateTimerText shows as "00:30".
     */
    private static final long START_TIME_IN_MILLIS = 30000;
    private String mobileNumber;
    private String otp;
    private String mobileNumberCC;
    private String countryNameCode;
    private Context mContext;
    private ActivityVerifyOtpBinding verifyOtpBinding;
    private EditText otp1Edt, otp2Edt, otp3Edt, otp4Edt;
    /**
     * Both presenters are built at field initialisation with this activity, before onCreate runs.
     */
    private RequestOtpPresenter requestOtpPresenter = new RequestOtpPresenter(this);
    private VerifyOtpPresenter verifyOtpPresenter = new VerifyOtpPresenter(this);
    private CountDownTimer timer;
    /**
     * Remaining countdown time; onTick overwrites it and resetTimer restores it. startTimer counts
     * down from whatever value is here, so every caller resets it first.
     */
    private long timeLeftInMillis = START_TIME_IN_MILLIS;
    /**
     * Lets startStopTimer choose between starting and cancelling the countdown.
     */
    private boolean isTimerRunning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.ic_login_background);
        verifyOtpBinding = DataBindingUtil.setContentView(this, R.layout.activity_verify_otp);

        setTitle(getString(R.string.activity_title_verify_otp));
        mContext = this;

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }

        // Must run after the binding is set, since init reads the four boxes from it.
        init();

    }

    private void init() {
        otp1Edt = verifyOtpBinding.edtOtpFirst;
        otp2Edt = verifyOtpBinding.edtOtpSecond;
        otp3Edt = verifyOtpBinding.edtOtpThird;
        otp4Edt = verifyOtpBinding.edtOtpFourth;
        otp1Edt.requestFocus();
        // Each watcher keeps a reference to its own box so it can tell which box changed.
        otp1Edt.addTextChangedListener(new GenericTextWatcher(otp1Edt));
        otp2Edt.addTextChangedListener(new GenericTextWatcher(otp2Edt));
        otp3Edt.addTextChangedListener(new GenericTextWatcher(otp3Edt));
        otp4Edt.addTextChangedListener(new GenericTextWatcher(otp4Edt));

        // The key listener covers a digit typed into a box that is already full.
        otp1Edt.setOnKeyListener(this);
        otp2Edt.setOnKeyListener(this);
        otp3Edt.setOnKeyListener(this);
        otp4Edt.setOnKeyListener(this);

        // Read once here. The number with country code and the country name code go to both
        // requests; the plain number is only passed on to the next screen.
        mobileNumber = DataManager.instance(mContext).getMobileNumber();
        mobileNumberCC = DataManager.instance(mContext).getMobileNumberWithCC();
        countryNameCode = DataManager.instance(mContext).getUserCountryNameCode();
    }

    /**
     * Takes a View so it can act as a click handler. The verify and resend controls stay disabled
     * until one of the verify callbacks enables them again.
     */
    public void verifyOTP(View view) {

        if (isOtpValidated()) {

            Utils.hideSoftKeyboard(this);
            if (Utils.isInternetAvailable(mContext)) {
                Utils.clickableViews(false, verifyOtpBinding.resendOtpText, verifyOtpBinding.verifyBtn);
                showProgressDialog();
                apiCallVerifyOTP(otp, mobileNumberCC, countryNameCode);
            } else {
                // Offline, no request is made and the whole form is hidden behind the no-internet
                // layout.
                showNoInternetLayout(true);
            }
        }
    }

    /**
     * Unlike verifyOTP, it does not check the boxes before sending.
     */
    public void resendOTP(View view) {

        if (Utils.isInternetAvailable(mContext)) {
            Utils.clickableViews(false, verifyOtpBinding.resendOtpText, verifyOtpBinding.verifyBtn);
            showProgressDialog();
            apiCallRequestOtp(mobileNumberCC, countryNameCode);
        } else {
            showNoInternetLayout(true);
        }
    }

    private void apiCallRequestOtp(String mobileNumberCc, String countryCode) {
        requestOtpPresenter.getOtp(mobileNumberCc, countryCode);
    }

    /**
     * Order matters: stopTimer cancels any running countdown and clears isTimerRunning, resetTimer
     * sets 30000 ms again, so startStopTimer always starts a fresh 30-second countdown here.
     * resetViews clears the old code.
     */
    public void onRequestOTPSuccess(RequestOtpModel model) {

        dismissProgressDialog();
        Utils.clickableViews(true, verifyOtpBinding.resendOtpText, verifyOtpBinding.verifyBtn);
        Utils.displayMessage(mContext, getString(R.string.message_otp_sent));
        resetViews();
        stopTimer();
        resetTimer();
        startStopTimer();
    }

    /**
     * Clears the boxes and the countdown and leaves resend enabled, without starting a new
     * countdown. Only codes 100 and 500 show an error layout; any other code leaves the form
     * visible.
     */
    public void onRequestOTPError(String message, int errorCode) {

        dismissProgressDialog();
        Utils.clickableViews(true, verifyOtpBinding.resendOtpText, verifyOtpBinding.verifyBtn);
        enableResendOtp(true);
        resetViews();
        stopTimer();
        resetTimer();

        if (errorCode == Constants.CODE_100) {
            showRequestTimeoutLayout(true);
        } else if (errorCode == Constants.CODE_500) {
            showServerErrorLayout(true);
        }
    }

    private void apiCallVerifyOTP(String otpValue, String mobileNumberCc, String countryCode) {
        verifyOtpPresenter.verifyOtp(otpValue, mobileNumberCc, countryCode);
    }

    /**
     * The token is stored before the next screen starts, and finish removes this screen from the
     * back stack.
     */
    public void onVerifyOTPSuccess(VerifyOtpModel model) {
        dismissProgressDialog();
        Utils.clickableViews(true, verifyOtpBinding.resendOtpText, verifyOtpBinding.verifyBtn);
        enableResendOtp(true);

        Intent appVisitorIntent = new Intent(mContext, VisitorDetailsActivity.class);
        DataManager.instance(mContext).setToken(model.getData().getAuthToken());
        appVisitorIntent.putExtra("mobile_number", mobileNumber);
        startActivity(appVisitorIntent);
        finish();
    }

    /**
     * Unlike a resend failure, the typed digits are kept so the user can retry.
     */
    public void onVerifyOTPError(String message, int errorCode) {
        dismissProgressDialog();
        Utils.clickableViews(true, verifyOtpBinding.resendOtpText, verifyOtpBinding.verifyBtn);
        enableResendOtp(true);

        if (errorCode == Constants.CODE_100) {
            showRequestTimeoutLayout(true);
        } else if (errorCode == Constants.CODE_500) {
            showServerErrorLayout(true);
        }
    }


    /**
     * Each setText("") fires GenericTextWatcher, which moves focus between boxes, so the last call
     * brings focus back to the first box.
     */
    private void resetViews() {
        otp1Edt.setText("");
        otp2Edt.setText("");
        otp3Edt.setText("");
        otp4Edt.setText("");
        otp1Edt.requestFocus();
    }

    /**
     * true hides the countdown text and makes resend clickable in colorPrimaryDark; false shows
     * the countdown and disables resend in colorA.
     */
    private void enableResendOtp(boolean enable) {
        if (enable) {
            verifyOtpBinding.resendOtpTimer.setVisibility(View.GONE);
            verifyOtpBinding.resendOtpText.setEnabled(true);
            verifyOtpBinding.resendOtpText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        } else {
            verifyOtpBinding.resendOtpTimer.setVisibility(View.VISIBLE);
            verifyOtpBinding.resendOtpText.setEnabled(false);
            verifyOtpBinding.resendOtpText.setTextColor(getResources().getColor(R.color.colorA));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow hides the keyboard and goes back, and still falls through to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            Utils.hideSoftKeyboard(this);
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Trace: boxes "1", "", "3", "4" give otp "134"; it is not empty, setOtpFocus focuses box two
     * and returns false, so the length message is shown. All boxes empty give "", so box one gets
     * focus and the no-OTP message is shown. It returns true only when the joined code is exactly
     * four characters.
     */
    private boolean isOtpValidated() {

        getOtp();
        if (otp != null && !otp.isEmpty()) {

            if (!setOtpFocus()) {
                Utils.displayMessage(this, getString(R.string.error_length_otp));
                return false;
            }

            return otp != null && otp.trim().length() > 0 && otp.trim().length() == 4;
        } else {
            setOtpFocus();
            Utils.displayMessage(this, getString(R.string.error_no_otp));
            return false;
        }

    }

    /**
     * Writes the otp field as a side effect; each box is trimmed before joining.
     */
    private void getOtp() {

        otp = otp1Edt.getText().toString().trim() + otp2Edt.getText().toString().trim()
                + otp3Edt.getText().toString().trim() + otp4Edt.getText().toString().trim();


    }

    /**
     * Re-reads the boxes and checks that the joined code is exactly four characters.
     */
    private boolean isOtpValid() {
        getOtp();
        return otp != null && otp.trim().length() > 0 && otp.trim().length() == 4;
    }


    /**
     * While the joined code is not four characters, it focuses the first empty box, checked in
     * order one to four, and returns false. It returns true when the code is four characters or
     * when no box is empty.
     */
    private boolean setOtpFocus() {
        String edt1St, edt2Nd, edt3Rd, edt4Th;
        edt1St = otp1Edt.getText().toString().trim();
        edt2Nd = otp2Edt.getText().toString().trim();
        edt3Rd = otp3Edt.getText().toString().trim();
        edt4Th = otp4Edt.getText().toString().trim();

        getOtp();
        if (!isOtpValid() && edt1St.trim().isEmpty()) {
            otp1Edt.requestFocus();
            return false;
        }
        if (!isOtpValid() && edt2Nd.trim().isEmpty()) {
            otp2Edt.requestFocus();
            return false;
        }
        if (!isOtpValid() && edt3Rd.trim().isEmpty()) {
            otp3Edt.requestFocus();
            return false;

        }
        if (!isOtpValid() && edt4Th.trim().isEmpty()) {
            otp4Edt.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Toggles on isTimerRunning. Its caller stops the timer first, so in practice it only starts
     * one.
     */
    private void startStopTimer() {
        if (isTimerRunning) {
            stopTimer();
        } else {
            startTimer();
        }
    }

    private void startTimer() {
        // Ticks every 1000 ms from timeLeftInMillis; each tick passes the milliseconds left, for
        // example about 29000, which shows as "00:29".
        timer = new CountDownTimer(timeLeftInMillis, 1000) {
            @Override
            public void onTick(long l) {
                timeLeftInMillis = l;
                updateTimerText();
            }

            @Override
            public void onFinish() {
                // When time runs out, the flag clears, resend is enabled again and the text goes
                // back to "00:30".
                isTimerRunning = false;
                enableResendOtp(true);
                resetTimer();
            }
        }.start();

        // The flag and the disabled resend are set right after start, so the resend control stays
        // off for the whole countdown.
        isTimerRunning = true;
        enableResendOtp(false);
    }

    /**
     * Before the first start, timer is null and nothing changes. A cancelled timer never reaches
     * onFinish, so resend is enabled again here.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            isTimerRunning = false;
            enableResendOtp(true);
        }
    }

    /**
     * Only restores the value and the text; it does not cancel a running timer.
     */
    private void resetTimer() {
        timeLeftInMillis = START_TIME_IN_MILLIS;
        updateTimerText();
    }

    private void updateTimerText() {
        // Integer division truncates. For example, 29500 ms gives 29 seconds, which is 0 minutes
        // and 29 seconds, shown as "00:29".
        int minutes = (int) ((timeLeftInMillis / 1000) / 60);
        int seconds = (int) ((timeLeftInMillis / 1000) % 60);

        String timeFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        verifyOtpBinding.resendOtpTimer.setText(timeFormatted);
    }

    /**
     * Moves focus forward when a box holds one character and back when it does not. Box one never
     * moves back and box four never moves forward. Boxes two and three step back on any length
     * other than one.
     */
    public class GenericTextWatcher implements TextWatcher {

        private View view;

        GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            switch (view.getId()) {

                case R.id.edt_otp_first:
                    if (text.length() == 1)
                        otp2Edt.requestFocus();
                    break;
                case R.id.edt_otp_second:
                    if (text.length() == 1)
                        otp3Edt.requestFocus();
                    else otp1Edt.requestFocus();
                    break;
                case R.id.edt_otp_third:
                    if (text.length() == 1)
                        otp4Edt.requestFocus();
                    else otp2Edt.requestFocus();
                    break;
                case R.id.edt_otp_fourth:
                    if (text.isEmpty())
                        otp3Edt.requestFocus();
                    break;
            }

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
    }

    /**
     * The progress overlay is a layout toggled by visibility, not a dialog.
     */
    private void showProgressDialog() {
        verifyOtpBinding.errorLayouts.progressLayout.setVisibility(View.VISIBLE);
    }

    private void dismissProgressDialog() {
        verifyOtpBinding.errorLayouts.progressLayout.setVisibility(View.GONE);
    }

    private void showNoInternetLayout(boolean show) {
        // The retry listener is set again each time this is called. true hides the form and the
        // other two error layouts; false restores the form and focuses the last box.
        verifyOtpBinding.errorLayouts.noInternetConnection.retryInternetButton.setOnClickListener(this);
        if (show) {
            verifyOtpBinding.scrollView.setVisibility(View.GONE);
            verifyOtpBinding.errorLayouts.noInternetLayout.setVisibility(View.VISIBLE);
            verifyOtpBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            verifyOtpBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);

        } else {
            verifyOtpBinding.scrollView.setVisibility(View.VISIBLE);
            verifyOtpBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            verifyOtpBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            verifyOtpBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
            otp4Edt.requestFocus();
        }
    }

    private void showRequestTimeoutLayout(boolean show) {
        // Same pattern as showNoInternetLayout, for the request-timeout layout.
        verifyOtpBinding.errorLayouts.requestTimeoutRetryLayout.retryTimeoutButton.setOnClickListener(this);
        if (show) {
            verifyOtpBinding.scrollView.setVisibility(View.GONE);
            verifyOtpBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.VISIBLE);
            verifyOtpBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            verifyOtpBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);

        } else {
            verifyOtpBinding.scrollView.setVisibility(View.VISIBLE);
            verifyOtpBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
            verifyOtpBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            verifyOtpBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            otp4Edt.requestFocus();
        }
    }

    private void showServerErrorLayout(boolean show) {
        // Same pattern again, for the server-error layout.
        verifyOtpBinding.errorLayouts.serverError.retryServerErrorButton.setOnClickListener(this);
        if (show) {
            verifyOtpBinding.scrollView.setVisibility(View.GONE);
            verifyOtpBinding.errorLayouts.serverErrorLayout.setVisibility(View.VISIBLE);
            verifyOtpBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            verifyOtpBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);

        } else {
            verifyOtpBinding.scrollView.setVisibility(View.VISIBLE);
            verifyOtpBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            verifyOtpBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            verifyOtpBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
            otp4Edt.requestFocus();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == verifyOtpBinding.errorLayouts.noInternetConnection.retryInternetButton) {
            showNoInternetLayout(false);
        } else if (v == verifyOtpBinding.errorLayouts.requestTimeoutRetryLayout.retryTimeoutButton) {
            showRequestTimeoutLayout(false);
        } else if (v == verifyOtpBinding.errorLayouts.serverError.retryServerErrorButton) {
            showServerErrorLayout(false);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        String charAsNum; //Character or Number
        if (v == otp1Edt && otp1Edt.isFocused()) {
            if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
                //Only numbers
                if (!otp1Edt.getText().toString().isEmpty() && otp2Edt.getText().toString().isEmpty()) {
                    // For number keys, getNumber gives the digit character of the key.
                    charAsNum = String.valueOf(event.getNumber());
                    otp2Edt.requestFocus();
                    otp2Edt.setText(charAsNum);
                    // Puts the cursor after the moved digit.
                    otp2Edt.setSelection(otp2Edt.getText().length());

                }
            }
        } else if (v == otp2Edt && otp2Edt.isFocused()) {
            if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
                //Only numbers
                if (!otp2Edt.getText().toString().isEmpty() && otp3Edt.getText().toString().isEmpty()) {
                    charAsNum = String.valueOf(event.getNumber());
                    otp3Edt.requestFocus();
                    otp3Edt.setText(charAsNum);
                    otp3Edt.setSelection(otp3Edt.getText().length());

                }
            }
        } else if (v == otp3Edt && otp3Edt.isFocused()) {
            if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
                //Only numbers
                if (!otp3Edt.getText().toString().isEmpty() && otp4Edt.getText().toString().isEmpty()) {
                    charAsNum = String.valueOf(event.getNumber());
                    otp4Edt.requestFocus();
                    otp4Edt.setText(charAsNum);
                    otp4Edt.setSelection(otp4Edt.getText().length());

                }
            }
        }
        // Returning false lets the box still process the key as usual.
        return false;
    }

    @Override
    protected void onDestroy() {
        Utils.hideSoftKeyboard(this);
        dismissProgressDialog();
        stopTimer();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Utils.hideSoftKeyboard(this);
        dismissProgressDialog();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        dismissProgressDialog();
        if (!DataManager.instance(mContext).getLanguage().isEmpty() && !DataManager.instance(mContext).getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage())) {
            Utils.setLocale(DataManager.instance(mContext).getLanguage(), this, this);
            restartActivity();
        }
    }

    /**
     * Restarts with the same intent, so the screen keeps its original extras.
     */
    private void restartActivity() {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

}
