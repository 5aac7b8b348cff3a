package analytics;

import app.main.MainApplication;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import main.AppRunner;
import main.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KoProviderTest extends BackendTest {

    @Test
    public void trackerDeviceIdIsReportedAsKochavaId() {
        AppRunner.launch();
        String userId = AppRunner.loginVisitor();

        MainApplication.submitThirdInfo();
        AppRunner.settle();

        String deviceId = KoProvider.getInstance().getDeviceId();
        assertFalse(deviceId.isEmpty());
        JsonObject third = server.user(userId).getAsJsonObject("thirdInfo");
        assertEquals(deviceId, third.get("kochavaId").getAsString());
        // The tracker's start reached the stand-in: init with that device id, then install.
        JsonArray tracker = server.snapshot().getAsJsonArray("tracker");
        JsonObject init = tracker.get(0).getAsJsonObject();
        assertEquals("init", init.get("action").getAsString());
        assertEquals(deviceId, init.getAsJsonObject("payload").getAsJsonObject("data").get("kochava_device_id").getAsString());
        assertTrue(tracker.toString().contains("\"action\":\"install\""));
    }
}
