package app.profile;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.callinvite.UserSession;
import main.AppRunner;
import main.BackendTest;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest extends BackendTest {

    @After
    public void exitApp() {
        AppRunner.exitApp();
    }

    static void step(String name, Runnable r) {
        try { r.run(); } catch (Throwable t) { System.out.println("FAIL " + name); t.printStackTrace(System.out); }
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
        System.out.println("PROFILE " + AppRunner.visibleTexts(p));
        String me = UserSession.getInstance().getLoginInfo().getUserId();
        step("follow", () -> { p.findViewById(R.id.tv_focus_on).performClick(); AppRunner.settle();
            System.out.println("FOLLOW " + server.user(me).get("follows") + " " + AppRunner.visibleTexts(p).subList(0, 3)); });
        step("unfollow", () -> { p.findViewById(R.id.tv_focus_on).performClick(); AppRunner.settle();
            System.out.println("UNFOLLOW " + server.user(me).get("follows") + " " + AppRunner.visibleTexts(p).subList(0, 3)); });
        step("message", () -> { p.findViewById(R.id.llt_message).performClick(); AppRunner.settle();
            System.out.println("MSG " + Shadows.shadowOf(p).getNextStartedActivityForResult().intent); });
        step("call", () -> { p.findViewById(R.id.clt_video).performClick(); AppRunner.settle();
            System.out.println("CALL " + Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()); });
        step("banner", () -> {
            com.youth.banner.Banner b = p.findViewById(R.id.media_banner);
            System.out.println("BANNER items " + b.getRealCount() + " cur " + b.getCurrentItem());
            b.setCurrentItem(2); AppRunner.settle();
            System.out.println("BANNER cur " + b.getCurrentItem());
            View page = ((RecyclerView) b.getViewPager2().getChildAt(0)).getLayoutManager().findViewByPosition(b.getCurrentItem());
            System.out.println("PAGE " + page);
            page.performClick(); AppRunner.settle();
            System.out.println("PREVIEW " + Shadows.shadowOf(p).getNextStartedActivityForResult());
        });
        step("more", () -> { p.findViewById(R.id.user_tv_top_more).performClick(); AppRunner.settle();
            Dialog d = ShadowDialog.getLatestDialog(); System.out.println("MORE " + AppRunner.visibleTexts(d.getWindow().getDecorView()));
            AppRunner.findText(d.getWindow().getDecorView(), "Block").performClick(); AppRunner.settle();
            Dialog c = ShadowDialog.getLatestDialog();
            AppRunner.findText(c.getWindow().getDecorView(), "OK").performClick(); AppRunner.settle();
            System.out.println("BLOCKED " + server.user(me).get("blacklist") + " finishing " + p.isFinishing()); });
    }
}
