/*
 * Translates a throwable from a request into a ResponseException holding an app error code and a
 * localized message from the string resources. The checks run in order and the first matching type
 * wins: HTTP status errors, network failures, agreed API exceptions, JSON parse errors, SSL
 * handshake failures, then a catch-all.
 */
package app.http;

import app.ui.ToastHelper;
import app.util.Logger;

import org.json.JSONException;
import retrofit2.HttpException;

import com.google.gson.JsonParseException;
import com.dallario.streamap.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

/**
 * 异常处理
 */
public class ExceptionHandle {

    public static ResponseException toErrorInfo(Throwable e) {
        Logger.logDebug("ExceptionHandle", "e.toString = "+e.toString());
        // Every HTTP status error gets code 1003 and only the message depends on the status, e.g.
        // 504 yields the timed-out text while 418 falls to the default network-error text.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ResponseException responseException = new ResponseException(e, 1003);
            switch (httpException.code()) {
                case 408:
                case 504:
                    responseException.message = ToastHelper.getString(R.string.day_night_str_base_request_timed_out);
                    break;
                case 404:
                    responseException.message = ToastHelper.getString(R.string.day_night_str_base_interface_not_found);
                    break;
                case 403:
                case 401:
                case 500:
                case 502:
                case 503:
                    responseException.message = ToastHelper.getString(R.string.day_night_str_base_server_error);
                    break;
                default:
                    responseException.message = ToastHelper.getString(R.string.day_night_str_base_net_error);
                    break;
            }
            return responseException;
        } else if (e instanceof UnknownHostException) {
            ResponseException unknown = new ResponseException(e, 1002);
            unknown.message = ToastHelper.getString(R.string.day_night_str_base_net_error);
            return unknown;
        } else if (e instanceof SocketTimeoutException || (e instanceof SocketException && !(e instanceof ConnectException))) {
            ResponseException timeout = new ResponseException(e, 1002);
            timeout.message = ToastHelper.getString(R.string.day_night_str_base_request_timed_out);
            return timeout;
        } else if (e instanceof ConnectException) {
            ResponseException unknown = new ResponseException(e, 1002);
            unknown.message = ToastHelper.getString(R.string.day_night_str_base_connection_failed);
            return unknown;
        } else if (e instanceof ApiException2) {
            ApiException2 exception = (ApiException2) e;
            ResponseException resultException = new ResponseException(exception, exception.code);
            resultException.message = exception.message;
            return resultException;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException) {
            // Codes in use: 1000 unknown, 1001 parse, 1002 network, 1003 HTTP status, 1005 SSL.
            ResponseException parseException = new ResponseException(e, 1001);
            parseException.message = ToastHelper.getString(R.string.day_night_str_base_parse_error);
            return parseException;
        } else if (e instanceof SSLHandshakeException) {
            ResponseException certificateException = new ResponseException(e, 1005);
            certificateException.message = ToastHelper.getString(R.string.day_night_str_base_certificate_failed);
            return certificateException;
        } else {
            // Any other throwable gets code 1000 and the generic unknown-error text.
            ResponseException unknownException = new ResponseException(e, 1000);
            unknownException.message = ToastHelper.getString(R.string.day_night_str_base_unknown_error);
            return unknownException;
        }
    }


    /**
     * Carries the mapped code and message for callers; the public message field is separate from
     * Throwable.getMessage(), which describes the wrapped cause.
     */
    public static class ResponseException extends Exception{
        public int code;

        public String message;

        public ResponseException(Throwable cause, int code) {
            super(cause);
            this.code = code;
        }
    }


    /***
     * 约定异常
     */
    public class ApiException2 extends RuntimeException {

        public int code;
        public String message;
    }
}
