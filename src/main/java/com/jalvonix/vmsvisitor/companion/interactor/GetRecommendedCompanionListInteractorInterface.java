/*
 * Declares the recommended companion fetch; on success the listener receives CompanionData items,
 * otherwise the raw error text and code.
 */
package com.jalvonix.vmsvisitor.companion.interactor;

import android.app.Activity;

import com.jalvonix.vmsvisitor.companion.model.CompanionData;

import java.util.ArrayList;

public interface GetRecommendedCompanionListInteractorInterface {
    void getRecommendedCompanionList(Activity context, OnFinishedListener listener);

    interface OnFinishedListener {
        void onError(String error, int code);

        void onSuccess(ArrayList<CompanionData> companionData);
    }
}
