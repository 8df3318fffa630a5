/*
 * Sends companion add, edit, and delete-or-add-recommended requests from an activity to
 * CompanionInteractorImpl, with itself as the listener. Every request method passes the same
 * stored activity and this presenter. Results are routed by the activity's runtime type:
 * AddOrEditCompanionActivity receives add and edit outcomes, and CompanionListActivity receives
 * delete or add-recommended outcomes. Success and error both use this dispatch, so an activity of
 * any other type gets no callback at all.
 */
package com.jalvonix.vmsvisitor.companion.presenter;

import android.app.Activity;

import com.jalvonix.vmsvisitor.companion.CompanionListActivity;
import com.jalvonix.vmsvisitor.companion.interactor.CompanionInteractorImpl;
import com.jalvonix.vmsvisitor.companion.interactor.CompanionInteractorInterface;
import com.jalvonix.vmsvisitor.companion.model.CompanionDetailsModel;
import com.jalvonix.vmsvisitor.companion.ui.AddOrEditCompanionActivity;

import java.io.File;

public class CompanionPresenter implements CompanionInteractorInterface.OnFinishedListener {
    private Activity activity;
    private final String TAG = getClass().getSimpleName();
    private CompanionInteractorImpl interactorImpl;


    /**
     * Each presenter creates its own interactor and keeps the activity reference for as long as
     * the presenter lives.
     */
    public CompanionPresenter(Activity activity) {
        this.activity = activity;
        interactorImpl = new CompanionInteractorImpl();
    }

    /**
     * Unlike the edit variants it takes no companion ID. Name, mobile, name code and both image
     * files are handed to the interactor unchanged.
     */
    public void addCompanion(String userName, String userMobile, String nameCode, File govnIdFile, File photoFile) {
        interactorImpl.addCompanion(activity, userName, userMobile, nameCode, govnIdFile, photoFile, this);
    }

    /**
     * The edit variants differ in which images are sent: Both sends two files, One sends one file
     * chosen by fileTag, None sends only text fields.
     */
    public void editCompanionBoth(String companionID, String userName, String userMobile, String nameCode, File govnIdFile, File photoFile) {
        interactorImpl.editCompanionBoth(activity, companionID, userName, userMobile, nameCode, govnIdFile, photoFile, this);
    }

    /**
     * fileTag is forwarded untouched, and the interactor uses it to decide which image imgFile
     * stands for.
     */
    public void editCompanionOne(String companionID, String userName, String userMobile, String nameCode, File imgFile, int fileTag) {
        interactorImpl.editCompanionOne(activity, companionID, userName, userMobile, nameCode, imgFile, fileTag, this);
    }

    public void editCompanionNone(String companionID, String userName, String userMobile, String nameCode) {
        interactorImpl.editCompanionNone(activity, companionID, userName, userMobile, nameCode, this);
    }

    /**
     * isAdd chooses between adding the recommended companion and deleting a companion.
     */
    public void deleteOrAddRecommendedCompanion(boolean isAdd, String compId) {
        interactorImpl.deleteOrAddRecommendedCompanion(activity, isAdd, compId, this);
    }

    @Override
    public void onSuccess(CompanionDetailsModel data) {
        // The instanceof checks pick the activity method. Because the two activity types are
        // separate classes, at most one branch runs.
        if (activity instanceof AddOrEditCompanionActivity)
            ((AddOrEditCompanionActivity) activity).onAddOrEditCompanionSuccess(data);
        else if (activity instanceof CompanionListActivity)
            ((CompanionListActivity) activity).onDeleteOrAddCompanionSuccess(data);
    }

    @Override
    public void onError(String message, int errorCode) {
        // The dispatch mirrors onSuccess, so errors reach the same activity method family as
        // successes for that activity type.
        if (activity instanceof AddOrEditCompanionActivity)
            ((AddOrEditCompanionActivity) activity).onAPIError(message, errorCode);
        else if (activity instanceof CompanionListActivity)
            ((CompanionListActivity) activity).onAPIError(message, errorCode);
    }
}
