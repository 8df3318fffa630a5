/*
 * Sends the visitor's edited profile to the server as a PUT and passes the parsed reply to a
 * listener, with this object as the WSResponse callback. updateVisitorDetails stores the listener
 * and application context, adds visitor-id and auth-token from DataManager to the common headers,
 * copies nine request fields into a JSON body and starts the call. onSuccess turns a 200 body into
 * UpdateVisitorDetailsModel. For the listed error statuses it shows the body's message before
 * calling onError, and onFailure forwards transport errors to the same listener.
 */
package com.jalvonix.vmsvisitor.visitor.interactor;

import android.app.Activity;
import android.content.Context;

import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;
import com.jalvonix.vmsvisitor.visitor.model.UpdateVisitorDetailsModel;
import com.jalvonix.vmsvisitor.visitor.model.UpdateVisitorDetailsRequest;
import com.jalvonix.wsmodule.WSResponse;
import com.jalvonix.wsmodule.WebService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Map;

public class UpdateVisitorInteractorImpl implements UpdateVisitorInteractorInterface, WSResponse {
    private OnFinishedListener listener;
    private Context mContext;

    @Override
    public void updateVisitorDetails(Activity activity, final UpdateVisitorDetailsRequest request, OnFinishedListener listener) {
        mContext = activity.getApplicationContext();
        this.listener = listener;
        Map<String, Object> headerObj = Utils.getHeaderValue(mContext);
        headerObj.put("visitor-id", DataManager.instance(mContext).getVisitorId());
        headerObj.put("auth-token", DataManager.instance(mContext).getToken());

        // The keys are the JSON names that GetVisitorData reads back, such as c_name_code, which
        // is filled from getCountryNameCode. A null getter value becomes a JSON null entry.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("first_name", request.getFirstName());
        jsonObject.addProperty("last_name", request.getLastName());
        jsonObject.addProperty("mobile_number", request.getMobileNumber());
        jsonObject.addProperty("alt_mobile_number", request.getAltMobileNumber());
        jsonObject.addProperty("c_name_code", request.getCountryNameCode());
        jsonObject.addProperty("company_name", request.getCompanyName());
        jsonObject.addProperty("website", request.getWebsite());
        jsonObject.addProperty("location", request.getLocation());
        jsonObject.addProperty("email", request.getEmail());

        WebService ws = new WebService(activity);
        ws.callPutMethod("visitor/update-visitor", headerObj, jsonObject, this);
    }

    @Override
    public void onSuccess(String response, int code) {
        Gson gson = new Gson();
        if (code == Constants.CODE_200) {
            UpdateVisitorDetailsModel updateVisitorDetailsModel = gson.fromJson(response, UpdateVisitorDetailsModel.class);
            listener.onSuccess(updateVisitorDetailsModel);
        } else if (code == Constants.CODE_400 || code == Constants.CODE_401 || code == Constants.CODE_409 || code == Constants.CODE_410 || code == Constants.CODE_419 || code == Constants.CODE_422 || code == Constants.CODE_426) {
            UpdateVisitorDetailsModel updateVisitorDetailsModel = gson.fromJson(response, UpdateVisitorDetailsModel.class);
            if (updateVisitorDetailsModel != null) {
                Utils.displayMessage(mContext, updateVisitorDetailsModel.getMessage());
            }
            listener.onError(response, code);
        } else {
            listener.onError(response, code);
        }
    }

    @Override
    public void onFailure(String error) {
        // Transport failures reach onError tagged with Constants.CODE_100 rather than an HTTP
        // status.
        listener.onError(error,Constants.CODE_100);
    }
}
