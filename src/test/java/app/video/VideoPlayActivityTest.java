/*
 * Drives the video player end to end as a visitor. Tapping the first discover card's video opens
 * VideoPlayActivity on the first host's media URL. Blocking from its More menu then reaches the
 * backend and closes the player with a result. exitApp ends the app after each test, so the next
 * one starts from launch.
 */
package app.video;

import android.app.Activity;
import android.app.Dialog;

import com.videochatu.vcs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.callinvite.UserSession;
import main.AppRunner;
import main.BackendTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest extends BackendTest {

    @After
    public void exitApp() {
        AppRunner.exitApp();
    }

    @Test
    public void discoverVideoPlaysAndBlockFromItsMenuClosesThePlayer() {
        Activity main = AppRunner.mainAsVisitor();
        // The first video card belongs to host 100001, whose media path is /media/host1.mp4.
        main.findViewById(R.id.video_cardView).performClick();
        AppRunner.settle();
        VideoPlayActivity player = (VideoPlayActivity) AppRunner.nextScreen();
        assertEquals(server.baseUrl() + "/media/host1.mp4", player.videoUrl);
        assertEquals(server.baseUrl() + "/media/host1.mp4",
                Shadows.shadowOf(player.videoView).getVideoPath());
        assertTrue(AppRunner.visibleTexts(player).contains("More"));

        player.findViewById(R.id.video_more).performClick();
        AppRunner.settle();
        AppRunner.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Block").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The Block item asks for confirmation, and the block is sent only after OK is tapped and
        // the app settles.
        AppRunner.findText(confirm.getWindow().getDecorView(), "OK").performClick();
        AppRunner.settle();

        String me = UserSession.getInstance().getLoginInfo().getUserId();
        // The server's record of the visitor must then hold exactly the host's id in its
        // blacklist.
        assertEquals("[\"100001\"]", server.user(me).getAsJsonArray("blacklist").toString());
        assertTrue(player.isFinishing());
        // The default of -1 makes a missing blockStatus extra fail the check instead of reading as
        // zero.
        assertEquals(1, Shadows.shadowOf(player).getResultIntent().getIntExtra("blockStatus", -1));
    }
}
