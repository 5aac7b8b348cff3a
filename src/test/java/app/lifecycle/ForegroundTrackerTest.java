/*
 * Launches the app and checks that the tracker log on the test server gains a session_begin entry.
 * It then signals through onTrimMemory with TRIM_MEMORY_UI_HIDDEN that the UI is hidden, and
 * checks that a session_end entry follows.
 */
package app.lifecycle;

import android.content.ComponentCallbacks2;

import main.AppRunner;
import main.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForegroundTrackerTest extends BackendTest {

    @Test
    public void hidingTheAppEndsTheTrackerSession() {
        AppRunner.launch();
        AppRunner.settle();
        // The whole tracker array is matched as text and also passed as the failure message, which
        // shows what was logged.
        String tracker = server.snapshot().getAsJsonArray("tracker").toString();
        assertTrue(tracker, tracker.contains("\"action\":\"session_begin\""));

        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        AppRunner.settle();
        tracker = server.snapshot().getAsJsonArray("tracker").toString();
        assertTrue(tracker, tracker.contains("\"action\":\"session_end\""));
    }
}
