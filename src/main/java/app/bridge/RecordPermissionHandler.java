/*
 * Requests the microphone permission when the "scope" extra is "record" and the context is a
 * FragmentActivity. It answers with success if granted, "1001" if refused, and "1000" if the
 * request fails. Any other scope or context gets a success result naming this class.
 */
package app.bridge;

import app.permission.PermissionRequest;

import app.router.ResultCallback2;
import app.router.RouteAction;
import app.util.ExtraReader;

import android.Manifest;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dallario.streamap.day_jsondata.DayResult;

import java.io.Serializable;
import java.util.Map;

public class RecordPermissionHandler implements RouteAction {

    /**
     * A true result gives success with no data, and false gives a DayResult carrying code "1001".
     */
    public static void onRecordResult(ResultCallback2 callback, Boolean aBoolean) {
        if (aBoolean) {
            callback.onResult(DayResult.success(null));
        } else {
            callback.onResult(new DayResult("1001"));
        }
    }

    /**
     * The throwable is ignored, and only code "1000" is reported.
     */
    public static void onRecordError(ResultCallback2 callback, Throwable throwable) {
        callback.onResult(new DayResult("1000"));
    }

    @Override
    public void handle(Context context, String action, Map<String, Serializable> extra, ResultCallback2 callback) {
        String scope = ExtraReader.getString(extra, "scope");
        if (context instanceof FragmentActivity) {
            PermissionRequest request = new PermissionRequest((FragmentActivity) context);
            // Calling equals on the literal keeps a null scope from throwing and sends it to the
            // fallback answer below.
            if ("record".equals(scope)) {
                request.request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(aBoolean -> onRecordResult(callback, aBoolean), throwable -> onRecordError(callback, throwable));
                return;
            }
        }
        callback.onResult(DayResult.success("response in " + RecordPermissionHandler.class));
    }
}
