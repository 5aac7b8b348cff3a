/*
 * Builds a Google sign-in client that asks for email, id, profile and an ID token for the server
 * client id. That id comes from the loaded init config, or from the built-in value when no config
 * is loaded. startSignIn launches the sign-in screen from the stored activity. The Intent that
 * activity gets back is meant for handleSignInResult, which reports either the account or the
 * failure status code to the listener.
 */
package app.login;

import app.callinvite.AppConfigManager;
import app.util.CollectionUtils;
import app.util.Logger;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignInHelper {
    public static final String TAG = "DaaD00a";
    public GoogleSignInClient signInClient;
    public Activity activity;
    public SignInListener listener;

    public GoogleSignInHelper(Activity a) {
        activity = a;
        // Fallback client id when no init config has been loaded
        String clientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com";
        if (!CollectionUtils.isNull(AppConfigManager.getInstance().getInitModel())){
            // Only the presence of the init model is checked, and its client id replaces the
            // fallback as is.
            clientId = AppConfigManager.getInstance().getInitModel().getInitConfig().getGoogleServerClientIdForAnd();
        }
        Logger.logError(TAG,"-->serverClientId="+clientId);
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestId()
                .requestIdToken(clientId)
                .requestProfile()
                .build();
        signInClient = GoogleSignIn.getClient(a, gso);
    }

    public interface SignInListener {
        void onSuccess(GoogleSignInAccount account);
        void onFailed(int code);
    }

    public void setListener(SignInListener l) {
        listener = l;
    }

    public void startSignIn() {
        // 发起Google登录流程
        Intent signInIntent = signInClient.getSignInIntent();
        // The activity receives the outcome of this flow in onActivityResult under request code
        // 100.
        activity.startActivityForResult(signInIntent, 100);
    }

    public void signOut() {
        if (signInClient != null) {
            signInClient.signOut();
        }
    }

    public void handleSignInResult(Intent data) {
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            // Signed in successfully
            GoogleSignInAccount account = task.getResult(ApiException.class);
            if (listener != null) listener.onSuccess(account);
        } catch (ApiException e) {
            e.printStackTrace();
            // The listener gets only the numeric status code. The status text and message go to
            // the log.
            if (listener != null) listener.onFailed(e.getStatus().getStatusCode());
            Logger.logDebug(TAG,"-->Google login error："+e.getStatus()+"，msg："+e.getMessage());
        }
    }
}
