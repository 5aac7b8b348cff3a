package preview;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.stream.aplikasi.day_sweet.day_video.DayVideoFragmentX;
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

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest extends BackendTest {

    @After
    public void exitApp() {
        AppRunner.exitApp();
    }

    @Test
    public void explore() throws Exception {
        Activity main = AppRunner.mainAsVisitor();
        RecyclerView tabs = main.findViewById(R.id.main_tab_view);
        tabs.getChildAt(1).performClick();
        AppRunner.settle();
        DayVideoFragmentX x = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) if (f instanceof DayVideoFragmentX) x = (DayVideoFragmentX) f;
        x.binding.recyclerView.getChildAt(0).findViewById(R.id.iv_user_header).performClick();
        AppRunner.settle();
        Activity p = AppRunner.next();
        com.youth.banner.Banner b = p.findViewById(R.id.media_banner);
        b.setCurrentItem(2); AppRunner.settle();
        View page = ((RecyclerView) b.getViewPager2().getChildAt(0)).getLayoutManager().findViewByPosition(b.getCurrentItem());
        page.performClick(); AppRunner.settle();
        org.robolectric.shadows.ShadowActivity.IntentForResult r = Shadows.shadowOf(p).getNextStartedActivityForResult();
        ImagePreviewActivity pv = (ImagePreviewActivity) org.robolectric.Robolectric.buildActivity(ImagePreviewActivity.class, r.intent).setup().get();
        AppRunner.settle();
        System.out.println("PREVIEW cur " + pv.viewPager.getCurrentItem() + " of " + pv.fragments.size() + " url " + pv.config.getImageList().get(pv.viewPager.getCurrentItem()).getUrl() + " texts " + AppRunner.visibleTexts(pv));
        pv.moreButton.performClick(); AppRunner.settle();
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("MORE " + AppRunner.visibleTexts(d.getWindow().getDecorView()));
        AppRunner.findText(d.getWindow().getDecorView(), "Block").performClick(); AppRunner.settle();
        Dialog c = ShadowDialog.getLatestDialog();
        AppRunner.findText(c.getWindow().getDecorView(), "OK").performClick(); AppRunner.settle();
        String me = UserSession.getInstance().getLoginInfo().getUserId();
        System.out.println("BLOCKED " + server.user(me).get("blacklist") + " finishing " + pv.isFinishing() + " result " + Shadows.shadowOf(pv).getResultCode() + " " + Shadows.shadowOf(pv).getResultIntent());
    }
}
