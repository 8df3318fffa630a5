package com.jalvonix.standin;

/**
 * Companions: visitor/get-list-companion, get-recommend-companion, add-recommend-companion, delete-companion-detail, add-companion-detail, edit-companion-detail.
 */
class CompanionApi {

    static void register(StandInServer server) {
    }
}
