package com.jalvonix.standin;

/**
 * Access card and gate pass: visitor/visitor-access-card, get-gatepass-meeting-list, get-entry-pass, get-gate-pass.
 */
class GatePassApi {

    static void register(StandInServer server) {
    }
}
