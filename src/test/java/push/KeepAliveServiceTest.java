package push;

import com.google.gson.JsonObject;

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

        Robolectric.buildService(KeepAliveService.class).create().startCommand(0, 1);
        AppRunner.settle();

        JsonObject keepalive = server.user(userId).getAsJsonObject("keepalive");
        assertEquals(1, keepalive.get("count").getAsInt());
        assertEquals("foreground", keepalive.get("appProcess").getAsString());
        // The RTM connection state (1 = disconnected: no RTM login here), not the user id.
        assertEquals("1", keepalive.get("rtmState").getAsString());
    }
}
