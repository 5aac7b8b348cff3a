/*
 * Follows a host's profile into the full-screen image preview and back out through a block. The
 * test first breaks one album picture on the server, taps the matching thumbnail and then that
 * banner page, and starts the preview from the intent the profile asked a result for. It then
 * checks the page shown, the position of the page dots, the load rings of a loaded and a failed
 * picture, and finally blocks the host from the preview's menu. The block must reach the server,
 * finish the preview, and, once the preview's result is handed back, finish the profile too.
 */
package preview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonPrimitive;
import com.videochatu.vcs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.callinvite.UserSession;
import app.profile.ProfileActivity;
import app.profile.ProfileActivityTest;
import app.ui.indicator.ProgressManager;
import main.AppRunner;
import main.BackendTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Native graphics let the ring view be drawn into a real bitmap whose pixels are checked below.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePreviewActivityTest extends BackendTest {

    /**
     * JUnit runs this override in place of BackendTest's method of the same name, once after each
     * test.
     */
    @After
    public void exitApp() {
        AppRunner.exitApp();
    }

    @Test
    public void profileImageOpensThePreviewThereAndABlockClosesBoth() {
        // Lucia's first album picture is missing on the server.
        server.seed().getAsJsonArray("hosts").get(11).getAsJsonObject().getAsJsonArray("album")
                .set(0, new JsonPrimitive(server.baseUrl() + "/missing/host12_a1.jpg"));
        ProfileActivity profile = ProfileActivityTest.hostProfile();
        // The thumbnail strip: the video's cover, then the two album pictures.
        RecyclerView thumbs = profile.findViewById(R.id.rv_banner_indicator);
        // Index 2 in the strip is the second album picture; selecting it moves the banner there,
        // and the settle lets that page be laid out before it is looked up.
        thumbs.getChildAt(2).performClick();
        AppRunner.settle();
        // ViewPager2 keeps its pages in a RecyclerView, its first child, which is why the page is
        // found through that RecyclerView's layout manager.
        RecyclerView pages = (RecyclerView) ((com.youth.banner.Banner) profile.findViewById(R.id.media_banner))
                .getViewPager2().getChildAt(0);
        // findViewByPosition gives null for a page not laid out, so this needs the settle above.
        View page = pages.getLayoutManager().findViewByPosition(2);
        page.performClick();
        AppRunner.settle();

        // The profile starts the preview for a result; the intent and the request code kept here
        // are handed back at the end through receiveResult.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(10000, started.requestCode);
        ImagePreviewActivity preview = (ImagePreviewActivity) AppRunner.start(started.intent);
        assertEquals(2, preview.viewPager.getCurrentItem());
        // The preview keeps the profile's page order, so index 2 is the second album picture,
        // while index 1 is the broken first one.
        assertEquals(server.baseUrl() + "/media/host12_a2.jpg",
                preview.config.getImageList().get(preview.viewPager.getCurrentItem()).getUrl());
        // The page dots sit inside their bar; the loaded picture's ring is gone, the missing one's shows failed (red).
        FrameLayout dotsBar = preview.findViewById(R.id.indicatorLayout);
        View dots = dotsBar.getChildAt(0);
        // The dots must have a height and lie fully inside the bar, top and bottom.
        assertTrue(dots.getHeight() > 0 && dots.getTop() >= 0 && dots.getBottom() <= dotsBar.getHeight());
        ProgressManager rings = ImagePreviewActivity.pagerHook;
        assertEquals(View.GONE, rings.getView(2).getVisibility());
        View failed = rings.getView(1);
        // A view not yet laid out would have zero size, and createBitmap throws on a zero width or
        // height, so this also requires the ring to have been measured.
        Bitmap drawn = Bitmap.createBitmap(failed.getWidth(), failed.getHeight(), Bitmap.Config.ARGB_8888);
        failed.draw(new Canvas(drawn));
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        // Any pure red pixel counts as the failed state being drawn.
        assertTrue(Arrays.stream(pixels).anyMatch(pixel -> pixel == Color.RED));

        preview.moreButton.performClick();
        AppRunner.settle();
        AppRunner.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Block").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppRunner.findText(confirm.getWindow().getDecorView(), "OK").performClick();
        AppRunner.settle();

        String me = UserSession.getInstance().getLoginInfo().getUserId();
        assertEquals("[\"100012\"]", server.user(me).getAsJsonArray("blacklist").toString());
        assertTrue(preview.isFinishing());
        // Hands the preview's result code and data to the profile as the system would, which is
        // what makes the profile finish.
        Shadows.shadowOf(profile).receiveResult(started.intent, Shadows.shadowOf(preview).getResultCode(),
                Shadows.shadowOf(preview).getResultIntent());
        assertTrue(profile.isFinishing());
    }
}
