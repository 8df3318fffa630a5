/*
 * Takes the visitor's mobile number and country and sends it to the server. The request depends on
 * the option stored in DataManager: a meeting asks for an OTP, and any other option first verifies
 * the number. After verification, exit checks the visitor out, and every other option opens
 * GatePassMainActivity. The submit button is made unclickable while a request runs and clickable
 * again on each result that leaves the user here. Timeouts and server errors replace the form with
 * a panel whose retry button only restores the form. The chosen language is applied in onResume,
 * not in onCreate.
 */
package com.jalvonix.vmsvisitor.login;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.activity.SplashActivity;
import com.jalvonix.vmsvisitor.databinding.ActivityLoginBinding;
import com.jalvonix.vmsvisitor.gatepass.GatePassMainActivity;
import com.jalvonix.vmsvisitor.login.model.RequestOtpModel;
import com.jalvonix.vmsvisitor.login.presenter.RequestOtpPresenter;
import com.jalvonix.vmsvisitor.mobile.presenter.MobileVerifyPresenter;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;

import java.util.Locale;

/**
 * Mobile number and country. A meeting requests an OTP; gate pass and exit first check that the
 * number is known, then open the gate pass screen or check the visitor out.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityLoginBinding loginBinding;
    private Context mContext;
    /**
     * Both presenters are created at construction with the activity as their target, before
     * mContext exists.
     */
    private MobileVerifyPresenter mobileVerifyPresenter = new MobileVerifyPresenter(this);
    private RequestOtpPresenter requestOtpPresenter = new RequestOtpPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.ic_login_background);
        loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        setTitle(getString(R.string.activity_title_login));
        mContext = this;

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }

        loginBinding.submitBtn.setOnClickListener(this);
    }

    private void submit() {
        String mobileNumber = loginBinding.mobileNumEdt.getText().toString().trim();
        // Checks run in order: empty, then pattern, then network. The first failing check stops
        // the submit before anything is stored or sent.
        if (mobileNumber.isEmpty()) {
            Utils.displayMessage(mContext, getString(R.string.error_no_mobile));
            return;
        }
        if (!Utils.isValidMobile(mobileNumber)) {
            Utils.displayMessage(mContext, getString(R.string.error_invalid_mobile));
            return;
        }
        Utils.hideSoftKeyboard(this);
        if (!Utils.isInternetAvailable(mContext)) {
            // The button has not been disabled yet at this point, so nothing needs re-enabling
            // here.
            showNoInternetLayout(true);
            return;
        }

        String nameCode = loginBinding.ccp.getSelectedCountryNameCode();
        // The country code, a dash and the trimmed number; other screens, such as the gate-pass
        // meeting list, send this value.
        String mobileNumberCC = loginBinding.ccp.getSelectedCountryCode() + "-" + mobileNumber;
        DataManager.instance(mContext).setMobileNumber(mobileNumber);
        DataManager.instance(mContext).setMobileNumberWithCC(mobileNumberCC);
        // Stored before the request is sent, so the values are kept even when the request then
        // fails.
        DataManager.instance(mContext).setUserCountryNameCode(nameCode);

        // Stops a second tap from sending another request while this one is pending.
        Utils.clickableViews(false, loginBinding.submitBtn);
        showProgressDialog();
        if (Constants.EXTRA_MEETING.equals(DataManager.instance(mContext).getOption())) {
            requestOtpPresenter.getOtp(mobileNumberCC, nameCode);
        } else {
            mobileVerifyPresenter.verifyMobileNumber(mobileNumberCC, nameCode);
        }
    }

    private void storeVisitor(RequestOtpModel model) {
        // The company name is kept for the thank-you message shown after exit.
        DataManager.instance(mContext).setVisitorId(model.getData().getVisitorId());
        DataManager.instance(mContext).setCompanyName(model.getData().getCompanyName());
    }

    public void onMobileVerificationSuccess(RequestOtpModel model) {
        storeVisitor(model);
        if (Constants.EXTRA_EXIT.equals(DataManager.instance(mContext).getOption())) {
            // A second request follows the first, so the progress and the disabled button are left
            // in place until its result arrives.
            requestOtpPresenter.visitorExit(model.getData().getVisitorId());
        } else {
            dismissProgressDialog();
            Utils.clickableViews(true, loginBinding.submitBtn);
            startActivity(new Intent(mContext, GatePassMainActivity.class));
        }
    }

    public void onMobileVerificationError(String message, int errorCode) {
        // Verification errors get the same panels and button handling as OTP errors.
        onRequestOTPError(message, errorCode);
    }

    public void onRequestOTPSuccess(RequestOtpModel model) {
        dismissProgressDialog();
        Utils.clickableViews(true, loginBinding.submitBtn);
        storeVisitor(model);
        Utils.displayMessage(mContext, getString(R.string.message_otp_sent));
        startActivity(new Intent(mContext, VerifyOtpActivity.class));
    }

    public void onVisitorExitSuccess(RequestOtpModel model) {
        dismissProgressDialog();
        // SplashActivity is given the thank-you flag and a message made by formatting the stored
        // company name into the resource string.
        Intent thankYouIntent = new Intent(mContext, SplashActivity.class);
        thankYouIntent.putExtra(Constants.showThankYou, true);
        thankYouIntent.putExtra(Constants.THANK_YOU_MESSAGE, String.format(getString(R.string.message_thanks_for_visiting), DataManager.instance(mContext).getCompanyName()));
        // NEW_TASK with CLEAR_TASK drops every screen of the current task, so back cannot return
        // to this form after exit.
        thankYouIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(thankYouIntent);
        finish();
    }

    public void onRequestOTPError(String message, int errorCode) {
        dismissProgressDialog();
        Utils.clickableViews(true, loginBinding.submitBtn);

        // Codes other than 100 and 500 only hide the progress and re-enable the button.
        if (errorCode == Constants.CODE_100) {
            showRequestTimeoutLayout(true);
        } else if (errorCode == Constants.CODE_500) {
            showServerErrorLayout(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Falls through to super even after handling home, so the return value is whatever
            // super gives.
            Utils.hideSoftKeyboard(this);
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showProgressDialog() {
        loginBinding.errorLayouts.progressLayout.setVisibility(View.VISIBLE);
    }

    private void dismissProgressDialog() {
        loginBinding.errorLayouts.progressLayout.setVisibility(View.GONE);
    }

    private void showNoInternetLayout(boolean show) {
        loginBinding.errorLayouts.noInternetConnection.retryInternetButton.setOnClickListener(this);
        showErrorLayout(loginBinding.errorLayouts.noInternetLayout, show);
    }

    private void showRequestTimeoutLayout(boolean show) {
        loginBinding.errorLayouts.requestTimeoutRetryLayout.retryTimeoutButton.setOnClickListener(this);
        showErrorLayout(loginBinding.errorLayouts.requestTimeoutLayout, show);
    }

    private void showServerErrorLayout(boolean show) {
        loginBinding.errorLayouts.serverError.retryServerErrorButton.setOnClickListener(this);
        showErrorLayout(loginBinding.errorLayouts.serverErrorLayout, show);
    }

    /**
     * Shows one error panel in place of the form, or hides them all and shows the form again.
     */
    private void showErrorLayout(View errorLayout, boolean show) {
        // All three panels are hidden first, so at most one panel is visible at a time.
        loginBinding.scrollView.setVisibility(show ? View.GONE : View.VISIBLE);
        loginBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
        loginBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
        loginBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == loginBinding.submitBtn) {
            submit();
        } else if (v == loginBinding.errorLayouts.noInternetConnection.retryInternetButton) {
            // Retry only brings the form back; the user has to tap submit again to resend.
            showNoInternetLayout(false);
        } else if (v == loginBinding.errorLayouts.requestTimeoutRetryLayout.retryTimeoutButton) {
            showRequestTimeoutLayout(false);
        } else if (v == loginBinding.errorLayouts.serverError.retryServerErrorButton) {
            showServerErrorLayout(false);
        }
    }

    @Override
    protected void onPause() {
        // Hides the keyboard while the activity still has its focused view.
        Utils.hideSoftKeyboard(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only when a language has been chosen and the default locale differs from it.
        // setLocale makes the default match, so the restarted instance passes this check without
        // restarting again. The case-insensitive compare keeps this true when the two codes differ
        // only in case.
        if (!DataManager.instance(mContext).getLanguage().isEmpty() && !DataManager.instance(mContext).getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage())) {
            Utils.setLocale(DataManager.instance(mContext).getLanguage(), this, this);
            restartActivity();
        }
    }

    private void restartActivity() {
        // Reuses the same intent, so the new instance receives the same extras.
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }
}
