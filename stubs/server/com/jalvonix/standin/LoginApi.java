package com.jalvonix.standin;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;

/**
 * Part of the server stand-in (see StandInServer), not the real server.
 * Login, OTP and exit: visitor/mobile-exist, request-otp, verify-otp, visitor-exit. The visitor
 * record keeps "status" ("0" until its first verified OTP, then "1") and "screen" ("IN" once
 * verified, "OUT" after an exit); the OTP lives in server.otps until it is used.
 */
class LoginApi {

    /** The site the visitors come to, named in the thank-you messages. */
    static final String COMPANY_NAME = "Riverside Offices";

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StandInServer server) {
        server.route("visitor/mobile-exist", request -> {
            JsonObject visitor = knownVisitor(request);
            if (visitor != null) {
                request.reply(200, "The mobile number is registered.", loginData(visitor));
            }
        });

        server.route("visitor/request-otp", request -> {
            String mobileNumber = request.field("mobile_number");
            if (mobileNumber == null || mobileNumber.isEmpty()) {
                request.reply(422, "The mobile number is required.", null);
                return;
            }
            JsonObject visitor = server.findVisitorByMobile(mobileNumber);
            if (visitor == null) {
                visitor = server.addVisitor(mobileNumber, request.field("c_name_code"));
                visitor.addProperty("status", "0");
            }
            String otp = String.format("%04d", RANDOM.nextInt(10000));
            server.otps.put(visitor.get("visitor_id").getAsString(), otp);
            JsonObject data = loginData(visitor);
            data.addProperty("mobile_otp", otp);
            request.reply(200, "An OTP has been sent.", data);
        });

        server.route("visitor/verify-otp", request -> {
            JsonObject visitor = knownVisitor(request);
            if (visitor == null) {
                return;
            }
            String visitorId = visitor.get("visitor_id").getAsString();
            if (!visitorId.equals(request.header("visitor-id"))) {
                request.reply(404, "No OTP was requested for this mobile number.", null);
                return;
            }
            String otp = request.field("otp");
            if (otp == null || !otp.equals(server.otps.get(visitorId))) {
                request.reply(422, "The OTP is incorrect.", null);
                return;
            }
            server.otps.remove(visitorId);
            visitor.addProperty("status", "1");
            visitor.addProperty("screen", "IN");
            JsonObject data = new JsonObject();
            data.addProperty("visitor_id", visitorId);
            data.addProperty("status", "1");
            data.addProperty("auth_token", server.issueToken(visitorId));
            request.reply(200, "The OTP is verified.", data);
        });

        server.route("visitor/visitor-exit", request -> {
            JsonObject visitor = server.visitors.get(String.valueOf(request.header("visitor-id")));
            if (visitor == null) {
                request.reply(422, "This visitor is not registered.", null);
                return;
            }
            visitor.addProperty("screen", "OUT");
            request.reply(200, "You have checked out.", loginData(visitor));
        });
    }

    /**
     * The visitor with the body's mobile_number; otherwise answers 422 and returns null.
     */
    private static JsonObject knownVisitor(StandInServer.Request request) throws IOException {
        String mobileNumber = request.field("mobile_number");
        JsonObject visitor = mobileNumber == null ? null : request.server.findVisitorByMobile(mobileNumber);
        if (visitor == null) {
            request.reply(422, "This mobile number is not registered.", null);
        }
        return visitor;
    }

    private static JsonObject loginData(JsonObject visitor) {
        JsonObject data = new JsonObject();
        data.addProperty("visitor_id", visitor.get("visitor_id").getAsString());
        data.addProperty("status", visitor.has("status") ? visitor.get("status").getAsString() : "1");
        data.addProperty("screen", visitor.has("screen") ? visitor.get("screen").getAsString() : "OUT");
        data.addProperty("company_name", COMPANY_NAME);
        return data;
    }
}
