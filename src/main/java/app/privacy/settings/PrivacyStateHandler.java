package app.privacy.settings;

import app.privacy.PrivacyObserver;
import app.privacy.SettingsObserver;

/**
 * Told by the privacy settings when the blocked keys or GDPR applicability change.
 */
public interface PrivacyStateHandler extends PrivacyObserver, SettingsObserver {
}
