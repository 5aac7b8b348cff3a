/*
 * Links a web view's script callbacks to the app. String results are queued on stringResultEvent,
 * DayBaseWebNotifyEvent notifications from ObjectRegistry are relayed through notifyEvent, and
 * JSON web requests and file uploads go through the repository. dispatchResult does not call its
 * callback for non-empty data: it passes the callback along inside a CallbackRequest on
 * stringResultEvent. registerNotify must run before unregisterNotify, because the latter releases
 * the subscription the former stores.
 */
package com.dallario.streamap.day_viewmodel;

import app.event.EventBusFacade;

import app.event.ObjectRegistry;

import app.http.RawStringObserver;

import app.http.RxSchedulers;

import app.util.JsonUtils;

import app.jsbridge.CallbackRequest;

import okhttp3.MultipartBody;

import io.reactivex.disposables.Disposable;

import app.repository.Repository;

import app.callback.ApiCallback;

import callback.ValueConsumer;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dallario.streamap.day_base.DayBaseApplication;
import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_bus.day_event.DaySingleLiveEvent;
import com.dallario.streamap.day_jsondata.DayResult;
import com.dallario.streamap.day_jsondata.DayWebRequest;
import com.dallario.streamap.day_model.DayBaseFileModel;
import com.dallario.streamap.day_model.DayBaseWebNotifyEvent;

import java.util.List;

public class DayBaseWebViewModel extends DayBaseViewModel<Repository> {

    /**
     * Holds the subscription created in registerNotify, so that unregisterNotify can release the
     * same object.
     */
    public Disposable notifySubscription;
    public DaySingleLiveEvent<CallbackRequest> stringResultEvent = new DaySingleLiveEvent<>();
    public DaySingleLiveEvent<DayBaseWebNotifyEvent> notifyEvent = new DaySingleLiveEvent<>();

    public DayBaseWebViewModel(@NonNull Application application, Repository repository) {
        super(application, repository);
    }

    /**
     * Uses setValue and is reached only through the main-thread hop in dispatchResult.
     */
    private void postResult(String data, ValueConsumer<String> callback) {
        stringResultEvent.setValue(new CallbackRequest(data, callback));
    }

    /**
     * Runs on whatever thread the provider emits on, which is why it uses postValue instead of
     * setValue.
     */
    private void postNotify(DayBaseWebNotifyEvent event) {
        notifyEvent.postValue(event);
    }

    @Override
    public void registerNotify() {
        // 注册通知
        notifySubscription = ObjectRegistry.getInstance()
                .getProvider(DayBaseWebNotifyEvent.class)
                .subscribe(this::postNotify);
        // The same Disposable is handed to EventBusFacade here and passed back to it in
        // unregisterNotify.
        EventBusFacade.register(notifySubscription);
    }

    @Override
    public void unregisterNotify() {
        EventBusFacade.unregister(notifySubscription);
    }

    /**
     * 把回到结果发送到JS的webview,这边只做简单发送
     *
     * @param data     结果数据
     * @param callback 回调
     */
    public void dispatchResult(String data, ValueConsumer<String> callback) {
        // TextUtils.isEmpty treats null as empty, so null or "" data fails at once on the caller's
        // thread with failStr and never touches stringResultEvent.
        if (!TextUtils.isEmpty(data)) {
            DayBaseApplication.runOnMainThread(() -> postResult(data, callback));
        } else {
            callback.accept(DayResult.failStr("empty request"));
        }
    }

    /**
     * 发送Web请求
     *
     * @param postResult 请求数据
     * @param callback   请求回调
     */
    public void sendWebRequest(String postResult, ValueConsumer<String> callback) {
        DayWebRequest request = JsonUtils.fromJson(postResult, DayWebRequest.class);
        if (request != null) {
            // 目前只做POST请求
            if (TextUtils.isEmpty(request.method) || "POST".equals(request.method)) {
                // An empty method counts as POST. Any other method starts no request and is
                // answered NOT_IMPLEMENT.
                repository
                        .postRequest(request.url, request.params)
                        .compose(RxSchedulers.schedulersTransformer())
                        .subscribe(new RawStringObserver() {
                            @Override
                            public void onResult(String result) {
                                // The raw response string reaches the callback unchanged, without
                                // being wrapped in DayResult.
                                callback.accept(result);
                            }
                        });
            } else {
                // The method check is case-sensitive, so a method of "post" or "GET" ends here
                // with NOT_IMPLEMENT.
                callback.accept(DayResult.NOT_IMPLEMENT.toJsonStr());
            }
        } else {
            // Reached when JsonUtils.fromJson returns null for postResult, in which case no
            // request is sent.
            callback.accept(DayResult.failStr("invalid request"));
        }
    }

    /**
     * 直接上传文件
     *
     * @param parts    文件数据
     * @param callback 上传回调
     */
    public void uploadFiles(List<MultipartBody.Part> parts, ApiCallback<List<DayBaseFileModel>> callback) {
        // Unlike sendWebRequest, the callback is subscribed directly as the observer, so it
        // receives a typed file list rather than a raw string.
        repository
                .uploadFiles(parts)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(callback);
    }

}
