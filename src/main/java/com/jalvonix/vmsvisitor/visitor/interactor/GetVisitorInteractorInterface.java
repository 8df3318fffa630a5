/*
 * Contract for fetching visitor details and logging out. Both report through OnFinishedListener:
 * onSuccess gets the parsed details, and onError gets a message and a status code.
 */
package com.jalvonix.vmsvisitor.visitor.interactor;

import android.app.Activity;

import com.jalvonix.vmsvisitor.visitor.model.GetVisitorDetailsModel;

public interface GetVisitorInteractorInterface {

    void getVisitorDetails(Activity activity, OnFinishedListener listener);

    void logout(Activity activity, OnFinishedListener onFinishedListener);

    interface OnFinishedListener {
        void onSuccess(GetVisitorDetailsModel getVisitorDetails);

        void onError(String message, int errorCode);
    }
}
