/*
 * Checks that opening the messages tab logs the visitor into IM under the session's IM id. An IM
 * kick-out must then send the app to the login screen with the session cleared, and a new visitor
 * login must sign into IM again. The shared messages-tab helpers open the app and end it.
 */
package app.im;

import android.app.Activity;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServer;
import com.videochatu.vcs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.callinvite.UserSession;
import app.home.MainActivity;
import app.language.LoginActivity;
import main.AppRunner;
import main.BackendTest;

import static com.stream.aplikasi.day_sweet.day_im_chat.MessagesTabTest.openMessagesTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImManagerTest extends BackendTest {

    @After
    public void exitApp() {
        com.stream.aplikasi.day_sweet.day_im_chat.MessagesTabTest.exitIm();
    }

    @Test
    public void mainLogsIntoImWithTheSessionsIdAndAKickOutLogsOut() {
        openMessagesTab();
        String imId = UserSession.getInstance().getLoginInfo().getImId();
        assertEquals(imId, NIMClient.getCurrentAccount());
        assertTrue(ImManager.getInstance().loggedIn);

        // The IM server kicks this account out; settling lets the app react before the next screen
        // is read.
        NimServer.kickOut(imId);
        AppRunner.settle();

        Activity next = AppRunner.next();
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
        assertTrue(!UserSession.getInstance().isLoggedIn());

        // Signing in again logs into IM again.
        next.findViewById(R.id.btn_visitor).performClick();
        AppRunner.settle();
        assertTrue(AppRunner.next() instanceof MainActivity);
        // The id is read again from the session rather than reusing imId, so the check follows
        // whatever id the new login got.
        assertEquals(UserSession.getInstance().getLoginInfo().getImId(), NIMClient.getCurrentAccount());
        assertTrue(ImManager.getInstance().loggedIn);
    }
}
