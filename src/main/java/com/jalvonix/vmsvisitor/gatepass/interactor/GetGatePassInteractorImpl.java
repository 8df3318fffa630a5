/*
 * Sends gate-pass requests as POST calls, either by mobile number, company name code and meeting
 * id or by QR code, with optional lat and lng headers, and turns the web service's reply into
 * listener calls. The class passes itself as the WSResponse, so onSuccess and onFailure run for
 * whichever request set listener and mContext last; a request must therefore start before any
 * callback arrives, and a new request replaces the earlier listener. Replies are sorted by HTTP
 * status into parsed success, message plus error, or plain error, and transport failures go out as
 * CODE_100.
 */
package com.jalvonix.vmsvisitor.gatepass.interactor;

import android.app.Activity;
import android.content.Context;

import com.jalvonix.vmsvisitor.gatepass.model.GatePassModel;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.Utils;
import com.jalvonix.wsmodule.WSResponse;
import com.jalvonix.wsmodule.WebService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

public class GetGatePassInteractorImpl implements GetGatePassInteractorInterface, WSResponse {
    private OnFinishedListener listener;
    private Context mContext;

    @Override
    public void onSuccess(String response, int status) {

        Gson gson = new Gson();
        // Statuses 404, 401, 422 and 428 still count as success here: their parsed body goes to
        // onSuccess with the status, so the listener must check the status before using the
        // model's data.
        if (status == Constants.CODE_200 || status == Constants.CODE_404 || status == Constants.CODE_401 || status == Constants.CODE_422 || status == Constants.CODE_428) {
            GatePassModel ob = gson.fromJson(response, GatePassModel.class);
            listener.onSuccess(ob, status);
        } else if (status == Constants.CODE_400 || status == Constants.CODE_410 || status == Constants.CODE_426) {
            GatePassModel ob = null;
            try {
                ob = gson.fromJson(response, GatePassModel.class);
            } catch (JsonSyntaxException ignored) {
                // A body that is not JSON has no message to show.
            }
            // A body with code 401102 is passed on as an error without showing its message; an
            // empty body shows nothing.
            if (ob != null && !String.valueOf(Constants.CODE_401102).equals(ob.getCode()))
                Utils.displayMessage(mContext, ob.getMessage());
            // The listener gets the raw response text, not the parsed model.
            listener.onError(response, status);

        } else listener.onError(response, status);
    }

    @Override
    public void onFailure(String error) {
        // No HTTP status exists for a transport failure, so CODE_100 marks it for the listener.
        listener.onError(error, Constants.CODE_100);
    }

    @Override
    public void getGatePass(Activity activity, String mobileNumber, String cNameCode, String meetingId, String mLat, String mLng, OnFinishedListener listener) {
        mContext = activity.getApplicationContext();
        this.listener = listener;
        Map<String, Object> mapHeader = Utils.getHeaderValue(mContext);
        // A null mLat leaves the lat header out, while an empty one sends "0.0"
        // (String.valueOf(0f)); the same holds for mLng below.
        if (mLat != null) {
            if (mLat.isEmpty()) {
                mapHeader.put("lat", String.valueOf(0f));
            } else {

                mapHeader.put("lat", mLat);
            }
        }
        if (mLng != null) {
            if (mLng.isEmpty()) {
                mapHeader.put("lng", String.valueOf(0f));
            } else {

                mapHeader.put("lng", mLng);
            }
        }
        JsonObject object = new JsonObject();
        object.addProperty("mobile_number", mobileNumber);
        object.addProperty("c_name_code", cNameCode);
        object.addProperty("meeting_id", meetingId);
        // The reply comes back through this object's onSuccess or onFailure.
        new WebService(activity).callPostMethod("visitor/get-entry-pass", mapHeader, object, this);
    }

    @Override
    public void getGatePassWithQR(Activity activity, String qrCode, String mLat, String mLng, OnFinishedListener listener) {
        mContext = activity.getApplicationContext();
        this.listener = listener;
        Map<String, Object> mapHeader = Utils.getHeaderValue(mContext);
        // Unlike getGatePass, a null mLat fails this test and reaches the else branch, which puts
        // null under lat; only an empty string becomes "0.0". The same holds for mLng.
        if (mLat != null && mLat.isEmpty()) {
            mapHeader.put("lat", String.valueOf(0f));
        } else {

            mapHeader.put("lat", mLat);
        }
        if (mLng != null && mLng.isEmpty()) {
            mapHeader.put("lng", String.valueOf(0f));
        } else {

            mapHeader.put("lng", mLng);
        }
        JsonObject object = new JsonObject();
        object.addProperty("qr_code", qrCode);
        // The only body field is the scanned QR code, posted to a different endpoint than
        // getGatePass uses.
        new WebService(activity).callPostMethod("visitor/get-gate-pass", mapHeader, object, this);
    }
}
