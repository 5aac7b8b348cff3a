/*
 * Routes the outcome of an RxJava request carrying a DayBaseResponse to abstract hooks. Code 200
 * sends the payload to onSuccess, while other codes and stream errors go to onFailure. Upload
 * progress reaches onProgress through reportProgress.
 */
package app.callback;

import app.event.ObjectRegistry;
import app.http.ExceptionHandle;

import com.dallario.streamap.day_model.DayBaseLoginStateEvent;
import com.dallario.streamap.day_model.DayBaseResponse;

import io.reactivex.observers.DisposableObserver;

public abstract class ApiCallback<T> extends DisposableObserver<DayBaseResponse<T>> {
    @Override
    public void onError(Throwable e) {
        try {
            // If the conversion itself throws, the error is only printed and onFailure is not
            // called.
            ExceptionHandle.ResponseException responseException =ExceptionHandle.toErrorInfo(e);
            onFailure(responseException.code, responseException.message);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onNext(DayBaseResponse<T> tBaseResponse) {
        if (tBaseResponse.getCode() == 200) {
            onSuccess(tBaseResponse.getData());
        } else {
            // Code 6001 also posts a login-state event before the normal failure callback.
            if(tBaseResponse.getCode() == 6001){
                ObjectRegistry.getInstance().post(new DayBaseLoginStateEvent(70010));
            }
            onFailure(tBaseResponse.getCode(), tBaseResponse.getMsg());
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onProgress(int progress);

    public abstract void onFailure(int code, String msg);

    /**
     * Turns byte counts into a whole percentage by integer division, e.g. 512 of 2048 bytes gives
     * 100*512/2048 = 25; contentLength must be positive.
     */
    public void reportProgress(long bytesRead, long contentLength) {
        onProgress((int) ((100 * bytesRead) / contentLength));
    }

}
