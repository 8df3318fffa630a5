/*
 * Defines the version-check contract: checkVersion starts the request and the result comes back
 * through onSuccess or onError.
 */
package com.jalvonix.vmsvisitor.activity.interactor;

import android.app.Activity;

import com.jalvonix.vmsvisitor.activity.model.VersionModel;

public interface CheckVersionInteractorInterface {

    interface OnFinishedListener {
        void onSuccess(VersionModel model);

        void onError(String error, int statusCode);
    }

    void checkVersion(Activity activity, OnFinishedListener onFinishedListener);
}
