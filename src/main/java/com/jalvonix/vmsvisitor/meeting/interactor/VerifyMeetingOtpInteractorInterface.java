/*
 * Contract for verifying a meeting OTP for a schedule date: success gives a VerifyMeetingModel,
 * and failure gives the raw body and response code.
 */
package com.jalvonix.vmsvisitor.meeting.interactor;

import android.app.Activity;

import com.jalvonix.vmsvisitor.meeting.model.VerifyMeetingModel;

public interface VerifyMeetingOtpInteractorInterface {
    interface OnFinishedListener {
        void onSuccess(VerifyMeetingModel verifyMeetingModel);

        void onError(String responseErr, int responseCode);
    }

    void verifyMeetingOtp(Activity context, String otp, String scheduleDate,
                          OnFinishedListener listener);
}
