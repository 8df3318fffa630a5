/*
 * Contract for adding a device, with or without a picture file. The outcome comes back through
 * OnFinishedListener as either a parsed DeviceModel or the raw error text with its status.
 */
package com.jalvonix.vmsvisitor.devices.interactor;

import android.app.Activity;

import com.jalvonix.vmsvisitor.devices.model.DeviceModel;

import java.io.File;

public interface AddDeviceInteractorInterface {

    interface OnFinishedListener {
        void onSuccess(DeviceModel deviceModel);

        void onError(String error, int statusCode);
    }

    void addDevice(Activity activity, String deviceId, String deviceName, String quantity, OnFinishedListener listener);

    void addDeviceWithImage(Activity activity, String deviceId, String deviceName, String quantity, File file, OnFinishedListener listener);
}
