package tracker;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

/**
 * What KoProvider hands to its completion listener once the tracker's start-up has run: the
 * device id the tracker keeps.
 */
@AnyThread
public interface ClickTracker {

    @NonNull String getDeviceId();
}
