/*
 * Drives the app's router from the web pages that the main screen embeds. Each test logs in as a
 * visitor, finds the match tab's web view by its menu code, calls routes through the page script
 * bridge, and then checks the screen, tab or server record the route leads to. The tests cover
 * switching to the messages tab, reading the user, opening a host profile, ignoring a video chat
 * link that lacks its parameters, and uploading a picked photo from a page opened in a new
 * activity. Login state is cleared before every test.
 */
package app.router;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.home.MainActivity;
import app.language.LoginActivity;
import app.profile.ProfileActivity;
import app.video.PageScript;
import app.video.WebPageActivity;
import app.callinvite.UserSession;
import main.AppRunner;
import main.BackendTest;
import web.WebPageFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RouterTest extends BackendTest {

    /** A test that ran before without ending the app leaves its login in the cached preferences. */
    @Before
    public void loggedOut() {
        AppRunner.exitApp();
        // Exiting alone leaves the cached login, so it is cleared too; otherwise launch would skip
        // the login screen and the cast in visitorMain would fail.
        UserSession.getInstance().clearLoginState();
    }

    @After
    public void exitApp() {
        AppRunner.exitApp();
    }

    /** Start, agree, "Continue as visitor": the main screen of a logged-in visitor. */
    private static MainActivity visitorMain() {
        AppRunner.launch();
        LoginActivity login = (LoginActivity) AppRunner.next();
        login.binding.agreeCheck.performClick();
        login.binding.btnVisitor.performClick();
        AppRunner.settle();
        Activity next = AppRunner.next();
        assertTrue(next instanceof MainActivity);
        return (MainActivity) next;
    }

    /**
     * Looks tabs up by menu code rather than position, so a change in menu order does not break
     * the tests; an unknown code fails the test.
     */
    private static int tabOf(MainActivity main, String code) {
        for (int i = 0; i < main.menus.size(); i++) {
            if (code.equals(main.menus.get(i).getCode())) return i;
        }
        throw new AssertionError("no tab " + code);
    }

    @Test
    public void imRouteFromTheMatchPageSwitchesToMessagesTab() {
        MainActivity main = visitorMain();
        WebPageFragment matchPage = (WebPageFragment) main.fragments.get(tabOf(main, "2170"));
        WebView web = matchPage.binding.webView;
        // The match page must already have loaded its page from the test server before any route
        // is called on it.
        assertEquals(server.baseUrl() + "/web/match.html", shadowOf(web).getLastLoadedUrl());

        PageScript.call(web, "call", "/im");
        // The route starts MainActivity again, but Robolectric only records that start, so the
        // test hands the intent to the running activity itself.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        main.onNewIntent(intent); // MainActivity is singleTask: the running one gets the intent
        AppRunner.settle();

        int messages = tabOf(main, "2130");
        // Both the pager position and the menu's selected flag must point at the messages tab.
        assertEquals(messages, main.binding.contentPager.getCurrentItem());
        assertTrue(main.menus.get(messages).isSelect());
    }

    @Test
    public void pageReadsTheLoggedInUserAndOpensAHostsProfile() {
        MainActivity main = visitorMain();
        WebView web = ((WebPageFragment) main.fragments.get(tabOf(main, "2170"))).binding.webView;

        PageScript.call(web, "call", "/getUserInfo");
        JsonObject user = PageScript.answer(web).getAsJsonObject("data");
        // The answer's nickname is compared with the server's record for the same user id, which
        // checks that the bridge passes server data through.
        assertEquals(server.user(user.get("userId").getAsString()).get("nickName").getAsString(),
                user.get("nickName").getAsString());

        // The first seeded host is used, and its nickname must appear on the profile that the
        // route opens.
        JsonObject host = server.seed().getAsJsonArray("hosts").get(0).getAsJsonObject();
        PageScript.call(web, "call", "/providerHome?userId=" + host.get("userId").getAsString());
        Activity profile = AppRunner.next();
        assertTrue(profile instanceof ProfileActivity);
        assertTrue(AppRunner.visibleTexts(profile).contains(host.get("nickName").getAsString()));
    }

    @Test
    public void videoChatLinkWithoutItsParametersOpensNothing() {
        MainActivity main = visitorMain();
        // Earlier starts are cleared, so next() can only see an activity that this route starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Router.navigate(main, "/goNative?pageCode=videoChat", null);
        AppRunner.settle();
        assertNull(AppRunner.next());
        assertFalse(main.isFinishing());
    }

    @Test
    public void pageOpenedFromTheMatchPageUploadsAPickedPhoto() throws Exception {
        MainActivity main = visitorMain();
        WebView matchPage = ((WebPageFragment) main.fragments.get(tabOf(main, "2170"))).binding.webView;
        // Calling a full page address instead of a route opens the page in a new web page
        // activity.
        PageScript.call(matchPage, "call", server.baseUrl() + "/web/user_edit.html");
        WebPageActivity page = (WebPageActivity) AppRunner.next();
        WebView web = page.binding.webView;
        assertEquals(server.baseUrl() + "/web/user_edit.html", shadowOf(web).getLastLoadedUrl());

        // Permissions are granted before the upload route runs so that it goes on to the picker;
        // pickPhoto then answers the picker with a file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PageScript.call(web, "call", "/chooseAndUpload?mediaType=image");
        File photo = AppRunner.pickPhoto();

        JsonObject answer = PageScript.answer(web);
        assertEquals("200", answer.get("code").getAsString());
        String url = answer.getAsJsonArray("data").get(0).getAsJsonObject().get("fileUrl").getAsString();
        // The page's answer and the first file stored on the server must name the same address,
        // which shows that the upload reached the server.
        JsonObject file = server.snapshot().getAsJsonArray("files").get(0).getAsJsonObject();
        assertEquals(url, file.get("fileUrl").getAsString());
        assertEquals("1", file.get("bizId").getAsString());
    }
}
