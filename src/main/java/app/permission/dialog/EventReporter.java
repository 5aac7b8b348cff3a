/*
 * Sends analytics events to ApiConfig.TRACE_RECORD_URL through one lazily created shared instance.
 * reportEvent shapes the raw data string into a DayBaseEventModel payload, sendEvent serializes it
 * with JsonUtils, and uploadEvent posts that JSON asynchronously with AppInfo values as headers.
 * The outcome is only logged and never returned to the caller. The static dataMap is reused across
 * calls, so it is used only under the class lock.
 */
package app.permission.dialog;

import com.google.gson.JsonParser;

import app.config.ApiConfig;
import app.config.AppInfo;
import app.util.JsonUtils;
import app.util.Logger;
import app.util.StringUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import android.text.TextUtils;

import com.dallario.streamap.day_model.DayBaseEventModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class EventReporter {
    public static final String TAG = "DaaD0a";
    public static EventReporter instance;
    public final OkHttpClient httpClient;
    /**
     * Shared scratch map for non-JSON payloads; the constructor replaces it, and reportEvent
     * clears and refills it on each use.
     */
    public static Map<String, String> dataMap;

    /**
     * Connect and read timeouts are both 30 seconds, and this client serves every upload.
     */
    public EventReporter() {
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .build();
        dataMap = new HashMap<>();
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * The unlocked null test skips the lock once the instance exists; the second test inside the
     * lock stops two threads that both saw null from each building one.
     */
    public static EventReporter getInstance() {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter();
                }
            }
        }
        return instance;
    }

    /**
     * TextUtils.isEmpty is true for null and for "", so both become "" and any other value passes
     * through.
     */
    public final String nullToEmpty(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * Data that StringUtils.isValidJson accepts is parsed with Gson and sent as a JSON tree. Other
     * non-empty text is wrapped in a map, so "abc" is sent as data -> abc. Empty data sends a null
     * payload.
     */
    public void reportEvent(String action, String category, String data) {
        if (StringUtils.isNotEmpty(data)) {
            if (StringUtils.isValidJson(data)) {
                sendEvent(new DayBaseEventModel(category, action, JsonParser.parseString(data)));
            } else {
                // sendEvent stays inside the lock because dataMap is shared; releasing the lock
                // earlier would let another thread clear or overwrite the map before it is
                // serialized.
                synchronized (EventReporter.class) {
                    dataMap.clear();
                    dataMap.put("data", data);
                    sendEvent(new DayBaseEventModel(category, action, dataMap));
                }
            }
        } else {
            sendEvent(new DayBaseEventModel(category, action, null));
        }
    }

    public final void sendEvent(DayBaseEventModel event) {
        String json = JsonUtils.toJson(event);
        uploadEvent(json);
    }

    /**
     * nullToEmpty turns missing AppInfo values into empty strings, and the timestamp is the
     * current time in milliseconds.
     */
    public final void uploadEvent(String content) {
        Headers.Builder bodyBuilder = new Headers.Builder();
        bodyBuilder.add("token", nullToEmpty(AppInfo.token));
        bodyBuilder.add("did", AppInfo.deviceId);
        bodyBuilder.add("appId", nullToEmpty(AppInfo.appId));
        bodyBuilder.add("productId", nullToEmpty(AppInfo.channel));
        bodyBuilder.add("vcode", nullToEmpty(AppInfo.brand));
        bodyBuilder.add("ver", nullToEmpty(AppInfo.channelCode));
        bodyBuilder.add("dtype", nullToEmpty(AppInfo.platform));
        bodyBuilder.add("channel", nullToEmpty(AppInfo.androidId));
        bodyBuilder.add("apiVersion", nullToEmpty(AppInfo.sdkVersion));
        bodyBuilder.add("country", nullToEmpty(AppInfo.screenSize));
        bodyBuilder.add("sysLanguage", nullToEmpty(AppInfo.timezone));
        bodyBuilder.add("accept-language", nullToEmpty(AppInfo.country));
        bodyBuilder.add("timestamp", String.valueOf(System.currentTimeMillis()));

        MediaType json = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(json, content);
        Request request = new Request.Builder()
                .url(ApiConfig.TRACE_RECORD_URL)
                .headers(bodyBuilder.build())
                .post(requestBody)
                .build();
        // enqueue returns at once, and OkHttp runs these callbacks later on its own worker thread.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.logDebug(EventReporter.getTag(), "-->record upload onError：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    Logger.logDebug(EventReporter.getTag(), "-->record upload onFailure：" + response.message());
                    response.close();
                    return;
                }

                // An empty body ends handling silently. Otherwise success is logged only when the
                // body parses as a JSON object whose code is 200, and a parse failure only prints
                // its stack trace.
                String responseString = response.body().string();
                if (TextUtils.isEmpty(responseString)) {

                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.has("code") && 200 == jsonObject.getInt("code")) {
                        Logger.logError(EventReporter.getTag(), "-->record upload onSuccess");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
