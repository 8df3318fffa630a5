package com.jalvonix.wsmodule;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.jalvonix.vmsvisitor.R;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the app's requests to the base URL of the string resource base_url plus the relative path
 * the caller gives. Headers with a null value are left out. Multipart requests are POSTs.
 */
public class WebService {

    /**
     * One client for all instances, so connections and threads are shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Media type for the POST and PUT bodies; multipart requests set their own type.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String baseUrl;
    /**
     * OkHttp calls back on its own threads, so every result is posted through this handler to
     * reach the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WebService(Context context) {
        // Read once here. The relative path is appended with no slash added, so base_url or the
        // path must carry it.
        baseUrl = context.getString(R.string.base_url);
    }

    public void callGetMethod(String url, Map<String, Object> headers, WSResponse response) {
        // GET and DELETE send no body; OkHttp rejects a body on GET.
        send(url, headers, "GET", () -> null, response);
    }

    public void callPostMethod(String url, Map<String, Object> headers, JsonObject body, WSResponse response) {
        // toString runs inside the Callable, so a null body throws within send's try and ends in
        // onFailure instead of reaching the caller.
        send(url, headers, "POST", () -> RequestBody.create(JSON, body.toString()), response);
    }

    public void callPutMethod(String url, Map<String, Object> headers, JsonObject body, WSResponse response) {
        send(url, headers, "PUT", () -> RequestBody.create(JSON, body.toString()), response);
    }

    public void callDeleteMethod(String url, Map<String, Object> headers, WSResponse response) {
        send(url, headers, "DELETE", () -> null, response);
    }

    public void callMultiPartMethod(String url, Map<String, Object> headers, JsonObject body,
                                    MultipartBody.Part part, WSResponse response) {
        send(url, headers, "POST", () -> multipart(body, part), response);
    }

    public void callMultiMultiPartMethod(String url, Map<String, Object> headers, JsonObject body,
                                         MultipartBody.Part part1, MultipartBody.Part part2, WSResponse response) {
        send(url, headers, "POST", () -> multipart(body, part1, part2), response);
    }

    /**
     * The three text bodies come without names; they are sent as device-id, device-name and quantity.
     */
    public void callMultipartDataMethod(String url, RequestBody deviceId, RequestBody deviceName, RequestBody quantity,
                                        MultipartBody.Part devicePic, Map<String, Object> headers, WSResponse response) {
        // The empty JSON object adds no text fields. A null file name makes each part a plain form
        // field. A null devicePic is skipped.
        send(url, headers, "POST", () -> multipart(new JsonObject(),
                MultipartBody.Part.createFormData("device-id", null, deviceId),
                MultipartBody.Part.createFormData("device-name", null, deviceName),
                MultipartBody.Part.createFormData("quantity", null, quantity), devicePic), response);
    }

    /**
     * Each member of the JSON body becomes a text field; null parts are skipped. With no field and
     * no part at all, building throws and the call ends in onFailure.
     */
    private static RequestBody multipart(JsonObject body, MultipartBody.Part... parts) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String key : body.keySet()) {
            // Numbers and booleans become their text. A nested object, an array or a JSON null
            // makes getAsString throw, which ends in onFailure.
            builder.addFormDataPart(key, body.get(key).getAsString());
        }
        for (MultipartBody.Part part : parts) {
            if (part != null) {
                builder.addPart(part);
            }
        }
        return builder.build();
    }

    /**
     * Builds the request (an exception while building goes to onFailure) and sends it off the main
     * thread; the reply is read there too and handed over on the main thread.
     */
    private void send(String url, Map<String, Object> headers, String method, Callable<RequestBody> body,
                      WSResponse response) {
        Request request;
        try {
            // A malformed URL or a null header map throws here and is reported through onFailure.
            // header() replaces an earlier value of the same name.
            Request.Builder builder = new Request.Builder().url(baseUrl + url);
            for (Map.Entry<String, Object> header : headers.entrySet()) {
                if (header.getValue() != null) {
                    builder.header(header.getKey(), String.valueOf(header.getValue()));
                }
            }
            // The body is built here, inside the try, so its exceptions are caught too. method()
            // also throws for GET with a body or POST without one.
            request = builder.method(method, body.call()).build();
        } catch (Exception e) {
            // Posted rather than called, so even a build failure arrives on the main thread and
            // only after send has returned.
            mainHandler.post(() -> response.onFailure(e.toString()));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response reply) {
                // Closing the body frees the connection. string() blocks, so it must run here and
                // not on the main thread.
                try (ResponseBody replyBody = reply.body()) {
                    String text = replyBody.string();
                    mainHandler.post(() -> response.onSuccess(text, reply.code()));
                } catch (IOException e) {
                    // A failed read becomes onFailure, so each call still ends in exactly one
                    // callback.
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> response.onFailure(e.toString()));
            }
        });
    }
}
