/*
 * Sends the visitor OTP-request call as a POST and the visitor-exit call as a PUT through
 * WebService, then turns the single response callback into results for the caller's listener. Each
 * request method first stores the application context and the listener in fields, and the
 * WSResponse callbacks read both later. So a second request started before the first one answers
 * replaces the listener that receives both answers. Both endpoints' bodies are parsed as
 * RequestOtpModel, and network failures reach onError with CODE_100.
 */
package com.jalvonix.vmsvisitor.login.interactor;

import android.app.Activity;
import android.content.Context;

import com.jalvonix.vmsvisitor.login.model.RequestOtpModel;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.Utils;
import com.jalvonix.wsmodule.WSResponse;
import com.jalvonix.wsmodule.WebService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Map;

public class RequestOtpInteractorImpl implements RequestOtpInteractorInterface, WSResponse {

    /**
     * Set by each request method and read by the callbacks, so it must be assigned before the
     * WebService call is made.
     */
    private OnFinishedListener listener;
    private Context mContext;

    @Override
    public void getOtp(Activity mActivity, String mobileNumber, String countryCode, OnFinishedListener onFinishedListener) {
        // Kept only so that onSuccess can show the server's message after the activity call has
        // returned.
        mContext = mActivity.getApplicationContext();
        this.listener = onFinishedListener;

        Map<String, Object> mapHeader;
        mapHeader = Utils.getHeaderValue(mContext);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile_number", mobileNumber);
        jsonObject.addProperty("c_name_code", countryCode);

        WebService mWebService = new WebService(mActivity);
        mWebService.callPostMethod("visitor/request-otp", mapHeader, jsonObject, this);
    }

    @Override
    public void visitorExit(Activity mActivity, String visitorId, OnFinishedListener onFinishedListener) {
        mContext = mActivity.getApplicationContext();
        this.listener = onFinishedListener;

        Map<String, Object> mapHeader;
        mapHeader = Utils.getHeaderValue(mContext);
        // Sends the visitor id as a header rather than in the body, added to whatever map
        // Utils.getHeaderValue returns.
        mapHeader.put("visitor-id", visitorId);

        // The PUT goes out with an empty JSON object as its body.
        JsonObject jsonObject = new JsonObject();

        WebService mWebService = new WebService(mActivity);
        mWebService.callPutMethod("visitor/visitor-exit", mapHeader, jsonObject, this);
    }

    @Override
    public void onSuccess(String response, int statusCode) {
        Gson gson = new Gson();
        // A 200 response is parsed and handed on. A 200 with an empty body makes Gson return null,
        // which is passed to the listener as is.
        if (statusCode == Constants.CODE_200) {
            RequestOtpModel requestOtpModel = gson.fromJson(response, RequestOtpModel.class);
            listener.onSuccess(requestOtpModel);
        } else if (statusCode == Constants.CODE_400
                || statusCode == Constants.CODE_401
                || statusCode == Constants.CODE_415
                || statusCode == Constants.CODE_426
                || statusCode == Constants.CODE_422) {
            // Known API errors carry a message to show to the user
            RequestOtpModel requestOtpModel = gson.fromJson(response, RequestOtpModel.class);
            // Gson returns null for an empty body, so the message is shown only when something was
            // parsed.
            if (requestOtpModel != null) {
                Utils.displayMessage(mContext, requestOtpModel.getMessage());
            }
            listener.onError(response, statusCode);
        } else {
            // Status codes outside the known list get no user message, only the raw body.
            listener.onError(response, statusCode);
        }
    }

    @Override
    public void onFailure(String response) {
        // CODE_100 is used as the status here because a failed request has no HTTP status.
        listener.onError(response, Constants.CODE_100);
    }
}
