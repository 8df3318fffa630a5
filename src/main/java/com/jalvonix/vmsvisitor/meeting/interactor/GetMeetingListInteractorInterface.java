/*
 * Contract for loading a date's meetings for a given location: success yields a MeetingListData,
 * and failure yields the raw body and response code.
 */
package com.jalvonix.vmsvisitor.meeting.interactor;

import android.app.Activity;

import com.jalvonix.vmsvisitor.meeting.model.MeetingListModel;

public interface GetMeetingListInteractorInterface {
    interface OnFinishedListener {
        void onSuccess(MeetingListModel.MeetingListData meetingListData);

        void onError(String responseErr, int responseCode);
    }

    void getGatePassMeetings(Activity context, String date, String latitude, String longitude, OnFinishedListener listener);
}
