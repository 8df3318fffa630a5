/*
 * Contract for OTP verification, with a listener that receives either a parsed VerifyOtpModel or
 * the raw body with its status.
 */
package com.jalvonix.vmsvisitor.login.interactor;

import android.app.Activity;

import com.jalvonix.vmsvisitor.login.model.VerifyOtpModel;

public interface VerifyOtpInteractorInterface {

    void verifyOtp(Activity mActivity, String otp, String mobileNumber, String countryCode, OnFinishedListener onFinishedListener);

    /**
     * onError receives the raw response text and its status code.
     */
    interface OnFinishedListener {
        void onSuccess(VerifyOtpModel verifyOtpModel);

        void onError(String errorMessage, int statusCode);
    }
}
