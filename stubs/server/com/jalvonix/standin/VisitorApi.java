package com.jalvonix.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the server stand-in (see StandInServer), not the real server.
 * Visitor details and documents: visitor/get-visitor-detail, update-visitor, upload-visitor-image.
 * The visitor's record is the details reply itself; photo and govn_id hold the URLs of the stored
 * documents.
 */
class VisitorApi {

    /**
     * The profile fields update-visitor writes; the mobile number is the login and stays as it is.
     */
    private static final String[] PROFILE_KEYS = {"first_name", "last_name", "alt_mobile_number", "c_name_code",
            "company_name", "website", "location", "email"};

    static void register(StandInServer server) {
        server.route("visitor/get-visitor-detail", request -> {
            JsonObject visitor = server.requireVisitor(request);
            if (visitor == null) {
                return;
            }
            request.reply(200, "Success", visitor.deepCopy());
        });

        server.route("visitor/update-visitor", request -> {
            JsonObject visitor = server.requireVisitor(request);
            if (visitor == null) {
                return;
            }
            String firstName = request.field("first_name");
            if (firstName == null || firstName.trim().isEmpty()) {
                request.reply(422, "The first name is required.", null);
                return;
            }
            for (String key : PROFILE_KEYS) {
                visitor.addProperty(key, request.field(key));
            }
            JsonObject data = new JsonObject();
            data.addProperty("otp_sent", "0");
            request.reply(200, "Your details have been saved.", data);
        });

        // Add is multipart with the file in "image"; remove is a JSON POST. Both name the document
        // in the doc-type header and the operation in the action header.
        server.route("visitor/upload-visitor-image", request -> {
            JsonObject visitor = server.requireVisitor(request);
            if (visitor == null) {
                return;
            }
            String docType = request.header("doc-type");
            String action = request.header("action");
            if (!"photo".equals(docType) && !"govn_id".equals(docType)) {
                request.reply(400, "Unknown document type: " + docType, null);
            } else if ("add".equals(action)) {
                String url = request.files.get("image");
                if (url == null) {
                    request.reply(400, "No image was sent.", null);
                    return;
                }
                deleteFile(server, visitor.get(docType));
                visitor.addProperty(docType, url);
                request.reply(200, "The document has been uploaded.", new JsonObject());
            } else if ("remove".equals(action)) {
                deleteFile(server, visitor.remove(docType));
                request.reply(200, "The document has been removed.", new JsonObject());
            } else {
                request.reply(400, "Unknown action: " + action, null);
            }
        });
    }

    /**
     * Drops a replaced or removed document from the files the server serves.
     */
    private static void deleteFile(StandInServer server, JsonElement url) {
        if (url != null && !url.isJsonNull()) {
            String path = url.getAsString();
            server.files.remove(path.substring(path.lastIndexOf('/') + 1));
        }
    }
}
