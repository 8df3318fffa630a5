/*
 * Sends an access card number, a mobile number and a c_name_code value to the server as a JSON
 * POST, with location in the headers, and reports the result to a listener. addAccessCardNumber
 * stores the application context and the listener in fields, and the WebService callbacks
 * onSuccess and onFailure later read them. A call must therefore come before either callback, and
 * a second call made before the first reply arrives replaces both fields.
 */
package com.jalvonix.vmsvisitor.access_card.interactor;

import android.app.Activity;
import android.content.Context;

import com.jalvonix.vmsvisitor.access_card.model.AccessCardModel;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.Utils;
import com.jalvonix.wsmodule.WSResponse;
import com.jalvonix.wsmodule.WebService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

public class AccessCardInteractorImpl implements AccessCardInteractorInterface, WSResponse {

    private final String TAG = getClass().getSimpleName();
    private Context mContext;

    /**
     * Null until addAccessCardNumber runs; both callbacks read it without a null check.
     */
    private OnFinishedListener listener;

    @Override
    public void addAccessCardNumber(Activity activity, String accessCard, String mobileNumber, String cNameCode, String lat, String lng, OnFinishedListener onFinishedListener) {
        mContext = activity.getApplicationContext();
        listener = onFinishedListener;

        // The shared header map from Utils gets the lat and lng entries added to it.
        Map<String, Object> mHeaderParams = Utils.getHeaderValue(mContext);

        // A null lat adds no header, an empty lat is sent as "0.0", and any other value is sent
        // unchanged; for example, lat "" becomes the header lat = "0.0".
        if (lat != null) {
            if (lat.isEmpty()) {
                mHeaderParams.put("lat", String.valueOf(0.0));
            } else {
                mHeaderParams.put("lat", lat);
            }
        }
        // lng follows the same rule as lat.
        if (lng != null) {
            if (lng.isEmpty()) {
                mHeaderParams.put("lng", String.valueOf(0.0));
            } else {
                mHeaderParams.put("lng", lng);
            }
        }

        JsonObject object = new JsonObject();
        object.addProperty("access_card", accessCard);
        object.addProperty("mobile_number", mobileNumber);
        object.addProperty("c_name_code", cNameCode);

        // The WebService reports back to this object through onSuccess or onFailure, which pass
        // the result on to the stored listener.
        WebService webService = new WebService(activity);
        webService.callPostMethod("visitor/visitor-access-card", mHeaderParams, object, this);
    }


    @Override
    public void onSuccess(String body, int statusCode) {

        Gson gson = new Gson();
        // On 200 the body is parsed and passed to onSuccess. On the listed client errors the
        // body's message, if it has one, is shown first, then onError is called. Any other status
        // goes to onError without parsing the body.
        switch (statusCode) {
            case Constants.CODE_200:
                AccessCardModel accessCardModel = gson.fromJson(body, AccessCardModel.class);
                listener.onSuccess(accessCardModel);
                break;
            case Constants.CODE_400:
            case Constants.CODE_401:
            case Constants.CODE_404:
            case Constants.CODE_422:
            case Constants.CODE_426:
            case Constants.CODE_427:
                // errorModel stays null if the body does not parse, and Gson also returns null for
                // an empty body, so no message is shown in either case.
                AccessCardModel errorModel = null;
                try {
                    errorModel = gson.fromJson(body, AccessCardModel.class);
                } catch (JsonSyntaxException ignored) {
                    // A body that is not JSON has no message to show.
                }
                if (errorModel != null) {
                    Utils.displayMessage(mContext, errorModel.getMessage());
                }
                listener.onError(body, statusCode);
                break;
            default:
                listener.onError(body, statusCode);
                break;
        }

    }

    /**
     * A failure has no HTTP status, so the listener gets the error text with Constants.CODE_100.
     */
    @Override
    public void onFailure(String error) {
        listener.onError(error, Constants.CODE_100);
    }
}
