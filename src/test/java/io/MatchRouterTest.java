package io;

import android.app.Activity;
import android.app.Dialog;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.NimServer;
import com.opensource.svgaplayer.SVGAImageView;
import com.videochatu.vcs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.callinvite.UserSession;
import app.video.WebPageActivity;
import io.agora.rtc.RtcServer;
import main.AppRunner;
import main.BackendTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The call room (MatchRouter), reached by answering a host's call (100007, Ana, unless named) with a filled wallet. */
@RunWith(RobolectricTestRunner.class)
public class MatchRouterTest extends BackendTest {

    private String me;
    private JsonObject invite;

    @After
    public void exitApp() {
        com.stream.aplikasi.day_sweet.day_im_chat.MessagesTabTest.exitIm();
    }

    private Activity room() {
        return room("100007", "coins_600");
    }

    private Activity room(String hostId, String coins) {
        VideoInviteActivityTest.visitorMain();
        me = UserSession.getInstance().getLoginInfo().getUserId();
        server.completePurchase(me, coins);
        invite = server.hostInvite(hostId, me);
        AppRunner.settle();
        AppRunner.next().findViewById(R.id.call_invite_answer).performClick();
        AppRunner.settle();
        return AppRunner.next();
    }

    private JsonObject lastMessage() {
        JsonElement last = null;
        for (JsonElement m : server.snapshot().getAsJsonArray("messages")) last = m;
        return last.getAsJsonObject();
    }

    private static Switch findSwitch(View view) {
        if (view instanceof Switch) return (Switch) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Switch found = findSwitch(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Camera preview and the host's video on her first frame, the call timer, chat both ways, translation on. */
    @Test
    public void roomShowsBothVideosRunsTheTimerAndCarriesTheChat() {
        Activity room = room();
        assertTrue(((ViewGroup) room.findViewById(R.id.small_video_view_container)).getChildAt(0) instanceof TextureView);
        assertTrue(((ViewGroup) room.findViewById(R.id.big_video_view_container)).getChildAt(0) instanceof SurfaceView);
        // Robolectric leaves the window's visibility GONE, which holds a Chronometer still; a device shows it.
        room.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNotEquals("00:00", ((TextView) room.findViewById(R.id.call_record_times)).getText().toString());

        ((EditText) room.findViewById(R.id.et_msg)).setText("Hello Ana");
        room.findViewById(R.id.tv_msg_send).performClick();
        AppRunner.settle();
        assertEquals("im100007", lastMessage().get("toUserImId").getAsString());
        assertTrue(lastMessage().get("body").getAsString().contains("\"msg\":\"Hello Ana\""));
        assertTrue(AppRunner.visibleTexts(room).contains("Hello Ana"));

        room.findViewById(R.id.ll_msg_input_view).findViewById(R.id.translation_btn).performClick();
        AppRunner.settle();
        findSwitch(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performClick();
        AppRunner.settle();
        NimServer.deliver("im100007", UserSession.getInstance().getLoginInfo().getImId(), MsgTypeEnum.text, "Hola amigo", null, null);
        AppRunner.settle();
        assertTrue(AppRunner.visibleTexts(room).containsAll(Arrays.asList("Hola amigo", "hello friend")));
    }

    /** A gift spends the filled wallet and its animation plays; follow makes the relation on the server. */
    @Test
    public void giftAndFollowFromTheRoom() {
        Activity room = room();
        room.findViewById(R.id.gift_tv).performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Dialog gifts = ShadowDialog.getLatestDialog();
        gifts.findViewById(R.id.gift_ll).performClick();
        gifts.findViewById(R.id.send_gift_tv).performClick();
        AppRunner.settle();
        // 600 coins less the call's first minute (45) and the rose (10).
        assertEquals(545, server.user(me).get("balance").getAsInt());
        // The server's IM gift message names the animation, which loads off the main thread.
        SVGAImageView animation = room.findViewById(R.id.svga_image);
        for (int i = 0; i < 10 && !animation.isAnimating(); i++) AppRunner.settle();
        assertTrue(animation.isAnimating());
        assertTrue(((MatchRouter) room).chatManager.urlQueue.get(0).toString().endsWith("/media/gift_rose.svga"));

        room.findViewById(R.id.follow_tv).performClick();
        AppRunner.settle();
        assertTrue(server.user(me).getAsJsonArray("follows").toString().contains("\"100007\""));
        assertEquals(View.GONE, room.findViewById(R.id.follow_tv).getVisibility());
    }

    /** The host drops out of the RTC channel: the room closes the call on the server and closes. */
    @Test
    public void remoteLeaveClosesTheRoom() {
        Activity room = room();
        RtcServer.leaveRemote(invite.get("rtcChannelName").getAsString(), 100007, 0);
        AppRunner.settle();
        assertTrue(AppRunner.visibleTexts(room).contains("She have Leave the room"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(room.isFinishing());
        assertEquals(me, server.snapshot().getAsJsonObject("channels").getAsJsonObject(invite.get("id").getAsString()).get("endedBy").getAsString());
        assertEquals(Arrays.asList(), RtcServer.membersOf(invite.get("rtcChannelName").getAsString()));
    }

    /**
     * 100 coins pay one of Lina's (100001) 60-coin minutes: as the second starts, a real minute later, the server
     * ends the call with the RTM room event 70008, which closes the room and opens the recharge page.
     */
    @Test
    public void walletRunningShortEndsTheCallAndOpensTheRechargePage() {
        room("100001", "coins_100");
        assertEquals(40, server.user(me).get("balance").getAsInt());
        Activity page = null;
        for (int i = 0; i < 200 && page == null; i++) {
            AppRunner.settle();
            page = AppRunner.next();
        }
        JsonObject call = server.snapshot().getAsJsonObject("channels").getAsJsonObject(invite.get("id").getAsString());
        assertEquals("closed", call.get("status").getAsString());
        assertEquals("server", call.get("endedBy").getAsString());
        assertEquals(40, server.user(me).get("balance").getAsInt());
        assertEquals(Arrays.asList(100001), RtcServer.membersOf(invite.get("rtcChannelName").getAsString()));
        assertTrue(String.valueOf(page), page instanceof WebPageActivity);
        assertTrue(page.getIntent().getExtras().toString().contains("/web/recharge.html?"));
    }
}
