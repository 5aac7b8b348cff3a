package app.privacy;

import androidx.annotation.AnyThread;

/**
 * Settings observer that can be registered with the privacy manager.
 */
@AnyThread
public interface SettingsObserver
{
    /** The privacy settings changed which data-point keys are allowed or blocked. */
    void onIdentityChanged();
}
