/*
 * Callback for a tap on one meeting's data.
 */
package com.jalvonix.vmsvisitor.gatepass.listener;

import com.jalvonix.vmsvisitor.meeting.model.VerifyMeetingModel;

public interface OnMeetingClickListener {
    void onMeetingClick(VerifyMeetingModel.MeetingData data);
}
