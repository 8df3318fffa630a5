/*
 * Sends the OTP request and visitor exit calls from an activity to RequestOtpInteractorImpl, and
 * routes the reply back to the calling screen. The presenter passes itself as the finish listener.
 * The isExit flag, set by whichever request started last, decides which LoginActivity success
 * callback fires, while VerifyOtpActivity always gets onRequestOTPSuccess. Activities of other
 * types get no callback.
 */
package com.jalvonix.vmsvisitor.login.presenter;

import android.app.Activity;

import com.jalvonix.vmsvisitor.login.LoginActivity;
import com.jalvonix.vmsvisitor.login.VerifyOtpActivity;
import com.jalvonix.vmsvisitor.login.interactor.RequestOtpInteractorImpl;
import com.jalvonix.vmsvisitor.login.interactor.RequestOtpInteractorInterface;
import com.jalvonix.vmsvisitor.login.model.RequestOtpModel;

public class RequestOtpPresenter implements RequestOtpInteractorInterface.OnFinishedListener {

    private final String TAG = RequestOtpPresenter.class.getSimpleName();

    private Activity activity;
    private RequestOtpInteractorImpl interactorImpl;

    /**
     * Set before each request so onSuccess can tell an exit reply from an OTP reply; it holds only
     * the most recent request's kind.
     */
    private boolean isExit = false;

    public RequestOtpPresenter(Activity context) {
        this.activity = context;
        interactorImpl = new RequestOtpInteractorImpl();
    }

    public void getOtp(String strMobileNo,String strCountryCode) {
        isExit = false;
        interactorImpl.getOtp(activity, strMobileNo,strCountryCode, this);
    }

    public void visitorExit(String visitorId) {
        isExit = true;
        interactorImpl.visitorExit(activity, visitorId, this);
    }

    @Override
    public void onSuccess(RequestOtpModel result) {
        if (activity instanceof LoginActivity) {
            if (!isExit) {
                ((LoginActivity) activity).onRequestOTPSuccess(result);
            } else {
                ((LoginActivity) activity).onVisitorExitSuccess(result);
            }
        } else if (activity instanceof VerifyOtpActivity) {
            ((VerifyOtpActivity) activity).onRequestOTPSuccess(result);
        }
    }

    @Override
    public void onError(String error, int errorCode) {
        // isExit is not read here, so a failed visitor exit also reaches LoginActivity through
        // onRequestOTPError.
        if (activity instanceof LoginActivity) {
            ((LoginActivity) activity).onRequestOTPError(error,errorCode);
        } else if (activity instanceof VerifyOtpActivity) {
            ((VerifyOtpActivity) activity).onRequestOTPError(error,errorCode);
        }
    }
}
