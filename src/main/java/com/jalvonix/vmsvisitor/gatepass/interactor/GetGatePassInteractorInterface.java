/*
 * Declares the two ways to request a gate pass and the callback that receives the parsed reply or
 * an error with its status code.
 */
package com.jalvonix.vmsvisitor.gatepass.interactor;

import android.app.Activity;

import com.jalvonix.vmsvisitor.gatepass.model.GatePassModel;

public interface GetGatePassInteractorInterface {

    /**
     * onSuccess carries the status because success can also mean some non-200 statuses.
     */
    interface OnFinishedListener {
        void onSuccess(GatePassModel model, int status);

        void onError(String error, int status);
    }

    void getGatePass(Activity activity, String mobileNumber, String cNameCode, String meetingId, String mLat, String mLng, OnFinishedListener listener);

    void getGatePassWithQR(Activity activity, String qrCode, String mLat, String mLng, OnFinishedListener listener);
}
