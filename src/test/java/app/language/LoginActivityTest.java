/*
 * Exercises the login screen against the backend. Each test launches the app, reaches the login
 * activity, goes through visitor, account or Facebook login, and then checks the next screen and
 * the user record the server kept. The tap helper settles after every click so that later reads
 * see finished work. Tests cover the agreement prompt, a rejected password, the Facebook result
 * path and the language choice a new account makes before reaching the main screen.
 */
package app.language;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.google.gson.JsonObject;
import com.videochatu.vcs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.callinvite.UserSession;
import app.dialog2.ConfirmDialog;
import app.dialog2.LoginAccountDialog;
import app.home.MainActivity;
import main.AppRunner;
import main.BackendTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends BackendTest {

    /**
     * Launching starts the app logged out, so the first screen must be the login activity or the
     * test fails here.
     */
    private static Activity loginPage() {
        AppRunner.launch();
        Activity login = AppRunner.next();
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        return login;
    }

    /**
     * Returns the same activity so calls can be chained; settling after the click lets posted work
     * and server calls finish.
     */
    private static Activity tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRunner.settle();
        return activity;
    }

    /** Fills the account dialog the "Log in with account" button opens and confirms it. */
    private static void accountLogin(Activity login, String account, String password) {
        // The agreement box is ticked first, otherwise login stops at the agreement prompt that
        // loginWithoutTheAgreementAsksForItFirst tests.
        tap(login, R.id.agree_check);
        tap(login, R.id.btn_mobile);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoginAccountDialog);
        ((EditText) dialog.findViewById(R.id.login_mobile)).setText(account);
        ((EditText) dialog.findViewById(R.id.login_pwd)).setText(password);
        dialog.findViewById(R.id.dialog_ok).performClick();
        AppRunner.settle();
    }

    @Test
    public void visitorLoginOpensMainWithTheHomeMenuTabs() {
        Activity login = loginPage();
        tap(login, R.id.agree_check);
        tap(login, R.id.btn_visitor);

        Activity main = AppRunner.next();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        RecyclerView tabs = main.findViewById(R.id.main_tab_view);
        // Tab labels are read in on-screen order, so a reordered or extra menu item fails the list
        // comparison.
        assertEquals(Arrays.asList("Discover", "Videos", "Match", "Messages", "Me"), AppRunner.visibleTexts(tabs));
        // The server record is looked up by the session's user id, so this checks what the app
        // sent to the server, not what it shows.
        JsonObject user = server.user(UserSession.getInstance().getLoginInfo().getUserId());
        assertEquals(5, user.get("loginWay").getAsInt());
    }

    @Test
    public void loginWithoutTheAgreementAsksForItFirst() {
        Activity login = loginPage();
        tap(login, R.id.btn_visitor);
        // No activity starts before the user agrees; a confirm dialog is shown instead.
        assertNull(AppRunner.next());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog);

        // Confirming ticks the agreement box and carries the login on, so the main screen follows
        // without a second tap on the visitor button.
        dialog.findViewById(R.id.confirm_tv).performClick();
        AppRunner.settle();
        assertTrue(login.findViewById(R.id.agree_check).isSelected());
        assertTrue(AppRunner.next() instanceof MainActivity);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Activity login = loginPage();
        accountLogin(login, "demo", "wrong");

        assertEquals("Incorrect account or password", AppRunner.latestToastText());
        assertNull(AppRunner.next());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void facebookLoginGoesOnWithTheServicesAccessToken() {
        Activity login = loginPage();
        tap(login, R.id.agree_check);
        tap(login, R.id.btn_facebook);
        // The app asks Facebook's activity for a result, and its intent carries the login request
        // that the reply has to include.
        ShadowActivity.IntentForResult signIn = Shadows.shadowOf(login).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), signIn.intent.getComponent().getClassName());

        // Facebook's part: its activity answers the request it was given with a token for the asked permissions,
        // a LoginClient.Result (library-private) as it arrives in a parcel.
        Parcelable request = signIn.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken token = new AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb-1",
                Arrays.asList("email", "public_profile"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                null, null, null);
        // The parcel is written field by field in the order the result class reads them: the class
        // name that readParcelable expects first, then the code, the token, a null parcelable, two
        // null strings, the original request and two -1 ints. Reading it back through Facebook's
        // class loader rebuilds a result object that could not be built directly.
        Parcel parcel = Parcel.obtain();
        parcel.writeString("com.facebook.login.LoginClient$Result");
        parcel.writeString("SUCCESS");
        parcel.writeParcelable(token, 0);
        parcel.writeParcelable(null, 0);
        parcel.writeString(null);
        parcel.writeString(null);
        parcel.writeParcelable(request, 0);
        parcel.writeInt(-1);
        parcel.writeInt(-1);
        // Rewinds to the start so that readParcelable reads the class name first.
        parcel.setDataPosition(0);
        Parcelable result = parcel.readParcelable(FacebookActivity.class.getClassLoader());
        // The result is delivered for the very intent the app started, so the app matches it to
        // its pending Facebook request.
        Shadows.shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", result));
        AppRunner.settle();

        Activity next = AppRunner.next();
        assertTrue(String.valueOf(next), next instanceof LanguageActivity);
        JsonObject user = server.user(UserSession.getInstance().getLoginInfo().getUserId());
        // The server must have received the Facebook token as the user's third-party token.
        assertEquals(2, user.get("loginWay").getAsInt());
        assertEquals("fb-token", user.get("thirdToken").getAsString());
    }

    @Test
    public void newAccountChoosesItsLanguageBeforeMain() {
        Activity login = loginPage();
        accountLogin(login, "newbie", "newbie1234");

        Activity language = AppRunner.next();
        assertTrue(String.valueOf(language), language instanceof LanguageActivity);
        RecyclerView list = language.findViewById(R.id.language_rlv);
        assertTrue(AppRunner.visibleTexts(list).contains("Español"));
        // Two are kept: a third pick drops the first, whose row turns plain again.
        for (int row : new int[] {0, 1, 2}) {
            list.getChildAt(row).performClick();
            AppRunner.settle();
        }
        // The check reads the drawable resource the label's background was made from, since
        // selection shows only as the background.
        assertEquals(R.drawable.day_night_bg_panel, Shadows.shadowOf(
                list.getChildAt(0).findViewById(R.id.tv_language).getBackground()).getCreatedFromResId());
        tap(language, R.id.language_tv_save);

        assertTrue(AppRunner.next() instanceof MainActivity);
        // The saved choice is checked in the server record, where it is stored as the language
        // code es.
        assertEquals("es", server.user(UserSession.getInstance().getLoginInfo().getUserId()).get("language").getAsString());
    }
}
