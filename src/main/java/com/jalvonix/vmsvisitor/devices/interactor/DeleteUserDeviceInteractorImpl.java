/*
 * Deletes one of the visitor's devices on the server. The device id goes in the user-device-id
 * header of a DELETE request, not in a body. Like the add call, it saves the listener and
 * application context in fields for its own WSResponse callbacks. A 200 reply is parsed into a
 * DeviceModel for onSuccess. The listed client-error codes show the server's message and then call
 * onError, and every other outcome calls onError with the raw text.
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

import java.util.Map;

public class DeleteUserDeviceInteractorImpl implements DeleteUserDeviceInteractorInterface, WSResponse {

    /**
     * Replaced on each delete call; a second call before the first reply takes over the earlier
     * listener.
     */
    private OnFinishedListener listener;
    private Context mContext;

    @Override
    public void onSuccess(String result, int statusCode) {
        Gson gson = new Gson();
        if (statusCode == Constants.CODE_200) {
            DeviceModel deviceModel = gson.fromJson(result, DeviceModel.class);
            listener.onSuccess(deviceModel);
        } else if (statusCode == Constants.CODE_400 || statusCode == Constants.CODE_401 || statusCode == Constants.CODE_404 || statusCode == Constants.CODE_406 || statusCode == Constants.CODE_410 || statusCode == Constants.CODE_426) {
            DeviceModel deviceModel = gson.fromJson(result, DeviceModel.class);
            if (deviceModel != null)
                Utils.displayMessage(mContext, deviceModel.getMessage());
            listener.onError(result, statusCode);
        } else
            listener.onError(result, statusCode);
    }

    @Override
    public void onFailure(String result) {
        // No HTTP status exists on transport failure, so CODE_100 stands in.
        listener.onError(result, Constants.CODE_100);
    }


    @Override
    public void deleteUserDevice(Activity activity, String userDeviceId, OnFinishedListener listener) {
        mContext = activity.getApplicationContext();
        this.listener = listener;

        Map<String, Object> headerMap = Utils.getHeaderValue(mContext);
        headerMap.put("visitor-id", DataManager.instance(mContext).getVisitorId());
        headerMap.put("auth-token", DataManager.instance(mContext).getToken());
        // The device to delete is named only by this header.
        headerMap.put("user-device-id", userDeviceId);

        WebService webService = new WebService(activity);
        webService.callDeleteMethod("visitor/delete-device-detail", headerMap, this);
    }

}
