/*
 * Loads the current user's device entries through its interactor and gives the DeviceDetail list
 * to the activity. The presenter listens for the interactor's result, and both the success and the
 * error callbacks reach the activity only when it is an ElectronicDeviceActivity.
 */
package com.jalvonix.vmsvisitor.devices.presenter;

import android.app.Activity;

import com.jalvonix.vmsvisitor.devices.ElectronicDeviceActivity;
import com.jalvonix.vmsvisitor.devices.interactor.UserDeviceListInteractorImpl;
import com.jalvonix.vmsvisitor.devices.interactor.UserDeviceListInteractorInterface;
import com.jalvonix.vmsvisitor.devices.model.DeviceDetail;

import java.util.ArrayList;

public class UserDeviceListPresenter implements UserDeviceListInteractorInterface.OnFinishedListener {

    private final String TAG = this.getClass().getSimpleName();
    private Activity activity;
    private UserDeviceListInteractorImpl interactorImpl;

    public UserDeviceListPresenter(Activity activity) {
        this.activity = activity;
        interactorImpl = new UserDeviceListInteractorImpl();
    }

    /**
     * The activity is passed along with the listener, so results come back through onSuccess or
     * onError below.
     */
    public void getUserDeviceList() {
        interactorImpl.getUserDeviceList(activity, this);
    }

    @Override
    public void onSuccess(ArrayList<DeviceDetail> list) {
        if (activity instanceof ElectronicDeviceActivity) {
            ((ElectronicDeviceActivity) activity).onGetUserDeviceListSuccess(list);
        }
    }

    /**
     * Errors go to a method for this list only, not to the shared onAPIError that the other device
     * presenters use, so the activity can treat a failed list load on its own.
     */
    @Override
    public void onError(String errorMsg, int errorCode) {
        if (activity instanceof ElectronicDeviceActivity) {
            ((ElectronicDeviceActivity) activity).onGetUserDeviceListError(errorMsg, errorCode);
        }
    }
}
