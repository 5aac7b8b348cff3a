package app.router;

import android.app.Activity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.MainActivity;
import app.language.LoginActivity;
import main.AppRunner;
import main.BackendTest;

@RunWith(RobolectricTestRunner.class)
public class RouterTest extends BackendTest {

    @Test
    public void explore() {
        AppRunner.launch();
        LoginActivity login = (LoginActivity) AppRunner.next();
        login.binding.agreeCheck.performClick();
        login.binding.btnVisitor.performClick();
        AppRunner.settle();
        for (Activity a = AppRunner.next(); a != null; a = AppRunner.next()) {
            System.out.println("SCREEN " + a.getClass().getName());
            for (String t : AppRunner.visibleTexts(a)) System.out.println("  " + t);
        }
    }
}
