/*
 * Asks the server whether this app version is still accepted, and turns the web service callback
 * into one call on the OnFinishedListener. checkVersion stores the listener and application
 * context, builds headers with Utils.getHeaderValue, and sends a GET with this object as the
 * WSResponse. checkVersion must therefore run before any callback, because onSuccess and onFailure
 * read those fields. A 200 body is parsed by Gson into a VersionModel. Every other status, every
 * parse failure and every transport failure ends in onError with the raw text.
 */
package com.jalvonix.vmsvisitor.activity.interactor;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.jalvonix.vmsvisitor.activity.model.VersionModel;
import com.jalvonix.vmsvisitor.utils.Utils;
import com.jalvonix.wsmodule.WSResponse;
import com.jalvonix.wsmodule.WebService;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.net.HttpURLConnection;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckVersionInteractorImpl implements CheckVersionInteractorInterface, WSResponse {
    private OnFinishedListener listener;
    private Context mContext;

    @Override
    public void checkVersion(Activity activity, OnFinishedListener onFinishedListener) {

        // Kept so onSuccess can still show the bad-request message after the request returns.
        mContext = activity.getApplicationContext();
        listener = onFinishedListener;
        Map<String, Object> strings = Utils.getHeaderValue(activity.getApplicationContext());
        new WebService(activity).callGetMethod("visitor/check-version", strings, this);
    }

    @Override
    public void onSuccess(String result, int statusCode) {
        Gson gson = new Gson();
        switch (statusCode) {
            case HttpURLConnection.HTTP_OK:
                try {
                    // Gson yields null for an empty body, and the null check below routes that
                    // case to onError.
                    VersionModel checkVersionModel = gson.fromJson(result, VersionModel.class);
                    // A response without data is reported as an error, so the caller always hears
                    // back.
                    if (checkVersionModel != null && checkVersionModel.getData() != null) listener.onSuccess(checkVersionModel);
                    else listener.onError(result, statusCode);
                } catch (IllegalStateException | JsonSyntaxException e) {
                    Log.e("Exception: ", "e : " + e);
                    // A malformed 200 body is still reported, so the caller is never left waiting.
                    listener.onError(result, statusCode);
                }
                break;

            case HttpURLConnection.HTTP_NOT_FOUND:
            case HttpURLConnection.HTTP_BAD_REQUEST:
                try {
                    // A body that is not JSON, or has no "message" key, throws JSONException,
                    // which is only logged. onError below still runs.
                    JSONObject jsonObject = new JSONObject(result);
                    // The server message is shown only for bad requests, not for "not found"
                    if (statusCode != HttpURLConnection.HTTP_NOT_FOUND) {
                        Utils.displayMessage(mContext, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    Log.e("@@", "onSuccess: JSONException");
                }
                listener.onError(result, statusCode);
                break;

            default:
                listener.onError(result, statusCode);
                break;
        }
    }

    @Override
    public void onFailure(String str) {
        // A failure has no HTTP status, so the fixed code 100 goes with the failure text.
        listener.onError(str, 100);
    }
}
