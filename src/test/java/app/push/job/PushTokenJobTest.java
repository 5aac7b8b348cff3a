package app.push.job;

import analytics.KoProvider;

import main.AppRunner;
import main.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PushTokenJobTest extends BackendTest {

    @Test
    public void aPushTokenReachesTheServer() {
        AppRunner.launch();
        AppRunner.settle();
        KoProvider.getInstance().getController().setPushToken("fcm-token-1");
        AppRunner.settle();

        String tracker = server.snapshot().getAsJsonArray("tracker").toString();
        assertTrue(tracker, tracker.contains("\"action\":\"push_token_add\""));
        assertTrue(tracker, tracker.contains("fcm-token-1"));
    }
}
