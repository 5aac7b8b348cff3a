package app.crash;

import app.client.ClientHolder;
import app.http.ApiClient;
import app.http.HeaderInterceptor;

import android.provider.Settings;

import main.AppRunner;
import main.BackendTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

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

    /**
     * Robolectric resets the Android ID after the test, but the app's one HTTP client outlives the test class: when
     * this test built it, its did header still names this device. The next class's device has no Android ID ("").
     */
    @After
    public void forgetDeviceId() {
        for (Interceptor interceptor : ((OkHttpClient) ApiClient.getInstance().retrofit.callFactory()).interceptors()) {
            if (interceptor instanceof HeaderInterceptor) {
                ((HeaderInterceptor) interceptor).headers.put("did", "");
            }
        }
    }
}
