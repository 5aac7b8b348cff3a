/*
 * Opens MainActivity from the given context and never calls callback.
 */
package app.bridge2;

import app.home.MainActivity;
import app.router.ResultCallback2;
import app.router.RouteAction;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.Map;

public class OpenActivityHandler implements RouteAction {

    @Override
    public void handle(Context context, String route, Map<String, Serializable> extras, ResultCallback2 callback) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }
}
