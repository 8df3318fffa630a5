/*
 * Loads the devices already registered to the current visitor with a GET request carrying the
 * visitor id and token headers. It is its own WSResponse callback, using the listener saved by
 * getUserDeviceList. Both 200 and 404 count as success, so the UI receives data, or null, instead
 * of an error. The listed client-error codes show the server's message and then call onError, and
 * other outcomes call onError with the raw text.
 */
package com.jalvonix.vmsvisitor.devices.interactor;

import android.app.Activity;
import android.content.Context;

import com.jalvonix.vmsvisitor.devices.model.UserDeviceListModel;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;
import com.jalvonix.wsmodule.WSResponse;
import com.jalvonix.wsmodule.WebService;
import com.google.gson.Gson;

import java.util.Map;

public class UserDeviceListInteractorImpl implements UserDeviceListInteractorInterface, WSResponse {

    private OnFinishedListener listener;
    private Context mContext;

    @Override
    public void onSuccess(String result, int statusCode) {
        Gson gson = new Gson();
        // A 404 is handled like 200. If the body parses to null, the listener gets null, so it
        // must accept a null list as well as an empty one.
        if (statusCode == Constants.CODE_200 || statusCode == Constants.CODE_404) {
            UserDeviceListModel userDeviceListModel = gson.fromJson(result, UserDeviceListModel.class);
            listener.onSuccess(userDeviceListModel != null ? userDeviceListModel.getData() : null);
        } else if (statusCode == Constants.CODE_400 || statusCode == Constants.CODE_401 || statusCode == Constants.CODE_406 || statusCode == Constants.CODE_410 || statusCode == Constants.CODE_426) {
            UserDeviceListModel userDeviceListModel = gson.fromJson(result, UserDeviceListModel.class);
            if (userDeviceListModel != null)
                Utils.displayMessage(mContext, userDeviceListModel.getMessage());
            listener.onError(result, statusCode);
        } else
            listener.onError(result, statusCode);
    }

    @Override
    public void onFailure(String result) {
        // Transport failure is given CODE_100 as its status.
        listener.onError(result, Constants.CODE_100);
    }


    @Override
    public void getUserDeviceList(Activity activity, OnFinishedListener listener) {
        mContext = activity.getApplicationContext();
        this.listener = listener;

        Map<String, Object> headerMap = Utils.getHeaderValue(mContext);
        // The visitor id and token select which visitor's devices are returned.
        headerMap.put("visitor-id", DataManager.instance(mContext).getVisitorId());
        headerMap.put("auth-token", DataManager.instance(mContext).getToken());

        WebService webService = new WebService(activity);
        webService.callGetMethod("visitor/get-user-device", headerMap, this);
    }
}
