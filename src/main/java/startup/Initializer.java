package startup;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * Starts the SDKs the app needs before anything else runs: Firebase, whose messaging gives the
 * push token. Without Firebase options (no google-services values) it stays uninitialised and the
 * token request is skipped.
 */
public class Initializer {
    public static void init(Context context) {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context);
        }
    }
}
