package com.jalvonix.vmsvisitor.meeting.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of visitor/get-meeting-list and of the gate pass meeting list.
 */
public class MeetingListModel {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private MeetingListData data;

    public String getMessage() {
        return message;
    }

    public MeetingListData getData() {
        return data;
    }

    /**
     * The meetings and the visitor's companion flag, "1" when the visitor has companions.
     */
    public static class MeetingListData {

        /**
         * Kept as the text the server sends, so it is compared with "1" rather than parsed.
         */
        @SerializedName("has_companion")
        private String hasCompanion;

        /**
         * May be null. The gate pass screen treats a null list like an empty one.
         */
        @SerializedName("meeting_list")
        private List<VerifyMeetingModel.MeetingData> meetingList;

        public String getHasCompanion() {
            return hasCompanion;
        }

        public List<VerifyMeetingModel.MeetingData> getMeetingList() {
            return meetingList;
        }
    }
}
