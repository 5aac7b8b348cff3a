package io;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.videochatu.vcs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.callinvite.UserSession;
import main.AppRunner;
import main.BackendTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DayCallInviteActivityTest extends BackendTest {

    @After
    public void exitApp() {
        AppRunner.exitApp();
    }

    @Test
    public void exploreAnswer() {
        VideoInviteActivityTest.visitorMain();
        String me = UserSession.getInstance().getLoginInfo().getUserId();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        server.completePurchase(me, "coins_600");
        AppRunner.settle();
        System.out.println("CHARGED " + UserSession.getInstance().hasCharged());
        JsonObject channel = server.hostInvite("100007", me);
        AppRunner.settle();
        Activity page = AppRunner.next();
        System.out.println("PAGE " + page + " " + (page == null ? "" : AppRunner.visibleTexts(page)));
        page.findViewById(R.id.call_invite_answer).performClick();
        AppRunner.settle();
        System.out.println("CH " + server.snapshot().getAsJsonObject("channels"));
        Activity room = AppRunner.next();
        System.out.println("ROOM " + room + " " + (room == null ? "" : AppRunner.visibleTexts(room)));
        System.out.println("MEMBERS " + io.agora.rtc.RtcServer.membersOf(channel.get("rtcChannelName").getAsString()));
    }

    @Test
    public void explore() {
        VideoInviteActivityTest.visitorMain();
        String me = UserSession.getInstance().getLoginInfo().getUserId();
        JsonObject channel = server.hostInvite("100006", me);
        AppRunner.settle();
        Activity page = AppRunner.next();
        System.out.println("PAGE " + page + " " + (page == null ? "" : AppRunner.visibleTexts(page)));
        page.findViewById(R.id.call_invite_hang_up).performClick();
        AppRunner.settle();
        System.out.println("CH " + server.snapshot().getAsJsonObject("channels"));
        System.out.println("FIN " + page.isFinishing());
    }
}
