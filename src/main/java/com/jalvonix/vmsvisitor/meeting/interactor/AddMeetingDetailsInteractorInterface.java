/*
 * Contract for sending and fetching a meeting's details: the caller's OnFinishedListener gets
 * either the parsed AddMeetingDetails or the raw error body with its response code.
 */
package com.jalvonix.vmsvisitor.meeting.interactor;

import android.app.Activity;

import com.jalvonix.vmsvisitor.meeting.model.AddMeetingDetails;

public interface AddMeetingDetailsInteractorInterface {
    interface OnFinishedListener {
        void onSuccess(AddMeetingDetails addMeetingDetails);

        void onError(String responseErr, int responseCode);
    }

    void addMeetingDetails(Activity context, String meetingId, String empId, String preferredTime, String meetingAgenda, String latitude, String longitude, OnFinishedListener listener);

    void getMeetingDetails(Activity context, String meetingId, OnFinishedListener listener);
}
