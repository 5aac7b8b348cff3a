package main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.callinvite.UserSession;
import app.home.MainActivity;
import app.language.LoginActivity;
import app.util.AppUtils;
import app.video.WebPageActivity;
import com.stream.aplikasi.day_sweet.day_discover.DiscoverTabTest;
import update.UpdateDialog;

import com.videochatu.vcs.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest extends BackendTest {

    /** The server asks the app to check for an update and offers the installed version. */
    @Before
    public void offerInstalledVersion() {
        server.seed().getAsJsonObject("init").addProperty("updateStatus", 1);
        // Offering exactly the installed version code means there is nothing newer, so no update
        // dialog should appear.
        offerVersion(AppUtils.getVersionCode(RuntimeEnvironment.getApplication()));
    }

    private static void offerVersion(int versionNo) {
        server.seed().getAsJsonObject("upgrade").addProperty("versionNo", versionNo);
    }

    @Test
    public void freshStartReachesTheLoginPageWithoutAnUpdatePrompt() {
        assertTrue(AppRunner.launch() instanceof SplashActivity);

        Activity login = AppRunner.next();
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        assertTrue(AppRunner.visibleTexts(login).contains("Continue as visitor"));
        // The version offered is the installed one, so the latest dialog, if there is one, must
        // not be the update prompt.
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    }

    @Test
    public void newerVersionIsOfferedBeforeTheLoginPage() {
        // One above the installed code, e.g. installed 7 gives 8, so the offer counts as newer.
        offerVersion(AppUtils.getVersionCode(RuntimeEnvironment.getApplication()) + 1);
        AppRunner.launch();
        // While the update dialog is up, the splash must not move on to any other screen.
        assertNull(AppRunner.next());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog);

        // Finds the close button by the platform's own cancel text; find gives null when no view
        // has that text, so the click below would then fail with a NullPointerException.
        View close = find(dialog.getWindow().getDecorView(), dialog.getContext().getString(android.R.string.cancel));
        close.performClick();
        AppRunner.settle();
        // Once the dialog is dismissed, the start goes on to the login page.
        assertTrue(AppRunner.next() instanceof LoginActivity);
    }

    @Test
    public void restartAfterALoginGoesStraightToMain() {
        DiscoverTabTest.mainScreen();
        // Kept to show below that the cold start did not simply reuse this token.
        String firstToken = UserSession.getInstance().getLoginInfo().getToken();

        // The process ends; on the next cold start the Application restores the stored session.
        AppRunner.exitApp();
        UserSession.getInstance().init();
        assertTrue(AppRunner.launch() instanceof SplashActivity);

        Activity main = AppRunner.next();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        String renewed = UserSession.getInstance().getLoginInfo().getToken();
        assertNotEquals(firstToken, renewed);
        JsonObject tokens = server.snapshot().getAsJsonObject("tokens");
        // The renewed token must be one the server actually holds, not only one the app stored.
        assertTrue(tokens.has(renewed));
    }

    @Test
    public void webLinkFromOutsideOpensOnlyTheServersOwnPages() {
        DiscoverTabTest.mainScreen();
        // what the main screen itself asked for (its permission request) is left out
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // A link to a page under the server's base URL opens the in-app web page.
        AppRunner.start(webLink(server.baseUrl() + "/web/guide.html"));
        assertTrue(AppRunner.next() instanceof WebPageActivity);
        // A link to any other host must open nothing.
        AppRunner.start(webLink("https://pages.example.org/guide.html"));
        assertNull(AppRunner.next());
    }

    private static Intent webLink(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("vcs://main/web?url=" + Uri.encode(url)))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly; null
     * when none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
