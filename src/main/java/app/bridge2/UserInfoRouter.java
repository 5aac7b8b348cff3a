/*
 * Answers the caller with the user already held in the UserSession singleton, without fetching
 * anything. When a user is stored, it is returned as the success payload; when none is stored, the
 * result is a failure with code "6001" and the message "user info is null".
 */
package app.bridge2;

import app.router.ResultCallback2;
import app.router.RouteAction;

import android.content.Context;

import com.dallario.streamap.day_jsondata.DayResult;
import com.stream.aplikasi.day_model.day_user.DayUserModel;

import app.callinvite.UserSession;
import app.util.CollectionUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * 本地获取用户信息
 */
public class UserInfoRouter implements RouteAction {
    @Override
    public void handle(Context context, String path, Map<String, Serializable> params, ResultCallback2 callback) {
        DayUserModel model = UserSession.getInstance().getUser();
        // The callback is called exactly once on either branch, so a caller always gets an answer.
        if(CollectionUtils.isNotNull(model)){
            callback.onResult(DayResult.success(model));
        } else {
            callback.onResult(DayResult.failStr("6001","user info is null"));
        }
    }
}
