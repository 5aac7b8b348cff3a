package app.install;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.json.reflect.JsonStore;
import app.json.reflect.JsonStoreImpl;
import com.kochava.tracker.install.internal.LastInstall;

/**
 * Runs once per start after the stores have loaded: notes the app version the tracker runs in,
 * and when it differs from the last start's, records the update time.
 */
public final class InstallStarter {

    private InstallStarter() {}

    @WorkerThread
    public static void start(@NonNull final Context context, final long startMillis, @NonNull final InstallDetails installDetails,
                             @NonNull final InstallStore installStore, @NonNull final ProfileStore profileStore) {
        String version = "";
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName == null ? "" : info.versionName;
        } catch (Exception ignored) {
            // No package info: the version stays empty.
        }
        final JsonStore last = installStore.getLastInstall().toJson();
        final String lastVersion = last.getString("app_version", null);
        if (lastVersion != null && !lastVersion.equals(version)) {
            installDetails.setUpdateTimeMillis(startMillis);
        }
        final JsonStore current = JsonStoreImpl.createEmpty();
        current.putString("app_version", version);
        current.putLong("start_time_millis", startMillis);
        installStore.setLastInstall(LastInstall.fromJson(current));
    }
}
