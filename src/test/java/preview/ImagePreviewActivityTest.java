package preview;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.videochatu.vcs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.callinvite.UserSession;
import app.profile.ProfileActivity;
import app.profile.ProfileActivityTest;
import main.AppRunner;
import main.BackendTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest extends BackendTest {

    @After
    public void exitApp() {
        AppRunner.exitApp();
    }

    @Test
    public void profileImageOpensThePreviewThereAndABlockClosesBoth() {
        ProfileActivity profile = ProfileActivityTest.hostProfile();
        // The thumbnail strip: the video's cover, then the two album pictures.
        RecyclerView thumbs = profile.findViewById(R.id.rv_banner_indicator);
        thumbs.getChildAt(2).performClick();
        AppRunner.settle();
        RecyclerView pages = (RecyclerView) ((com.youth.banner.Banner) profile.findViewById(R.id.media_banner))
                .getViewPager2().getChildAt(0);
        View page = pages.getLayoutManager().findViewByPosition(2);
        page.performClick();
        AppRunner.settle();

        ShadowActivity.IntentForResult started = Shadows.shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(10000, started.requestCode);
        ImagePreviewActivity preview = (ImagePreviewActivity) AppRunner.start(started.intent);
        assertEquals(2, preview.viewPager.getCurrentItem());
        assertEquals(server.baseUrl() + "/media/host12_a2.jpg",
                preview.config.getImageList().get(preview.viewPager.getCurrentItem()).getUrl());

        preview.moreButton.performClick();
        AppRunner.settle();
        AppRunner.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Block").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppRunner.findText(confirm.getWindow().getDecorView(), "OK").performClick();
        AppRunner.settle();

        String me = UserSession.getInstance().getLoginInfo().getUserId();
        assertEquals("[\"100012\"]", server.user(me).getAsJsonArray("blacklist").toString());
        assertTrue(preview.isFinishing());
        Shadows.shadowOf(profile).receiveResult(started.intent, Shadows.shadowOf(preview).getResultCode(),
                Shadows.shadowOf(preview).getResultIntent());
        assertTrue(profile.isFinishing());
    }
}
