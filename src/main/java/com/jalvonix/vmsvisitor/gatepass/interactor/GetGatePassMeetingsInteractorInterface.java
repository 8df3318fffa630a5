/*
 * Declares the meeting-list request and its callback, which gets the list data on success or the
 * raw reply and status on error.
 */
package com.jalvonix.vmsvisitor.gatepass.interactor;

import android.app.Activity;

import com.jalvonix.vmsvisitor.meeting.model.MeetingListModel;

public interface GetGatePassMeetingsInteractorInterface {

    interface OnFinishedListener {
        void onSuccess(MeetingListModel.MeetingListData listData);

        void onError(String error, int status);
    }

    void getGatePassMeetings(Activity activity, String mobileNumber, String cNameCode,OnFinishedListener listener);
}
