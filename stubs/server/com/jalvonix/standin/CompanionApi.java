package com.jalvonix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;

/**
 * Part of the server stand-in (see StandInServer), not the real server.
 * Companions: visitor/get-list-companion, get-recommend-companion, add-recommend-companion, delete-companion-detail, add-companion-detail, edit-companion-detail.
 * A companion is a record {companion_id, companion_name, comp_mobile_number, comp_c_name_code,
 * comp_govn_id, comp_photo} plus the owner's visitor_id and "visits", the auth tokens of the
 * sessions it came on; the request's token is the current visit. The recommended companions are
 * the visitor's companions of earlier visits that are not on this one. The companion fields come
 * in headers (name, comp-mobile-number, comp-c-name-code, companion-id), the pictures as multipart
 * files img-govn-id and img-photo.
 */
class CompanionApi {

    private static final String[] KEYS = {"companion_id", "companion_name", "comp_mobile_number", "comp_c_name_code", "comp_govn_id", "comp_photo"};

    static void register(StandInServer server) {
        server.route("visitor/get-list-companion", request -> list(server, request, true));

        server.route("visitor/get-recommend-companion", request -> list(server, request, false));

        server.route("visitor/add-recommend-companion", request -> {
            JsonObject companion = findCompanion(server, request);
            if (companion == null) {
                return;
            }
            JsonPrimitive visit = new JsonPrimitive(request.header("auth-token"));
            if (!companion.getAsJsonArray("visits").contains(visit)) {
                companion.getAsJsonArray("visits").add(visit);
            }
            request.reply(200, "Companion added successfully.", view(companion));
        });

        // Takes the companion off this visit; one that came on no other visit is gone for good.
        server.route("visitor/delete-companion-detail", request -> {
            JsonObject companion = findCompanion(server, request);
            if (companion == null) {
                return;
            }
            JsonArray visits = companion.getAsJsonArray("visits");
            visits.remove(new JsonPrimitive(request.header("auth-token")));
            if (visits.size() == 0) {
                server.companions.remove(companion.get("companion_id").getAsString());
            }
            request.reply(200, "Companion removed successfully.", view(companion));
        });

        server.route("visitor/add-companion-detail", request -> {
            JsonObject visitor = server.requireVisitor(request);
            if (visitor == null || !validated(request, true)) {
                return;
            }
            JsonObject companion = new JsonObject();
            companion.addProperty("companion_id", server.nextId());
            companion.add("visitor_id", visitor.get("visitor_id"));
            companion.add("visits", new JsonArray());
            companion.getAsJsonArray("visits").add(request.header("auth-token"));
            save(companion, request);
            server.companions.put(companion.get("companion_id").getAsString(), companion);
            request.reply(200, "Companion added successfully.", view(companion));
        });

        // Multipart with both pictures or one, or JSON with none; a picture not sent is kept.
        server.route("visitor/edit-companion-detail", request -> {
            JsonObject companion = findCompanion(server, request);
            if (companion == null || !validated(request, false)) {
                return;
            }
            save(companion, request);
            request.reply(200, "Companion updated successfully.", view(companion));
        });
    }

    /**
     * The visitor's companions that are (onVisit) or are not on the current visit.
     */
    private static void list(StandInServer server, StandInServer.Request request, boolean onVisit) throws IOException {
        JsonObject visitor = server.requireVisitor(request);
        if (visitor == null) {
            return;
        }
        JsonPrimitive visit = new JsonPrimitive(request.header("auth-token"));
        JsonArray data = new JsonArray();
        for (JsonObject companion : server.companions.values()) {
            if (companion.get("visitor_id").equals(visitor.get("visitor_id")) && companion.getAsJsonArray("visits").contains(visit) == onVisit) {
                data.add(view(companion));
            }
        }
        request.reply(200, "Success", data);
    }

    /**
     * The signed-in visitor's companion named by the companion-id header; otherwise answers 401 or
     * 404 and returns null.
     */
    private static JsonObject findCompanion(StandInServer server, StandInServer.Request request) throws IOException {
        JsonObject visitor = server.requireVisitor(request);
        if (visitor == null) {
            return null;
        }
        JsonObject companion = server.companions.get(String.valueOf(request.header("companion-id")));
        if (companion == null || !companion.get("visitor_id").equals(visitor.get("visitor_id"))) {
            request.reply(404, "Companion not found.", null);
            return null;
        }
        return companion;
    }

    /**
     * Name and mobile number are required, and both pictures when adding; otherwise answers 422.
     */
    private static boolean validated(StandInServer.Request request, boolean adding) throws IOException {
        String message = null;
        if (isEmpty(request.header("name"))) {
            message = "Please enter the companion's name.";
        } else if (isEmpty(request.header("comp-mobile-number"))) {
            message = "Please enter the companion's mobile number.";
        } else if (adding && !request.files.containsKey("img-govn-id")) {
            message = "Please take a photo of the companion's government ID.";
        } else if (adding && !request.files.containsKey("img-photo")) {
            message = "Please take the companion's photo.";
        }
        if (message != null) {
            request.reply(422, message, null);
        }
        return message == null;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static void save(JsonObject companion, StandInServer.Request request) {
        companion.addProperty("companion_name", request.header("name").trim());
        companion.addProperty("comp_mobile_number", request.header("comp-mobile-number").trim());
        companion.addProperty("comp_c_name_code", request.header("comp-c-name-code"));
        if (request.files.containsKey("img-govn-id")) {
            companion.addProperty("comp_govn_id", request.files.get("img-govn-id"));
        }
        if (request.files.containsKey("img-photo")) {
            companion.addProperty("comp_photo", request.files.get("img-photo"));
        }
    }

    /**
     * The record under the app's keys, without the owner and visits.
     */
    private static JsonObject view(JsonObject companion) {
        JsonObject data = new JsonObject();
        for (String key : KEYS) {
            data.add(key, companion.get(key));
        }
        return data;
    }
}
