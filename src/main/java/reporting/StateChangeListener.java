package reporting;

import androidx.annotation.NonNull;

/**
 * Implementations receive an event argument annotated non-null, so callers should never pass null.
 */
public interface StateChangeListener {

    /**
     * This method is invoked when there has been a state change.
     */
    void onStateChange(@NonNull com.bugsnag.android.StateEvent event);
}
