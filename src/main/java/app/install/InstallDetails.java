package app.install;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@AnyThread
public interface InstallDetails
	extends Loadable
{
	/**
	 * May return null even though setInstallId accepts only non-null, so callers must handle an id
	 * that was never set.
	 */
	@Nullable String getInstallId();

	void setInstallId( @NonNull final String installId );

	long getFirstSeenMillis();

	void setUpdateTimeMillis( final long updateTimeMillis );

	void setTrackingEnabled( final boolean trackingEnabled );

	void setAdvertisingId( final @Nullable String deviceId );

	void setSessionId( final @Nullable String sessionId );

	void setReferrerToken( final @NonNull String referrerToken );

	boolean isTrackingEnabled();

	@Nullable String getDeviceId();

	long getUpdateTimeMillis();

	boolean hasAdvertisingId();

	void setInstallTimeMillis( final long firstSeenTimeMillis );

	@NonNull String toJson();

	/** The first start of the tracker on this install. */
	boolean isFirstLaunch();

	/** The tracker's own device id ("KA" + creation time + random hex), made on the first start. */
	@NonNull String getKochavaId();

	/** A device id the app set in place of the default one; null when none was set. */
	@Nullable String getDeviceIdOverride();

	boolean isInstantApp();

	void setInstantApp( final boolean instantApp );
}
