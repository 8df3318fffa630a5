/*
 * Adds a device to the current visitor's list on the server, sending either a JSON POST or, when
 * there is a picture, a multipart request to the same endpoint. The class is its own WSResponse
 * callback. Each add call first saves the listener and application context in fields, and the
 * callbacks then read them, so a second call made before the first replies takes over the first
 * one's listener. Replies are sorted by status: 200 is parsed into a DeviceModel and passed to
 * onSuccess. A fixed set of client-error codes shows the server's message and then calls onError.
 * Every other code, and transport failure, calls onError with the raw text.
 */
package com.jalvonix.vmsvisitor.devices.interactor;

import android.app.Activity;
import android.content.Context;

import com.jalvonix.vmsvisitor.devices.model.DeviceModel;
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

public class AddDeviceInteractorImpl implements AddDeviceInteractorInterface, WSResponse {

    /**
     * Replaced on every add call; onSuccess and onFailure throw if a response arrives before any
     * call has set it.
     */
    private OnFinishedListener listener;
    private Context mContext;

    @Override
    public void onSuccess(String result, int statusCode) {
        Gson gson = new Gson();
        // Only 200 counts as success; the body is handed on parsed, without checking its contents.
        if (statusCode == Constants.CODE_200) {
            DeviceModel deviceModel = gson.fromJson(result, DeviceModel.class);
            listener.onSuccess(deviceModel);
        } else if (statusCode == Constants.CODE_400 || statusCode == Constants.CODE_401 || statusCode == Constants.CODE_404 ||statusCode == Constants.CODE_406 || statusCode == Constants.CODE_410 || statusCode == Constants.CODE_426) {
            DeviceModel deviceModel = gson.fromJson(result, DeviceModel.class);
            if (deviceModel != null)
                Utils.displayMessage(mContext, deviceModel.getMessage());
            listener.onError(result, statusCode);
        } else
            listener.onError(result, statusCode);
    }

    @Override
    public void onFailure(String result) {
        // A transport failure has no HTTP status, so CODE_100 is passed in its place.
        listener.onError(result, Constants.CODE_100);
    }


    @Override
    public void addDevice(Activity activity, String deviceId, String deviceName, String quantity, OnFinishedListener listener) {
        // The application context, not the activity, is kept for the later message display.
        mContext = activity.getApplicationContext();
        this.listener = listener;

        // Common headers from Utils are extended with the visitor id and token stored in
        // DataManager.
        Map<String, Object> headerMap = Utils.getHeaderValue(mContext);
        headerMap.put("visitor-id", DataManager.instance(mContext).getVisitorId());
        headerMap.put("auth-token", DataManager.instance(mContext).getToken());

        // The JSON keys are hyphenated and match the multipart part names used in
        // addDeviceWithImage.
        JsonObject rawDeviceDetailData = new JsonObject();
        rawDeviceDetailData.addProperty("device-id", deviceId);
        rawDeviceDetailData.addProperty("device-name", deviceName);
        rawDeviceDetailData.addProperty("quantity", quantity);

        WebService webService = new WebService(activity);
        webService.callPostMethod("visitor/add-user-device", headerMap, rawDeviceDetailData, this);
    }

    @Override
    public void addDeviceWithImage(Activity activity, String deviceId, String deviceName, String quantity, File imgFile, OnFinishedListener listener) {
        mContext = activity.getApplicationContext();
        this.listener = listener;

        Map<String, Object> headerMap = Utils.getHeaderValue(mContext);
        headerMap.put("visitor-id", DataManager.instance(mContext).getVisitorId());
        headerMap.put("auth-token", DataManager.instance(mContext).getToken());

        // The picture is always sent as image/jpg under the part name device-pic, with the file's
        // own name as its filename, whatever the file's real format.
        final RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), imgFile);
        MultipartBody.Part devicePicPart = MultipartBody.Part.createFormData("device-pic", imgFile.getName(), requestFile);

        // The same three fields as in addDevice, sent as separate plain-text parts because a
        // multipart request cannot carry a JSON body alongside the file.
        RequestBody deviceIdBody = RequestBody.create(MediaType.parse("text/plain"), deviceId);
        RequestBody deviceNameBody = RequestBody.create(MediaType.parse("text/plain"), deviceName);
        RequestBody quantityBody = RequestBody.create(MediaType.parse("text/plain"), quantity);

        WebService webService = new WebService(activity);
        webService.callMultipartDataMethod("visitor/add-user-device", deviceIdBody, deviceNameBody, quantityBody, devicePicPart, headerMap, this);
    }
}
