/*
 * Posts the OTP the visitor typed, together with the mobile number and country code, and reports
 * the parsed VerifyOtpModel or the raw error to a listener. The visitor-id header comes from the
 * id that DataManager holds, so it must already be stored before verification. The context and
 * listener are stored in fields by verifyOtp and read by the callbacks, so only the latest call's
 * listener gets answers.
 */
package com.jalvonix.vmsvisitor.login.interactor;

import android.app.Activity;
import android.content.Context;

import com.jalvonix.vmsvisitor.login.model.VerifyOtpModel;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;
import com.jalvonix.wsmodule.WSResponse;
import com.jalvonix.wsmodule.WebService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Map;

public class VerifyOtpInteractorImpl implements VerifyOtpInteractorInterface, WSResponse {
    /**
     * Overwritten on every verifyOtp call; both callbacks dereference it.
     */
    private OnFinishedListener listener;
    private Context mContext;

    @Override
    public void onSuccess(String response, int statusCode) {
        Gson gson = new Gson();
        if (statusCode == Constants.CODE_200) {
            VerifyOtpModel verifyOtpModel = gson.fromJson(response, VerifyOtpModel.class);
            listener.onSuccess(verifyOtpModel);
        } else if (statusCode == Constants.CODE_400
                || statusCode == Constants.CODE_401
                || statusCode == Constants.CODE_404
                || statusCode == Constants.CODE_415
                || statusCode == Constants.CODE_422
                || statusCode == Constants.CODE_426) {
            // Unlike the OTP-request interactor, 404 is in this list, so a not-found reply also
            // shows the server's message. The model's code is a String, so the int constant is
            // turned into text before the comparison.
            VerifyOtpModel verifyOtpModel = gson.fromJson(response, VerifyOtpModel.class);
            // Error code 401102 is handled by the caller without a message
            if (verifyOtpModel != null && !String.valueOf(Constants.CODE_401102).equals(verifyOtpModel.getCode())) {
                Utils.displayMessage(mContext, verifyOtpModel.getMessage());
            }
            listener.onError(response, statusCode);
        } else {
            listener.onError(response, statusCode);
        }

    }

    @Override
    public void onFailure(String response) {
        // A transport failure has no HTTP status, so CODE_100 stands in as the status code.
        listener.onError(response, Constants.CODE_100);
    }

    @Override
    public void verifyOtp(Activity mActivity, String otp, String mobileNumber, String countryCode, OnFinishedListener onFinishedListener) {
        mContext = mActivity.getApplicationContext();
        this.listener = onFinishedListener;

        Map<String, Object> mapHeader;
        mapHeader = Utils.getHeaderValue(mContext);
        // The visitor id is read from DataManager at call time; whatever it holds then is sent.
        mapHeader.put("visitor-id", DataManager.instance(mContext).getVisitorId());


        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile_number", mobileNumber);
        jsonObject.addProperty("c_name_code", countryCode);
        // The body carries the same number and country-code keys as the OTP request, plus the OTP
        // itself.
        jsonObject.addProperty("otp", otp);

        WebService mWebService = new WebService(mActivity);
        mWebService.callPostMethod("visitor/verify-otp", mapHeader, jsonObject, this);
    }
}
