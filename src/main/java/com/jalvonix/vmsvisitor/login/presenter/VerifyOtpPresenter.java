/*
 * Passes an OTP check from the activity to VerifyOtpInteractorImpl, with itself as listener, and
 * forwards the interactor's success or error back to that activity.
 */
package com.jalvonix.vmsvisitor.login.presenter;

import android.app.Activity;

import com.jalvonix.vmsvisitor.login.VerifyOtpActivity;
import com.jalvonix.vmsvisitor.login.interactor.VerifyOtpInteractorImpl;
import com.jalvonix.vmsvisitor.login.interactor.VerifyOtpInteractorInterface;
import com.jalvonix.vmsvisitor.login.model.VerifyOtpModel;

public class VerifyOtpPresenter implements VerifyOtpInteractorInterface.OnFinishedListener {

    private final String TAG = getClass().getSimpleName();

    private Activity activity;
    private VerifyOtpInteractorImpl interactorImpl;

    /**
     * The activity must be a VerifyOtpActivity, because both callbacks cast it without a check and
     * any other type throws ClassCastException when the reply arrives.
     */
    public VerifyOtpPresenter(Activity context) {
        this.activity = context;
        interactorImpl = new VerifyOtpInteractorImpl();
    }

    public void verifyOtp(String otp, String mobileNumber, String countryCode) {
        interactorImpl.verifyOtp(activity, otp, mobileNumber, countryCode, this);
    }

    @Override
    public void onSuccess(VerifyOtpModel result) {
        ((VerifyOtpActivity) activity).onVerifyOTPSuccess(result);
    }

    @Override
    public void onError(String error, int errorCode) {
        ((VerifyOtpActivity) activity).onVerifyOTPError(error,errorCode);
    }
}
