/*
 * Fetches the companion list through GetCompanionListInteractorImpl and serves as that
 * interactor's finish listener. Results are forwarded to the activity: data goes to
 * onGetCompanionListSuccess, and a message and code go to onAPIError. Both callbacks cast to
 * CompanionListActivity without checking, so an instance built with any other activity throws
 * ClassCastException when a result arrives.
 */
package com.jalvonix.vmsvisitor.companion.presenter;

import android.app.Activity;

import com.jalvonix.vmsvisitor.companion.CompanionListActivity;
import com.jalvonix.vmsvisitor.companion.interactor.GetCompanionListInteractorImpl;
import com.jalvonix.vmsvisitor.companion.interactor.GetCompanionListInteractorInterface;
import com.jalvonix.vmsvisitor.companion.model.CompanionData;

import java.util.ArrayList;

public class CompanionListPresenter implements GetCompanionListInteractorInterface.OnFinishedListener {
    private Activity activity;
    private final String TAG = getClass().getSimpleName();
    private boolean isRecommended;
    private GetCompanionListInteractorImpl interactorImpl;


    public CompanionListPresenter(Activity activity) {
        this.activity = activity;
        interactorImpl = new GetCompanionListInteractorImpl();
    }


    /**
     * Passes the stored activity and this presenter to the interactor, and the result later
     * returns through onSuccess or onError.
     */
    public void getCompanionList() {
        interactorImpl.getCompanionList(activity, this);
    }


    @Override
    public void onSuccess(ArrayList<CompanionData> data) {
        ((CompanionListActivity) activity).onGetCompanionListSuccess(data);
    }

    @Override
    public void onError(String message, int errorCode) {
        ((CompanionListActivity) activity).onAPIError(message, errorCode);
    }
}
