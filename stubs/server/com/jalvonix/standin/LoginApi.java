package com.jalvonix.standin;

/**
 * Login, OTP and exit: visitor/mobile-exist, request-otp, verify-otp, visitor-exit.
 */
class LoginApi {

    static void register(StandInServer server) {
    }
}
