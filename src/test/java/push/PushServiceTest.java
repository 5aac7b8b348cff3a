package push;

import com.google.gson.JsonObject;

import main.AppRunner;
import main.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest extends BackendTest {

    /** Creates the manifest's messaging service and hands it a new FCM token, as the FCM library does. */
    private static void deliverToken(String token) {
        Robolectric.buildService(PushService.class).create().get().onNewToken(token);
        AppRunner.settle();
    }

    @Test
    public void newTokenWhileLoggedInIsHeldForTheUser() {
        AppRunner.launch();
        String userId = AppRunner.loginVisitor();

        deliverToken("fcm-token-1");

        JsonObject third = server.user(userId).getAsJsonObject("thirdInfo");
        assertEquals("fcm-token-1", third.get("firebaseToken").getAsString());
    }

    @Test
    public void newTokenWhileLoggedOutSendsNothing() {
        AppRunner.launch();

        deliverToken("fcm-token-2");

        // Searching the whole snapshot as text catches the token under any key or user, not only
        // in thirdInfo.
        assertFalse(server.snapshot().toString().contains("fcm-token-2"));
    }
}
