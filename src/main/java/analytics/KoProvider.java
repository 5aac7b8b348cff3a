package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.level.LogLevel;
import tracker.ClickTracker;

import java.util.UUID;

/**
 * The app's entry to the attribution tracker: init(context, appGuid) starts it once, getDeviceId()
 * returns the device id it keeps, setTracker(listener) is told when start-up has completed.
 */
@AnyThread
public final class KoProvider implements ClickTracker {

    /** Told once the tracker's start-up has completed. */
    public interface InitListener {
        void onInitCompleted(@NonNull ClickTracker tracker);
    }

    public static final String PREFS = "ko_provider";
    public static final String KEY_DEVICE_ID = "device_id";

    private static final KoProvider INSTANCE = new KoProvider();

    @Nullable private String deviceId;
    @Nullable private InitListener listener;
    private boolean completed;
    @NonNull private LogLevel logLevel = LogLevel.INFO;

    @NonNull
    public static KoProvider getInstance() {
        return INSTANCE;
    }

    public synchronized void init(@NonNull final Context context, @NonNull final String appGuid) {
        if (deviceId != null) {
            return;
        }
        final SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = "KA" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        deviceId = id;
        onStarted();
    }

    @NonNull
    @Override
    public synchronized String getDeviceId() {
        return deviceId != null ? deviceId : "";
    }

    public synchronized void setTracker(@Nullable final InitListener listener) {
        this.listener = listener;
        if (completed) {
            notifyListener();
        }
    }

    public synchronized void setLogLevel(@NonNull final LogLevel level) {
        logLevel = level;
    }

    private synchronized void onStarted() {
        completed = true;
        notifyListener();
    }

    private void notifyListener() {
        final InitListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onInitCompleted(KoProvider.this);
            }
        });
    }
}
