package app.privacy;

import analytics.KoProvider;

import main.AppRunner;
import main.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrivacyStateManagerTest extends BackendTest {

    @Test
    public void gdprAppliesOnlyOnceTheTrackerSetsIt() {
        AppRunner.launch();
        AppRunner.settle();
        TrackerController controller = KoProvider.getInstance().getController();
        PrivacyStateManager privacy = controller.installContext.getPrivacyManager();
        // The stand-in's init settings ask for no GDPR: after start it does not apply.
        assertFalse(privacy.isGdprApplicable());

        // Required without consent: the tracker's "_gdpr" flag turns on and reaches the manager.
        controller.settings.putBoolean("_gdpr", true);
        AppRunner.settle();
        assertTrue(privacy.isGdprApplicable());
        assertFalse(privacy.isDebugMode());
    }

    @Test
    public void aConsentChangeIsSentAsAnUpdate() {
        AppRunner.launch();
        AppRunner.settle();
        KoProvider.getInstance().getController().installContext.getPrivacyManager().setConsent(true);
        AppRunner.settle();

        String tracker = server.snapshot().getAsJsonArray("tracker").toString();
        assertTrue(tracker, tracker.contains("\"action\":\"update\""));
        assertTrue(tracker, tracker.contains("\"app_limit_tracking\":true"));
    }
}
