/*
 * Sends a delete request for one user device through its interactor and reports the result to the
 * activity. The presenter passes itself as the listener, so onSuccess gives the returned
 * DeviceModel to ElectronicDeviceActivity and onError goes to the activity's shared API-error
 * handler.
 */
package com.jalvonix.vmsvisitor.devices.presenter;

import android.app.Activity;

import com.jalvonix.vmsvisitor.devices.ElectronicDeviceActivity;
import com.jalvonix.vmsvisitor.devices.interactor.DeleteUserDeviceInteractorImpl;
import com.jalvonix.vmsvisitor.devices.interactor.DeleteUserDeviceInteractorInterface;
import com.jalvonix.vmsvisitor.devices.model.DeviceModel;

public class DeleteUserDevicePresenter implements DeleteUserDeviceInteractorInterface.OnFinishedListener {

    private final String TAG = this.getClass().getSimpleName();
    private Activity activity;
    private DeleteUserDeviceInteractorImpl interactorImpl;

    public DeleteUserDevicePresenter(Activity activity) {
        this.activity = activity;
        interactorImpl = new DeleteUserDeviceInteractorImpl();
    }

    /**
     * The id passed here is the userDeviceId of a DeviceDetail, which identifies the user's entry,
     * not the catalogue deviceId.
     */
    public void deleteUserDevice(String userDeviceId) {
        interactorImpl.deleteUserDevice(activity, userDeviceId, this);
    }

    @Override
    public void onSuccess(DeviceModel model) {
        // Nothing happens unless the activity is an ElectronicDeviceActivity.
        if (activity instanceof ElectronicDeviceActivity) {
            ((ElectronicDeviceActivity) activity).onDeleteUserDeviceSuccess(model);
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        if (activity instanceof ElectronicDeviceActivity) {
            ((ElectronicDeviceActivity) activity).onAPIError(errorMsg, errorCode);
        }
    }
}
