/*
 * Connects an activity to the add-device interactor and sends the result back to it. addDevice and
 * addDeviceWithImage both hand the request to the same interactor, together with this presenter as
 * the listener. The interactor then calls onSuccess or onError, which pass the DeviceModel or the
 * error on to ElectronicDeviceActivity.
 */
package com.jalvonix.vmsvisitor.devices.presenter;

import android.app.Activity;

import com.jalvonix.vmsvisitor.devices.ElectronicDeviceActivity;
import com.jalvonix.vmsvisitor.devices.interactor.AddDeviceInteractorImpl;
import com.jalvonix.vmsvisitor.devices.interactor.AddDeviceInteractorInterface;
import com.jalvonix.vmsvisitor.devices.model.DeviceModel;

import java.io.File;

public class AddDevicePresenter implements AddDeviceInteractorInterface.OnFinishedListener {

    private final String TAG = this.getClass().getSimpleName();
    private Activity activity;
    private AddDeviceInteractorImpl interactorImpl;

    public AddDevicePresenter(Activity activity) {
        this.activity = activity;
        interactorImpl = new AddDeviceInteractorImpl();
    }

    public void addDevice(String deviceId, String deviceName, String quantity) {
        interactorImpl.addDevice(activity, deviceId, deviceName, quantity, this);
    }

    /**
     * Same as addDevice, but also passes an image file; what happens to it is left to the
     * interactor.
     */
    public void addDeviceWithImage(String deviceId, String deviceName, String quantity, File image) {
        interactorImpl.addDeviceWithImage(activity, deviceId, deviceName, quantity, image, this);
    }

    @Override
    public void onSuccess(DeviceModel model) {
        // The result is passed on only when the activity is an ElectronicDeviceActivity; with any
        // other activity both success and error are quietly dropped.
        if (activity instanceof ElectronicDeviceActivity) {
            ((ElectronicDeviceActivity) activity).onAddDeviceDetailsSuccess(model);
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        if (activity instanceof ElectronicDeviceActivity) {
            ((ElectronicDeviceActivity) activity).onAPIError(errorMsg, errorCode);
        }
    }
}
