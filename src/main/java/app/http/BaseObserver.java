/*
 * Plays the same role as ApiCallback for a plain Observer: code 200 delivers the payload to
 * onSuccess, and any other code or stream error goes to onFailure. Code 6001 also posts a
 * login-state event first. Subscription is ignored, and errors and completion are logged.
 */
package app.http;

import app.event.ObjectRegistry;
import app.util.Logger;

import com.dallario.streamap.day_model.DayBaseLoginStateEvent;
import com.dallario.streamap.day_model.DayBaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Base Observer 处理请求返回的DayBaseResponse
 */
public abstract class BaseObserver<T> implements Observer<DayBaseResponse<T>> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(DayBaseResponse<T> tBaseResponse) {
        if (tBaseResponse.getCode() == 200) {
            onSuccess(tBaseResponse.getData());
        } else {
            if(tBaseResponse.getCode() == 6001){
                ObjectRegistry.getInstance().post(new DayBaseLoginStateEvent(70010));
            }
            onFailure(tBaseResponse.getCode(), tBaseResponse.getMsg());
        }

    }

    @Override
    public void onError(Throwable e) {
        try {
            Logger.logDebug("BaseObserver", "-->ErrorMsg：" + e.getMessage());
            // Maps the throwable to an app error code and a localized message; if that mapping
            // throws, the failure is printed and onFailure never runs.
            ExceptionHandle.ResponseException responseException = ExceptionHandle.toErrorInfo(e);
            onFailure(responseException.code, responseException.message);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        Logger.logError("BaseObserver", "-->request onComplete");
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(int code, String msg);
}
