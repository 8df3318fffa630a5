/*
 * Contract for loading the list of devices to choose from. The data entries are delivered on
 * success, or the raw error text and status on failure.
 */
package com.jalvonix.vmsvisitor.devices.interactor;

import android.app.Activity;

import com.jalvonix.vmsvisitor.devices.model.DeviceListModel;

import java.util.ArrayList;

public interface DeviceListInteractorInterface {

    interface OnFinishedListener {
        void onSuccess(ArrayList<DeviceListModel.DeviceData> dataList);

        void onError(String error, int statusCode);
    }

    void getDeviceList(Activity activity, OnFinishedListener listener);
}
