/*
 * Gathers app and device details into one object, filled at construction from AppInfo values and
 * the application's label.
 */
package com.dallario.streamap.day_jsondata;

import app.config.AppInfo;

import com.dallario.streamap.day_base.DayBaseApplication;

public class DayEnv {

    public String appName;
    public String productId;
    public String verCode;
    public String verName;
    public String platform;
    public int nativeApiVer;
    public int environment;

    public String lan;
    public String theme;
    public String mode;
    public String appId;


    public DayEnv() {
        platform = "a";
        nativeApiVer = 2;
        lan = "en";
        theme = "main";
        mode = "release";
        appId = AppInfo.appId;
        productId = AppInfo.channel;
        verCode = AppInfo.brand;
        verName = AppInfo.model;
        // Needs DayBaseApplication.getApplication() to return the running application, since the
        // label is loaded through its package manager.
        appName = DayBaseApplication.getApplication().getApplicationInfo().loadLabel(DayBaseApplication.getApplication().getPackageManager()).toString();
        deviceId = AppInfo.deviceId;
        // Replaces the "en" set above with AppInfo.country.
        lan = AppInfo.country;
        appLogo = AppInfo.region;
        environment = 1;
    }

    public String appLogo;
    /**
     * @brief 设备id
     */
    public String deviceId;

}
