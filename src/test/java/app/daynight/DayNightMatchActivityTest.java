/*
 * Drives the random-match flow against the backend: a visitor with bought match cards opens the
 * card screen, taps random match and reaches the queue screen, whose state is checked both on
 * screen and in the server snapshot. One test has the server pair a host with the user and checks
 * the room screen, the RTC channel members, the emptied queue and the card count. The other backs
 * out of the queue and checks that the server drops the user. Both end through the video invite
 * test's exit helper.
 */
package app.daynight;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.videochatu.vcs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.callinvite.UserSession;
import io.MatchRouter;
import io.agora.rtc.RtcServer;
import main.AppRunner;
import main.BackendTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Random match with a match card: the user queues, a host (the stand-in) takes the match, the room opens. */
@RunWith(RobolectricTestRunner.class)
public class DayNightMatchActivityTest extends BackendTest {

    @After
    public void exitApp() {
        io.VideoInviteActivityTest.exitCalls();
    }

    @Test
    public void matchedHostOpensTheRoom() {
        Activity main = io.VideoInviteActivityTest.visitorMain();
        String me = UserSession.getInstance().getLoginInfo().getUserId();
        // Gives the user match cards on the server before the match screen is opened; the card
        // count read at the end comes from this purchase.
        server.completePurchase(me, "match_cards_5");
        DayNightMatchActivity.start(main);
        Activity cards = AppRunner.next();
        cards.findViewById(R.id.iv_random_match).performClick();
        AppRunner.settle();
        Activity queue = AppRunner.next();
        assertTrue(String.valueOf(queue), queue instanceof DayNightMatchActivity2);
        assertTrue(AppRunner.visibleTexts(queue).contains("Matching…"));
        assertTrue(AppRunner.visibleTexts(queue).contains("1 people in queue"));
        assertTrue(server.snapshot().getAsJsonObject("queue").has(me));

        // The server pairs host 100007 with the queued user and returns the channel. The main
        // looper is advanced two seconds between two settles, so delayed posts on it also run
        // before the next screen is read.
        JsonObject channel = server.hostMatch("100007", me);
        AppRunner.settle();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        AppRunner.settle();
        Activity room = AppRunner.next();
        assertTrue(String.valueOf(room), room instanceof MatchRouter);
        assertTrue(AppRunner.visibleTexts(room).contains("Ana"));
        // Members are listed host first, then the user, both as ints parsed from their ids.
        assertEquals(Arrays.asList(100007, Integer.parseInt(me)), RtcServer.membersOf(channel.get("rtcChannelName").getAsString()));
        assertTrue(server.snapshot().getAsJsonObject("queue").keySet().isEmpty());
        assertEquals(4, server.user(me).get("matchCard").getAsInt());
    }

    /** Back on the queue screen takes the user out of the server's match queue and closes it. */
    @Test
    public void leavingTheQueueCancelsIt() {
        Activity main = io.VideoInviteActivityTest.visitorMain();
        String me = UserSession.getInstance().getLoginInfo().getUserId();
        server.completePurchase(me, "match_cards_5");
        DayNightMatchActivity.start(main);
        AppRunner.next().findViewById(R.id.iv_random_match).performClick();
        AppRunner.settle();
        Activity queue = AppRunner.next();
        assertTrue(server.snapshot().getAsJsonObject("queue").has(me));

        // Back is sent as a key event straight to the activity, so it is the activity's own
        // onKeyDown handling that removes the user from the queue.
        queue.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        AppRunner.settle();
        assertTrue(!server.snapshot().getAsJsonObject("queue").has(me));
        assertTrue(queue.isFinishing());
    }
}
