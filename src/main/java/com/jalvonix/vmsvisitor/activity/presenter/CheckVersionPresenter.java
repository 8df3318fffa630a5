/*
 * Connects an activity to the version check and routes the outcome back to it. The constructor
 * stores the activity and creates a dedicated interactor. checkVersion passes both the activity
 * and this presenter to that interactor. The two callbacks then check the activity's runtime type
 * and call the matching handler on GettingStartedActivity or ForceUpdateActivity.
 */
package com.jalvonix.vmsvisitor.activity.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.jalvonix.vmsvisitor.activity.GettingStartedActivity;
import com.jalvonix.vmsvisitor.activity.interactor.CheckVersionInteractorImpl;
import com.jalvonix.vmsvisitor.activity.interactor.CheckVersionInteractorInterface;
import com.jalvonix.vmsvisitor.activity.model.VersionModel;
import com.jalvonix.vmsvisitor.update.ForceUpdateActivity;

public class CheckVersionPresenter implements CheckVersionInteractorInterface.OnFinishedListener {
    private Activity activity;
    private CheckVersionInteractorImpl interactorImpl;

    public CheckVersionPresenter(Activity activity) {
        this.activity = activity;
        // Each presenter gets its own interactor, so its listener and context are never shared
        // with another check.
        interactorImpl = new CheckVersionInteractorImpl();
    }

    public void checkVersion() {
        interactorImpl.checkVersion(activity, this);
    }

    @Override
    public void onSuccess(@NonNull VersionModel checkVersionModel) {

        // For any other activity type, both callbacks do nothing and the result is dropped without
        // notice.
        if (activity instanceof GettingStartedActivity) {
            ((GettingStartedActivity) activity).onCheckVersionSuccess(checkVersionModel);
        } else
        if (activity instanceof ForceUpdateActivity) {
            ((ForceUpdateActivity) activity).onCheckVersionSuccess(checkVersionModel);
        }

    }

    @Override
    public void onError(@NonNull String error, int statusCode) {
        if (activity instanceof GettingStartedActivity) {
            ((GettingStartedActivity) activity).onCheckVersionError(error, statusCode);
        } else
        if (activity instanceof ForceUpdateActivity) {
            ((ForceUpdateActivity) activity).onCheckVersionError(error, statusCode);
        }
    }

}
