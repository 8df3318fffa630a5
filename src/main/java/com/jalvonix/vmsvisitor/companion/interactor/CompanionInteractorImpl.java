/*
 * Sends companion changes for the signed-in visitor to the server: adding a companion, editing one
 * with two, one or no new images, and adding a recommended companion or deleting one. Every
 * request method fills a header map with the stored visitor id and auth token plus the companion
 * fields, builds OkHttp image parts where needed, and hands the request to a WebService with this
 * object as the callback. When the reply arrives, onSuccess or onFailure parses it into a
 * CompanionDetailsModel or passes the raw text to the listener saved by the latest request method.
 */
package com.jalvonix.vmsvisitor.companion.interactor;

import android.app.Activity;
import android.content.Context;

import com.jalvonix.vmsvisitor.companion.model.CompanionDetailsModel;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;
import com.jalvonix.wsmodule.WSResponse;
import com.jalvonix.wsmodule.WebService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Serves as both the request sender and the WebService response handler, so a request method must
 * run before its callback, which relies on the fields that method sets.
 */
public class CompanionInteractorImpl implements CompanionInteractorInterface, WSResponse {
    /**
     * Application context saved by each request method and used by onSuccess to show the server's
     * error message.
     */
    private Context mContext;
    /**
     * Listener of the most recent request; if a second request starts on this instance before the
     * first replies, both replies go to this one listener.
     */
    private OnFinishedListener listener;

    /**
     * Turns the status code into a listener call: 200 parses the body and passes the model to
     * onSuccess, the listed error codes show the body's message and then call onError with the raw
     * text, and any other code only calls onError.
     */
    @Override
    public void onSuccess(String result, int responseCode) {
        Gson gson = new Gson();
        switch (responseCode) {
            case Constants.CODE_200:
                CompanionDetailsModel companionDetailsModel = gson.fromJson(result, CompanionDetailsModel.class);
                listener.onSuccess(companionDetailsModel);
                break;
            case Constants.CODE_400:
            case Constants.CODE_401:
            case Constants.CODE_404:
            case Constants.CODE_406:
            case Constants.CODE_410:
            case Constants.CODE_426:
            case Constants.CODE_422:
                // The message is shown only when the body parses to an object; onError runs in
                // either case.
                companionDetailsModel = gson.fromJson(result, CompanionDetailsModel.class);
                if (companionDetailsModel != null) {
                    Utils.displayMessage(mContext, companionDetailsModel.getMessage());
                }
                listener.onError(result, responseCode);
                break;
            default:
                listener.onError(result, responseCode);
                break;
        }
    }

    /**
     * A transport failure with no status code is reported as CODE_100, with the failure message as
     * the error text.
     */
    @Override
    public void onFailure(String message) {
        listener.onError(message, Constants.CODE_100);
    }

    @Override
    public void addCompanion(Activity context, String name, String mobNo, String countryCode, File file_idproof, File file_photo, OnFinishedListener listener) {
        // Stores the application context, which outlives the activity, for use by the later
        // callback.
        this.mContext = context.getApplicationContext();
        this.listener = listener;
        Map<String, Object> header = Utils.getHeaderValue(mContext);
        // The companion fields travel as headers, so param below stays an empty JSON object.
        header.put("visitor-id", DataManager.instance(mContext).getVisitorId());
        header.put("auth-token", DataManager.instance(mContext).getToken());
        header.put("name", name);
        header.put("comp-mobile-number", mobNo);
        header.put("comp-c-name-code", countryCode);
        JsonObject param = new JsonObject();

        // Each file is sent as an image/jpg part under a fixed form field name, with the file's
        // own name as the upload file name.
        RequestBody reqFile1 = RequestBody.create(MediaType.parse("image/jpg"), file_idproof);
        MultipartBody.Part body1 = MultipartBody.Part.createFormData("img-govn-id", file_idproof.getName(), reqFile1);
        RequestBody reqFile2 = RequestBody.create(MediaType.parse("image/jpg"), file_photo);
        MultipartBody.Part body2 = MultipartBody.Part.createFormData("img-photo", file_photo.getName(), reqFile2);

        WebService ws = new WebService(context);
        ws.callMultiMultiPartMethod("visitor/add-companion-detail", header, param, body1, body2, this);
    }

    /**
     * Same as addCompanion plus a companion-id header, posted to the edit endpoint with both
     * images replaced.
     */
    @Override
    public void editCompanionBoth(Activity context, String id, String name, String mobNo, String countryCode, File file_idproof, File file_photo, OnFinishedListener listener) {
        this.mContext = context.getApplicationContext();
        this.listener = listener;
        Map<String, Object> header = Utils.getHeaderValue(mContext);
        header.put("visitor-id", DataManager.instance(mContext).getVisitorId());
        header.put("auth-token", DataManager.instance(mContext).getToken());
        header.put("name", name);
        header.put("comp-mobile-number", mobNo);
        header.put("comp-c-name-code", countryCode);
        header.put("companion-id", id);
        JsonObject param = new JsonObject();

        RequestBody reqFile1 = RequestBody.create(MediaType.parse("image/jpg"), file_idproof);
        MultipartBody.Part body1 = MultipartBody.Part.createFormData("img-govn-id", file_idproof.getName(), reqFile1);
        RequestBody reqFile2 = RequestBody.create(MediaType.parse("image/jpg"), file_photo);
        MultipartBody.Part body2 = MultipartBody.Part.createFormData("img-photo", file_photo.getName(), reqFile2);

        WebService ws = new WebService(context);
        ws.callMultiMultiPartMethod("visitor/edit-companion-detail", header, param, body1, body2, this);
    }

    @Override
    public void editCompanionOne(Activity context, String id, String name, String mobNo, String countryCode, File file, int fileTag, OnFinishedListener listener) {
        this.mContext = context.getApplicationContext();
        this.listener = listener;
        Map<String, Object> header = Utils.getHeaderValue(mContext);
        header.put("visitor-id", DataManager.instance(mContext).getVisitorId());
        header.put("auth-token", DataManager.instance(mContext).getToken());
        header.put("name", name);
        header.put("comp-mobile-number", mobNo);
        header.put("comp-c-name-code", countryCode);
        header.put("companion-id", id);
        JsonObject param = new JsonObject();

        RequestBody reqFile1 = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body1 = null;
        // fileTag picks the field the single image fills: Edit_Gvrn_Id selects img-govn-id and
        // Edit_Photo selects img-photo.
        if (fileTag == Constants.Edit_Gvrn_Id) {
            body1 = MultipartBody.Part.createFormData("img-govn-id", file.getName(), reqFile1);
        } else if (fileTag == Constants.Edit_Photo) {
            body1 = MultipartBody.Part.createFormData("img-photo", file.getName(), reqFile1);
        }

        WebService ws = new WebService(context);
        // With only one part, the single-part upload is used instead of callMultiMultiPartMethod.
        ws.callMultiPartMethod("visitor/edit-companion-detail", header, param, body1, this);
    }

    /**
     * Edit with no new images: the same headers go out in a plain POST with an empty body object.
     */
    @Override
    public void editCompanionNone(Activity context, String id, String name, String mobNo, String countryCode, OnFinishedListener listener) {
        this.mContext = context.getApplicationContext();
        this.listener = listener;
        Map<String, Object> header = Utils.getHeaderValue(mContext);
        header.put("visitor-id", DataManager.instance(mContext).getVisitorId());
        header.put("auth-token", DataManager.instance(mContext).getToken());
        header.put("name", name);
        header.put("comp-mobile-number", mobNo);
        header.put("comp-c-name-code", countryCode);
        header.put("companion-id", id);
        JsonObject param = new JsonObject();

        WebService ws = new WebService(context);
        ws.callPostMethod("visitor/edit-companion-detail", header, param, this);
    }

    @Override
    public void deleteOrAddRecommendedCompanion(Activity context, boolean isAdd, String id, OnFinishedListener listener) {
        this.mContext = context.getApplicationContext();
        this.listener = listener;
        Map<String, Object> header = Utils.getHeaderValue(mContext);
        header.put("visitor-id", DataManager.instance(mContext).getVisitorId());
        header.put("auth-token", DataManager.instance(mContext).getToken());
        header.put("companion-id", id);

        WebService ws;
        JsonObject param = new JsonObject();
        // When isAdd is true, the companion id is posted to the recommend endpoint. When false, a
        // DELETE goes to the delete endpoint with only the headers, so param is not used.
        if (isAdd) {
            ws = new WebService(context);
            ws.callPostMethod("visitor/add-recommend-companion", header, param, this);
        } else {
            ws = new WebService(context);
            ws.callDeleteMethod("visitor/delete-companion-detail", header, this);
        }
    }
}
