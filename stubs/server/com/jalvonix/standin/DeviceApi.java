package com.jalvonix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Part of the server stand-in (see StandInServer), not the real server.
 * Electronic devices and logout: visitor/get-device-list, get-user-device, add-user-device, delete-device-detail, logout.
 * A visitor's device is a record {user_device_id, device_id, device_name, quantity, device_pic} plus
 * the owner's visitor_id; logout ends the session by dropping its token.
 */
class DeviceApi {

    static void register(StandInServer server) {
        for (String name : new String[]{"Laptop", "Mobile Phone", "Tablet", "Camera", "Other"}) {
            JsonObject device = new JsonObject();
            device.addProperty("device_id", server.nextId());
            device.addProperty("device_name", name);
            server.devices.put(device.get("device_id").getAsString(), device);
        }

        server.route("visitor/get-device-list", request -> {
            JsonArray data = new JsonArray();
            server.devices.values().forEach(data::add);
            request.reply(200, "Success", data);
        });

        server.route("visitor/get-user-device", request -> {
            JsonObject visitor = server.requireVisitor(request);
            if (visitor == null) {
                return;
            }
            JsonArray data = new JsonArray();
            for (JsonObject userDevice : server.userDevices.values()) {
                if (userDevice.get("visitor_id").equals(visitor.get("visitor_id"))) {
                    data.add(userDevice);
                }
            }
            request.reply(200, "Success", data);
        });

        // Multipart from the app (the picture in device-pic); a JSON body without a picture is taken too.
        server.route("visitor/add-user-device", request -> {
            JsonObject visitor = server.requireVisitor(request);
            if (visitor == null) {
                return;
            }
            JsonObject device = server.devices.get(String.valueOf(request.field("device-id")));
            String name = request.field("device-name");
            int quantity;
            try {
                quantity = Integer.parseInt(String.valueOf(request.field("quantity")).trim());
            } catch (NumberFormatException e) {
                quantity = 0;
            }
            if (device == null) {
                request.reply(400, "Please choose a device.", null);
                return;
            }
            if (name == null || name.trim().isEmpty()) {
                request.reply(400, "Please enter the device name.", null);
                return;
            }
            if (quantity < 1) {
                request.reply(400, "Please choose the quantity.", null);
                return;
            }
            JsonObject userDevice = new JsonObject();
            userDevice.addProperty("user_device_id", server.nextId());
            userDevice.add("visitor_id", visitor.get("visitor_id"));
            userDevice.add("device_id", device.get("device_id"));
            userDevice.addProperty("device_name", name.trim());
            userDevice.addProperty("quantity", String.valueOf(quantity));
            String picture = request.files.get("device-pic");
            userDevice.addProperty("device_pic", picture == null ? "" : picture);
            server.userDevices.put(userDevice.get("user_device_id").getAsString(), userDevice);
            request.reply(200, "Device added successfully.", userDevice);
        });

        server.route("visitor/delete-device-detail", request -> {
            JsonObject visitor = server.requireVisitor(request);
            if (visitor == null) {
                return;
            }
            JsonObject userDevice = server.userDevices.get(String.valueOf(request.header("user-device-id")));
            if (userDevice == null || !userDevice.get("visitor_id").equals(visitor.get("visitor_id"))) {
                request.reply(404, "Device not found.", null);
                return;
            }
            server.userDevices.remove(userDevice.get("user_device_id").getAsString());
            request.reply(200, "Device removed successfully.", userDevice);
        });

        server.route("visitor/logout", request -> {
            if (server.requireVisitor(request) == null) {
                return;
            }
            server.tokens.remove(request.header("auth-token"));
            request.reply(200, "Your registration is complete.", null);
        });
    }
}
