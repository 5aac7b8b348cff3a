package app.video;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.videochatu.vcs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.callinvite.UserSession;
import main.AppRunner;
import main.BackendTest;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest extends BackendTest {

    @After
    public void exitApp() {
        AppRunner.exitApp();
    }

    @Test
    public void explore() throws Exception {
        Activity main = AppRunner.mainAsVisitor();
        AppRunner.settle();
        View card = main.findViewById(R.id.video_cardView);
        System.out.println("CARD " + card);
        card.performClick();
        AppRunner.settle();
        VideoPlayActivity v = (VideoPlayActivity) AppRunner.next();
        System.out.println("PLAYER " + v.videoUrl + " " + v.userId + " " + AppRunner.visibleTexts(v));
        v.findViewById(R.id.root_video_content).performClick();
        System.out.println("CONTROLLER " + v.mediaController.isShowing());
        v.findViewById(R.id.video_more).performClick();
        AppRunner.settle();
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("MORE " + AppRunner.visibleTexts(d.getWindow().getDecorView()));
        AppRunner.findText(d.getWindow().getDecorView(), "Block").performClick(); AppRunner.settle();
        Dialog c = ShadowDialog.getLatestDialog();
        AppRunner.findText(c.getWindow().getDecorView(), "OK").performClick(); AppRunner.settle();
        String me = UserSession.getInstance().getLoginInfo().getUserId();
        System.out.println("BLOCKED " + server.user(me).get("blacklist") + " finishing " + v.isFinishing());
    }
}
