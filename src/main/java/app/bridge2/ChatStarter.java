/*
 * A route action that opens the chat screen for the user id stored under "toUserId" in the params;
 * it does not use the action name or the callback.
 */
package app.bridge2;

import app.router.ResultCallback2;
import app.router.RouteAction;
import app.util.ExtraReader;

import android.content.Context;

import io.ChatActivity;

import java.io.Serializable;
import java.util.Map;

public class ChatStarter implements RouteAction {
    @Override public void handle(Context context, String action, Map<String, Serializable> params, ResultCallback2 callback) {
        ChatActivity.startChat(context, ExtraReader.getString(params, "toUserId"));
    }
}
