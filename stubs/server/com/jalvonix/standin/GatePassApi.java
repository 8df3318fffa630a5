package com.jalvonix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the server stand-in (see StandInServer), not the real server.
 * Access card and gate pass: visitor/visitor-access-card, get-gatepass-meeting-list, get-entry-pass, get-gate-pass.
 * A card is kept in server.accessCards (access_card, visitor_id) and as the visitor's access_card.
 * A pass is given for a meeting of the visitor that covers today; each one given is kept in
 * server.gatePasses under its meeting id with the lat and lng it was asked from.
 */
class GatePassApi {

    /** The QR text: the visitor's 10-digit mobile number, a comma and the meeting id. */
    private static final Pattern QR_CODE = Pattern.compile("^([0-9]{10}),(\\d+)$");

    static void register(StandInServer server) {
        server.route("visitor/visitor-access-card", request -> {
            JsonObject visitor = visitorOf(request, request.field("mobile_number"));
            String card = request.field("access_card");
            JsonObject holder = card == null ? null : server.accessCards.get(card.trim());
            if (visitor == null) {
                request.reply(404, "This mobile number is not registered.", null);
            } else if (card == null || !card.trim().matches("[ a-zA-Z0-9]+")) {
                request.reply(422, "Please enter a valid access card number.", null);
            } else if (holder != null && !holder.get("visitor_id").equals(visitor.get("visitor_id"))) {
                request.reply(422, "This access card is given to another visitor.", null);
            } else {
                JsonObject record = new JsonObject();
                record.addProperty("access_card", card.trim());
                record.add("visitor_id", visitor.get("visitor_id"));
                server.accessCards.put(card.trim(), record);
                visitor.addProperty("access_card", card.trim());
                JsonObject data = new JsonObject();
                data.add("visitor_id", visitor.get("visitor_id"));
                data.addProperty("status", "1");
                request.reply(200, "The access card is saved.", data);
            }
        });

        server.route("visitor/get-gatepass-meeting-list", request -> {
            JsonObject visitor = visitorOf(request, request.field("mobile_number"));
            JsonArray list = new JsonArray();
            for (JsonObject meeting : server.meetings.values()) {
                if (visitor != null && isToday(meeting, visitor)) {
                    list.add(meeting);
                }
            }
            JsonObject data = new JsonObject();
            data.add("meeting_list", list);
            if (list.size() == 0) {
                request.reply(404, "You have no meetings today.", data);
            } else {
                request.reply(200, "Meeting list.", data);
            }
        });

        server.route("visitor/get-entry-pass", request ->
                givePass(request, visitorOf(request, request.field("mobile_number")), request.field("meeting_id")));

        server.route("visitor/get-gate-pass", request -> {
            Matcher qrCode = QR_CODE.matcher(String.valueOf(request.field("qr_code")).trim());
            if (qrCode.matches()) {
                givePass(request, visitorOf(request, qrCode.group(1)), qrCode.group(2));
            } else {
                request.reply(422, "The QR code is not valid.", passData(""));
            }
        });
    }

    private static JsonObject visitorOf(StandInServer.Request request, String mobileNumber) {
        return mobileNumber == null ? null : request.server.findVisitorByMobile(mobileNumber);
    }

    private static boolean isToday(JsonObject meeting, JsonObject visitor) {
        String today = LocalDate.now().toString();
        return visitor.get("visitor_id").equals(meeting.get("visitor_id"))
                && today.compareTo(meeting.get("from_date").getAsString()) >= 0
                && today.compareTo(meeting.get("to_date").getAsString()) <= 0;
    }

    /**
     * Answers with the pass of the visitor's meeting: 404 with an empty pass when there is no such
     * meeting, 428 with an empty pass and the reason when the meeting is not today.
     */
    private static void givePass(StandInServer.Request request, JsonObject visitor, String meetingId) throws IOException {
        JsonObject meeting = meetingId == null ? null : request.server.meetings.get(meetingId);
        if (visitor == null || meeting == null || !visitor.get("visitor_id").equals(meeting.get("visitor_id"))) {
            request.reply(404, "No gate pass was found.", passData(""));
        } else if (!isToday(meeting, visitor)) {
            request.reply(428, "This meeting is not today, so there is no gate pass for it now.", passData(""));
        } else {
            JsonObject pass = new JsonObject();
            pass.addProperty("meeting_id", meetingId);
            pass.add("visitor_id", visitor.get("visitor_id"));
            pass.addProperty("lat", request.header("lat"));
            pass.addProperty("lng", request.header("lng"));
            request.server.gatePasses.put(meetingId, pass);
            request.reply(200, "Gate pass.", passData(passHtml(visitor, meeting)));
        }
    }

    private static JsonObject passData(String gatePass) {
        JsonObject data = new JsonObject();
        data.addProperty("gatepass", gatePass);
        data.addProperty("company_name", LoginApi.COMPANY_NAME);
        return data;
    }

    private static String passHtml(JsonObject visitor, JsonObject meeting) {
        JsonObject employee = meeting.getAsJsonObject("employee");
        return "<html><body style=\"font-family:sans-serif\"><h2>" + html(LoginApi.COMPANY_NAME) + " - Visitor Pass</h2>"
                + "<p>Pass no. " + html(meeting.get("meeting_id")) + "</p>"
                + "<p><b>" + html(visitor.get("first_name")) + " " + html(visitor.get("last_name")) + "</b><br>"
                + html(visitor.get("mobile_number")) + "<br>" + html(visitor.get("company_name")) + "</p>"
                + "<p>Meeting with: " + html(employee == null ? null : employee.get("emp_name")) + ", " + html(meeting.get("meeting_department")) + "<br>"
                + "Date: " + html(meeting.get("from_date")) + " " + html(meeting.get("from_time")) + "<br>"
                + "Agenda: " + html(meeting.get("meeting_agenda")) + "<br>"
                + "Access card: " + html(visitor.get("access_card")) + "</p></body></html>";
    }

    private static String html(JsonElement value) {
        return value == null || value.isJsonNull() ? "" : html(value.getAsString());
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
