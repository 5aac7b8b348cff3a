package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.client.ClientHolder;
import app.job.lifecycle.JobLifecycle;
import app.log.diagnostic.DiagnosticLog;
import app.log.level.LogLevel;
import app.privacy.InstallContext;
import app.privacy.InstallContextImpl;
import app.privacy.PrivacyStateManager;
import app.privacy.PrivacyStateManagerImpl;
import app.privacy.SdkDetailsImpl;
import app.privacy.TrackerController;
import dispatch.Dispatcher;
import tracker.ClickTracker;

import java.util.UUID;

/**
 * The app's entry to the attribution tracker. init(context, appGuid) builds the tracker
 * (dispatcher, privacy manager, install context, TrackerController) once per application and
 * starts it;
 * getDeviceId() returns the device id the tracker keeps; the listener given to setTracker is told
 * on the main thread once the tracker's stored profile has loaded. Payloads go to the endpoint
 * named by the system property "tracker.endpoint"; without it nothing is sent.
 */
@AnyThread
public final class KoProvider implements ClickTracker {

    /** Told once the tracker's start-up has completed. */
    public interface InitListener {
        void onInitCompleted(@NonNull ClickTracker tracker);
    }

    public static final String PREFS = "ko_provider";
    public static final String KEY_FIRST_RUN_TIME = "first_run_time";

    private static final KoProvider INSTANCE = new KoProvider();

    @Nullable private TrackerController controller;
    @Nullable private Context appContext;
    @Nullable private InitListener listener;
    private boolean completed;

    @NonNull
    public static KoProvider getInstance() {
        return INSTANCE;
    }

    public synchronized void init(@NonNull final Context context, @NonNull final String appGuid) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (controller != null && app == appContext) {
            return;
        }
        appContext = app;
        completed = false;
        final long now = System.currentTimeMillis();
        final SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        final long firstRunTime = prefs.getLong(KEY_FIRST_RUN_TIME, now);
        if (firstRunTime == now) {
            prefs.edit().putLong(KEY_FIRST_RUN_TIME, now).apply();
        }
        final String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);

        final Dispatcher dispatcher = ClientHolder.getClient();
        final PrivacyStateManager privacyManager = PrivacyStateManagerImpl.create(dispatcher, 100, 256);
        final InstallContext installContext = InstallContextImpl.create(firstRunTime, now, app, null, null, null,
                dispatcher, androidId != null ? androidId : "", appGuid, UUID.randomUUID().toString(), false, appGuid,
                privacyManager, SdkDetailsImpl.create().getTrackerInfo());
        final TrackerController created = new TrackerController(installContext);
        controller = created;
        created.start();
        created.stateStore.addListener(new JobLifecycle() {
            @Override
            public void onProfileLoaded() {
                onStarted();
            }
        });
    }

    /** The tracker's device id; empty before init. */
    @NonNull
    @Override
    public String getDeviceId() {
        final TrackerController current;
        synchronized (this) {
            current = controller;
        }
        if (current == null) {
            return "";
        }
        final String id = current.getDeviceId();
        return id != null ? id : "";
    }

    public synchronized void setTracker(@Nullable final InitListener listener) {
        this.listener = listener;
        if (completed) {
            notifyListener();
        }
    }

    /** Which tracker log lines are printed (NONE prints none). */
    public void setLogLevel(@NonNull final LogLevel level) {
        DiagnosticLog.getLogger().setLevel(level.getCode());
    }

    private synchronized void onStarted() {
        completed = true;
        notifyListener();
    }

    private void notifyListener() {
        final InitListener target = listener;
        final TrackerController current = controller;
        if (target == null || current == null) {
            return;
        }
        current.getDispatcher().postToMain(new Runnable() {
            @Override
            public void run() {
                target.onInitCompleted(KoProvider.this);
            }
        });
    }
}
