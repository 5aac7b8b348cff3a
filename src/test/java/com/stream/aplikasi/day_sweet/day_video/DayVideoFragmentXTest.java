/*
 * Robolectric tests for the short-video feed under the Videos tab of a visitor's main screen. They
 * read the feed fragment's view model and the page on display, tap its controls, and check the
 * player, the screens started next and the backend server's records. Every test starts with
 * videoTab to find the resumed feed fragment and uses page to reach the page on screen.
 */
package com.stream.aplikasi.day_sweet.day_video;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.stream.aplikasi.day_model.DayShortVideoModel;
import com.videochatu.vcs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.callinvite.UserSession;
import app.video.WebPageActivity;
import io.ChatActivity;
import main.AppRunner;
import main.BackendTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DayVideoFragmentXTest extends BackendTest {

    @After
    public void exitApp() {
        AppRunner.exitApp();
    }

    /** A visitor's main screen with the "Videos" tab tapped; the short-video page it shows. */
    public static DayVideoFragmentX videoTab() {
        // Opens the main screen as a visitor, then clicks child view 1 of the tab bar, the second
        // laid-out tab.
        Activity main = AppRunner.mainAsVisitor();
        ((RecyclerView) main.findViewById(R.id.main_tab_view)).getChildAt(1).performClick();
        AppRunner.settle();
        // Only a resumed DayVideoFragmentX counts, so an attached but not resumed instance is
        // passed over; the first match is returned.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof DayVideoFragmentX && f.isResumed()) {
                return (DayVideoFragmentX) f;
            }
        }
        throw new AssertionError("the Videos tab shows no short-video page");
    }

    /** The full-screen page on display. */
    public static View page(DayVideoFragmentX videos) {
        // Child 0 is the page on display only while one full-screen page is laid out at a time.
        return videos.binding.recyclerView.getChildAt(0);
    }

    @Test
    public void feedShowsTheStandInsVideosAndATapPausesAndPlays() {
        DayVideoFragmentX videos = videoTab();

        // Twelve videos load and the clip named video12 is first, so the feed order puts it ahead
        // of the others; entry 1 of the page's texts is the host's name.
        assertEquals(12, videos.viewModel.videoList.size());
        DayShortVideoModel first = videos.viewModel.videoList.get(0);
        assertEquals(server.baseUrl() + "/media/video12.mp4", first.getVideoUrl());
        assertEquals("Lucia", AppRunner.visibleTexts(page(videos)).get(1));
        View playIcon = page(videos).findViewById(R.id.iv_play);
        // The play icon is hidden while the clip plays; one tap pauses and shows it, a second tap
        // resumes and hides it.
        assertEquals(View.GONE, playIcon.getVisibility());

        page(videos).performClick();
        AppRunner.settle();
        assertEquals(View.VISIBLE, page(videos).findViewById(R.id.iv_play).getVisibility());
        page(videos).performClick();
        AppRunner.settle();
        assertEquals(View.GONE, page(videos).findViewById(R.id.iv_play).getVisibility());
    }

    @Test
    public void blockFromTheMoreMenuPutsTheHostOnTheBlacklist() {
        DayVideoFragmentX videos = videoTab();
        // Read before blocking, since blocking removes the first video and shifts the list.
        String host = videos.viewModel.videoList.get(0).getUserId();
        String nextClip = videos.viewModel.videoList.get(1).getVideoUrl();

        page(videos).findViewById(R.id.video_more).performClick();
        AppRunner.settle();
        Dialog menu = ShadowDialog.getLatestDialog();
        // Block is found by its text in the menu dialog; the confirmation it opens is then the
        // latest dialog.
        AppRunner.findText(menu.getWindow().getDecorView(), "Block").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppRunner.findText(confirm.getWindow().getDecorView(), "OK").performClick();
        AppRunner.settle();

        String me = UserSession.getInstance().getLoginInfo().getUserId();
        // The id is matched with its quotes so that an id contained inside a longer id does not
        // count.
        assertTrue(server.user(me).getAsJsonArray("blacklist").toString().contains("\"" + host + "\""));
        // The blocked host's video leaves the list, 12 becoming 11, and the page now plays the
        // former second clip.
        assertEquals(11, videos.viewModel.videoList.size());
        assertFalse(AppRunner.visibleTexts(page(videos)).contains("Lucia"));
        VideoView player = page(videos).findViewById(R.id.ib_video_player);
        assertEquals(nextClip, Shadows.shadowOf(player).getVideoPath());
        assertTrue(player.isPlaying());
    }

    @Test
    public void reportFromTheMoreMenuOpensTheReportPageForThatVideo() {
        DayVideoFragmentX videos = videoTab();
        DayShortVideoModel first = videos.viewModel.videoList.get(0);

        page(videos).findViewById(R.id.video_more).performClick();
        AppRunner.settle();
        AppRunner.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Report").performClick();
        AppRunner.settle();

        Activity report = AppRunner.nextScreen();
        assertTrue(String.valueOf(report), report instanceof WebPageActivity);
        Uri url = Uri.parse(report.getIntent().getStringExtra("url"));
        // The URL is compared with its query removed, then each parameter on its own: the video
        // URL, report type "3" and the viewer's id.
        assertEquals(server.baseUrl() + "/web/report.html", url.buildUpon().clearQuery().build().toString());
        assertEquals(first.getVideoUrl(), url.getQueryParameter("reportUrl"));
        assertEquals("3", url.getQueryParameter("reportType"));
        assertEquals(UserSession.getInstance().getLoginInfo().getUserId(), url.getQueryParameter("userId"));
    }

    @Test
    public void chatOpensTheHostsConversation() {
        DayVideoFragmentX videos = videoTab();

        page(videos).findViewById(R.id.iv_chat).performClick();
        AppRunner.settle();

        Activity chat = AppRunner.nextScreen();
        assertTrue(String.valueOf(chat), chat instanceof ChatActivity);
        // The chat's first visible text begins with the host's name.
        assertTrue(AppRunner.visibleTexts(chat).toString(), AppRunner.visibleTexts(chat).get(0).startsWith("Lucia"));
    }

    @Test
    public void callWithoutVipOpensTheVipPageAndIsRecorded() {
        DayVideoFragmentX videos = videoTab();
        String host = videos.viewModel.videoList.get(0).getUserId();

        page(videos).findViewById(R.id.iv_call).performClick();
        AppRunner.settle();

        // A visitor without VIP is sent to a screen whose extras hold the VIP page URL, and the
        // server's first strategy record names the host with event code "7".
        assertTrue(AppRunner.nextScreen().getIntent().getExtras().toString().contains("/web/vip.html"));
        JsonElement recorded = server.snapshot().getAsJsonArray("strategyMessages").get(0);
        assertEquals(host, recorded.getAsJsonObject().get("providerUserId").getAsString());
        assertEquals("7", recorded.getAsJsonObject().get("eventCode").getAsString());
    }
}
