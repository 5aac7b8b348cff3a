package io;

import android.app.Activity;

import com.videochatu.vcs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import app.callinvite.UserSession;
import app.home.MainActivity;
import app.router.Router;
import com.google.gson.JsonObject;
import java.util.Arrays;
import java.util.Collections;
import io.agora.rtc.RtcServer;
import main.AppRunner;
import main.BackendTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoInviteActivityTest extends BackendTest {

    @After
    public void exitApp() {
        exitCalls();
    }

    /** AppRunner.exitApp plus the RTM/RTC singletons a process exit would end (the RTM session logs out). */
    public static void exitCalls() {
        AppRunner.exitApp();
        if (app.rtc.DayRtmManager.instance != null && app.rtc.DayRtmManager.instance.rtmClient != null) {
            app.rtc.DayRtmManager.instance.rtmClient.logout(null);
        }
        app.rtc.DayRtmManager.instance = null;
        app.rtc.RtmCallHelper.instance = null;
        io.agora.rtc.RtcEngine.destroy();
        app.rtc.RtcManager.instance = null;
    }

    /** From the start to MainActivity as a visitor who has granted the camera, microphone and storage. */
    public static Activity visitorMain() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity login = AppRunner.launch();
        login = AppRunner.next();
        login.findViewById(R.id.agree_check).performClick();
        AppRunner.settle();
        login.findViewById(R.id.btn_visitor).performClick();
        AppRunner.settle();
        Activity main = AppRunner.next();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        return main;
    }

    /** A VIP with coins calls a host (100007 is Ana); returns the invite screen. */
    private static Activity paidCall(String hostId) {
        Activity main = visitorMain();
        String me = UserSession.getInstance().getLoginInfo().getUserId();
        server.completePurchase(me, "vip_month");
        server.completePurchase(me, "coins_600");
        AppRunner.settle();
        // The recharge page reports the paid state through the JS bridge, as the web page does.
        Router.navigateWithParams(main, "/setMatchStatus", Collections.singletonMap("status", "1"), null);
        VideoInviteActivity.start(main, hostId, "personal");
        return AppRunner.next();
    }

    private static JsonObject lastChannel() {
        JsonObject channel = null;
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : server.snapshot().getAsJsonObject("channels").entrySet()) {
            channel = e.getValue().getAsJsonObject();
        }
        return channel;
    }

    @Test
    public void callTheHostAcceptsOpensTheRoom() {
        Activity invite = paidCall("100007");
        String me = UserSession.getInstance().getLoginInfo().getUserId();
        assertTrue(AppRunner.visibleTexts(invite).containsAll(Arrays.asList("Ana", "Connecting…")));
        JsonObject channel = lastChannel();
        assertEquals("invite", channel.get("status").getAsString());
        assertEquals("100007", channel.get("toUserId").getAsString());

        // The host (played by the stand-in) accepts: the RTM answer opens the room, and she is in the channel.
        server.hostRespond(channel.get("id").getAsString(), true);
        AppRunner.settle();
        Activity room = AppRunner.next();
        assertTrue(String.valueOf(room), room instanceof MatchRouter);
        assertTrue(invite.isFinishing());
        assertEquals(Arrays.asList(100007, Integer.parseInt(me)), RtcServer.membersOf(channel.get("rtcChannelName").getAsString()));
        // Her first minute (45 coins) is charged at the answer, into the call's cost.
        assertEquals(555, server.user(me).get("balance").getAsInt());
        assertEquals(45, lastChannel().get("cost").getAsInt());
    }

    /** The caller cancels: the server and the host's RTM client see the invitation cancelled. */
    @Test
    public void cancelledCallIsCancelledForTheHost() {
        Activity invite = paidCall("100007");
        invite.findViewById(R.id.iv_cancel_call).performClick();
        AppRunner.settle();
        JsonObject channel = lastChannel();
        assertEquals("cancelled", channel.get("status").getAsString());
        assertEquals("1", channel.get("reason").getAsString());
        assertTrue(invite.isFinishing());
        assertTrue(!server.hostRespond(channel.get("id").getAsString(), true));
    }

    /** Without VIP no invitation is made, even to a host whose price is 0 (the VIP page is due instead). */
    @Test
    public void callWithoutVipMakesNoInvitation() {
        Activity main = visitorMain();
        JsonObject before = lastChannel();
        VideoInviteActivity.start(main, "100006", "personal");
        Activity invite = AppRunner.next();
        assertTrue(AppRunner.visibleTexts(invite).containsAll(Arrays.asList("Sofia", "Free call")));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        AppRunner.settle();
        assertEquals(before, lastChannel());
        assertTrue(!((VideoInviteActivity) invite).flowController.counting);
        Activity page = AppRunner.next();
        assertTrue(String.valueOf(page), page instanceof app.video.WebPageActivity);
        assertTrue(page.getIntent().getExtras().toString().contains("/web/vip.html"));
    }

    /**
     * A VIP with an empty wallet, called from the chat page's card (page code P00014), gets the recharge page
     * instead of a call, and the host is asked for a sales call and a strategy message.
     */
    @Test
    public void callWithEmptyWalletOpensTheRechargePage() {
        Activity main = visitorMain();
        server.completePurchase(UserSession.getInstance().getLoginInfo().getUserId(), "vip_month");
        AppRunner.settle();
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("pageCode", "callInvite");
        params.put("params", "{\"userId\":\"100007\",\"pageSource\":\"P00014\"}");
        Router.navigateWithParams(main, "/goNative", params, null);
        AppRunner.next();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        AppRunner.settle();
        // The host's sales call rings, then the recharge page opens; the user made no invitation of their own.
        assertTrue(AppRunner.next() instanceof DayCallInviteActivity);
        assertEquals("100007", lastChannel().get("fromUserId").getAsString());
        Activity page = AppRunner.next();
        assertTrue(String.valueOf(page), page instanceof app.video.WebPageActivity);
        assertTrue(page.getIntent().getExtras().toString().contains("/web/recharge.html?"));
        JsonObject db = server.snapshot();
        assertTrue(db.get("salesCalls").toString().contains("\"eventCode\":\"2\""));
        assertTrue(db.get("strategyMessages").toString().contains("\"eventCode\":\"2\""));
    }

    /** Host 100003 (Beatriz) is busy: the result offers to follow her, and following makes the relation on the server. */
    @Test
    public void busyHostCanBeFollowed() {
        Activity invite = paidCall("100003");
        android.app.AlertDialog result = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        result.getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick();
        AppRunner.settle();
        String me = UserSession.getInstance().getLoginInfo().getUserId();
        assertTrue(server.user(me).getAsJsonArray("follows").toString().contains("\"100003\""));
        assertTrue(invite.isFinishing());
    }
}
