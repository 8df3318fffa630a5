/*
 * Posts a mobile number and company name code to fetch the meetings a gate pass can be issued for,
 * and hands back only the data part of the reply. As its own WSResponse it keeps listener and
 * mContext from the last request for use in the callbacks.
 */
package com.jalvonix.vmsvisitor.gatepass.interactor;

import android.app.Activity;
import android.content.Context;

import com.jalvonix.vmsvisitor.meeting.model.MeetingListModel;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.Utils;
import com.jalvonix.wsmodule.WSResponse;
import com.jalvonix.wsmodule.WebService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Map;

public class GetGatePassMeetingsInteractorImpl implements GetGatePassMeetingsInteractorInterface, WSResponse {
    private OnFinishedListener listener;
    private Context mContext;

    @Override
    public void onSuccess(String response, int status) {

        Gson gson = new Gson();
        // On 404, as on 200, only getData() goes on, so the listener cannot tell the two statuses
        // apart.
        if (status == Constants.CODE_200 || status == Constants.CODE_404) {
            MeetingListModel ob = gson.fromJson(response, MeetingListModel.class);
            listener.onSuccess(ob.getData());
        } else if (status == Constants.CODE_400 || status == Constants.CODE_401 || status == Constants.CODE_426) {
            MeetingListModel ob = gson.fromJson(response, MeetingListModel.class);
            Utils.displayMessage(mContext, ob.getMessage());
            listener.onError(response, status);

        } else listener.onError(response, status);
    }

    @Override
    public void onFailure(String error) {
        // CODE_100 marks a failure with no HTTP status.
        listener.onError(error, Constants.CODE_100);
    }

    @Override
    public void getGatePassMeetings(Activity activity, String mobileNumber, String cNameCode, OnFinishedListener listener) {
        mContext = activity.getApplicationContext();
        this.listener = listener;
        Map<String, Object> mapHeader = Utils.getHeaderValue(mContext);
        JsonObject object = new JsonObject();
        object.addProperty("mobile_number", mobileNumber);
        object.addProperty("c_name_code", cNameCode);
        new WebService(activity).callPostMethod("visitor/get-gatepass-meeting-list", mapHeader, object, this);
    }

}
