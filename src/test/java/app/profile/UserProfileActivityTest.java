/*
 * Logs in with the demo account through the account dialog, opens the Me tab and taps its header
 * to reach the user's own profile. It checks the name and bio the profile shows. It also checks
 * that the album, video and edit entries open the image preview, the video player and the web edit
 * page, with addresses on the test server. The app is exited after the test.
 */
package app.profile;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.videochatu.vcs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.video.VideoPlayActivity;
import app.video.WebPageActivity;
import main.AppRunner;
import main.BackendTest;
import preview.ImagePreviewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest extends BackendTest {

    @After
    public void exitApp() {
        AppRunner.exitApp();
    }

    /** Logs in with the stand-in's "demo" account, opens the Me tab and taps its header. */
    private static UserProfileActivity ownProfile() {
        AppRunner.launch();
        Activity login = AppRunner.next();
        login.findViewById(R.id.agree_check).performClick();
        login.findViewById(R.id.btn_mobile).performClick();
        AppRunner.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.login_mobile)).setText("demo");
        ((EditText) dialog.findViewById(R.id.login_pwd)).setText("demo1234");
        dialog.findViewById(R.id.dialog_ok).performClick();
        AppRunner.settle();
        Activity main = AppRunner.next();
        ((RecyclerView) main.findViewById(R.id.main_tab_view)).getChildAt(4).performClick();
        AppRunner.settle();
        main.findViewById(R.id.mine_header_view).performClick();
        AppRunner.settle();
        Activity profile = AppRunner.nextScreen();
        assertTrue(String.valueOf(profile), profile instanceof UserProfileActivity);
        return (UserProfileActivity) profile;
    }

    @Test
    public void ownProfileShowsTheUserAndOpensItsAlbumVideoAndEditPage() {
        UserProfileActivity profile = ownProfile();
        List<String> texts = AppRunner.visibleTexts(profile);
        assertTrue(texts.toString(), texts.contains("Demo"));
        assertTrue(texts.toString(), texts.contains("Hello from the demo account."));

        // Taps the second album item: the preview must open on page 1, and its image list must
        // name the second photo's address.
        profile.binding.firstList.getChildAt(1).performClick();
        AppRunner.settle();
        ImagePreviewActivity preview = (ImagePreviewActivity) AppRunner.nextScreen();
        assertEquals(1, preview.viewPager.getCurrentItem());
        // Addresses are built on the test server's base URL, which shows that the media came from
        // the server's user record.
        assertEquals(server.baseUrl() + "/media/demo_a2.jpg", preview.config.getImageList().get(1).getUrl());

        profile.binding.thirdList.getChildAt(0).performClick();
        AppRunner.settle();
        VideoPlayActivity player = (VideoPlayActivity) AppRunner.nextScreen();
        assertEquals(server.baseUrl() + "/media/demo.mp4", player.videoUrl);

        profile.binding.fourthImage.performClick();
        AppRunner.settle();
        Activity edit = AppRunner.nextScreen();
        assertTrue(String.valueOf(edit), edit instanceof WebPageActivity);
        // The edit page's address is searched for in the intent extras as text, so the key it
        // travels under does not matter.
        assertTrue(edit.getIntent().getExtras().toString(), edit.getIntent().getExtras().toString().contains("/web/user_edit.html"));
    }
}
