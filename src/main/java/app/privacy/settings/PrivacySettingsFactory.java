/*
 * Builds the privacy settings from two maps keyed by the same names: one from profile name to
 * blocked data-point keys, and one of on/off flags. The blocked keys are the union over the
 * profiles whose flag is true. Profiles come from the built-ins set in the constructor, from the
 * server's "profiles" object in setLocal, and from app modules. A change that can alter the
 * blocked set notifies every registered handler by posting to the primary thread; onGdprChanged is
 * added only when the "_gdpr" flag itself changed.
 */
package app.privacy.settings;

import androidx.annotation.NonNull;

import app.json.reflect.ArrayValue;
import app.json.reflect.JsonArrayValue;
import app.json.reflect.JsonStore;
import app.json.reflect.JsonStoreImpl;
import dispatch.Dispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Makes the PrivacySettings.
 */
public final class PrivacySettingsFactory {

    private PrivacySettingsFactory() {}

    @NonNull
    public static PrivacySettings create(@NonNull final Dispatcher dispatcher) {
        return new Settings(dispatcher);
    }

    static final class Settings implements PrivacySettings {
        /**
         * The two ad-tracking profiles share this list, so either flag blocks the same four ad
         * ids.
         */
        static final List<String> AD_IDS = Arrays.asList("adid", "fire_adid", "oaid", "asid");
        static final List<String> GDPR_KEYS = Arrays.asList("adid", "fire_adid", "oaid", "asid", "android_id",
                "device_id", "ip_address", "location", "install_referrer", "huawei_referrer");

        final Dispatcher dispatcher;
        final List<PrivacyStateHandler> handlers = new ArrayList<>();
        final Map<String, List<String>> profiles = new HashMap<>();
        final Map<String, Boolean> flags = new HashMap<>();
        JsonStore local = JsonStoreImpl.createEmpty();

        Settings(final Dispatcher dispatcher) {
            this.dispatcher = dispatcher;
            profiles.put("_alat", AD_IDS);
            profiles.put("_dlat", AD_IDS);
            profiles.put("_gdpr", GDPR_KEYS);
        }

        @Override
        public synchronized void addAllowedDataPoint(@NonNull final PrivacyStateHandler handler) {
            // Removing before adding keeps each handler listed once and moves a repeated
            // registration to the end of the notification order.
            handlers.remove(handler);
            handlers.add(handler);
        }

        @NonNull
        @Override
        public synchronized List<String> getAllowedKeys() {
            return strings(local.getArray("allow", JsonArrayValue.create()));
        }

        @NonNull
        @Override
        public synchronized List<String> getBlockedKeys() {
            // The set drops keys named by more than one enabled profile; for example, "adid" from
            // both "_alat" and "_gdpr" appears once.
            final Set<String> blocked = new LinkedHashSet<>();
            for (Map.Entry<String, List<String>> profile : profiles.entrySet()) {
                // A name with no flag, or with a flag set to false, contributes nothing.
                if (Boolean.TRUE.equals(flags.get(profile.getKey()))) blocked.addAll(profile.getValue());
            }
            return new ArrayList<>(blocked);
        }

        @Override
        public synchronized boolean isGdprApplicable() {
            return Boolean.TRUE.equals(flags.get("_gdpr"));
        }

        @Override
        public synchronized void setLocal(@NonNull final JsonStore local) {
            this.local = local;
            final JsonStore serverProfiles = local.getJsonStore("profiles", true);
            // Server profiles replace existing ones of the same name, including the built-ins;
            // names absent from the new settings keep their current list.
            for (String name : serverProfiles.keys()) {
                profiles.put(name, strings(serverProfiles.getArray(name, JsonArrayValue.create())));
            }
            // Notifies whether or not anything changed, and never as a GDPR change.
            notifyHandlers(false);
        }

        @Override
        public void putBoolean(@NonNull final String name, final boolean enabled) {
            final boolean changed;
            synchronized (this) {
                // The first setting of a name counts as a change even when the value is false;
                // repeating the same value does not notify.
                final Boolean old = flags.put(name, enabled);
                changed = old == null || old != enabled;
            }
            // Notified outside the lock.
            if (changed) notifyHandlers("_gdpr".equals(name));
        }

        @Override
        public synchronized void addModule(@NonNull final PrivacyModule module) {
            profiles.put(module.getName(), new ArrayList<>(module.getKeys()));
            // Notifies only when the module's flag is already on, since otherwise its keys do not
            // affect the blocked set.
            if (Boolean.TRUE.equals(flags.get(module.getName()))) notifyHandlers(false);
        }

        private static List<String> strings(final ArrayValue array) {
            final List<String> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                final String item = array.optString(i, null);
                // Entries read as null are skipped.
                if (item != null) list.add(item);
            }
            return list;
        }

        private void notifyHandlers(final boolean gdprChanged) {
            final List<PrivacyStateHandler> targets;
            synchronized (this) {
                // Copied under the lock, so handlers added during delivery do not join this round
                // and the posted tasks do not need the lock.
                targets = new ArrayList<>(handlers);
            }
            for (final PrivacyStateHandler handler : targets) {
                dispatcher.postToPrimary(new Runnable() {
                    @Override
                    public void run() {
                        handler.onIdentityChanged();
                        if (gdprChanged) handler.onGdprChanged();
                    }
                });
            }
        }
    }
}
