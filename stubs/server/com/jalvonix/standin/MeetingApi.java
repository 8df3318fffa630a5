package com.jalvonix.standin;

/**
 * Meetings: visitor/get-employee-list, get-meeting-list, add-meeting-detail, get-meeting-detail.
 */
class MeetingApi {

    static void register(StandInServer server) {
    }
}
