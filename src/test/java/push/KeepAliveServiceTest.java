package push;

import com.google.gson.JsonObject;

import app.rtc.DayRtmManager;

import main.AppRunner;
import main.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class KeepAliveServiceTest extends BackendTest {

    @Test
    public void tickReportsTheAppState() {
        AppRunner.launch();
        String userId = AppRunner.loginVisitor();

        // Flags 0 and start id 1, as a first plain start of the service.
        Robolectric.buildService(KeepAliveService.class).create().startCommand(0, 1);
        AppRunner.settle();

        JsonObject keepalive = server.user(userId).getAsJsonObject("keepalive");
        assertEquals(1, keepalive.get("count").getAsInt());
        assertEquals("foreground", keepalive.get("appProcess").getAsString());
        // The RTM connection state, not the user id.
        assertEquals(String.valueOf(DayRtmManager.getInstance().connectionState), keepalive.get("rtmState").getAsString());
    }
}
