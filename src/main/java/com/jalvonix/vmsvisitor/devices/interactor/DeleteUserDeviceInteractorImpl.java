package com.jalvonix.vmsvisitor.devices.interactor;

import android.app.Activity;
import android.content.Context;

import com.jalvonix.vmsvisitor.devices.model.DeviceModel;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;
import com.jalvonix.wsmodule.WSResponse;
import com.jalvonix.wsmodule.WebService;
import com.google.gson.Gson;

import java.util.Map;

/**
 * Deletes one of the visitor's devices. Replies are handled the same way as in
 * AddDeviceInteractorImpl.
 */
public class DeleteUserDeviceInteractorImpl implements DeleteUserDeviceInteractorInterface, WSResponse {

    private OnFinishedListener listener;
    private Context mContext;

    @Override
    public void onSuccess(String result, int statusCode) {
        Gson gson = new Gson();
        if (statusCode == 200) {
            DeviceModel deviceModel = gson.fromJson(result, DeviceModel.class);
            listener.onSuccess(deviceModel);
        } else if (statusCode == 400 || statusCode == 401 || statusCode == 404 || statusCode == 406 || statusCode == 410 || statusCode == 426) {
            DeviceModel deviceModel = gson.fromJson(result, DeviceModel.class);
            if (deviceModel != null)
                Utils.displayMessage(mContext, deviceModel.getMessage());
            listener.onError(result, statusCode);
        } else
            listener.onError(result, statusCode);
    }

    @Override
    public void onFailure(String result) {
        // A failure with no HTTP response is reported with status code 100.
        listener.onError(result, 100);
    }


    @Override
    public void deleteUserDevice(Activity activity, String userDeviceId, OnFinishedListener listener) {
        mContext = activity.getApplicationContext();
        this.listener = listener;

        Map<String, Object> headerMap = Utils.getHeaderValue(mContext);
        headerMap.put("visitor-id", DataManager.instance(mContext).getVisitorId());
        headerMap.put("auth-token", DataManager.instance(mContext).getToken());
        // The device is identified only by this header, because the delete call takes no body.
        headerMap.put("user-device-id", userDeviceId);

        WebService webService = new WebService(activity);
        webService.callDeleteMethod("visitor/delete-device-detail", headerMap, this);
    }

}
