/*
 * Asks the server whether a mobile number exists and reports the parsed answer to a listener.
 * verifyMobileNumber stores the listener and an application context, then posts the number and
 * country code to visitor/mobile-exist, with this object as the WSResponse callback. onSuccess
 * parses a status 200 body into a RequestOtpModel. For 400, 401, 422 and 426 it shows the server
 * message and reports an error; other codes only report the error. onFailure reports with
 * CODE_100. Each call overwrites the listener and context fields, so answers go to the listener of
 * the latest call.
 */
package com.jalvonix.vmsvisitor.mobile.interactor;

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

public class MobileVerifyInteractorImpl implements MobileVerifyInteractorInterface, WSResponse {
    private final String TAG = getClass().getSimpleName();
    private Context mContext;
    private OnFinishedListener listener;

    /*This Method is used to call Mobile Verify API */
    @Override
    public void verifyMobileNumber(Activity context, String mobileNumber, String countryCode, OnFinishedListener listener) {
        // The application context is kept so that onSuccess can show messages after this method
        // has returned.
        mContext = context.getApplicationContext();
        this.listener = listener;
        Map<String,Object> headerValue = Utils.getHeaderValue(mContext);
        JsonObject mobileObj = new JsonObject();
        mobileObj.addProperty("mobile_number", mobileNumber);
        mobileObj.addProperty("c_name_code", countryCode);
        new WebService(context).callPostMethod("visitor/mobile-exist", headerValue, mobileObj, this);
    }

    /*This Method is used get success response Mobile Verify API*/
    @Override
    public void onSuccess(String jsonString, int code) {
        Gson gson = new Gson();
        if (code == Constants.CODE_200) {
            RequestOtpModel otpModel = gson.fromJson(jsonString, RequestOtpModel.class);
            listener.onSuccess(otpModel);
        } else if (code == Constants.CODE_400 || code == Constants.CODE_401
                || code == Constants.CODE_426 || code == Constants.CODE_422) {
            // Error bodies are also parsed as RequestOtpModel, but only the message is used from
            // them.
            RequestOtpModel baseModel = gson.fromJson(jsonString, RequestOtpModel.class);
            if (baseModel != null) {
                Utils.displayMessage(mContext, baseModel.getMessage());
            }
            listener.onError(jsonString, code);
        } else {
            listener.onError(jsonString, code);
        }
    }

    /*This Method is used get failure response Mobile Verify API*/
    @Override
    public void onFailure(String errorMessage) {
        listener.onError(errorMessage, Constants.CODE_100);
    }
}
