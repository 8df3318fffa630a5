/*
 * Sends an UpdateVisitorDetailsRequest through an UpdateVisitorInteractorImpl and hands the result
 * back to the screen that built the presenter. The presenter is the interactor's listener, and it
 * casts the stored Activity to VisitorDetailsActivity in both callbacks.
 */
package com.jalvonix.vmsvisitor.visitor.presenter;

import android.app.Activity;

import com.jalvonix.vmsvisitor.visitor.interactor.UpdateVisitorInteractorImpl;
import com.jalvonix.vmsvisitor.visitor.interactor.UpdateVisitorInteractorInterface;
import com.jalvonix.vmsvisitor.visitor.model.UpdateVisitorDetailsModel;
import com.jalvonix.vmsvisitor.visitor.model.UpdateVisitorDetailsRequest;
import com.jalvonix.vmsvisitor.visitor.ui.VisitorDetailsActivity;

public class UpdateVisitorPresenter implements UpdateVisitorInteractorInterface.OnFinishedListener {

    private final String TAG = getClass().getSimpleName();
    private Activity activity;
    private UpdateVisitorInteractorImpl interactorImpl;

    public UpdateVisitorPresenter(Activity activity) {
        this.activity = activity;
        this.interactorImpl = new UpdateVisitorInteractorImpl();
    }

    /**
     * The request is passed on unchanged, along with the activity used as the call's context.
     */
    public void updateVisitorDetails(UpdateVisitorDetailsRequest request) {
        interactorImpl.updateVisitorDetails(activity, request, this);
    }

    /**
     * This cast has no type check, so the presenter must be built with a VisitorDetailsActivity.
     */
    @Override
    public void onSuccess(UpdateVisitorDetailsModel model) {
        ((VisitorDetailsActivity) activity).onUpdateVisitorSuccess(model);
    }

    /**
     * Error message and code go to the screen exactly as the interactor reported them.
     */
    @Override
    public void onError(String errorMessage, int errorCode) {
        ((VisitorDetailsActivity) activity).onAPIError(errorMessage, errorCode);
    }
}
