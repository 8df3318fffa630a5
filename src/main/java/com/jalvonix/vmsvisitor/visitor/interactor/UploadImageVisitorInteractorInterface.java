/*
 * Contract for adding or removing a visitor image, with the document type and action passed as
 * plain strings. Both operations report through OnFinishedListener, with the parsed reply on
 * success, or the response text and a status code on error.
 */
package com.jalvonix.vmsvisitor.visitor.interactor;

import android.app.Activity;

import com.jalvonix.vmsvisitor.visitor.model.UploadImageVisitorModel;

import java.io.File;

public interface UploadImageVisitorInteractorInterface {

    void uploadImageVisitor(Activity activity, String docType, String action,File imageFile, OnFinishedListener listener);

    void removeImageVisitor(Activity activity,String docType,String action,OnFinishedListener onFinishedListener);

    interface OnFinishedListener {
        void onSuccess(UploadImageVisitorModel uploadImageVisitorModel);

        void onError(String message, int errorCode);
    }
}
