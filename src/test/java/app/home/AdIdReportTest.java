package app.home;

import com.google.gson.JsonObject;

import main.AppRunner;
import main.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdIdReportTest extends BackendTest {

    @Test
    public void idsAreReportedEvenWithoutAnAdId() throws InterruptedException {
        AppRunner.launch();
        String userId = AppRunner.loginVisitor();

        // As startAdIdFetch does: off the main thread. Without Google Play services no ad id is read.
        Thread fetch = new Thread(MainActivity::fetchAdId);
        fetch.start();
        fetch.join();
        AppRunner.settle();

        JsonObject third = server.user(userId).getAsJsonObject("thirdInfo");
        assertTrue(third.has("kochavaId"));
        assertFalse(third.has("adid"));
    }
}
