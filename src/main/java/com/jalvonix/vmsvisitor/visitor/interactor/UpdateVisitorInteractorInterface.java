/*
 * Contract for submitting edited visitor details. The result comes back through
 * OnFinishedListener, with the parsed update reply on success, or the response text and a status
 * code on error.
 */
package com.jalvonix.vmsvisitor.visitor.interactor;

import android.app.Activity;

import com.jalvonix.vmsvisitor.visitor.model.UpdateVisitorDetailsModel;
import com.jalvonix.vmsvisitor.visitor.model.UpdateVisitorDetailsRequest;

public interface UpdateVisitorInteractorInterface {

    void updateVisitorDetails(Activity activity, UpdateVisitorDetailsRequest updateVisitorDetailsRequest, OnFinishedListener listener);

    interface OnFinishedListener {
        void onSuccess(UpdateVisitorDetailsModel updateVisitorDetailsModel);

        void onError(String message, int errorCode);
    }
}
