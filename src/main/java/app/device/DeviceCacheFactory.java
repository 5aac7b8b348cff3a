/*
 * Builds the only DeviceCache shown here: an anonymous class holding a count that starts at 3.
 */
package app.device;

import androidx.annotation.NonNull;

/**
 * Makes the DeviceCache; until the server says otherwise the count is 3.
 */
public final class DeviceCacheFactory {

    private DeviceCacheFactory() {}

    @NonNull
    public static DeviceCache create() {
        return new DeviceCache() {
            // volatile, so a count set on one thread is seen on others without a lock.
            private volatile int count = 3;

            @Override
            public void setValues(final int count) {
                // Zero or negative counts fall back to 3, so the count is always positive.
                this.count = count > 0 ? count : 3;
            }

            @Override
            public int getCount() {
                return count;
            }
        };
    }
}
