/*
 * Rewrites each outgoing OkHttp request and the response it gets back. parseRequest turns the body
 * into JSON and, in signed mode, splits out key, nonce and data. addHeaders then copies the
 * request with device, session, timestamp and either signature or debug headers. After the call,
 * the response body is read in full, decrypted with the response's key header where signed mode
 * applies, and put back as a new string body. ApiConfig.loggingEnabled chooses between the signed
 * and debug modes in all three steps.
 */
package app.http;

import app.config.ApiConfig;
import app.config.AppInfo;
import app.params.ParamCombiner;
import app.sign.SignEncoder;
import app.util.AnalyticsHelper;
import app.util.Logger;
import app.util.StringUtils;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dallario.streamap.day_model.DayBaseRequestModel;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 添加请求头
 */
public final class HeaderInterceptor implements Interceptor {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Filled once in the constructor from AppInfo, so these ten header values are fixed when the
     * interceptor is created, while token, language, channel and timestamp are read again for each
     * request.
     */
    public final Map<String, String> headers = new HashMap<>();

    public HeaderInterceptor() {
        headers.put("ver", AppInfo.channelCode);
        headers.put("vcode", AppInfo.brand);
        headers.put("did", AppInfo.deviceId);
        headers.put("dtype", AppInfo.platform);
        headers.put("productId", AppInfo.channel);
        headers.put("appId", AppInfo.appId);
        headers.put("apiVersion", AppInfo.sdkVersion);
        headers.put("country", AppInfo.screenSize);
        headers.put("sysLanguage", AppInfo.timezone);
        headers.put("terminal", AppInfo.protocolVersion);

    }

    /**
     * The inputs are combined in the order key, data, nonce, timestamp, not in parameter order,
     * and the combined string is encoded into the sign header.
     */
    public static String computeSign(String key, String nonce, String data, String timestamp) {
        return SignEncoder.encode(ParamCombiner.combine(new String[]{key, data, nonce, timestamp}));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // 获取请求
        Request request = chain.request();
        Logger.logVerbose("HeaderInterceptor", String.format("-->request url=%s, method=%s", request.url(), request.method()));

        //获取老的请求实体,并且解析出参数
        Request originalRequest;
        DayBaseRequestModel requestModel;
        // parseRequest must run first because addHeaders works on the request it rebuilt and on
        // its key, nonce and data. If either step throws, the untouched request is sent and an
        // empty model is used, so the response step below still has a model to read.
        try {
            requestModel = parseRequest(request);
            originalRequest = addHeaders(requestModel);
        } catch (Exception e) {
            e.printStackTrace();
            originalRequest = request;
            requestModel = new DayBaseRequestModel();
        }

        //执行请求,得到响应
        Response response = chain.proceed(originalRequest);
        Logger.logError("HeaderInterceptor", "-->response " + response.request().url());
        String respString;

        // Only responses to signed-mode, non-multipart requests can be decrypted; file uploads and
        // logging mode pass the body through as text.
        if (!ApiConfig.loggingEnabled&& !requestModel.isFile) {
            String respKey = response.headers().get("key");
            Logger.logError("HeaderInterceptor", "-->response Key = " + (respKey == null ? "null" : "***"));
            if (StringUtils.isNotEmpty(respKey)) {
                // string() consumes the body, which is why the response is rebuilt below with a
                // fresh body made from the string.
                String source = response.body().string();
                respString = AnalyticsHelper.decrypt(source, respKey);
            } else {
                respString = response.body().string();
            }
        } else {
            respString = response.body().string();
        }

        Logger.logError("HeaderInterceptor", "-->response body = " + respString);

        MediaType mediaType = response.body().contentType();
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, respString))
                .build();
    }

    /**
     * Headers are added with add(), so a header the caller already set is kept and a second value
     * appended rather than replaced.
     */
    public final Request addHeaders(DayBaseRequestModel requestModel) {
        Request request = requestModel.request;
        Request.Builder newRequestBuilder = request.newBuilder();
        Headers.Builder builderHeader = request.headers().newBuilder();

        //添加session token
        String token = AppInfo.token;
        if (StringUtils.isNotEmpty(token)) {
            builderHeader.add("token", token);
            Logger.logError("HeaderInterceptor", "-->request token：***");
        }
        //当前语言
        builderHeader.add("accept-language", AppInfo.country);

        builderHeader.add("appsFlyerId", AppInfo.userToken);

        builderHeader.add("channel", AppInfo.androidId);

        // Milliseconds since the epoch; the same value goes into both the timestamp header and the
        // signature.
        String timeStamp = String.valueOf(System.currentTimeMillis());

        //添加时间戳
        builderHeader.add("timestamp", timeStamp);

        // In signed mode the key, nonce and sign headers are added for requests with a body. In
        // logging mode, or for multipart, only debugEnabled=1 is added.
        if (!ApiConfig.loggingEnabled && !requestModel.isFile) {
            // Requests without a body, such as plain GETs, get no key, nonce or sign headers even
            // in signed mode.
            if (request.body() != null) {
                //添加key到header
                builderHeader.add("key", requestModel.key);
                //添加nonce到header
                builderHeader.add("nonce", requestModel.nonce);
                //添加sign到header(签名)
                builderHeader.add("sign", computeSign(requestModel.key, requestModel.nonce, requestModel.data, timeStamp));
            }
        } else {
            builderHeader.add("debugEnabled", "1");
        }
        // The rebuilt header set, including token and timestamp, is installed on the new request
        // only inside this block.
        if (headers.size() > 0) {
            Set<String> keys = headers.keySet();
            for (String headerKey : keys) {
                String headerValue = headers.get(headerKey);
                // OkHttp's Headers.Builder rejects null values, so an unset AppInfo field is sent
                // as an empty header.
                if (headerValue == null) headerValue = "";
                builderHeader.add(headerKey, headerValue);
            }
            newRequestBuilder.headers(builderHeader.build());
        }
        return newRequestBuilder.build();
    }

    /***
     * 解析请求 解析参数
     */
    public final DayBaseRequestModel parseRequest(Request request) throws IOException {
        DayBaseRequestModel requestModel = new DayBaseRequestModel();
        RequestBody requestBody = request.body();
        requestModel.request = request;

        if (requestBody != null) {
            //本次请求为文件上传
            if (requestBody instanceof MultipartBody) {
                // Multipart uploads are returned untouched and flagged isFile, which later skips
                // signing and response decryption.
                requestModel.request = request;
                requestModel.isFile = true;
                return requestModel;
            }

            //解析Formbody数据
            String paramsJsonString;
            // Form fields are converted to a JSON object string; any other body is read into a
            // buffer and decoded with its content type's charset, falling back to UTF-8.
            if (requestBody instanceof FormBody) {
                FormBody formParamsBody = (FormBody) request.body();
                paramsJsonString = formToJson(formParamsBody);
            } else {
                //解析json数据
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }
                paramsJsonString = buffer.readString(charset);
            }

            Logger.logError("HeaderInterceptor", "-->request JSON-Params：" + paramsJsonString);

            // In signed mode the body text goes to AnalyticsHelper.parseParams, and only its data
            // entry is sent on as the body, with key and nonce kept for the headers.
            if (!ApiConfig.loggingEnabled) {
                Map<String, String> params = AnalyticsHelper.parseParams(paramsJsonString);
                String key = params.get("key");
                String nonce = params.get("nonce");
                requestModel.key = key;
                requestModel.nonce = nonce;
                paramsJsonString = params.get("data");
            }

            // post() also sets the method to POST, so every request with a non-multipart body
            // leaves as a JSON POST.
            RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, paramsJsonString);
            requestModel.request = request.newBuilder().post(body).build();

            requestModel.data = paramsJsonString;
        }
        return requestModel;
    }

    /***
     * FormBody转化成JSONObject字符串
     */
    public final String formToJson(FormBody formparams) {
        // An empty form gives an empty string, not "{}".
        if (formparams.size() == 0) {
            return "";
        }
        JSONObject jsonObject = new JSONObject();
        for (int i = 0; i < formparams.size(); i++) {
            String name = formparams.name(i);
            String values = formparams.value(i);
            // Values that StringUtils.isValidJson accepts are parsed as an object, then as an
            // array, and the field is dropped if both fail; other values stay strings, e.g. a=1
            // becomes "a":"1".
            if (StringUtils.isValidJson(values)) {
                try {
                    jsonObject.put(name, new JSONObject(values));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.logDebug("log", "-->not JSONObject, is jsonarray");
                    try {
                        jsonObject.put(name, new JSONArray(values));
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        Logger.logDebug("log", "-->Conversion error");
                    }
                }
            } else {
                try {
                    jsonObject.put(name, values);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonObject.toString();
    }
}
