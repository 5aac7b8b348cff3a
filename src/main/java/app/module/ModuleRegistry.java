package app.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.json.reflect.ArrayValue;
import app.privacy.PrivacyObserver;
import app.privacy.PrivacyStateListener;

/**
 * The optional tracker modules (separate libraries found by class name) and their life cycle.
 */
public interface ModuleRegistry {

    void setPushToken(@Nullable String pushToken);

    /** Finds which known modules are in the app. */
    void loadModules();

    void initModules();

    void startModules();

    void resetModules();

    void registerPrivacyListener(@NonNull PrivacyObserver listener);

    void registerStateListener(@NonNull PrivacyStateListener listener);

    /** The names of the modules found. */
    @NonNull ArrayValue getModules();
}
