/*
 * Contract for loading the visitor's registered devices. The list passed to onSuccess may be null,
 * for example when the body is empty.
 */
package com.jalvonix.vmsvisitor.devices.interactor;

import android.app.Activity;

import com.jalvonix.vmsvisitor.devices.model.DeviceDetail;

import java.util.ArrayList;

public interface UserDeviceListInteractorInterface {

    interface OnFinishedListener {
        void onSuccess(ArrayList<DeviceDetail> detailList);

        void onError(String error, int statusCode);
    }

    void getUserDeviceList(Activity activity, OnFinishedListener listener);
}
