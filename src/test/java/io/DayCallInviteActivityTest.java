/*
 * Robolectric tests of incoming calls, run end to end against the backend in `server`. Each test
 * has the backend send an invite, settles the app, shows the started activity with
 * `AppRunner.next()`, clicks a button, then checks the backend snapshot and the RTC channel's
 * members. `signIn` runs before each test and `exitApp` after it. `exitApp` drops the RTM and RTC
 * singletons, so the next test starts without the last test's session.
 */
package io;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.videochatu.vcs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.callinvite.UserSession;
import io.agora.rtc.RtcServer;
import main.AppRunner;
import main.BackendTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A host calls the signed-in user over RTM (the stand-in plays her); the user declines or answers. */
@RunWith(RobolectricTestRunner.class)
public class DayCallInviteActivityTest extends BackendTest {

    /**
     * The id of the visitor that `signIn` logs in before each test; it is the invite's target and
     * the owner of any purchase.
     */
    private String me;

    @Before
    public void signIn() {
        VideoInviteActivityTest.visitorMain();
        me = UserSession.getInstance().getLoginInfo().getUserId();
    }

    @After
    public void exitApp() {
        VideoInviteActivityTest.exitCalls();
    }

    private JsonObject channel(JsonObject invite) {
        // Takes a new snapshot on each call, so a status read after a click shows what that click
        // changed on the server.
        return server.snapshot().getAsJsonObject("channels").getAsJsonObject(invite.get("id").getAsString());
    }

    @Test
    public void declinedCallIsRejectedOnTheServer() {
        JsonObject invite = server.hostInvite("100006", me);
        // Lets the RTM invite reach the app and queue the invite screen, which `next()` then
        // builds and shows.
        AppRunner.settle();
        Activity page = AppRunner.next();
        assertTrue(String.valueOf(page), page instanceof DayCallInviteActivity);
        // The whole visible text in layout order: the caller's name, then the two buttons.
        assertEquals(Arrays.asList("Sofia", "Hang up", "Answer"), AppRunner.visibleTexts(page));

        page.findViewById(R.id.call_invite_hang_up).performClick();
        AppRunner.settle();
        assertEquals("rejected", channel(invite).get("status").getAsString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void answeredCallOpensTheRoomAndHangUpClosesIt() {
        server.completePurchase(me, "coins_600");
        JsonObject invite = server.hostInvite("100007", me);
        AppRunner.settle();
        Activity page = AppRunner.next();
        page.findViewById(R.id.call_invite_answer).performClick();
        AppRunner.settle();

        Activity room = AppRunner.next();
        assertTrue(String.valueOf(room), room instanceof MatchRouter);
        assertTrue(AppRunner.visibleTexts(room).contains("Ana"));
        String rtcChannel = invite.get("rtcChannelName").getAsString();
        // The RTC channel lists the host's uid 100007 first, then the user's id parsed as a
        // number.
        assertEquals(Arrays.asList(100007, Integer.parseInt(me)), RtcServer.membersOf(rtcChannel));
        assertEquals("accepted", channel(invite).get("status").getAsString());

        room.findViewById(R.id.iv_close).performClick();
        AppRunner.settle();
        assertEquals("closed", channel(invite).get("status").getAsString());
        // Closing removes only the user from the channel; the host is still listed.
        assertEquals(Arrays.asList(100007), RtcServer.membersOf(rtcChannel));
        // After the leave animation the host's profile page for this call opens, and her next call rings again
        // (the user is not busy).
        assertTrue(AppRunner.visibleTexts(room).contains("Leave the room now"));
        assertTrue(!room.isFinishing());
        // Advances two seconds of main-looper time so the delayed finish after the leave animation
        // runs; just before this the room is still open.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(room.isFinishing());
        Activity profile = AppRunner.next();
        assertTrue(String.valueOf(profile), profile instanceof app.video.WebPageActivity);
        assertTrue(profile.getIntent().getExtras().toString().contains("/web/call_profile.html?channelId=" + invite.get("id").getAsString()));
        server.hostInvite("100007", me);
        AppRunner.settle();
        assertTrue(AppRunner.next() instanceof DayCallInviteActivity);
    }

    /** A sales call (type 2) answered by a user who has recharged: accepted on the server, then she calls the host. */
    @Test
    public void answeredSalesCallIsAcceptedAndCallsTheHost() {
        server.completePurchase(me, "coins_600");
        // Lets the app finish any work the purchase starts before the sales call arrives.
        AppRunner.settle();
        JsonObject sales = server.hostSalesCall("100007", me, "RTC_EVENT_SALES_CALL");
        AppRunner.settle();
        Activity page = AppRunner.next();
        assertTrue(String.valueOf(page), page instanceof DayCallInviteActivity);
        page.findViewById(R.id.call_invite_answer).performClick();
        AppRunner.settle();
        // Sales calls keep their outcome in `salesStatus`, not in `status` as plain invites do.
        assertEquals("accepted", channel(sales).get("salesStatus").getAsString());
        Activity invite = AppRunner.next();
        assertTrue(String.valueOf(invite), invite instanceof VideoInviteActivity);
        assertTrue(page.isFinishing());
    }

    /** A sales notice (type 3) hung up is refused on the server by the user ("0"). */
    @Test
    public void hungUpSalesNoticeIsRefused() {
        JsonObject sales = server.hostSalesCall("100006", me, "RTC_SALES_NOTICE");
        AppRunner.settle();
        Activity page = AppRunner.next();
        assertTrue(AppRunner.visibleTexts(page).contains("Sofia"));
        page.findViewById(R.id.call_invite_hang_up).performClick();
        AppRunner.settle();
        assertEquals("refused", channel(sales).get("salesStatus").getAsString());
        assertEquals("0", channel(sales).get("refuseType").getAsString());
        assertTrue(page.isFinishing());
    }

    /** The host hangs up: the server's RTM room event (70009) closes the room and the user leaves the channel. */
    @Test
    public void hostHangUpClosesTheRoom() {
        server.completePurchase(me, "coins_600");
        JsonObject invite = server.hostInvite("100007", me);
        AppRunner.settle();
        AppRunner.next().findViewById(R.id.call_invite_answer).performClick();
        AppRunner.settle();
        Activity room = AppRunner.next();
        // The backend returns true when it took the host's hang-up for this channel id.
        assertTrue(server.hostHangUp(invite.get("id").getAsString()));
        AppRunner.settle();
        assertTrue(room.isFinishing());
        // Only the user leaves the channel; the host's uid stays listed after her own hang-up.
        assertEquals(Arrays.asList(100007), RtcServer.membersOf(invite.get("rtcChannelName").getAsString()));
        // `endedBy` holds the host's id because she ended the call.
        assertEquals("100007", channel(invite).get("endedBy").getAsString());
    }
}
