package com.jalvonix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;

/**
 * Part of the server stand-in (see StandInServer), not the real server.
 * Meetings: visitor/get-employee-list, get-meeting-list, add-meeting-detail, get-meeting-detail,
 * verify-meeting-otp. A meeting is kept under the app's keys (meeting_id, employee,
 * meeting_department, meeting_agenda, from_date, to_date, from_time) plus visitor_id, emp_id, lat
 * and lng. A meeting that the site scheduled has a six-digit meeting_otp and no visitor_id until a
 * visitor verifies that OTP. The companion flag of the meeting list is "1" when a companion of the
 * visitor is on this visit (see CompanionApi).
 */
class MeetingApi {

    static void register(StandInServer server) {
        addEmployee(server, "Rahul", "Mehta", "Finance Manager", "Finance");
        addEmployee(server, "Anita", "Rao", "HR Executive", "Human Resources");
        addEmployee(server, "Vikram", "Singh", "System Administrator", "IT");
        addEmployee(server, "Priya", "Nair", "Office Administrator", "Administration");

        server.route("visitor/get-employee-list", request -> {
            JsonArray list = new JsonArray();
            server.employees.values().forEach(list::add);
            request.reply(200, "Employee list.", list);
        });

        server.route("visitor/get-meeting-list", request -> {
            JsonObject visitor = server.requireVisitor(request);
            if (visitor == null) {
                return;
            }
            String date = request.header("date");
            JsonArray list = new JsonArray();
            for (JsonObject meeting : server.meetings.values()) {
                if (ownedBy(meeting, visitor) && covers(meeting, date)) {
                    list.add(meeting);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("has_companion", hasCompanionOnVisit(server, visitor, request.header("auth-token")) ? "1" : "0");
            data.add("meeting_list", list);
            if (list.size() == 0) {
                request.reply(404, "No meetings are scheduled for today.", data);
            } else {
                request.reply(200, "Meeting list.", data);
            }
        });

        server.route("visitor/add-meeting-detail", request -> {
            JsonObject visitor = server.requireVisitor(request);
            if (visitor == null) {
                return;
            }
            String meetingId = request.field("meeting_id");
            JsonObject employee = request.field("emp_id") == null ? null : server.employees.get(request.field("emp_id"));
            String time = request.field("prefered_time");
            String agenda = request.field("meeting_agenda");
            JsonObject meeting = meetingId == null || meetingId.isEmpty() ? new JsonObject() : server.meetings.get(meetingId);
            if (meeting == null || (meeting.has("visitor_id") && !ownedBy(meeting, visitor))) {
                request.reply(404, "Meeting not found.", null);
            } else if (employee == null) {
                request.reply(422, "Please select a valid employee.", null);
            } else if (time == null || !time.matches("([01]\\d|2[0-3]):[0-5]\\d")) {
                request.reply(422, "Please select a valid preferred time.", null);
            } else if (agenda == null || agenda.trim().isEmpty()) {
                request.reply(422, "Please enter the meeting agenda.", null);
            } else {
                if (!meeting.has("meeting_id")) {
                    meeting.addProperty("meeting_id", server.nextId());
                    meeting.addProperty("visitor_id", visitor.get("visitor_id").getAsString());
                    meeting.addProperty("from_date", LocalDate.now().toString());
                    meeting.addProperty("to_date", LocalDate.now().toString());
                    server.meetings.put(meeting.get("meeting_id").getAsString(), meeting);
                }
                meeting.addProperty("emp_id", employee.get("emp_id").getAsString());
                meeting.add("employee", employee.deepCopy());
                meeting.addProperty("meeting_department", employee.get("department").getAsString());
                meeting.addProperty("from_time", time);
                meeting.addProperty("meeting_agenda", agenda.trim());
                meeting.addProperty("lat", request.field("lat"));
                meeting.addProperty("lng", request.field("lng"));
                request.reply(200, "Meeting details saved.", meeting);
            }
        });

        server.route("visitor/verify-meeting-otp", request -> {
            JsonObject visitor = server.requireVisitor(request);
            if (visitor == null) {
                return;
            }
            String otp = request.field("meeting_otp");
            for (JsonObject meeting : server.meetings.values()) {
                if (!meeting.has("visitor_id") && meeting.has("meeting_otp") && meeting.get("meeting_otp").getAsString().equals(otp)
                        && covers(meeting, request.field("schedule_at"))) {
                    meeting.addProperty("visitor_id", visitor.get("visitor_id").getAsString());
                    request.reply(200, "The meeting is added to your meetings.", meeting);
                    return;
                }
            }
            request.reply(422, "The meeting OTP is not valid.", null);
        });

        server.route("visitor/get-meeting-detail", request -> {
            JsonObject visitor = server.requireVisitor(request);
            if (visitor == null) {
                return;
            }
            String meetingId = request.field("meeting_id");
            JsonObject meeting = meetingId == null ? null : server.meetings.get(meetingId);
            if (meeting == null || !ownedBy(meeting, visitor)) {
                request.reply(404, "Meeting not found.", null);
            } else {
                request.reply(200, "Meeting details.", meeting);
            }
        });
    }

    private static void addEmployee(StandInServer server, String firstName, String lastName, String designation, String department) {
        JsonObject employee = new JsonObject();
        employee.addProperty("emp_id", server.nextId());
        employee.addProperty("emp_name", firstName + " " + lastName);
        employee.addProperty("emp_first_name", firstName);
        employee.addProperty("emp_last_name", lastName);
        employee.addProperty("emp_designation", designation);
        employee.addProperty("department", department);
        employee.addProperty("email_id", firstName.toLowerCase() + "." + lastName.toLowerCase() + "@example.com");
        server.employees.put(employee.get("emp_id").getAsString(), employee);
    }

    private static boolean hasCompanionOnVisit(StandInServer server, JsonObject visitor, String token) {
        for (JsonObject companion : server.companions.values()) {
            if (companion.get("visitor_id").equals(visitor.get("visitor_id")) && companion.getAsJsonArray("visits").contains(new JsonPrimitive(token))) {
                return true;
            }
        }
        return false;
    }

    private static boolean ownedBy(JsonObject meeting, JsonObject visitor) {
        return meeting.has("visitor_id") && meeting.get("visitor_id").getAsString().equals(visitor.get("visitor_id").getAsString());
    }

    /** Whether the meeting's dates cover the "yyyy-MM-dd" date. */
    private static boolean covers(JsonObject meeting, String date) {
        return date != null && date.compareTo(meeting.get("from_date").getAsString()) >= 0
                && date.compareTo(meeting.get("to_date").getAsString()) <= 0;
    }
}
