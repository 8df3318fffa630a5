package com.jalvonix.standin;

import com.google.gson.JsonObject;

/**
 * Part of the server stand-in (see StandInServer), not the real server.
 * visitor/check-version: compares the X-appVersion header with the server's minimum app version.
 * is_active "1" means the app's version is terminated and must be updated; "0" means it is served.
 */
class VersionApi {

    static void register(StandInServer server) {
        server.route("visitor/check-version", request -> {
            String version = request.header("X-appVersion");
            boolean terminated = version == null || StandInServer.compareVersions(version, server.minAppVersion) < 0;
            JsonObject data = new JsonObject();
            data.addProperty("is_active", terminated ? "1" : "0");
            data.addProperty("description", terminated
                    ? "This version of the app is no longer supported. Please update to version " + server.minAppVersion + " or later."
                    : "Your app is up to date.");
            request.reply(200, "Success", data);
        });
    }
}
