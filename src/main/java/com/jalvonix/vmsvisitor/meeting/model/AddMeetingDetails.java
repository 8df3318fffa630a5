/*
 * Gson fills the server message and the saved meeting by their serialized names, reusing the
 * MeetingData class from VerifyMeetingModel.
 */
package com.jalvonix.vmsvisitor.meeting.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of visitor/add-meeting-detail and visitor/get-meeting-detail: the saved meeting.
 */
public class AddMeetingDetails {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private VerifyMeetingModel.MeetingData data;

    public String getMessage() {
        return message;
    }

    public VerifyMeetingModel.MeetingData getData() {
        return data;
    }
}
