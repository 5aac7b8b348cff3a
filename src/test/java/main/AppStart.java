package main;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start command, not a test: starts the backend stand-in, points the app at it, then starts the
 * app from the manifest's launcher through its real Application, prints each screen it reaches with its
 * visible texts and saves a screenshot of the last one to target/screenshot.png. With -Dvisitor=true it goes on from
 * the login page as a user would: ticks the agreement and signs in as a visitor; with -Dtab=Title it then taps
 * the main screen's tab with that title.
 * Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dvisitor=true [-Dtab=Messages]]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends BackendTest {

    @Test
    public void start() throws Exception {
        Activity screen = AppRunner.launch();
        print(screen);
        screen = show(screen);
        if (Boolean.getBoolean("visitor") && screen instanceof app.language.LoginActivity) {
            // As a user would: tick the agreement, tap the visitor button.
            System.out.println("TAP agreement, visitor");
            screen.findViewById(com.videochatu.vcs.R.id.agree_check).performClick();
            screen.findViewById(com.videochatu.vcs.R.id.btn_visitor).performClick();
            AppRunner.settle();
            screen = show(screen);
        }
        String tab = System.getProperty("tab");
        if (tab != null && screen instanceof app.home.MainActivity) {
            // As a user would: tap the main screen's tab with that title.
            System.out.println("TAP tab " + tab);
            android.view.ViewGroup tabs = screen.findViewById(com.videochatu.vcs.R.id.main_tab_view);
            for (int i = 0; i < tabs.getChildCount(); i++) {
                if (AppRunner.visibleTexts(tabs.getChildAt(i)).contains(tab)) {
                    tabs.getChildAt(i).performClick();
                }
            }
            AppRunner.settle();
            print(screen);
            screen = show(screen);
        }
        File shot = new File("target/screenshot.png").getAbsoluteFile();
        AppRunner.screenshot(screen, shot);
        System.out.println("SCREENSHOT " + shot);
    }

    /** Prints each screen the app opens from this one on; returns the last. */
    private static Activity show(Activity screen) {
        for (Activity next = AppRunner.nextScreen(); next != null; next = AppRunner.nextScreen()) {
            screen = next;
            print(screen);
        }
        return screen;
    }

    private static void print(Activity screen) {
        System.out.println("SCREEN " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
    }

    /** Prints the visible texts in layout order, less those of the pages a pager keeps off screen beside its own. */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getParent() instanceof View
                && ((View) view.getParent()).getParent() instanceof ViewPager2 && !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
