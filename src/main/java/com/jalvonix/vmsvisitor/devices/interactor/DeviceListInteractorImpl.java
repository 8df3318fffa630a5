/*
 * Fetches the list of devices a visitor can choose from, using a GET request with only the common
 * headers from Utils and no visitor id or token. It is its own WSResponse callback and reads the
 * listener saved by getDeviceList. On 200 it passes the parsed data list to onSuccess. Only 400,
 * 404 and 426 show the server's message, so 401 and other codes reach onError without any message
 * shown.
 */
package com.jalvonix.vmsvisitor.devices.interactor;

import android.app.Activity;
import android.content.Context;

import com.jalvonix.vmsvisitor.devices.model.DeviceListModel;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.Utils;
import com.jalvonix.wsmodule.WSResponse;
import com.jalvonix.wsmodule.WebService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

public class DeviceListInteractorImpl implements DeviceListInteractorInterface, WSResponse {

    private OnFinishedListener listener;
    private Context mContext;

    @Override
    public void onSuccess(String result, int statusCode) {
        Gson gson = new Gson();
        if (statusCode == Constants.CODE_200) {
            DeviceListModel deviceListModel = gson.fromJson(result, DeviceListModel.class);
            // The data list is passed on as parsed, with no copy.
            ArrayList<DeviceListModel.DeviceData> dataList = deviceListModel.getData();
            listener.onSuccess(dataList);
        } else if (statusCode == Constants.CODE_400 || statusCode == Constants.CODE_404 || statusCode == Constants.CODE_426) {
            DeviceListModel deviceListModel = gson.fromJson(result, DeviceListModel.class);
            if (deviceListModel != null)
                Utils.displayMessage(mContext, deviceListModel.getMessage());
            listener.onError(result, statusCode);
        } else
            listener.onError(result, statusCode);
    }

    @Override
    public void onFailure(String result) {
        // Transport failure is reported with CODE_100 as its status.
        listener.onError(result, Constants.CODE_100);
    }


    @Override
    public void getDeviceList(Activity activity, OnFinishedListener listener) {
        mContext = activity.getApplicationContext();
        this.listener = listener;

        Map<String, Object> headerMap = Utils.getHeaderValue(mContext);
        WebService webService = new WebService(activity);
        webService.callGetMethod("visitor/get-device-list", headerMap, this);
    }
}
