/*
 * Tests the path from a declined outgoing call to a recommended host. The user buys VIP and coins,
 * sets the match status through the router and calls 100007, and the backend declines. The alert's
 * positive button opens `RecommendMatchActivity`, and its card starts a new call to the
 * recommended host.
 */
package io;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.gson.JsonElement;
import com.videochatu.vcs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.callinvite.UserSession;
import app.router.Router;
import main.AppRunner;
import main.BackendTest;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecommendMatchActivityTest extends BackendTest {

    @After
    public void exitApp() {
        // Reuses the call tests' teardown, which also clears the RTM and RTC singletons.
        VideoInviteActivityTest.exitCalls();
    }

    /** The host declines an outgoing call; "Match" opens the recommendation, whose card calls the recommended host. */
    @Test
    public void declinedCallRecommendsAnotherHostToCall() {
        Activity main = VideoInviteActivityTest.visitorMain();
        String me = UserSession.getInstance().getLoginInfo().getUserId();
        server.completePurchase(me, "vip_month");
        server.completePurchase(me, "coins_600");
        AppRunner.settle();
        // Sets match status "1" through the app's router, as the other call tests do before
        // calling.
        Router.navigateWithParams(main, "/setMatchStatus", Collections.singletonMap("status", "1"), null);
        VideoInviteActivity.start(main, "100007", "personal");
        // Shows the invite screen; the invitation it sends creates the channel read below.
        AppRunner.next();
        String id = null;
        // Keeps the last entry's key, so this takes the newest channel to be iterated last.
        for (Map.Entry<String, JsonElement> e : server.snapshot().getAsJsonObject("channels").entrySet()) id = e.getKey();
        server.hostRespond(id, false);
        AppRunner.settle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.settle();
        Activity recommend = AppRunner.next();
        assertTrue(String.valueOf(recommend), recommend instanceof RecommendMatchActivity);
        // Three seconds of main-looper time let the recommendation load before its text is
        // checked.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        AppRunner.settle();
        assertTrue(AppRunner.visibleTexts(recommend).contains("Lina"));

        recommend.findViewById(R.id.recommend_card).performClick();
        AppRunner.settle();
        Activity again = AppRunner.next();
        assertTrue(String.valueOf(again), again instanceof VideoInviteActivity);
        assertTrue(AppRunner.visibleTexts(again).contains("Lina"));
    }
}
