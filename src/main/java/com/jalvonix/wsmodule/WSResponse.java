package com.jalvonix.wsmodule;

/**
 * Result of a WebService call, delivered on the main thread, exactly once per call.
 */
public interface WSResponse {

    /**
     * Any HTTP reply, 4xx and 5xx included, with its raw body and status code.
     */
    void onSuccess(String response, int statusCode);

    /**
     * No HTTP reply: the request could not be built or sent, or it timed out.
     */
    void onFailure(String error);
}
