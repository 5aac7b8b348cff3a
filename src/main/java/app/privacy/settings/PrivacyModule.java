package app.privacy.settings;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A named privacy profile: the data-point keys it keeps out of payloads while it is enabled.
 */
public interface PrivacyModule {

    @NonNull String getName();

    @NonNull List<String> getKeys();
}
