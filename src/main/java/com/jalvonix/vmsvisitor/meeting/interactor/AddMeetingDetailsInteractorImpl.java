/*
 * Sends a visitor's meeting details, or asks for them, as a JSON POST that carries the stored
 * visitor id and auth token in its headers. The web service's reply comes back as listener
 * callbacks. Each request method first stores the application context and the listener in fields.
 * The web service later calls onSuccess or onFailure on this same object, and those methods read
 * the fields. A later call replaces both fields, so replies go to the most recent listener. A 200
 * body is parsed into an AddMeetingDetails, the listed client error codes show the server's
 * message, and other outcomes reach onError.
 */
package com.jalvonix.vmsvisitor.meeting.interactor;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.jalvonix.vmsvisitor.meeting.model.AddMeetingDetails;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;
import com.jalvonix.wsmodule.WSResponse;
import com.jalvonix.wsmodule.WebService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

public class AddMeetingDetailsInteractorImpl implements AddMeetingDetailsInteractorInterface, WSResponse {
    private Context mContext;
    private OnFinishedListener listener;
    /**
     * Pattern the server expects: 24-hour time in the US locale, so an afternoon time reads
     * "14:30" rather than "02:30 PM".
     */
    private SimpleDateFormat apiTimeFormat = new SimpleDateFormat("HH:mm", Locale.US);
    /**
     * Pattern of the time the caller passes in: 12-hour with an AM/PM marker in the device's
     * default locale, so the marker text depends on that locale. "02:30 PM" in this pattern
     * matches "14:30" in the API pattern.
     */
    private SimpleDateFormat displayTimeFormat = new SimpleDateFormat("hh:mm aa", Locale.getDefault());

    @Override
    public void onSuccess(String data, int responseCode) {
        Gson gson = new Gson();
        switch (responseCode) {
            case HttpURLConnection.HTTP_OK:
                try {

                    AddMeetingDetails addMeetingDetails =
                            gson.fromJson(data, AddMeetingDetails.class);
                    // Only a successful parse reaches onSuccess; a parse exception is logged and
                    // reported to the listener as an error.
                    listener.onSuccess(addMeetingDetails);
                } catch (Exception ex) {
                    Log.e("TAG", "" + ex);
                    listener.onError(data, responseCode);
                }
                break;
            case HttpURLConnection.HTTP_BAD_REQUEST:
            case HttpURLConnection.HTTP_UNAUTHORIZED:
            case HttpURLConnection.HTTP_NOT_FOUND:
            case Constants.CODE_422:
            case Constants.CODE_423:
            case Constants.CODE_426:
                // An empty or non-JSON error body has no message to show; the listener still
                // hears of the error.
                try {
                    AddMeetingDetails addMeetingDetails =
                            gson.fromJson(data, AddMeetingDetails.class);
                    if (addMeetingDetails != null)
                        Utils.displayMessage(mContext, addMeetingDetails.getMessage());
                } catch (JsonSyntaxException ex) {
                    Log.e("TAG", "" + ex);
                }
                listener.onError(data, responseCode);
                break;
            // Codes not listed above, such as other 2xx or any 5xx, skip parsing and go straight
            // to onError with the raw body.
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

    @Override
    public void addMeetingDetails(Activity context, String meetingId, String empId, String preferredTime, String meetingAgenda,
                                  String latitude, String longitude, OnFinishedListener listener) {
        // The application context outlives the activity, so keeping it in a field for the later
        // callback does not hold on to the activity. The web service is still given the activity
        // itself.
        mContext = context.getApplicationContext();
        this.listener = listener;
        Map<String, Object> headerParam = Utils.getHeaderValue(mContext);
        headerParam.put("visitor-id", DataManager.instance(mContext).getVisitorId());
        headerParam.put("auth-token", DataManager.instance(mContext).getToken());
        // The caller's display time is converted to the API's 24-hour form before it goes into the
        // body.
        String apiTime = Utils.changeDateFormat(preferredTime, displayTimeFormat, apiTimeFormat);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("meeting_id", meetingId);
        jsonObject.addProperty("emp_id", empId);
        jsonObject.addProperty("prefered_time", apiTime);
        jsonObject.addProperty("meeting_agenda", meetingAgenda);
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

        WebService webService = new WebService(context);
        webService.callPostMethod("visitor/add-meeting-detail", headerParam, jsonObject, this);
    }

    @Override
    public void getMeetingDetails(Activity context, String meetingId, OnFinishedListener listener) {

        // Same header setup as addMeetingDetails, but the body holds only the meeting id. The
        // reply takes the same onSuccess path, so the listener receives an AddMeetingDetails here
        // too.
        mContext = context.getApplicationContext();
        this.listener = listener;
        Map<String, Object> headerParam = Utils.getHeaderValue(mContext);
        headerParam.put("visitor-id", DataManager.instance(mContext).getVisitorId());
        headerParam.put("auth-token", DataManager.instance(mContext).getToken());
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("meeting_id", meetingId);
        WebService webService = new WebService(context);
        webService.callPostMethod("visitor/get-meeting-detail", headerParam, jsonObject, this);

    }
}
