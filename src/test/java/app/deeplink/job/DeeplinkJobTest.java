package app.deeplink.job;

import analytics.KoProvider;

import com.kochava.tracker.deeplinks.Deeplink;

import app.deeplink.callback.DeeplinkListener;
import app.deeplink.callback.DeeplinkResult;

import main.AppRunner;
import main.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DeeplinkJobTest extends BackendTest {

    @Test
    public void linkResolvesToTheDestinationTheServerHolds() {
        AppRunner.launch();
        AppRunner.settle();
        final List<DeeplinkResult> results = new ArrayList<>();
        KoProvider.getInstance().getController().resolveDeeplink("invite/summer", 5000, new DeeplinkListener() {
            @Override
            public void onDeeplinkResult(DeeplinkResult result) {
                results.add(result);
            }
        });
        AppRunner.settle();

        assertEquals(1, results.size());
        assertEquals("app://main/discover", ((Deeplink) results.get(0)).getDestination());
        assertEquals("invite/summer", ((Deeplink) results.get(0)).path);
    }

    /** A smartlink tapped before the install: on the first launch the deferred deeplink leads where that link does. */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void deferredLinkResolvesThroughInstallAttribution() {
        server.smartlinkClick("invite/summer");
        AppRunner.launch();
        AppRunner.settle();
        final List<DeeplinkResult> results = new ArrayList<>();
        KoProvider.getInstance().getController().resolveDeeplink("", 5000, results::add);
        AppRunner.settle();

        assertEquals(1, results.size());
        assertEquals("app://main/discover", ((Deeplink) results.get(0)).getDestination());
    }
}
