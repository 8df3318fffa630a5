/*
 * Requests the visitor's details and logs the visitor out over the shared WebService, and passes
 * this object as the WSResponse callback for both calls. Each request method stores the caller's
 * listener and the application context in fields. It then adds visitor-id and auth-token from
 * DataManager to the common headers and starts a GET or a DELETE. The reply comes back through
 * onSuccess or onFailure, which read those fields. So a request method must run before either
 * callback, and a later request replaces the listener that an earlier one would report to.
 */
package com.jalvonix.vmsvisitor.visitor.interactor;

import android.app.Activity;
import android.content.Context;

import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;
import com.jalvonix.vmsvisitor.visitor.model.GetVisitorDetailsModel;
import com.jalvonix.wsmodule.WSResponse;
import com.jalvonix.wsmodule.WebService;
import com.google.gson.Gson;

import java.util.Map;

public class GetVisitorInteractorImpl implements GetVisitorInteractorInterface, WSResponse {
    private final String TAG = this.getClass().getSimpleName();
    private OnFinishedListener listener;
    private Context mContext;
    private Activity activity;

    @Override
    public void onSuccess(String response, int code) {
        Gson gson = new Gson();
        if (code == Constants.CODE_200) {
            GetVisitorDetailsModel visitorDetailsModel = gson.fromJson(response, GetVisitorDetailsModel.class);
            listener.onSuccess(visitorDetailsModel);
        } else if (code == Constants.CODE_400 || code == Constants.CODE_401 || code == Constants.CODE_426) {
            GetVisitorDetailsModel genericModel = gson.fromJson(response, GetVisitorDetailsModel.class);
            if (genericModel != null && !String.valueOf(Constants.CODE_401102).equals(genericModel.getCode())) {
                Utils.displayMessage(mContext, genericModel.getMessage());
            }
            listener.onError(response, code);
        } else {
            listener.onError(response, code);
        }
    }

    @Override
    public void onFailure(String error) {
        // Transport failures take the same onError path, tagged with Constants.CODE_100 instead of
        // an HTTP status.
        listener.onError(error, Constants.CODE_100);
    }

    @Override
    public void getVisitorDetails(Activity activity, OnFinishedListener listener) {
        mContext = activity.getApplicationContext();
        this.listener = listener;
        Map<String, Object> headerObj = Utils.getHeaderValue(mContext);
        headerObj.put("visitor-id", DataManager.instance(mContext).getVisitorId());
        headerObj.put("auth-token", DataManager.instance(mContext).getToken());
        WebService ws = new WebService(activity);
        ws.callGetMethod("visitor/get-visitor-detail", headerObj, this);
    }


    @Override
    public void logout(Activity activity, OnFinishedListener listener) {
        mContext = activity.getApplicationContext();
        this.listener = listener;
        Map<String, Object> headerObj = Utils.getHeaderValue(mContext);
        headerObj.put("visitor-id", DataManager.instance(mContext).getVisitorId());
        headerObj.put("auth-token", DataManager.instance(mContext).getToken());
        WebService ws = new WebService(activity);
        // logout shares the parsing in onSuccess, so a 200 reply to this DELETE is also read as a
        // GetVisitorDetailsModel.
        ws.callDeleteMethod("visitor/logout", headerObj, this);
    }

}
