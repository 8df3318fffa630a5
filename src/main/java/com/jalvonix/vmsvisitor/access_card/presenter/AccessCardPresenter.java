/*
 * Links AccessCardActivity to the access-card interactor. It forwards the request with the stored
 * activity and itself as the listener, then casts the activity to pass results back. The activity
 * given to the constructor must be an AccessCardActivity, or both callbacks throw
 * ClassCastException.
 */
package com.jalvonix.vmsvisitor.access_card.presenter;

import android.app.Activity;

import com.jalvonix.vmsvisitor.access_card.interactor.AccessCardInteractorImpl;
import com.jalvonix.vmsvisitor.access_card.interactor.AccessCardInteractorInterface;
import com.jalvonix.vmsvisitor.access_card.model.AccessCardModel;
import com.jalvonix.vmsvisitor.access_card.ui.AccessCardActivity;

public class AccessCardPresenter implements AccessCardInteractorInterface.OnFinishedListener {
    private final String TAG = AccessCardPresenter.class.getSimpleName();
    private Activity activity;
    private AccessCardInteractorImpl interactorImpl;

    /**
     * Each presenter makes its own interactor.
     */
    public AccessCardPresenter(Activity accessCardActivity) {
        activity = accessCardActivity;
        interactorImpl = new AccessCardInteractorImpl();
    }

    /**
     * Passes all five strings unchanged; giving this as listener makes the interactor answer
     * through onSuccess or onError.
     */
    public void addAccessCardNumber(String accessNumber, String mobileNumber, String cNameCode, String lat, String lng) {
        interactorImpl.addAccessCardNumber(activity, accessNumber, mobileNumber, cNameCode, lat, lng, this);
    }

    /**
     * Passes the parsed model straight to the activity with no checks.
     */
    @Override
    public void onSuccess(AccessCardModel data) {
        ((AccessCardActivity) activity).onAccessCardSuccess(data);
    }

    /**
     * The error text and status code are forwarded unchanged. The activity decides how to present
     * them.
     */
    @Override
    public void onError(String error, int statusCode) {
        ((AccessCardActivity) activity).onAccessCardError(error, statusCode);
    }

}
