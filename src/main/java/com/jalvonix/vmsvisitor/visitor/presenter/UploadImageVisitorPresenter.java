/*
 * Uploads or removes a visitor document image through an UploadImageVisitorInteractorImpl and
 * reports the outcome to the screen. Both operations register this presenter as the listener, so
 * both end in the same onSuccess and onError. Those callbacks cast the stored Activity to
 * VisitorAttachmentActivity.
 */
package com.jalvonix.vmsvisitor.visitor.presenter;

import android.app.Activity;
import android.util.Log;

import com.jalvonix.vmsvisitor.visitor.interactor.UploadImageVisitorInteractorImpl;
import com.jalvonix.vmsvisitor.visitor.interactor.UploadImageVisitorInteractorInterface;
import com.jalvonix.vmsvisitor.visitor.model.UploadImageVisitorModel;
import com.jalvonix.vmsvisitor.visitor.ui.VisitorAttachmentActivity;

import java.io.File;
import java.util.Locale;

public class UploadImageVisitorPresenter implements UploadImageVisitorInteractorInterface.OnFinishedListener {

    private final String TAG = getClass().getSimpleName();

    private Activity activity;
    private UploadImageVisitorInteractorImpl interactorImpl;

    public UploadImageVisitorPresenter(Activity activity) {
        this.activity = activity;
        this.interactorImpl = new UploadImageVisitorInteractorImpl();
    }

    public void uploadVisitorImage(String docType, String action, File file) {
        // Logs the device's default language before the upload; that value is not passed to the
        // interactor.
        Log.e(TAG, "updateVisitorDetails: getLanguage: "+ Locale.getDefault().getLanguage() );
        interactorImpl.uploadImageVisitor(activity, docType, action, file, this);
    }

    /**
     * Removal sends only the document type and action; no file is needed.
     */
    public void removeVisitorImage(String docType, String action) {
        interactorImpl.removeImageVisitor(activity, docType, action, this);
    }

    /**
     * Upload and removal both end here, so the screen cannot tell from the callback which one
     * finished.
     */
    @Override
    public void onSuccess(UploadImageVisitorModel model) {
        ((VisitorAttachmentActivity) activity).onUploadVisitorImageSuccess(model);
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        ((VisitorAttachmentActivity) activity).onAPIError(errorMessage, errorCode);
    }
}
