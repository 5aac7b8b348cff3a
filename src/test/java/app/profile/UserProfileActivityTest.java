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

import main.AppRunner;
import main.BackendTest;

@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest extends BackendTest {

    @After
    public void exitApp() {
        AppRunner.exitApp();
    }

    @Test
    public void explore() throws Exception {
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
        System.out.println("MAIN " + main);
        RecyclerView tabs = main.findViewById(R.id.main_tab_view);
        tabs.getChildAt(4).performClick();
        AppRunner.settle();
        System.out.println("ME " + AppRunner.visibleTexts(main.findViewById(R.id.mine_header_view)));
        main.findViewById(R.id.mine_header_view).performClick();
        AppRunner.settle();
        Activity p = AppRunner.nextScreen();
        System.out.println("OWN " + p + " " + (p == null ? "" : AppRunner.visibleTexts(p)));
        UserProfileActivity u = (UserProfileActivity) p;
        System.out.println("ALBUM " + u.binding.firstList.getVisibility() + " custom " + u.binding.customView.getVisibility());
        u.binding.fourthImage.performClick(); AppRunner.settle();
        System.out.println("EDIT " + org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
