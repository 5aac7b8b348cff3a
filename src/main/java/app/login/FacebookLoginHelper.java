/*
 * Wraps Facebook SDK login. The constructor applies the app id from the loaded init config,
 * initialises the SDK, creates a CallbackManager and then registers a login callback on it. That
 * order matters, because the callback needs the manager to exist. login() starts the permission
 * flow. On success, a Graph "me" request runs and its JSON becomes a DayFBUserModel handed to the
 * listener, while cancel and error reach onError with codes 80001 and 80002. The listener is read
 * when each result arrives, so it can be set after construction, but only results arriving after
 * it is set reach it.
 */
package app.login;

import app.config.ApiConfig;
import app.callinvite.AppConfigManager;
import app.util.Logger;
import app.util.StringUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphResponse;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.LoggingBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.dallario.streamap.day_base.DayBaseApplication;
import com.stream.aplikasi.day_model.day_init.DayInitModel;
import com.stream.aplikasi.day_model.day_user.DayFBUserModel;

import org.json.JSONObject;

import java.util.Arrays;

public class FacebookLoginHelper {
    public static final String TAG = "DaaD0DD";
    /**
     * Created in initSdk. Under the Facebook SDK, the host activity's results have to be forwarded
     * to this manager for the registered callback to fire.
     */
    public CallbackManager callbackManager;
    public static final String[] PERMISSIONS = new String[]{"email", "public_profile", "user_friends"};
    public FacebookLoginListener listener;
    public LoginManager loginManager;

    public FacebookLoginHelper(Context context) {
        checkAppId();
        initSdk();
        registerCallback();
    }

    public void setListener(FacebookLoginListener l) {
        listener = l;
    }

    public interface FacebookLoginListener {
        void onUserInfo(LoginResult result, DayFBUserModel userModel);

        void onError(int code,String msg);
    }

    public void registerCallback() {
        // 注册回调（登录结果回调）
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // A null result is dropped, and the listener hears nothing in that case.
                if (loginResult != null) {
                    requestUserInfo(loginResult);
                }
            }

            @Override
            public void onCancel() {
                Logger.logError(TAG, "-->Facebook onCancel");
                if (listener != null) listener.onError(80001,null);
            }

            @Override
            public void onError(@NonNull FacebookException e) {
                Logger.logError(TAG, "-->Facebook onError：" + e.getMessage());
                // When authorization fails while a token is still present, the user is logged out
                // so the stale session does not carry into the next attempt. The error is reported
                // either way.
                if (e instanceof FacebookAuthorizationException) {
                    AccessToken token = AccessToken.getCurrentAccessToken();
                    if (token != null) {
                        LoginManager.getInstance().logOut();
                    }
                }
                if (listener != null) listener.onError(80002,e.getMessage());
            }
        });
    }

    public void requestUserInfo(LoginResult loginResult) {
        Bundle params = new Bundle();
        // The picture comes back nested and is read below from picture.data.url.
        params.putString("fields", "id, name, gender, picture");
        // The lambda runs when the Graph response arrives, so the listener is notified
        // asynchronously, after requestUserInfo has returned.
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> onGraphResult(loginResult, object, response));
        request.setParameters(params);
        request.executeAsync();
    }

    private void onGraphResult(LoginResult loginResult, JSONObject jsonObject2, GraphResponse graphResponse) {
        try {
            if (listener == null) {
                return;
            }
            // If there is no JSON body, the login is still reported, with a null model.
            if (jsonObject2 == null) {
                listener.onUserInfo(loginResult, null);
                return;
            }
            String name = jsonObject2.optString("name");
            String gender = jsonObject2.optString("gender");
            // picture
            String picture = "";
            // optString and optJSONObject return "" or null rather than throwing, so a response
            // like {"name":"A"} yields gender "" and picture "".
            JSONObject pictureObj = jsonObject2.optJSONObject("picture");
            if (pictureObj != null) {
                JSONObject dataObj = pictureObj.optJSONObject("data");
                if (dataObj != null) {
                    picture = dataObj.optString("url");
                }
            }
            DayFBUserModel userModel = new DayFBUserModel();
            userModel.setName(name);
            userModel.setGender(gender);
            userModel.setPicture(picture);
            listener.onUserInfo(loginResult, userModel);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logDebug(TAG, "-->");
            listener.onUserInfo(loginResult, null);
        }
    }

    public void initSdk() {
        FacebookSdk.sdkInitialize(DayBaseApplication.getApplication()); // FB初始化
        // In debug mode, SDK logging is switched on and includes access tokens.
        if (ApiConfig.debugEnabled) {
            FacebookSdk.setIsDebugEnabled(true);
            FacebookSdk.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
        }
        Logger.logError(TAG, "-->Facebook init");
        callbackManager = CallbackManager.Factory.create();
    }

    public void checkAppId() {
        DayInitModel initModel = AppConfigManager.getInstance().getInitModel();
        // With no init config loaded, the SDK keeps the app id it already has.
        if (initModel == null) {
            return;
        }
        // An empty id leaves the SDK's current app id in place. The value is logged whether or not
        // it was applied.
        if (!StringUtils.isEmpty(initModel.getInitConfig().getFbAppIdForAnd()))
            FacebookSdk.setApplicationId(initModel.getInitConfig().getFbAppIdForAnd()); // AppID
        Logger.logError(TAG, "-->Facebook AppID：" + initModel.getInitConfig().getFbAppIdForAnd());
    }

    public void login(Activity a) {
        // 开始登录（同时会拉权限列表）
        loginManager = LoginManager.getInstance();
        loginManager.setLoginBehavior(loginManager.getLoginBehavior());
        loginManager.setDefaultAudience(loginManager.getDefaultAudience());
        // The outcome arrives through the callback registered at construction.
        loginManager.logIn(a, Arrays.asList(PERMISSIONS));
    }

    public void logout() {
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token != null) {
            LoginManager.getInstance().logOut();
        }
    }

}
