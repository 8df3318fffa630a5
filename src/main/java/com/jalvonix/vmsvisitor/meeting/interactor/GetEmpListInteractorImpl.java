/*
 * Fetches the employee list with a GET request that carries only the common headers, then hands
 * the parsed list or an error to the caller's listener. getEmpList stores the application context
 * and the listener in fields before the request. The web service then calls onSuccess or onFailure
 * on this object, which reads those fields. A later call replaces both fields, so replies go to
 * the most recent listener.
 */
package com.jalvonix.vmsvisitor.meeting.interactor;

import android.app.Activity;
import android.content.Context;

import com.jalvonix.vmsvisitor.meeting.model.EmployeeListModel;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.Utils;
import com.jalvonix.wsmodule.WSResponse;
import com.jalvonix.wsmodule.WebService;
import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Map;

public class GetEmpListInteractorImpl implements GetEmpListInteractorInterface, WSResponse {

    private final String TAG = getClass().getSimpleName();
    private Context mContext;
    private OnFinishedListener listener;

    @Override
    public void getEmpList(Activity context, OnFinishedListener listener) {
        mContext = context.getApplicationContext();
        this.listener = listener;
        Map<String, Object> headerParam = Utils.getHeaderValue(mContext);
        WebService webService = new WebService(context);
        // Unlike the other meeting requests, no visitor id or auth token is added to these
        // headers.
        webService.callGetMethod("visitor/get-employee-list", headerParam, this);
    }

    @Override
    public void onSuccess(String data, int responseCode) {
        Gson gson = new Gson();
        switch (responseCode) {
            case HttpURLConnection.HTTP_OK:
                // On a 200 only the data list reaches the listener; the model's message is not
                // passed on.
                ArrayList<EmployeeListModel.EmployeeData> empList =
                        gson.fromJson(data, EmployeeListModel.class).getData();
                listener.onSuccess(empList);
                break;
            case HttpURLConnection.HTTP_BAD_REQUEST:
            case HttpURLConnection.HTTP_NOT_FOUND:
            case Constants.CODE_426:
                // For these codes the server's message is shown when the body parses to a non-null
                // model, and onError then gets the raw body either way.
                EmployeeListModel employeeListModel =
                        gson.fromJson(data, EmployeeListModel.class);
                if (employeeListModel != null)
                    Utils.displayMessage(mContext, employeeListModel.getMessage());
                listener.onError(data, responseCode);
                break;
            default:
                // Any other code reaches onError without the body being parsed.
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
