/*
 * Declares the install-level record: any paused payload, the last-install info, when and how often
 * the install was sent, the update watchlist and its initialized flag, the app limit-ad-tracking
 * flag, identity links, custom device identifiers, attribution, two optional referrers and an
 * instant-app deeplink. Each value has a getter and a setter. hasSentOrPayload and hasBeenSent
 * derive their answers from the sent time and the payload.
 */
package app.install;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import attribution.AttributionResponse;
import app.callback.DataPointCallback;
import app.deeplink.job.ResponseProvider;
import app.referrer.HuaweiReferrer2;
import app.install.LastInstallInfo;
import app.json.reflect.JsonStore;
import app.payload.PausePayload;

@AnyThread
public interface InstallStore
	extends Loadable
{
	void setPayload( final @Nullable PausePayload payload );

	void setLastInstall( final @NonNull LastInstallInfo lastInstall );

	void setSentTimeMillis( final long sentTimeMillis );

	void setSentCount( final long sentCount );

	void setUpdateWatchlistInitialized( final boolean updateWatchlistInitialized );

	void setUpdateWatchlist( final @NonNull JsonStore updateWatchlist );

	void setAppLimitAdTracking( final boolean appLimitAdTracking );

	void setIdentityLink( final @NonNull JsonStore identityLink );

	void setCustomDeviceIdentifiers( final @NonNull JsonStore customDeviceIdentifiers );

	void setAttribution( final @NonNull AttributionResponse attribution );

	void setInstallReferrer( final @Nullable DataPointCallback installReferrer );

	void setHuaweiReferrer( final @Nullable HuaweiReferrer2 huaweiReferrer );

	void setInstantAppDeeplink( final @Nullable ResponseProvider instantAppDeeplink );

	/**
	 * In InstallStoreImpl this is true once the install has been sent, or while a paused payload
	 * is held even if it has never been sent.
	 */
	boolean hasSentOrPayload();

	/**
	 * InstallStoreImpl counts the install as sent only when the sent time is above zero, so the
	 * default of 0 reads as not sent.
	 */
	boolean hasBeenSent();

	@Nullable PausePayload getPayload();

	@NonNull LastInstallInfo getLastInstall();

	long getSentTimeMillis();

	long getSentCount();

	boolean isUpdateWatchlistInitialized();

	@NonNull JsonStore getUpdateWatchlist();

	boolean isAppLimitAdTracking();

	@NonNull JsonStore getIdentityLink();

	@NonNull JsonStore getCustomDeviceIdentifiers();

	@NonNull AttributionResponse getAttribution();

	@Nullable DataPointCallback getInstallReferrer();

	@Nullable HuaweiReferrer2 getHuaweiReferrer();

	@Nullable ResponseProvider getInstantAppDeeplink();

	/** Values laid over the install payload's data. */
	@NonNull JsonStore getPayloadStore();

	/**
	 * InstallStoreImpl writes this straight to storage without caching it, and getPayloadStore
	 * reads it back from storage on each call.
	 */
	void setPayloadStore( final @NonNull JsonStore payloadStore );
}
