package com.jalvonix.standin;

/**
 * Visitor details and documents: visitor/get-visitor-detail, update-visitor, upload-visitor-image.
 */
class VisitorApi {

    static void register(StandInServer server) {
    }
}
