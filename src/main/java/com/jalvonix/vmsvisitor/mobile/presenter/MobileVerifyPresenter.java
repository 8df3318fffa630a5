/*
 * Connects LoginActivity to MobileVerifyInteractorImpl for the mobile-number check.
 * verifyMobileNumber hands the number and country code to the interactor, with this presenter as
 * the listener. Each answer casts the activity to LoginActivity and goes to its success or error
 * handler, so the activity given to the constructor must be a LoginActivity.
 */
package com.jalvonix.vmsvisitor.mobile.presenter;

import android.app.Activity;

import com.jalvonix.vmsvisitor.login.LoginActivity;
import com.jalvonix.vmsvisitor.login.model.RequestOtpModel;
import com.jalvonix.vmsvisitor.mobile.interactor.MobileVerifyInteractorImpl;
import com.jalvonix.vmsvisitor.mobile.interactor.MobileVerifyInteractorInterface;

public class MobileVerifyPresenter implements MobileVerifyInteractorInterface.OnFinishedListener {
    private Activity activity;
    private MobileVerifyInteractorImpl interactorImpl;

    public MobileVerifyPresenter(Activity activity) {
        this.activity = activity;
        interactorImpl = new MobileVerifyInteractorImpl();
    }

    public void verifyMobileNumber(String mobileNumber, String countryCode){
        interactorImpl.verifyMobileNumber(activity, mobileNumber, countryCode, this);
    }

    @Override
    public void onSuccess(RequestOtpModel mobileVerifyModel) {
        ((LoginActivity)activity).onMobileVerificationSuccess(mobileVerifyModel);
    }

    /**
     * When a failure has no HTTP status, the interactor sends CODE_100 here.
     */
    @Override
    public void onError(String errorMessage, int responseCode) {
        ((LoginActivity)activity).onMobileVerificationError(errorMessage, responseCode);
    }
}
