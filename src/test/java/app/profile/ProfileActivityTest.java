/*
 * Opens a host's profile from the first short video on the Videos tab and checks what it shows and
 * what its buttons do on the test server. Following toggles both the button text and the user's
 * follow list. Blocking from the more menu adds the host to the blacklist and finishes the screen.
 * Messaging starts the chat for a result. hostProfile is public so other tests can reach the same
 * screen, and the app is exited after each test.
 */
package app.profile;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.stream.aplikasi.day_sweet.day_video.DayVideoFragmentX;
import com.stream.aplikasi.day_sweet.day_video.DayVideoFragmentXTest;
import com.videochatu.vcs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.callinvite.UserSession;
import io.ChatActivity;
import main.AppRunner;
import main.BackendTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest extends BackendTest {

    @After
    public void exitApp() {
        AppRunner.exitApp();
    }

    /** The profile of the first short video's host, opened by tapping its avatar on the Videos tab. */
    public static ProfileActivity hostProfile() {
        // Tapping the avatar on the first video page starts the profile, and nextScreen picks up
        // the activity it opened.
        DayVideoFragmentX videos = DayVideoFragmentXTest.videoTab();
        DayVideoFragmentXTest.page(videos).findViewById(R.id.iv_user_header).performClick();
        AppRunner.settle();
        Activity profile = AppRunner.nextScreen();
        assertTrue(String.valueOf(profile), profile instanceof ProfileActivity);
        return (ProfileActivity) profile;
    }

    private static String followFlags(String me) {
        // Returns the follow list as JSON text so that tests compare it with exact strings, such
        // as an empty array.
        return server.user(me).getAsJsonArray("follows").toString();
    }

    @Test
    public void profileShowsTheHostAndFollowTogglesOnTheServer() {
        ProfileActivity profile = hostProfile();
        String me = UserSession.getInstance().getLoginInfo().getUserId();
        List<String> texts = AppRunner.visibleTexts(profile);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Lucia", "ID：H0012", "Tags", "50/min")));
        assertEquals(2, profile.tagAdapter.getData().size());
        assertEquals(3, profile.thumbAdapter.getData().size());
        TextView follow = profile.findViewById(R.id.tv_focus_on);
        assertEquals("Follow", follow.getText().toString());

        // Each click is settled so the server round trip finishes before the label and the list
        // are read; the two clicks bring both back to where they started.
        follow.performClick();
        AppRunner.settle();
        assertEquals("Unfollow", follow.getText().toString());
        assertEquals("[\"100012\"]", followFlags(me));

        follow.performClick();
        AppRunner.settle();
        assertEquals("Follow", follow.getText().toString());
        assertEquals("[]", followFlags(me));
    }

    @Test
    public void blockFromTheMoreMenuClosesTheProfile() {
        ProfileActivity profile = hostProfile();

        profile.findViewById(R.id.user_tv_top_more).performClick();
        AppRunner.settle();
        // Block opens a second dialog to confirm, and the server holds the blacklist entry only
        // after OK is clicked and the app has settled.
        AppRunner.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Block").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppRunner.findText(confirm.getWindow().getDecorView(), "OK").performClick();
        AppRunner.settle();

        String me = UserSession.getInstance().getLoginInfo().getUserId();
        assertEquals("[\"100012\"]", server.user(me).getAsJsonArray("blacklist").toString());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void messageOpensTheChatForAResult() {
        ProfileActivity profile = hostProfile();

        profile.findViewById(R.id.llt_message).performClick();
        AppRunner.settle();

        // Robolectric records this start without running the chat, so only its class and request
        // code are checked.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = Shadows.shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(ChatActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(20000, started.requestCode);
    }
}
