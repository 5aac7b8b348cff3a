/*
 * Passes a response body to onResult as one raw string. Read failures and stream errors are turned
 * into a failure string from DayResult.failStr instead.
 */
package app.http;

import app.util.Logger;

import okhttp3.ResponseBody;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.dallario.streamap.day_jsondata.DayResult;

import java.io.IOException;

/**
 * Raw String Observer 处理请求返回的json
 */
public abstract class RawStringObserver implements Observer<ResponseBody> {
    public static final String TAG = "DaaD";


    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        String str;

        try {
            // Reads the whole body into memory as text.
            str = responseBody.string();
        } catch (IOException e) {
            str = DayResult.failStr(e.getMessage());
        }
        onResult(str);

    }

    @Override
    public void onError(Throwable e) {
        // Uses the mapped localized message; if the mapping or that first onResult call throws,
        // onResult is called again with the throwable's own message.
        try {
            Logger.logDebug(TAG, "-->ErrorMsg：" + e.getMessage());
            ExceptionHandle.ResponseException responseException = ExceptionHandle.toErrorInfo(e);
            onResult(DayResult.failStr(responseException.message));
        } catch (Exception e1) {
            e1.printStackTrace();
            onResult(DayResult.failStr(e.getMessage()));
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onResult(String json);
}
