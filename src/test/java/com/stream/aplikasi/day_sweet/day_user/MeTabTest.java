/*
 * Robolectric UI tests for the Me tab that drive the app from launch through taps and dialog
 * input, settling after each action, then check which screens opened, the app session and the
 * backend server's records. The shared helpers log in with a seeded account and open the fifth
 * tab, tap list rows by their text, and post to the server as a separate client. The settings and
 * header helpers build on meTab, so each test starts again from app launch, and exitApp runs after
 * every test.
 */
package com.stream.aplikasi.day_sweet.day_user;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.videochatu.vcs.R;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.callinvite.UserSession;
import app.config.AppInfo;
import app.home.MainActivity;
import app.language.LoginActivity;
import app.profile.ProfileActivity;
import app.profile.UserProfileActivity;
import app.video.WebPageActivity;
import app.video.FragmentHostActivity;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import main.AppRunner;
import main.BackendTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends BackendTest {

    @After
    public void exitApp() {
        AppRunner.exitApp();
    }

    /**
     * Clicks the view and settles, so the checks that follow see what the click caused; a missing
     * id ends in a NullPointerException.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRunner.settle();
    }

    /** From the start: logs in with the seeded account "demo" and opens the Me tab. */
    static Activity meTab() {
        AppRunner.launch();
        Activity login = AppRunner.next();
        // The agreement box is ticked before the mobile login button is tapped, and that tap opens
        // the dialog read next.
        tap(login, R.id.agree_check);
        tap(login, R.id.btn_mobile);
        // The login dialog is taken as the latest dialog shown, so no other dialog may open
        // between the tap and this line.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.login_mobile)).setText("demo");
        ((EditText) dialog.findViewById(R.id.login_pwd)).setText("demo1234");
        dialog.findViewById(R.id.dialog_ok).performClick();
        AppRunner.settle();
        // The message of the assertion names whatever screen was started instead of the main one.
        Activity main = AppRunner.next();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        RecyclerView tabs = main.findViewById(R.id.main_tab_view);
        // Child 4 is the fifth laid-out tab view, not an adapter position, so all tabs must be
        // laid out at once.
        tabs.getChildAt(4).performClick();
        AppRunner.settle();
        return main;
    }

    /** Taps the row of a list that shows the text, scrolling to it first. */
    static void tapRow(RecyclerView list, String text) {
        // Walks adapter positions in order and clicks the first row whose visible texts include
        // the text as a whole entry, so "Wallet" does not match a row showing only "Wallet
        // balance".
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // A position with no bound view is scrolled to and the main looper idled so the row
            // gets laid out; if it still has no holder it is skipped.
            if (holder == null) {
                list.scrollToPosition(i);
                ShadowLooper.idleMainLooper();
                holder = list.findViewHolderForAdapterPosition(i);
            }
            if (holder != null && AppRunner.visibleTexts(holder.itemView).contains(text)) {
                holder.itemView.performClick();
                AppRunner.settle();
                return;
            }
        }
        // Reached only when no position matched, so the failure names the text that was looked
        // for.
        throw new AssertionError("no row shows " + text);
    }

    /** A call to the stand-in as another client would make it (plain, with that client's token). */
    static JsonObject post(String path, String body, String token) throws Exception {
        // Uses a plain HttpURLConnection to the server's base URL, outside the app's own network
        // code, so the call acts as another client would.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.setRequestProperty("debugEnabled", "1");
        // The token header is left out when no token is given, as for a login call.
        if (token != null) http.setRequestProperty("token", token);
        http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // Reading the response sends the request; an error status makes getInputStream throw and
        // fails the test, and the body must parse as a JSON object.
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    static String myToken() {
        return UserSession.getInstance().getLoginInfo().getToken();
    }

    static String myId() {
        return UserSession.getInstance().getLoginInfo().getUserId();
    }

    static Activity openFromHeader(Activity main, int id) {
        main.findViewById(id).performClick();
        AppRunner.settle();
        Activity host = AppRunner.next();
        assertTrue(String.valueOf(host), host instanceof FragmentHostActivity);
        return host;
    }

    @Test
    public void myPageShowsTheUserAndItsMenu() {
        Activity main = meTab();
        // The seeded account shows as "Demo", and the login entry is gone for a logged-in account.
        assertEquals("Demo", ((TextView) main.findViewById(R.id.name_tv)).getText().toString());
        List<String> menu = AppRunner.visibleTexts(main.findViewById(R.id.user_mine_rlv));
        assertTrue(menu.toString(), menu.containsAll(Arrays.asList("Wallet", "VIP")));
        assertEquals(View.GONE, main.findViewById(R.id.user_mine_login).getVisibility());

        // Both taps are made on the main screen after the profile opened, so each next() checks
        // the screen started by its own tap.
        tap(main, R.id.mine_header_view);
        assertTrue(AppRunner.next() instanceof UserProfileActivity);
        tapRow(main.findViewById(R.id.user_mine_rlv), "Wallet");
        assertTrue(AppRunner.next() instanceof WebPageActivity);
    }

    @Test
    public void followListShowsAFollowedHostAndATapOpensItsProfile() throws Exception {
        Activity main = meTab();
        // The follow is made through the API before the list opens, so its first load already
        // includes user 100001.
        post("/api/v1/ums/relation/userFollowUser", "{\"toUserId\":\"100001\"}", myToken());
        Activity follows = openFromHeader(main, R.id.follow_ll);
        RecyclerView list = follows.findViewById(R.id.follow_rlv);
        tapRow(list, "Lina");
        Activity profile = AppRunner.next();
        assertTrue(String.valueOf(profile), profile instanceof ProfileActivity);
    }

    @Test
    public void fansListShowsAUserWhoFollowsMe() throws Exception {
        Activity main = meTab();
        // A second client logs in with loginWay 5 and its own device token, then follows the demo
        // account with the token it got back.
        JsonObject fan = post("/api/v2/ums/account/userLogin", "{\"loginWay\":5,\"thirdToken\":\"fan-device\"}", null)
                .getAsJsonObject("data");
        post("/api/v1/ums/relation/userFollowUser", "{\"toUserId\":\"" + myId() + "\"}", fan.get("token").getAsString());
        // The row is found by the nickname the server gave the new account.
        String fanName = server.user(fan.get("userId").getAsString()).get("nickName").getAsString();
        Activity fans = openFromHeader(main, R.id.fans_ll);
        tapRow(fans.findViewById(R.id.fans_rlv), fanName);
        assertTrue(AppRunner.next() instanceof ProfileActivity);
    }

    static Activity settings() {
        Activity main = meTab();
        tapRow(main.findViewById(R.id.user_mine_rlv), "Settings");
        Activity host = AppRunner.next();
        assertTrue(String.valueOf(host), host instanceof FragmentHostActivity);
        return host;
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() {
        Activity settings = settings();
        // Read before logging out, while the session still holds it, to check afterwards that the
        // server's tokens no longer include it.
        String token = myToken();
        tapRow(settings.findViewById(R.id.setting_rlv), "Log out");
        assertTrue(AppRunner.next() instanceof LoginActivity);
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertFalse(server.snapshot().getAsJsonObject("tokens").has(token));
    }

    @Test
    public void aChosenLanguageIsAppliedAndMainReopens() {
        Activity settings = settings();
        tapRow(settings.findViewById(R.id.setting_rlv), "Language");
        // Robolectric only records an activity started for result, so the language screen is
        // started by hand from the recorded intent.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(settings).getNextStartedActivityForResult();
        Activity language = AppRunner.start(request.intent);
        tapRow(language.findViewById(R.id.setting_language_rlv), "Español");
        tap(language, R.id.common_header_confirm);

        assertTrue(language.isFinishing());
        assertEquals("es", AppInfo.country);
        // The language screen's result code is handed back to the settings screen, which is
        // expected to reopen the main screen and finish.
        Shadows.shadowOf(settings).receiveResult(request.intent, Shadows.shadowOf(language).getResultCode(), null);
        AppRunner.settle();
        assertTrue(AppRunner.next() instanceof MainActivity);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aVisitorBindsAGoogleAccountFromTheMyPage() {
        AppRunner.launch();
        Activity login = AppRunner.next();
        tap(login, R.id.agree_check);
        tap(login, R.id.btn_visitor);
        Activity main = AppRunner.next();
        ((RecyclerView) main.findViewById(R.id.main_tab_view)).getChildAt(4).performClick();
        AppRunner.settle();
        // Kept to look up the same server account after binding, where the checks below expect
        // loginWay 1 and the Google display name.
        String visitorId = myId();

        Activity bind = openFromHeader(main, R.id.user_mine_login);
        tap(bind, R.id.bind_btn_google);
        ShadowActivity.IntentForResult signIn = Shadows.shadowOf(bind).getNextStartedActivityForResult();
        // The sign-in screen is requested with code 100; the test answers with RESULT_OK, a built
        // account and a success status instead of running sign-in.
        assertEquals(100, signIn.requestCode);
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-1", "google-id-token", "ana@example.com", "Ana G",
                "Ana", "G", Uri.parse(server.baseUrl() + "/media/ana.png"), 0L, "g-1", new HashSet<>());
        Shadows.shadowOf(bind).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        AppRunner.settle();

        assertTrue(AppRunner.next() instanceof MainActivity);
        JsonObject user = server.user(visitorId);
        assertEquals(1, user.get("loginWay").getAsInt());
        assertEquals("Ana G", user.get("nickName").getAsString());
    }
}
