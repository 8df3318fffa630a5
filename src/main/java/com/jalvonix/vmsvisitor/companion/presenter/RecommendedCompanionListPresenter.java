/*
 * Fetches the recommended-companion list through GetRecommendedCompanionListInteractorImpl and
 * acts as that interactor's finish listener. Data goes to
 * CompanionListActivity.onGetRecommendedCompanionListSuccess, and errors go to the same onAPIError
 * that CompanionListPresenter uses. Both callbacks cast the activity to CompanionListActivity
 * without checking, so this presenter only works when hosted by that activity.
 */
package com.jalvonix.vmsvisitor.companion.presenter;

import android.app.Activity;

import com.jalvonix.vmsvisitor.companion.CompanionListActivity;
import com.jalvonix.vmsvisitor.companion.interactor.GetRecommendedCompanionListInteractorImpl;
import com.jalvonix.vmsvisitor.companion.interactor.GetRecommendedCompanionListInteractorInterface;
import com.jalvonix.vmsvisitor.companion.model.CompanionData;

import java.util.ArrayList;

public class RecommendedCompanionListPresenter implements GetRecommendedCompanionListInteractorInterface.OnFinishedListener {
    private Activity activity;
    private final String TAG = getClass().getSimpleName();
    private boolean isRecommended;
    private GetRecommendedCompanionListInteractorImpl interactorImpl;


    public RecommendedCompanionListPresenter(Activity activity) {
        this.activity = activity;
        interactorImpl = new GetRecommendedCompanionListInteractorImpl();
    }


    /**
     * The request carries the stored activity and this presenter, and the outcome returns through
     * onSuccess or onError below.
     */
    public void getRecommendedCompanionList() {
        interactorImpl.getRecommendedCompanionList(activity, this);
    }


    /**
     * The list arrives here only from the interactor and is passed on unchanged, including when it
     * is empty or null.
     */
    @Override
    public void onSuccess(ArrayList<CompanionData> data) {
        ((CompanionListActivity) activity).onGetRecommendedCompanionListSuccess(data);
    }

    @Override
    public void onError(String message, int errorCode) {
        ((CompanionListActivity) activity).onAPIError(message, errorCode);
    }
}
