/*
 * Fetches the recommended companions for the signed-in visitor and hands the parsed list to a
 * listener. getRecommendedCompanionList sends a GET with the stored visitor id and auth token as
 * headers, with this object as the WebService callback. The reply is parsed into the same
 * CompanionListModel used for the normal companion list. Its data list goes to onSuccess, while
 * other outcomes go to onError. Each call overwrites the stored listener and context that the
 * callback uses.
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

public class GetRecommendedCompanionListInteractorImpl implements GetRecommendedCompanionListInteractorInterface, WSResponse {

    private final String TAG = this.getClass().getSimpleName();
    private Context mContext;
    private OnFinishedListener listener;

    /**
     * A 404 is handled like a 200: the body's data list goes to onSuccess, not onError.
     */
    @Override
    public void onSuccess(String result, int responseCode) {
        Gson gson = new Gson();
        switch (responseCode) {
            case Constants.CODE_200:
                CompanionListModel recommendedCompanionResponse = gson.fromJson(result, CompanionListModel.class);
                listener.onSuccess(recommendedCompanionResponse.getData());
                break;
            case Constants.CODE_404:
                recommendedCompanionResponse = gson.fromJson(result, CompanionListModel.class);
                listener.onSuccess(recommendedCompanionResponse.getData());
                break;
            // Only these four codes show the server's message; 406, 422 and any other code fall to
            // default and just call onError.
            case Constants.CODE_400:
            case Constants.CODE_401:
            case Constants.CODE_410:
            case Constants.CODE_426:
                recommendedCompanionResponse = gson.fromJson(result, CompanionListModel.class);
                // Code 401102 is not shown to the user but is still sent to onError.
                if (recommendedCompanionResponse != null && !String.valueOf(Constants.CODE_401102).equals(recommendedCompanionResponse.getCode())) {
                    Utils.displayMessage(mContext, recommendedCompanionResponse.getMessage());
                }
                listener.onError(result, responseCode);
                break;
            default:
                listener.onError(result, responseCode);
                break;
        }
    }

    /**
     * A transport failure is passed on as CODE_100 with the failure message.
     */
    @Override
    public void onFailure(String message) {
        listener.onError(message, Constants.CODE_100);
    }

    /**
     * Must run before any reply, since it sets the listener and context that the callbacks read.
     */
    @Override
    public void getRecommendedCompanionList(Activity context, OnFinishedListener listener) {
        this.mContext = context.getApplicationContext();
        this.listener = listener;
        Map<String, Object> header = Utils.getHeaderValue(mContext);
        header.put("visitor-id", DataManager.instance(mContext).getVisitorId());
        header.put("auth-token", DataManager.instance(mContext).getToken());

        WebService ws = new WebService(context);
        ws.callGetMethod("visitor/get-recommend-companion", header, this);
    }
}
