package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Vibrator;

import com.dallario.streamap.day_base.DayBaseApplication;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * App-wide helpers over the application context.
 */
@SuppressWarnings("deprecation")
public class AppUtils {

    public static int getVersionCode(Context context) {
        return AppInfo.getVersionCode(context);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = AppInfo.getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static Vibrator getVibrator() {
        return (Vibrator) DayBaseApplication.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
    }

    /** True when Google Play services can be used (needed for the FCM token). */
    public static boolean isGmsAvailable() {
        try {
            return GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(DayBaseApplication.getApplication()) == ConnectionResult.SUCCESS;
        } catch (RuntimeException e) {
            // Thrown when the manifest lacks the Play services version: then they can't be used.
            return false;
        }
    }

    /** The text of a raw resource, "" if it can't be read. */
    public static String readRaw(int resId) {
        try (InputStream in = DayBaseApplication.getApplication().getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }
}
