/*
 * Creates SessionManager, which listens to a ForegroundSource and keeps session-window counters in
 * the profile's SessionWindowState. start registers once and, if the app is already in the
 * foreground, opens a window without queuing SessionBegin. After that each foreground change opens
 * a window and queues SessionBegin, or closes it, adds its time to uptime and queues SessionEnd.
 * The same counters feed getPayloadVersion and getPayloadFlags, which each queued payload carries.
 */
package app.session;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.datapoint.state.DataPointState;
import app.install.ProfileContainer;
import app.install.SessionWindowState;
import app.json.reflect.JsonStore;
import app.json.reflect.JsonStoreImpl;
import app.lifecycle.ForegroundListener;
import app.lifecycle.ForegroundSource;
import app.payload.PausePayload;
import app.privacy.InstallContext;
import com.kochava.tracker.payload.internal.Payload;
import com.kochava.tracker.payload.internal.PayloadType;
import util.TimeUtil;

/**
 * Makes the session manager. A session window opens when the app comes to the foreground and
 * closes when it goes to the background; each close (and each later open) queues a session
 * payload, unless muted or the server has switched sessions off.
 */
public final class PayloadInfoFactory {

    private PayloadInfoFactory() {}

    @NonNull
    public static PayloadInfo create(@NonNull ProfileContainer profile, @NonNull InstallContext context,
                                     @NonNull ForegroundSource foreground, @NonNull DataPointState dataPoints) {
        return new SessionManager(profile, context, foreground, dataPoints);
    }

    static final class SessionManager implements PayloadInfo, ForegroundListener {
        final ProfileContainer profile;
        final InstallContext context;
        final ForegroundSource foreground;
        final DataPointState dataPoints;
        /**
         * muted and started are written only inside synchronized methods.
         */
        boolean muted = false;
        boolean started = false;

        SessionManager(ProfileContainer profile, InstallContext context, ForegroundSource foreground, DataPointState dataPoints) {
            this.profile = profile;
            this.context = context;
            this.foreground = foreground;
            this.dataPoints = dataPoints;
        }

        @Override
        public synchronized void start() {
            if (started) return;
            started = true;
            foreground.addListener(this);
            // sendBegin is false, so this open changes counters only.
            if (foreground.isForeground()) openWindow(false);
        }

        @Override
        public synchronized void setMuted(final boolean muted) {
            this.muted = muted;
        }

        @WorkerThread
        @Override
        public synchronized void onForegroundChanged(final boolean isForeground) {
            // Synchronized with start and setMuted so window updates do not interleave.
            if (isForeground) openWindow(true); else closeWindow();
        }

        @Override
        public void onActivityResumed(@NonNull final Activity activity) {
        }

        private void openWindow(final boolean sendBegin) {
            final SessionWindowState window = profile.getIdentityStore();
            // The count grows only after a close or on the very first open (start time 0): first
            // launch 0 to 1, foreground after a background close 1 to 2, an open with no close
            // before it keeps the count.
            if (window.isWindowPaused() || window.getWindowStartTimeMillis() == 0L) {
                window.setWindowCount(window.getWindowCount() + 1);
            }
            window.setWindowPaused(false);
            // Restarts timing so the next close measures from here.
            window.setWindowStartTimeMillis(TimeUtil.now());
            window.setWindowActiveCount(window.getWindowActiveCount() + 1);
            if (sendBegin) queue(PayloadType.SessionBegin);
        }

        private void closeWindow() {
            final SessionWindowState window = profile.getIdentityStore();
            // A second close in a row is ignored, so uptime is not added twice.
            if (window.isWindowPaused()) return;
            // A window opened at 10 000 ms and closed at 25 000 ms adds 15 000 to uptime.
            window.setWindowUptimeMillis(window.getWindowUptimeMillis() + TimeUtil.now() - window.getWindowStartTimeMillis());
            window.setWindowPaused(true);
            queue(PayloadType.SessionEnd);
        }

        private void queue(final PayloadType type) {
            // The counters have already changed by now; muting or a disallowed type skips only the
            // payload.
            if (muted || !dataPoints.isPayloadTypeAllowed(type)) return;
            final PausePayload payload = Payload.create(type, context.getFirstRunTime(), profile.getInstallStore().getInstallId(),
                    TimeUtil.now(), getPayloadSource(), getPayloadVersion(), getPayloadFlags());
            payload.prepare(context.getContext(), dataPoints);
            profile.getSessionQueue().add(payload);
        }

        @NonNull
        @Override
        public String getPayloadSource() {
            return foreground.isForeground() ? "foreground" : "background";
        }

        @NonNull
        @Override
        public String getPayloadVersion() {
            // The window count as decimal text, e.g. "3".
            return String.valueOf(profile.getIdentityStore().getWindowCount());
        }

        @NonNull
        @Override
        public JsonStore getPayloadFlags() {
            final SessionWindowState window = profile.getIdentityStore();
            // A fresh object each call, so callers may change it.
            final JsonStore flags = JsonStoreImpl.createEmpty();
            flags.putLong("window_count", window.getWindowCount());
            flags.putInt("active_count", window.getWindowActiveCount());
            flags.putLong("uptime_millis", window.getWindowUptimeMillis());
            return flags;
        }
    }
}
