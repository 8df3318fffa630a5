/*
 * Loads the meetings for a date through GetMeetingListInteractorImpl and hands them to a
 * MeetingActivity. The presenter registers itself as the interactor's listener, so results come
 * back through onSuccess and failures through onError. Each callback casts the stored activity to
 * MeetingActivity, so the activity passed to the constructor must be one.
 */
package com.jalvonix.vmsvisitor.meeting.presenter;

import android.app.Activity;

import com.jalvonix.vmsvisitor.meeting.MeetingActivity;
import com.jalvonix.vmsvisitor.meeting.interactor.GetMeetingListInteractorImpl;
import com.jalvonix.vmsvisitor.meeting.interactor.GetMeetingListInteractorInterface;
import com.jalvonix.vmsvisitor.meeting.model.MeetingListModel;

public class GetMeetingListPresenter implements GetMeetingListInteractorInterface.OnFinishedListener{
    private final String TAG = getClass().getSimpleName();
    private Activity activity;
    private GetMeetingListInteractorImpl interactorImpl;

    public GetMeetingListPresenter(Activity activity) {
        this.activity = activity;
        this.interactorImpl = new GetMeetingListInteractorImpl();
    }

    /**
     * The date and coordinates are passed as strings, unchanged, to the interactor's gate
     * pass meeting call.
     */
    public void getMeetingList(String date, String latitude, String longitude){
        interactorImpl.getGatePassMeetings(activity, date, latitude, longitude, this);
    }

    /**
     * Delivers one MeetingListData object, not a list, to onGetMeetingListSuccess.
     */
    @Override
    public void onSuccess(MeetingListModel.MeetingListData meetingListData) {
        ((MeetingActivity)activity).onGetMeetingListSuccess(meetingListData);
    }

    /**
     * The responseCode is passed on unchanged, along with the message.
     */
    @Override
    public void onError(String errorMessage, int responseCode) {
        ((MeetingActivity)activity).onAPIError(errorMessage, responseCode);
    }
}
