/*
 * Connects GatePassActivity to the gate-pass interactor: getGatePass and getGatePassWithQR forward
 * the request with the stored activity, and the interactor's callbacks are passed on to that
 * activity. Because the interactor sends several statuses through onSuccess, the status is passed
 * on with the model so the screen can choose what to show.
 */
package com.jalvonix.vmsvisitor.gatepass.presenter;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.jalvonix.vmsvisitor.gatepass.GatePassActivity;
import com.jalvonix.vmsvisitor.gatepass.interactor.GetGatePassInteractorImpl;
import com.jalvonix.vmsvisitor.gatepass.interactor.GetGatePassInteractorInterface;
import com.jalvonix.vmsvisitor.gatepass.model.GatePassModel;

public class GetGatePassPresenter implements GetGatePassInteractorInterface.OnFinishedListener {
    private final String TAG = this.getClass().getSimpleName();
    private Activity activity;
    private Fragment fragment;
    private GetGatePassInteractorImpl interactorImpl;
    private boolean isLogout;


    public GetGatePassPresenter(Activity activity) {
        this.activity = activity;

        // One interactor per presenter, so only this presenter's requests share its listener
        // field.
        interactorImpl = new GetGatePassInteractorImpl();
    }

    public GetGatePassPresenter(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;

        interactorImpl = new GetGatePassInteractorImpl();
    }

    /*
     * Calling interactor method using GetGatePassInteractorImpl class
     */
    public void getGatePass(String mobileNumber, String cNameCode, String meetingId, String mLat, String mLng) {

        // The activity is passed along so the interactor can take the application context and
        // build the WebService.
        interactorImpl.getGatePass(activity, mobileNumber, cNameCode, meetingId, mLat, mLng, this);

    }

    public void getGatePassWithQR(String qrCode, String mLat, String mLng) {

        interactorImpl.getGatePassWithQR(activity, qrCode, mLat, mLng, this);

    }

    @Override
    public void onSuccess(GatePassModel model, int statusCode) {

        // A result reaches only a GatePassActivity; if the presenter was built with any other
        // activity it is dropped.
        if (activity instanceof GatePassActivity) {
            ((GatePassActivity) activity).onGetGatePassSuccess(model, statusCode);
        }
    }

    @Override
    public void onError(String error, int responseCode) {
        // Status codes such as CODE_100 let the screen tell a transport failure from a server
        // error.
        if (activity instanceof GatePassActivity) {

            ((GatePassActivity) activity).onAPIError(error, responseCode);
        }
    }

}
