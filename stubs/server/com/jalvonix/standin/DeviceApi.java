package com.jalvonix.standin;

/**
 * Electronic devices and logout: visitor/get-device-list, get-user-device, add-user-device, delete-device-detail, logout.
 */
class DeviceApi {

    static void register(StandInServer server) {
    }
}
