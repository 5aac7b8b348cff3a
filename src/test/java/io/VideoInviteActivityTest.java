package io;

import android.app.Activity;

import com.videochatu.vcs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import app.home.MainActivity;
import main.AppRunner;
import main.BackendTest;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoInviteActivityTest extends BackendTest {

    @After
    public void exitApp() {
        exitCalls();
    }

    /** AppRunner.exitApp plus the RTM/RTC singletons a process exit would end (the RTM session logs out). */
    static void exitCalls() {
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
    static Activity visitorMain() {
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

    @Test
    public void explore() {
        Activity main = visitorMain();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        VideoInviteActivity.start(main, "100006", "personal");
        Activity invite = AppRunner.next();
        System.out.println("INVITE " + invite + " " + AppRunner.visibleTexts(invite));
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        AppRunner.settle();
        android.content.Intent next;
        while ((next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
        System.out.println("NEXT " + next + " " + (next == null ? "" : next.getExtras() + " " + next.getData()));
        System.out.println("SNAP " + server.snapshot().get("strategyMessages") + server.snapshot().get("salesCalls"));
    }
}
