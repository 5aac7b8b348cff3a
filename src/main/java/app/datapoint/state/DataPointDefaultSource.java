package app.datapoint.state;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.annotation.NonNull;

import app.task.TrackerRequest;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The data points every payload carries about the app and device: package, app version, OS,
 * device model, language and time zone.
 */
public final class DataPointDefaultSource extends DataPointSource {

    @Override
    public void collect(@NonNull final Context context, @NonNull final TrackerRequest task) {
        set("package", context.getPackageName());
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            set("app_version", info.versionName);
        } catch (Exception ignored) {
            set("app_version", null);
        }
        set("os_version", "Android " + Build.VERSION.RELEASE);
        set("device", Build.MANUFACTURER + "-" + Build.MODEL);
        set("language", Locale.getDefault().toString());
        set("timezone", TimeZone.getDefault().getID());
    }
}
