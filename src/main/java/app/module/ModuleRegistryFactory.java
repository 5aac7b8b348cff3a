/*
 * Builds a registry that finds optional modules by trying to load their class names, and otherwise
 * only records state. loadModules rebuilds the list from the names whose classes load, and
 * getModules and startModules read that list. startModules marks the registry started only when at
 * least one module was found, and initModules clears that mark. The listeners and the push token
 * are stored, but nothing here calls or forwards them.
 */
package app.module;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.json.reflect.ArrayValue;
import app.json.reflect.JsonArrayValue;
import app.privacy.PrivacyObserver;
import app.privacy.PrivacyStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the ModuleRegistry. A module is present when its class loads; this app ships none, so the
 * list stays empty and the life-cycle calls only track state.
 */
public final class ModuleRegistryFactory {

    /** Class names of the tracker's optional modules. */
    public static final String[] KNOWN_MODULES = {
            "com.kochava.tracker.engagement.Engagement",
            "com.kochava.tracker.events.Events",
            "com.kochava.tracker.datapointnetwork.internal.DataPointCollectionNetwork",
    };

    private ModuleRegistryFactory() {}

    @NonNull
    public static ModuleRegistry create(@NonNull final Context context) {
        // The context is not used; each call returns a new, separate registry.
        return new Registry();
    }

    static final class Registry implements ModuleRegistry {
        final List<String> modules = new ArrayList<>();
        final List<PrivacyObserver> privacyListeners = new ArrayList<>();
        final List<PrivacyStateListener> stateListeners = new ArrayList<>();
        @Nullable String pushToken;
        boolean started;

        @Override public synchronized void setPushToken(@Nullable String pushToken) { this.pushToken = pushToken; }

        @Override
        public synchronized void loadModules() {
            // Cleared first so that repeated calls do not add the same name twice.
            modules.clear();
            for (String name : KNOWN_MODULES) {
                try {
                    // Throwable is caught rather than only ClassNotFoundException, so a class that
                    // is present but fails to link or initialize also counts as absent.
                    Class.forName(name);
                    modules.add(name);
                } catch (Throwable ignored) {
                    // Not in this app.
                }
            }
        }

        @Override public synchronized void initModules() { started = false; }
        /**
         * Started stays false when no module was found, for example when none of the known names
         * load.
         */
        @Override public synchronized void startModules() { started = !modules.isEmpty(); }
        /** No module of this app holds state to reset. */
        @Override public synchronized void resetModules() { }
        @Override public synchronized void registerPrivacyListener(@NonNull PrivacyObserver listener) { privacyListeners.add(listener); }
        @Override public synchronized void registerStateListener(@NonNull PrivacyStateListener listener) { stateListeners.add(listener); }

        @NonNull
        @Override
        public synchronized ArrayValue getModules() {
            // A new array is built on each call, so callers cannot change the internal list
            // through the result.
            final ArrayValue array = JsonArrayValue.create();
            for (String name : modules) array.putString(name, true);
            return array;
        }
    }
}
