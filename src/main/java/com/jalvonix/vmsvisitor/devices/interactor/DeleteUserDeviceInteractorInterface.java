/*
 * Contract for deleting one user device by its id. The result arrives as a DeviceModel, or as the
 * raw error text and status.
 */
package com.jalvonix.vmsvisitor.devices.interactor;

import android.app.Activity;

import com.jalvonix.vmsvisitor.devices.model.DeviceModel;

public interface DeleteUserDeviceInteractorInterface {

    interface OnFinishedListener {
        void onSuccess(DeviceModel model);

        void onError(String error, int statusCode);
    }

    void deleteUserDevice(Activity activity, String userDeviceId, OnFinishedListener listener);
}
