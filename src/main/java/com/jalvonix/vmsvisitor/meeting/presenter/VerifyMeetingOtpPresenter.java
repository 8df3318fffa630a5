/*
 * Checks a meeting OTP for a schedule date through VerifyMeetingOtpInteractorImpl and reports the
 * outcome to the calling activity. verifyMeetingOtp forwards the OTP and the date, together with
 * the activity, to the interactor. The interactor replies through onSuccess with a
 * VerifyMeetingModel, or through onError with a message and a code.
 */
package com.jalvonix.vmsvisitor.meeting.presenter;

import android.app.Activity;

import com.jalvonix.vmsvisitor.meeting.MeetingActivity;
import com.jalvonix.vmsvisitor.meeting.interactor.VerifyMeetingOtpInteractorImpl;
import com.jalvonix.vmsvisitor.meeting.interactor.VerifyMeetingOtpInteractorInterface;
import com.jalvonix.vmsvisitor.meeting.model.VerifyMeetingModel;

/**
 * Presenter for meeting OTP checks; the activity must be a MeetingActivity, as both callbacks
 * cast it.
 */
public class VerifyMeetingOtpPresenter implements VerifyMeetingOtpInteractorInterface.OnFinishedListener {
    private final String TAG = getClass().getSimpleName();
    private Activity activity;
    private VerifyMeetingOtpInteractorImpl interactorImpl;

    /**
     * The interactor is created once here and reused for every verification.
     */
    public VerifyMeetingOtpPresenter(Activity activity) {
        this.activity = activity;
        this.interactorImpl = new VerifyMeetingOtpInteractorImpl();
    }

    /**
     * The interactor answers through this presenter's callbacks.
     */
    public void verifyMeetingOtp(String otp, String scheduleDate){
        interactorImpl.verifyMeetingOtp(activity, otp, scheduleDate, this);
    }

    /**
     * Passes the model on without reading it, so the activity judges the result of the OTP check.
     */
    @Override
    public void onSuccess(VerifyMeetingModel verifyMeetingModel) {
        ((MeetingActivity) activity).onVerifyMeetingOtpSuccess(verifyMeetingModel);
    }

    @Override
    public void onError(String errorMessage, int responseCode) {
        ((MeetingActivity) activity).onAPIError(errorMessage, responseCode);
    }
}
