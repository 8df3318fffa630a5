/*
 * Fetches the signed-in visitor's companion list from the server and hands the parsed list to a
 * listener. getCompanionList sends a GET with the stored visitor id and auth token in the headers
 * and registers this object as the WebService callback. onSuccess parses the body into a
 * CompanionListModel and passes its data list on, while errors go to onError. The listener and
 * context are fields, so each reply goes to whichever listener the latest call stored.
 */
package com.jalvonix.vmsvisitor.companion.interactor;

import android.app.Activity;
import android.content.Context;

import com.jalvonix.vmsvisitor.companion.model.CompanionListModel;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;
import com.jalvonix.wsmodule.WSResponse;
import com.jalvonix.wsmodule.WebService;
import com.google.gson.Gson;

import java.util.Map;

public class GetCompanionListInteractorImpl implements GetCompanionListInteractorInterface, WSResponse {

    private final String TAG = this.getClass().getSimpleName();
    private Context mContext;
    private OnFinishedListener listener;

    /**
     * Both 200 and 404 deliver the parsed data list through onSuccess, so a 404 reaches the caller
     * as a normal list result and not as an error.
     */
    @Override
    public void onSuccess(String result, int responseCode) {
        Gson gson = new Gson();
        switch (responseCode) {
            case Constants.CODE_200:
                CompanionListModel companionResponse = gson.fromJson(result, CompanionListModel.class);
                listener.onSuccess(companionResponse.getData());
                break;
            case Constants.CODE_404:
                companionResponse = gson.fromJson(result, CompanionListModel.class);
                listener.onSuccess(companionResponse.getData());
                break;
            // 406 and 422 are not in this group, so they reach default and only call onError,
            // without showing a message.
            case Constants.CODE_400:
            case Constants.CODE_401:
            case Constants.CODE_410:
            case Constants.CODE_426:
                companionResponse = gson.fromJson(result, CompanionListModel.class);
                // Server code 401102 suppresses the message, though onError still fires.
                if (companionResponse != null && !String.valueOf(Constants.CODE_401102).equals(companionResponse.getCode())) {
                    Utils.displayMessage(mContext, companionResponse.getMessage());
                }
                listener.onError(result, responseCode);
                break;
            default:
                listener.onError(result, responseCode);
                break;
        }
    }

    /**
     * No reply at all: reported as CODE_100 with the failure message.
     */
    @Override
    public void onFailure(String message) {
        listener.onError(message, Constants.CODE_100);
    }

    @Override
    public void getCompanionList(Activity context, OnFinishedListener listener) {
        this.mContext = context.getApplicationContext();
        this.listener = listener;
        Map<String, Object> header = Utils.getHeaderValue(mContext);
        header.put("visitor-id", DataManager.instance(mContext).getVisitorId());
        header.put("auth-token", DataManager.instance(mContext).getToken());

        WebService ws = new WebService(context);
        ws.callGetMethod("visitor/get-list-companion", header, this);
    }
}
