package analytics;

import app.main.MainApplication;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dispatch.DispatchManager;
import dispatch.Dispatcher;
import main.AppRunner;
import main.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import task.Cancelable;
import task.ExecutorType;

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
        // The tracker's start reached the stand-in: init with that device id, then install. An app started by an
        // earlier test of this class sent its own, so this start's init is the last one.
        JsonArray tracker = server.snapshot().getAsJsonArray("tracker");
        List<String> actions = new ArrayList<>();
        for (JsonElement record : tracker) {
            actions.add(record.getAsJsonObject().get("action").getAsString());
        }
        int init = actions.lastIndexOf("init");
        assertEquals(deviceId, tracker.get(init).getAsJsonObject().getAsJsonObject("payload").getAsJsonObject("data")
                .get("kochava_device_id").getAsString());
        assertTrue(actions.subList(init, actions.size()).contains("install"));
    }

    @Test
    public void trackerTaskStartedAgainWhileItRunsRunsAgain() throws InterruptedException {
        final Dispatcher dispatcher = DispatchManager.create();
        final CountDownLatch runs = new CountDownLatch(2);
        final Cancelable[] task = new Cancelable[1];
        task[0] = dispatcher.createTask(ExecutorType.IO, () -> {
            if (runs.getCount() == 2) {
                task[0].start();
                // posted after the start's step on the same thread, so the task is due again once this has run
                CountDownLatch due = new CountDownLatch(1);
                dispatcher.postToPrimary(due::countDown);
                due.await();
            }
            runs.countDown();
            return null;
        });
        task[0].start();
        assertTrue(runs.await(10, TimeUnit.SECONDS));
    }
}
