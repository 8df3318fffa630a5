/*
 * Uploads or removes a visitor image over the shared WebService, with this object as the
 * WSResponse callback. Both methods store the listener and application context. They send
 * visitor-id, auth-token, doc-type and action as headers to the same visitor/upload-visitor-image
 * endpoint. Upload wraps the file as a multipart part, while removal posts an empty JSON body with
 * no file. onSuccess parses a 200 reply into UploadImageVisitorModel for the listener and shows
 * the message for listed error statuses before calling onError. onFailure forwards transport
 * errors tagged with Constants.CODE_100.
 */
package com.jalvonix.vmsvisitor.visitor.interactor;

import android.app.Activity;
import android.content.Context;

import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;
import com.jalvonix.vmsvisitor.visitor.model.UploadImageVisitorModel;
import com.jalvonix.wsmodule.WSResponse;
import com.jalvonix.wsmodule.WebService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadImageVisitorInteractorImpl implements UploadImageVisitorInteractorInterface, WSResponse {

    private OnFinishedListener listener;
    private Context mContext;

    @Override
    public void onSuccess(String response, int code) {
        Gson gson = new Gson();
        if (code == Constants.CODE_200) {
            UploadImageVisitorModel uploadImageVisitorModel = gson.fromJson(response, UploadImageVisitorModel.class);
            listener.onSuccess(uploadImageVisitorModel);
        } else if (code == Constants.CODE_400 || code == Constants.CODE_401 || code == Constants.CODE_406 || code == Constants.CODE_409 || code == Constants.CODE_410 || code == Constants.CODE_426) {
            UploadImageVisitorModel uploadImageVisitorModel = gson.fromJson(response, UploadImageVisitorModel.class);
            // A null parse result, as can happen with an empty body, shows no message.
            if (uploadImageVisitorModel != null) {
                Utils.displayMessage(mContext, uploadImageVisitorModel.getMessage());
            }
            listener.onError(response, code);
        } else {
            listener.onError(response, code);
        }
    }

    @Override
    public void onFailure(String error) {
        listener.onError(error, Constants.CODE_100);
    }

    @Override
    public void uploadImageVisitor(Activity activity, String docType, String action, File imageFile, OnFinishedListener listener) {
        mContext = activity.getApplicationContext();
        this.listener = listener;
        Map<String, Object> headerObj = Utils.getHeaderValue(mContext);
        headerObj.put("visitor-id", DataManager.instance(mContext).getVisitorId());
        headerObj.put("auth-token", DataManager.instance(mContext).getToken());
        // Upload and removal share one endpoint, so these two headers and whether an image part is
        // present are what set the two requests apart.
        headerObj.put("doc-type", docType);
        headerObj.put("action", action);

        JsonObject jsonObject = new JsonObject();
        // The part is always labelled image/jpg, whatever the file holds, and is sent under the
        // form field image with the file's own name. okhttp opens the file only when the body is
        // written, so the file must still exist at that point.
        RequestBody imageFileRequestBody = RequestBody.create(MediaType.parse("image/jpg"), imageFile);
        MultipartBody.Part imageFilePart = MultipartBody.Part.createFormData("image", imageFile.getName(), imageFileRequestBody);


        WebService ws = new WebService(activity);
        ws.callMultiPartMethod("visitor/upload-visitor-image", headerObj, jsonObject, imageFilePart, this);
    }

    @Override
    public void removeImageVisitor(Activity activity, String docType, String action,OnFinishedListener listener) {
        mContext = activity.getApplicationContext();
        this.listener = listener;
        Map<String, Object> headerObj = Utils.getHeaderValue(mContext);
        headerObj.put("visitor-id", DataManager.instance(mContext).getVisitorId());
        headerObj.put("auth-token", DataManager.instance(mContext).getToken());
        headerObj.put("doc-type", docType);
        headerObj.put("action", action);

        JsonObject jsonObject = new JsonObject();
        WebService ws = new WebService(activity);
        ws.callPostMethod("visitor/upload-visitor-image", headerObj, jsonObject, this);
    }
}
