package app.util;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.dallario.streamap.day_base.DayBaseApplication;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Network state and the device facts sent to the backend. Several getters fill AppInfo fields that
 * the headers and the init request read under another meaning; each getter returns what its
 * reader sends (see the notes on each).
 */
@SuppressWarnings("deprecation")
public class ConnectivityUtils {

    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) DayBaseApplication.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected() {
        return isNetworkConnected();
    }

    public static boolean isNetworkAvailable() {
        return isNetworkConnected();
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openLocationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The OS version (AppInfo.model, sent as the init request's osVersion). */
    public static String getModel() {
        return Build.VERSION.RELEASE;
    }

    /** The device brand (AppInfo.language, sent as the init request's brand). */
    public static String getLanguage() {
        return Build.BRAND;
    }

    /** The device model (AppInfo.carrier, sent as the init request's model). */
    public static String getCarrier() {
        return Build.MODEL;
    }

    /** The system language (AppInfo.timezone, sent as the sysLanguage header). */
    public static String getTimezone() {
        return Locale.getDefault().getLanguage();
    }

    /** The time zone id, sent as the init request's timeZone. */
    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    /** The device's country (AppInfo.screenSize, sent as the country header). */
    public static String getScreenSize() {
        return Locale.getDefault().getCountry();
    }

    public static String getMacAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (mac == null || mac.length == 0 || !ni.getName().startsWith("wlan")) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    sb.append(String.format("%02X:", b));
                }
                return sb.substring(0, sb.length() - 1);
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** The mobile country code of the SIM's network, "" when unknown. */
    public static String getMcc() {
        int mcc = DayBaseApplication.getApplication().getResources().getConfiguration().mcc;
        return mcc == 0 ? "" : String.valueOf(mcc);
    }
}
