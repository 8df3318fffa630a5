package com.jalvonix.vmsvisitor.meeting.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Response of visitor/get-employee-list: the employees a visitor can ask to meet.
 */
public class EmployeeListModel {

    @SerializedName("message")
    private String message;

    /**
     * Null when the response has no data field, since Gson leaves absent fields null.
     */
    @SerializedName("data")
    private ArrayList<EmployeeData> data;

    public String getMessage() {
        return message;
    }

    public ArrayList<EmployeeData> getData() {
        return data;
    }

    /**
     * One employee. The same object is the host of a meeting (VerifyMeetingModel.MeetingData),
     * where the first and last name and the designation are filled as well.
     */
    public static class EmployeeData {

        /**
         * The names in SerializedName are the server's JSON keys. If one is wrong, its field is
         * silently left null rather than causing a parse error.
         */
        @SerializedName("emp_id")
        private String empId;

        /**
         * The single display name. The split names and the designation are filled when the
         * employee is a meeting's host.
         */
        @SerializedName("emp_name")
        private String empName;

        @SerializedName("emp_first_name")
        private String empFirstName;

        @SerializedName("emp_last_name")
        private String empLastName;

        @SerializedName("emp_designation")
        private String empDesignation;

        @SerializedName("department")
        private String department;

        @SerializedName("email_id")
        private String emailId;

        public String getEmpId() {
            return empId;
        }

        public String getEmpName() {
            return empName;
        }

        public String getEmpFirstName() {
            return empFirstName;
        }

        public String getEmpLastName() {
            return empLastName;
        }

        public String getEmpDesignation() {
            return empDesignation;
        }

        public String getDepartment() {
            return department;
        }

        public String getEmailId() {
            return emailId;
        }
    }
}
