/*
 * Submits a meeting OTP with its schedule date and the device's stored coordinates, then reports
 * the parsed VerifyMeetingModel or an error to the caller's listener. verifyMeetingOtp stores the
 * application context and the listener in fields before posting. The web service's later onSuccess
 * or onFailure callback on this object reads those fields, and a later call replaces both. Both
 * 200 and Constants.CODE_208 count as success.
 */
package com.jalvonix.vmsvisitor.meeting.interactor;

import android.app.Activity;
import android.content.Context;

import com.jalvonix.vmsvisitor.meeting.model.VerifyMeetingModel;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;
import com.jalvonix.wsmodule.WSResponse;
import com.jalvonix.wsmodule.WebService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.util.Map;

public class VerifyMeetingOtpInteractorImpl implements VerifyMeetingOtpInteractorInterface,
        WSResponse {
    private Context mContext;
    private OnFinishedListener listener;

    @Override
    public void onSuccess(String data, int responseCode) {
        Gson gson = new Gson();
        switch (responseCode) {
            case HttpURLConnection.HTTP_OK:
            // CODE_208 takes exactly the same path as 200: the body is parsed and the model goes
            // to onSuccess.
            case Constants.CODE_208:
                VerifyMeetingModel verifyMeetingModel =
                        gson.fromJson(data, VerifyMeetingModel.class);
                listener.onSuccess(verifyMeetingModel);
                break;
            case HttpURLConnection.HTTP_BAD_REQUEST:
            case HttpURLConnection.HTTP_UNAUTHORIZED:
            case HttpURLConnection.HTTP_NOT_FOUND:
            case Constants.CODE_422:
            case Constants.CODE_426:
                VerifyMeetingModel errorModel =
                        gson.fromJson(data, VerifyMeetingModel.class);
                // The server's message is shown only when the body parses to a non-null model;
                // onError runs either way with the raw body.
                if (errorModel != null)
                    Utils.displayMessage(mContext, errorModel.getMessage());
                listener.onError(data, responseCode);
                break;
            default:
                // Unlisted codes skip parsing entirely.
                listener.onError(data, responseCode);
                break;
        }
    }

    @Override
    public void onFailure(String responseErr) {
        // 100 marks a failure without a server response
        listener.onError(responseErr, Constants.CODE_100);
    }

    @Override
    public void verifyMeetingOtp(Activity context, String otp, String scheduleDate,
                                 OnFinishedListener listener) {
        mContext = context.getApplicationContext();
        this.listener = listener;

        Map<String, Object> headerParam = Utils.getHeaderValue(mContext);
        headerParam.put("visitor-id", DataManager.instance(mContext).getVisitorId());
        headerParam.put("auth-token", DataManager.instance(mContext).getToken());
        // The coordinates come from DataManager, not from the caller, so they are whatever values
        // were last stored there.
        String latitude = DataManager.instance(mContext).getLatitude();
        String longitude = DataManager.instance(mContext).getLongitude();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("meeting_otp", otp);
        jsonObject.addProperty("schedule_at", scheduleDate);
        // An empty coordinate is sent as "0.0". A null or non-empty one is added as it stands.
        if (latitude != null && latitude.isEmpty()) {
            jsonObject.addProperty("lat", String.valueOf(0.0));
        } else {
            jsonObject.addProperty("lat", latitude);
        }
        if (longitude != null && longitude.isEmpty()) {
            jsonObject.addProperty("lng", String.valueOf(0.0));
        } else {
            jsonObject.addProperty("lng", longitude);
        }

        // The activity, not the stored application context, is what the web service receives.
        WebService webService = new WebService(context);
        webService.callPostMethod("visitor/verify-meeting-otp", headerParam, jsonObject, this);
    }
}
