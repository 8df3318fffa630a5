/*
 * Requests the visitor's meetings for a date and passes the parsed MeetingListData, or an error,
 * to the caller's listener. Every request value travels as a header, and the POST body is an empty
 * JSON object. getGatePassMeetings stores the application context and the listener in fields
 * before posting. onSuccess and onFailure read those fields when the web service answers, and a
 * later call replaces both.
 */
package com.jalvonix.vmsvisitor.meeting.interactor;

import android.app.Activity;
import android.content.Context;

import com.jalvonix.vmsvisitor.meeting.model.MeetingListModel;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;
import com.jalvonix.wsmodule.WSResponse;
import com.jalvonix.wsmodule.WebService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.util.Map;

public class GetMeetingListInteractorImpl implements GetMeetingListInteractorInterface, WSResponse {

    private Context mContext;
    private OnFinishedListener listener;

    @Override
    public void getGatePassMeetings(Activity context, String date, String latitude, String longitude, OnFinishedListener listener) {

        mContext = context.getApplicationContext();
        this.listener = listener;
        Map<String, Object> headerParam = Utils.getHeaderValue(mContext);
        headerParam.put("visitor-id", DataManager.instance(mContext).getVisitorId());
        headerParam.put("auth-token", DataManager.instance(mContext).getToken());
        headerParam.put("date", date);
        headerParam.put("is-verify", "0");
        // An empty coordinate becomes "0.0". A null or non-empty value goes into the header map as
        // given.
        if (latitude != null && latitude.isEmpty()) {
            headerParam.put("lat", String.valueOf(0.0));
        } else {
            headerParam.put("lat", latitude);
        }
        if (longitude != null && longitude.isEmpty()) {
            headerParam.put("lng", String.valueOf(0.0));
        } else {
            headerParam.put("lng", longitude);
        }
        // The body stays empty because the date, the coordinates and the is-verify flag are all
        // carried as headers.
        JsonObject jsonObject = new JsonObject();
        WebService webService = new WebService(context);
        webService.callPostMethod("visitor/get-meeting-list", headerParam, jsonObject, this);

    }

    @Override
    public void onSuccess(String data, int responseCode) {
        Gson gson = new Gson();
        switch (responseCode) {
            case HttpURLConnection.HTTP_OK:
            // A 404 is parsed and delivered through onSuccess just like a 200, so the listener
            // gets the body's data instead of an error call.
            case HttpURLConnection.HTTP_NOT_FOUND:
                MeetingListModel meetingListModel =
                        gson.fromJson(data, MeetingListModel.class);
                listener.onSuccess(meetingListModel.getData());
                break;
            case HttpURLConnection.HTTP_BAD_REQUEST:
            case HttpURLConnection.HTTP_UNAUTHORIZED:
            case Constants.CODE_426:
                // These codes show the server's message only when the body parses to a non-null
                // model, then report the raw body to onError.
                MeetingListModel errorModel =
                        gson.fromJson(data, MeetingListModel.class);
                if (errorModel != null)
                    Utils.displayMessage(mContext, errorModel.getMessage());
                listener.onError(data, responseCode);
                break;
            // Other codes reach onError without the body being parsed.
            default:
                listener.onError(data, responseCode);
                break;
        }
    }

    @Override
    public void onFailure(String responseErr) {
        // 100 marks a failure without a server response
        listener.onError(responseErr, Constants.CODE_100);
    }
}
