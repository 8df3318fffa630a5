/*
 * Connects GatePassMeetingsActivity to the meeting-list interactor: the screen calls
 * getGatePassMeetings, the interactor reports back to this presenter, and the presenter passes the
 * result on to the activity. The activity given at construction is both the request's context and
 * the result's target.
 */
package com.jalvonix.vmsvisitor.gatepass.presenter;

import android.app.Activity;

import com.jalvonix.vmsvisitor.gatepass.GatePassMeetingsActivity;
import com.jalvonix.vmsvisitor.gatepass.interactor.GetGatePassMeetingsInteractorImpl;
import com.jalvonix.vmsvisitor.gatepass.interactor.GetGatePassMeetingsInteractorInterface;
import com.jalvonix.vmsvisitor.meeting.model.MeetingListModel;

public class GetGatePassMeetingsPresenter implements GetGatePassMeetingsInteractorInterface.OnFinishedListener {
    private final String TAG = this.getClass().getSimpleName();

    private Activity activity;

    private GetGatePassMeetingsInteractorImpl interactorImpl;

    public GetGatePassMeetingsPresenter(Activity activity) {
        this.activity = activity;

        // Each presenter owns one interactor, so its callbacks always come back to this presenter.
        interactorImpl = new GetGatePassMeetingsInteractorImpl();
    }

    /*
     * Calling interactor method using GetGatePassMeetingsInteractorImpl class
     */
    public void getGatePassMeetings(String mobileNumber, String cNameCode) {
        interactorImpl.getGatePassMeetings(activity, mobileNumber,cNameCode, this);
    }

    @Override
    public void onSuccess(MeetingListModel.MeetingListData listData) {

        // Results go only to a GatePassMeetingsActivity; for any other activity they are dropped.
        if (activity instanceof GatePassMeetingsActivity) {
            ((GatePassMeetingsActivity) activity).onGetGatePassMeetingsSuccess(listData);
        }
    }

    @Override
    public void onError(String error, int responseCode) {

        // Errors, including CODE_100 transport failures, reach the activity with their status
        // code.
        if (activity instanceof GatePassMeetingsActivity) {
            ((GatePassMeetingsActivity) activity).onAPIError(error, responseCode);
        }
    }
}
