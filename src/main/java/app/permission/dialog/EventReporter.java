package app.permission.dialog;

import app.data.JsonParam;

import app.config.ApiConfig;
import app.config.AppInfo;
import app.util.JsonUtils;
import app.util.Logger;
import app.util.StringUtils;

import app.http.HttpCall;
import app.http.HttpCallback;
import app.http.HttpClient;
import app.http.HttpRequest;
import app.http.HttpResponse;
import app.http.MediaType;
import app.http.RequestBody;
import app.http.RequestHeaders;

import app.json.JsonException;
import app.json.JsonObject2;

import android.text.TextUtils;

import com.dallario.streamap.day_model.DayBaseEventModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Sends tracking events as JSON over one shared HTTP client. Sending runs in the background, and
 * the result is only logged.
 */
public class EventReporter {
    public static final String TAG = "DaaD0a";
    public static EventReporter instance;
    public final HttpClient httpClient;
    public static Map<String, String> dataMap;

    public EventReporter() {
        httpClient = new HttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .build();
        // This map is reused for every non-JSON event and cleared before each use.
        dataMap = new HashMap<>();
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * The check is repeated inside the lock so two threads racing on the first call don't each
     * build a client.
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
     * Turns null or empty values into "" so these header values are never null.
     */
    public final String nullToEmpty(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * Empty data sends a null payload. Valid JSON is parsed as given. Any other text is wrapped as
     * {"data": text}.
     */
    public void reportEvent(String action, String category, String data) {
        if (StringUtils.isNotEmpty(data)) {
            if (StringUtils.isValidJson(data)) {
                sendEvent(new DayBaseEventModel(category, action, new JsonParam(data)));
            } else {
                // Clearing first keeps entries from an earlier event out of this one.
                dataMap.clear();
                dataMap.put("data", data);
                sendEvent(new DayBaseEventModel(category, action, dataMap));
            }
        } else {
            sendEvent(new DayBaseEventModel(category, action, null));
        }
    }

    public final void sendEvent(DayBaseEventModel event) {
        String json = JsonUtils.toJson(event);
        uploadEvent(json);
    }

    public final void uploadEvent(String content) {
        RequestHeaders.Builder bodyBuilder = new RequestHeaders.Builder();
        bodyBuilder.add("token", nullToEmpty(AppInfo.osVersion));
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
        // The time is read when the event is sent, in milliseconds.
        bodyBuilder.add("timestamp", String.valueOf(System.currentTimeMillis()));

        MediaType json = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(json, content);
        HttpRequest request = new HttpRequest.Builder()
                .url(ApiConfig.TRACE_RECORD_URL)
                .headers(bodyBuilder.build())
                .post(requestBody)
                .build();
        // Runs in the background. A failed upload is only logged and never retried.
        httpClient.newCall(request).enqueue(new HttpCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                Logger.logDebug(EventReporter.getTag(), "-->record upload onError：" + e.getMessage());
            }

            @Override
            public void onResponse(HttpCall call, HttpResponse response) {
                // A failed HTTP status is logged and nothing else happens.
                if (!response.isSuccessful()) {
                    Logger.logDebug(EventReporter.getTag(), "-->record upload onFailure：" + response.message());
                    return;
                }

                String responseString = response.body().string();
                // An empty body ends here without any log.
                if (TextUtils.isEmpty(responseString)) {

                    return;
                }

                try {
                    JsonObject2 jsonObject = new JsonObject2(responseString);
                    // Success means the body carries code 200. Any other code is ignored without a
                    // log.
                    if (jsonObject.has("code") && 200 == jsonObject.getInt("code")) {
                        Logger.logError(EventReporter.getTag(), "-->record upload onSuccess");
                    }
                } catch (JsonException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
