package app.crash;

import app.client.ClientHolder;

import android.provider.Settings;

import main.AppRunner;
import main.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertTrue;

/** The Application is made at launch, after the device's Android ID is set (Robolectric has none). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CrashReportTest extends BackendTest {

    @Test
    public void crashInATrackerTaskReachesTheServer() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        AppRunner.launch();
        AppRunner.settle();
        ClientHolder.getClient().executeAsync(() -> {
            throw new IllegalStateException("tracker task failed");
        });
        AppRunner.settle();

        String tracker = server.snapshot().getAsJsonArray("tracker").toString();
        assertTrue(tracker.contains("\"action\":\"internal_logging\""));
        assertTrue(tracker.contains("tracker task failed"));
    }
}
