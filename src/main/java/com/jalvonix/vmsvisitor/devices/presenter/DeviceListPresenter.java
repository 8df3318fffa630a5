/*
 * Fetches the catalogue of devices through its interactor and gives the resulting
 * DeviceListModel.DeviceData list, or the error, to the activity. Both callbacks cast without
 * checking, so this presenter must be built with an ElectronicDeviceActivity.
 */
package com.jalvonix.vmsvisitor.devices.presenter;

import android.app.Activity;

import com.jalvonix.vmsvisitor.devices.ElectronicDeviceActivity;
import com.jalvonix.vmsvisitor.devices.interactor.DeviceListInteractorImpl;
import com.jalvonix.vmsvisitor.devices.interactor.DeviceListInteractorInterface;
import com.jalvonix.vmsvisitor.devices.model.DeviceListModel;

import java.util.ArrayList;

public class DeviceListPresenter implements DeviceListInteractorInterface.OnFinishedListener {

    private final String TAG = this.getClass().getSimpleName();
    private Activity activity;
    private DeviceListInteractorImpl interactorImpl;

    public DeviceListPresenter(Activity activity) {
        this.activity = activity;
        interactorImpl = new DeviceListInteractorImpl();
    }

    public void getDeviceList() {
        interactorImpl.getDeviceList(activity, this);
    }

    /**
     * Unlike the other presenters, there is no instanceof check here; any other activity type
     * would throw ClassCastException when the callback runs.
     */
    @Override
    public void onSuccess(ArrayList<DeviceListModel.DeviceData> list) {
        ((ElectronicDeviceActivity) activity).onGetDeviceListSuccess(list);
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        ((ElectronicDeviceActivity) activity).onAPIError(errorMsg, errorCode);
    }
}
