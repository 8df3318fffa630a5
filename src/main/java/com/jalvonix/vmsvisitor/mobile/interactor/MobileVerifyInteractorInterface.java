/*
 * Contract for checking a mobile number: the caller passes an activity, the number, a country code
 * and a listener, and gets back either a RequestOtpModel or an error message with a code.
 */
package com.jalvonix.vmsvisitor.mobile.interactor;

import android.app.Activity;

import com.jalvonix.vmsvisitor.login.model.RequestOtpModel;

public interface MobileVerifyInteractorInterface {

    interface OnFinishedListener {

        void onSuccess(RequestOtpModel mobileVerifyModel);

        void onError(String errorMessage, int responseCode);
    }

    void verifyMobileNumber(Activity activity, String mobileNumber, String countryCode, MobileVerifyInteractorInterface.OnFinishedListener onFinishedListener);
}
