/*
 * Opens ProfileActivity for the "userId" taken from the params, and reports nothing back to the
 * callback.
 */
package app.bridge2;

import app.router.ResultCallback2;
import app.router.RouteAction;

import android.content.Context;
import android.content.Intent;

import app.profile.ProfileActivity;
import app.util.ExtraReader;

import java.io.Serializable;
import java.util.Map;

public class ProfileRouter implements RouteAction {
    @Override
    public void handle(Context context, String path,
                       Map<String, Serializable> params, ResultCallback2 callback) {
        // The value goes into the extra exactly as getString returns it, with no check for a
        // missing or empty id.
        String userId = ExtraReader.getString(params,"userId");
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }
}
