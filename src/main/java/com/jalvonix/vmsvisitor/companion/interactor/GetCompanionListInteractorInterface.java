/*
 * Declares the companion list fetch; the listener gets a list of CompanionData on success, or the
 * raw error text and code.
 */
package com.jalvonix.vmsvisitor.companion.interactor;

import android.app.Activity;

import com.jalvonix.vmsvisitor.companion.model.CompanionData;

import java.util.ArrayList;

public interface GetCompanionListInteractorInterface {
    void getCompanionList(Activity context, OnFinishedListener listener);

    interface OnFinishedListener {
        void onError(String error, int code);

        void onSuccess(ArrayList<CompanionData> companionData);
    }
}
