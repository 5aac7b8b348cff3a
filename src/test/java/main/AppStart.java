package main;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start command, not a test: starts the backend stand-in, points the app at it, then starts the
 * app from the manifest's launcher through its real Application, prints each screen it reaches with its
 * visible texts and saves a screenshot of the last one to target/screenshot.png.
 * Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends BackendTest {

    @Test
    public void start() throws Exception {
        Activity screen = AppRunner.launch();
        for (Activity next = screen; next != null; next = AppRunner.next()) {
            screen = next;
            System.out.println("SCREEN " + screen.getClass().getName());
            for (String text : AppRunner.visibleTexts(screen)) {
                System.out.println("  " + text);
            }
        }
        File shot = new File("target/screenshot.png").getAbsoluteFile();
        AppRunner.screenshot(screen, shot);
        System.out.println("SCREENSHOT " + shot);
    }
}
