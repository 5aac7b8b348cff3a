/*
 * Runs a repeating keep-alive loop on a shared handler for as long as this started service is
 * alive. onCreate builds the remote data source, reads the interval and enable flag from the init
 * config, and starts the loop. Each pass of keepLiveRunnable calls keepLive and then posts itself
 * again. onDestroy removes the pending pass. Callers control the service through start and stop.
 */
package push;

import app.http.ApiClient;
import app.http.BaseObserver;
import app.http.RxSchedulers;

import app.util.Logger;

import app.api.AppApiService;
import app.api.StreamApi;

import app.callinvite.AppConfigManager;
import app.rtc.DayRtmManager;

import app.billing.BillingManager;

import app.activity.ActivityStack;

import api.service.RemoteApiImpl;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.dallario.streamap.day_base.DayBaseApplication;
import com.dallario.streamap.day_model.DayNullResult;

public class KeepAliveService extends Service {

    public static final String TAG = KeepAliveService.class.getSimpleName();

    /**
     * Built in onCreate. While it is null, keepLive skips the whole pass, including the billing
     * check.
     */
    public StreamApi dataSource;

    // Keep-alive interval in milliseconds.
    public static long keepAliveInterval;

    /**
     * Shared handler taken from DayBaseApplication that carries the loop. startKeepLive and
     * stopKeepLive do nothing while it is null.
     */
    public Handler handler;

    // Sends a keep-alive and reschedules itself.
    public final Runnable keepLiveRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.logError(TAG, "-->start taskKeepLive");
            keepLive();
            // Reposting after each pass keeps the loop running until stopKeepLive removes it. The
            // delay is read again on every post, so it follows the latest value onCreate stored.
            handler.postDelayed(keepLiveRunnable, keepAliveInterval);
        }
    };

    public static void start(Context context){
        context.startService(new Intent(context, KeepAliveService.class));
    }

    public static void stop(Context context){
        Intent intent = new Intent(context, KeepAliveService.class);
        context.stopService(intent);
    }

    /**
     * Sends one keep-alive request carrying the foreground or background state and the connection
     * state as text. The outcome is only logged, never acted on.
     */
    public final void keepLive() {
        if (dataSource == null){
            Logger.logDebug(TAG,"-->app data source is null");
            return;
        }
        String status;
        if (ActivityStack.getInstance().isBackground()){
            status = "background";
        }else{
            status = "foreground";
        }
        dataSource.verifyCode(status, String.valueOf(DayRtmManager.getInstance().connectionState))
            .compose(RxSchedulers.schedulersTransformer())
            .subscribe(new BaseObserver<DayNullResult>() {
                @Override
                public void onFailure(int code, String msg) {
                    Logger.logDebug(TAG, "-->keepLive onFailure: code=" + code + ",msg=" + msg);
                }

                @Override
                public void onSuccess(DayNullResult integrityResult) {
                    Logger.logError(TAG, "-->keepLive onSuccess");
                }
            });
        // This check does not depend on the request's result, so purchases are queried on every
        // pass while billing reports busy.
        if (BillingManager.getInstance().isBusy()){
            BillingManager.getInstance().queryPurchases(2);
        }
    }

    public final void startKeepLive(){
        if (handler != null){
            // post runs the first pass without delay; later passes come from the runnable
            // reposting itself.
            handler.post(keepLiveRunnable);
        }
    }

    public final void stopKeepLive(){
        if (handler != null){
            Logger.logError(TAG,"-->stop taskKeepLive");
            // Drops every pending pass of the runnable, which ends the reposting chain.
            handler.removeCallbacks(keepLiveRunnable);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = DayBaseApplication.getMainHandler();
        dataSource = RemoteApiImpl.getInstance(ApiClient.getInstance().createService(AppApiService.class));
        // The config value is in seconds: 30 becomes 30000 ms, while 0 or a negative value falls
        // back to 10000 ms.
        long tempInterval = AppConfigManager.getInstance().getConfig().getInitConfig().getUmsKeepaliveIntvl();
        if (tempInterval>0){
            keepAliveInterval = tempInterval*1000;
        }else{
            keepAliveInterval = 10000L;
        }
        // The interval is stored even when the flag is 0, but in that case the loop is never
        // started for this instance.
        if (AppConfigManager.getInstance().getConfig().getInitConfig().getUmsKeepaliveEnable() == 0){
            return;
        }
        startKeepLive();
    }

    @Override
    public void onDestroy() {
        // Cancelling first keeps the reposting runnable from running after the service is gone.
        stopKeepLive();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.logError(TAG,"-->whiteService->onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

}
