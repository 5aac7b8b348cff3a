package app.callinvite;

import app.cache2.CacheConfig;
import app.cache2.PreferenceUtils;
import app.config.AppInfo;
import app.rtc.RtcManager;
import app.util.JsonUtils;

import com.stream.aplikasi.day_model.day_user.DayLoginModel;
import com.stream.aplikasi.day_model.day_user.DayUserModel;

/**
 * The signed-in user: the login result (ids, tokens) and the user profile, kept in memory and in
 * the preferences. Saving a login also makes its token the one every request sends.
 */
public class UserSession {
    private static volatile UserSession instance;
    private DayLoginModel loginInfo;
    private DayUserModel userInfo;
    private int payStatus;

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    public static UserSession instance() {
        return getInstance();
    }

    /** Restores the stored login and profile. */
    public void init() {
        loginInfo = JsonUtils.fromJson(PreferenceUtils.get(CacheConfig.loginInfo()), DayLoginModel.class);
        userInfo = JsonUtils.fromJson(PreferenceUtils.get(CacheConfig.userInfo()), DayUserModel.class);
        AppInfo.token = loginInfo == null || loginInfo.getToken() == null ? "" : loginInfo.getToken();
    }

    public void saveLogin(DayLoginModel model) {
        loginInfo = model;
        AppInfo.token = model == null || model.getToken() == null ? "" : model.getToken();
        PreferenceUtils.saveAll(CacheConfig.loginInfo().withDefault(model == null ? "" : JsonUtils.toJson(model)));
    }

    public void saveUser(DayUserModel model) {
        userInfo = model;
        PreferenceUtils.saveAll(CacheConfig.userInfo().withDefault(model == null ? "" : JsonUtils.toJson(model)));
    }

    public void saveUserInfo(String face, String nickName, String language) {
        DayUserModel user = getUserInfo();
        user.setFace(face);
        user.setNickName(nickName);
        user.setLanguage(language);
        saveUser(user);
    }

    /** Forgets the login and the profile. */
    public void clearLoginState() {
        loginInfo = null;
        userInfo = null;
        payStatus = 0;
        AppInfo.token = "";
        PreferenceUtils.saveAll(CacheConfig.loginInfo().withDefault(""), CacheConfig.userInfo().withDefault(""));
    }

    /** Logged in while a login with a token is held. */
    public boolean isLoggedIn() {
        return loginInfo != null && loginInfo.getToken() != null && !loginInfo.getToken().isEmpty();
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    /** The login result; an empty one when logged out. */
    public DayLoginModel getLoginInfo() {
        return loginInfo != null ? loginInfo : new DayLoginModel();
    }

    /** The profile; an empty one before getUserInfo answered. */
    public DayUserModel getUserInfo() {
        if (userInfo == null) {
            userInfo = new DayUserModel();
        }
        return userInfo;
    }

    public DayUserModel getUser() {
        return getUserInfo();
    }

    public void setVipStatus(int status) {
        getUserInfo().setVipStatus(status);
        saveUser(userInfo);
    }

    public void setFirstChargeStatus(int status) {
        getUserInfo().setUserFirstChargeStatus(status);
        saveUser(userInfo);
    }

    /** The paid status a web page reports through /setMatchStatus. */
    public void setPayStatus(int status) {
        payStatus = status;
    }

    public boolean isVip() {
        return getUserInfo().getVipStatus() == 1;
    }

    /** The user has recharged at least once. */
    public boolean hasCharged() {
        return getUserInfo().getUserFirstChargeStatus() == 1;
    }

    public boolean isCharged() {
        return hasCharged();
    }

    /** A paid call needs a VIP or a user who has recharged. */
    public boolean canStartCall() {
        return isVip() || hasCharged();
    }

    public boolean canCall() {
        return canStartCall();
    }

    /** The wallet holds coins: only after a paid purchase was reported. */
    public boolean hasBalance() {
        return payStatus == 1;
    }

    /** Hosts' avatars are shown clear to VIPs only. */
    public boolean isUnlocked() {
        return isVip();
    }

    /** The call price is shown to users who pay per call, not to VIPs. */
    public boolean isShowPrice() {
        return !isVip();
    }

    /** The user has joined a call's RTC channel. */
    public boolean isInCall() {
        return RtcManager.getInstance().getJoined();
    }
}
