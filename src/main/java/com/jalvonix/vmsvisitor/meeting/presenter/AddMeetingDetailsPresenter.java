/*
 * Sends add-meeting and get-meeting requests from a MeetingActivity through
 * AddMeetingDetailsInteractorImpl and hands the result back to that activity. Each request method
 * first records whether it is an add, and onSuccess reads that flag to pick the activity callback,
 * so the flag holds the value of the most recent request. Errors from either request go to
 * onAPIError.
 */
package com.jalvonix.vmsvisitor.meeting.presenter;

import android.app.Activity;

import com.jalvonix.vmsvisitor.meeting.MeetingActivity;
import com.jalvonix.vmsvisitor.meeting.interactor.AddMeetingDetailsInteractorImpl;
import com.jalvonix.vmsvisitor.meeting.interactor.AddMeetingDetailsInteractorInterface;
import com.jalvonix.vmsvisitor.meeting.model.AddMeetingDetails;

public class AddMeetingDetailsPresenter implements AddMeetingDetailsInteractorInterface.OnFinishedListener {
    private final String TAG = getClass().getSimpleName();
    private Activity activity;
    private AddMeetingDetailsInteractorImpl interactorImpl;
    /**
     * Both request methods set this before they call the interactor, and only onSuccess reads it.
     */
    private boolean isAddMeeting;

    public AddMeetingDetailsPresenter(Activity activity) {
        this.activity = activity;
        this.interactorImpl = new AddMeetingDetailsInteractorImpl();
    }

    public void addMeetingDetails(boolean isAddMeeting, String meetingId, String empId, String preferredTime, String meetingAgenda, String latitude, String longitude){
        this.isAddMeeting = isAddMeeting;
        interactorImpl.addMeetingDetails(activity, meetingId, empId, preferredTime, meetingAgenda, latitude, longitude, this);
    }

    public void getMeetingDetails(boolean isAddMeeting, String meetingId){
        this.isAddMeeting = isAddMeeting;
        interactorImpl.getMeetingDetails(activity, meetingId, this);
    }

    @Override
    public void onSuccess(AddMeetingDetails meetingDetails) {
        // True routes to onAddMeetingDetailsSuccess and false to onGetMeetingDetailsSuccess; for
        // example, after getMeetingDetails(false, id) the result reaches the get callback.
        if (isAddMeeting){
            ((MeetingActivity)activity).onAddMeetingDetailsSuccess(meetingDetails);
        } else {
            ((MeetingActivity)activity).onGetMeetingDetailsSuccess(meetingDetails);
        }
    }

    @Override
    public void onError(String errorMessage, int responseCode) {
        ((MeetingActivity)activity).onAPIError(errorMessage, responseCode);
    }
}
