/*
 * Fetches one device position for a callback. startLocationUpdates picks the GPS provider, else
 * the network one, registers locationListener for updates and then reports the provider's last
 * known location, falling back to locateByNetwork when there is none. The listener only logs, so
 * results come from last known locations alone, and each report stops updates before calling the
 * callback. Set the callback before starting, because reports and the stop are skipped while it is
 * null.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import app.ui.ToastHelper;

import com.dallario.streamap.R;
import com.dallario.streamap.day_base.DayBaseApplication;

import java.util.List;

/**
 * 定位帮助类
 */
public class LocationHelper {

    public static final String TAG = "DaaDDDD";

    public LocationManager locationManager;
    public Location lastLocation;
    public LocationCallback callback;

    /**
     * onLocationChanged neither stores the location nor calls the callback.
     */
    public final LocationListener locationListener = new LocationListener() {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onLocationChanged(Location location) {
            Logger.logError(TAG, "-->onLocationChanged");
        }
    };

    /**
     * Needs the locationManager assigned by startLocationUpdates. With no network fix the callback
     * gets a fixed coordinate pair rather than an error.
     */
    @SuppressLint("MissingPermission")
    public final void locateByNetwork() {
        lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        // With no fix and no callback set, nothing is reported and updates keep running.
        if (lastLocation == null && callback != null) {
            stopLocationUpdates();
            callback.onLocationReceived(24.6343943, 81.5552802);
        } else if (lastLocation != null) {
            notifyLocation();
        }
    }

    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        // 获取 LocationManager 实例
        locationManager = (LocationManager) DayBaseApplication.getApplication().getSystemService(Context.LOCATION_SERVICE);
        String locationProvider;

        // 获取可用的定位提供者
        List<String> providers = locationManager.getProviders(true);
        // getProviders(true) lists only enabled providers, and GPS wins when both are enabled.
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            // 如果是 GPS
            Logger.logError(TAG, "-->GPS_PROVIDER");
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            // 如果是网络定位
            Logger.logError(TAG, "-->NETWORK_PROVIDER");
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else {
            Logger.logError(TAG, "-->NO_PROVIDER");
            // With neither provider enabled, the callback gets error code "1000" and a message
            // asking to turn on location services, and no updates are requested.
            if (callback != null) {
                callback.onLocationError("1000", ToastHelper.getString(R.string.day_night_str_permission_please_turn_on_location_services));
            }
            return;
        }
        // 给定位提供者设置定位监听，这里有 4 个参数
        // 参数 1：提供者 GPS 是定位精度比较高，由卫星提供，耗电 NETWORK 非精准定位，有基站提供，耗电比 GPS 小
        // 参数 2：时间的间隔，单位毫秒
        // 参数 3：距离的间隔，单位是米
        // 参数 4：位置监听器
        locationManager.requestLocationUpdates(locationProvider, 5000, 10, locationListener);
        // 获取上次存储的位置
        lastLocation = locationManager.getLastKnownLocation(locationProvider);
        if (lastLocation != null) {
            notifyLocation();
        } else {
            // 尝试用网络定位
            locateByNetwork();
        }
    }

    public final void stopLocationUpdates() {
        if (null != locationManager) {
            locationManager.removeUpdates(locationListener);
        }
    }

    public void setLocationCallback(LocationCallback callback) {
        this.callback = callback;
    }

    /**
     * Expects lastLocation to be non-null; both callers check it first.
     */
    public final void notifyLocation() {
        double latitude = lastLocation.getLatitude();
        double longitude = lastLocation.getLongitude();
        if (callback != null) {
            stopLocationUpdates();
            callback.onLocationReceived(latitude, longitude);
        }
    }

    public interface LocationCallback {

        void onLocationReceived(double latitude, double longitude);

        void onLocationError(String failTip, String errorMsg);
    }

}
