/*
 * Gson maps each JSON key named in @SerializedName onto a private field. There are getters but no
 * setters, so the app only reads these objects after parsing. A key absent from the JSON leaves
 * its field null.
 */
package com.jalvonix.vmsvisitor.meeting.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of visitor/verify-meeting-otp. Its MeetingData is also the meeting of the meeting lists
 * and of the add / get meeting detail responses.
 */
public class VerifyMeetingModel {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private MeetingData data;

    public String getMessage() {
        return message;
    }

    public MeetingData getData() {
        return data;
    }

    /**
     * One meeting. Dates are "yyyy-MM-dd" and the time is "HH:mm".
     */
    public static class MeetingData {

        @SerializedName("meeting_id")
        private String meetingId;

        /**
         * The host arrives as a nested employee object, not just an id.
         */
        @SerializedName("employee")
        private EmployeeListModel.EmployeeData employee;

        @SerializedName("meeting_department")
        private String meetingDepartment;

        @SerializedName("meeting_agenda")
        private String meetingAgenda;

        @SerializedName("from_date")
        private String fromDate;

        @SerializedName("to_date")
        private String toDate;

        @SerializedName("from_time")
        private String fromTime;

        /**
         * GatePassMeetingsActivity passes this id on as the extra for the gate pass screen.
         */
        public String getMeetingId() {
            return meetingId;
        }

        public EmployeeListModel.EmployeeData getEmployee() {
            return employee;
        }

        public String getMeetingDepartment() {
            return meetingDepartment;
        }

        public String getMeetingAgenda() {
            return meetingAgenda;
        }

        public String getFromDate() {
            return fromDate;
        }

        public String getToDate() {
            return toDate;
        }

        public String getFromTime() {
            return fromTime;
        }
    }
}
