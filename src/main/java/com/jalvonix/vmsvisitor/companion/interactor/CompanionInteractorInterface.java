/*
 * Declares the companion request operations and the callback that reports their outcome;
 * CompanionInteractorImpl implements it.
 */
package com.jalvonix.vmsvisitor.companion.interactor;

import android.app.Activity;

import com.jalvonix.vmsvisitor.companion.model.CompanionDetailsModel;

import java.io.File;

public interface CompanionInteractorInterface {
    void addCompanion(Activity context, String name, String mobNo, String countryCode, File file_idproof, File file_photo, OnFinishedListener listener);

    void editCompanionBoth(Activity context, String id, String name, String mobNo, String countryCode, File file_idproof, File file_photo, OnFinishedListener listener);

    /**
     * fileTag names which image field the single file fills.
     */
    void editCompanionOne(Activity context, String id, String name, String mobNo, String countryCode, File file, int fileTag, OnFinishedListener listener);

    void editCompanionNone(Activity context, String id, String name, String mobNo, String countryCode, OnFinishedListener listener);

    void deleteOrAddRecommendedCompanion(Activity context, boolean isAdd, String id, OnFinishedListener listener);

    /**
     * Receives either the parsed CompanionDetailsModel, or the raw error text with the HTTP code,
     * or CODE_100 when no reply arrived.
     */
    interface OnFinishedListener {
        void onError(String error, int code);

        void onSuccess(CompanionDetailsModel companionDetailsModel);
    }
}
