/*
 * Contract for the OTP-request and visitor-exit calls, with a listener that receives either a
 * parsed RequestOtpModel or the raw body with its status.
 */
package com.jalvonix.vmsvisitor.login.interactor;

import android.app.Activity;

import com.jalvonix.vmsvisitor.login.model.RequestOtpModel;

public interface RequestOtpInteractorInterface {

    void getOtp(Activity mActivity, String mobileNumber, String countryCode, OnFinishedListener onFinishedListener);

    void visitorExit(Activity mActivity, String visitorId, OnFinishedListener onFinishedListener);

    /**
     * Implementations call exactly one of these per request; onError gets the raw response text,
     * not a parsed message.
     */
    interface OnFinishedListener {
        void onSuccess(RequestOtpModel requestOtpModel);

        void onError(String errorMessage, int statusCode);
    }
}
