/*
 * Keeps install state in memory and mirrors each change into the inherited store under keys
 * prefixed "install.". The constructor fills the non-null fields with empty values, restore
 * reloads every field from storage, and each setter assigns its field and then writes or removes
 * the matching key, so a later restore rebuilds the same state. Objects are saved as JSON through
 * toJson or getData and rebuilt through the matching fromJson factory. Most methods are
 * synchronized on the instance, so a setter's field update and storage write do not interleave
 * with other synchronized reads or writes.
 */
package app.install;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import attribution.AttributionResponse;
import app.callback.DataPointCallback;
import app.deeplink.job.ResponseProvider;
import app.referrer.HuaweiReferrer2;
import app.install.LastInstallInfo;
import app.json.reflect.JsonStore;
import app.json.reflect.JsonStoreImpl;
import app.payload.PausePayload;
import storage.KeyValueStorage;

import com.kochava.tracker.attribution.internal.InstallAttributionResponse;
import com.kochava.tracker.deeplinks.internal.InstantAppDeeplink;
import com.kochava.tracker.huaweireferrer.internal.HuaweiReferrer;
import com.kochava.tracker.install.internal.LastInstall;
import com.kochava.tracker.installreferrer.internal.InstallReferrer;
import com.kochava.tracker.payload.internal.Payload;

@AnyThread
public final class InstallStoreImpl extends BaseStore implements InstallStore
{
	/**
	 * Null means no paused payload is held; the storage key is then absent.
	 */
	@Nullable public PausePayload payload = null;

	@NonNull public LastInstallInfo lastInstall;

	/**
	 * Zero is the unsent default; hasBeenSent only reports true for a positive value.
	 */
	public long sentTimeMillis = 0;

	public long sentCount = 0;

	/**
	 * Kept apart from updateWatchlist, so an empty watchlist can still be marked as initialized.
	 */
	public boolean updateWatchlistInitialized = false;
	@NonNull public JsonStore updateWatchlist;

	public boolean appLimitAdTracking = false;

	@NonNull public JsonStore identityLink;

	@NonNull public JsonStore customDeviceIdentifiers;

	@NonNull public AttributionResponse attribution;

	/**
	 * The nullable fields stay null until a setter or restore finds a stored value for them.
	 */
	@Nullable public DataPointCallback installReferrer = null;

	@Nullable public HuaweiReferrer2 huaweiReferrer = null;

	@Nullable public ResponseProvider instantAppDeeplink = null;

	public InstallStoreImpl(@NonNull final KeyValueStorage storage)
	{
		super( storage );
		this.lastInstall = LastInstall.empty();
		this.updateWatchlist = JsonStoreImpl.createEmpty();
		this.identityLink = JsonStoreImpl.createEmpty();
		this.customDeviceIdentifiers = JsonStoreImpl.createEmpty();
		this.attribution = InstallAttributionResponse.empty();
	}

	/**
	 * The second getJsonStore argument is true where the result is used without a null check and
	 * false where a missing key must leave the field null. A missing sent time or count reads as
	 * 0, and a missing flag reads as false.
	 */
	@WorkerThread
	@Override
	public final synchronized void restore()
	{
		final JsonStore payloadJson = store.getJsonStore( "install.payload", false );
		// A removed key yields a null payload, which matches setPayload(null).
		this.payload = payloadJson != null ? Payload.fromJson( payloadJson ) : null;
		this.lastInstall = LastInstall.fromJson( store.getJsonStore( "install.last_install_info", true ) );

		this.sentTimeMillis = store.getLong( "install.sent_time_millis", 0 );

		this.sentCount = store.getLong( "install.sent_count", 0 );

		this.updateWatchlistInitialized = store.getBoolean( "install.update_watchlist_initialized", false );

		this.updateWatchlist = store.getJsonStore( "install.update_watchlist", true );

		this.appLimitAdTracking = store.getBoolean( "install.app_limit_ad_tracking", false );

		this.identityLink = store.getJsonStore( "install.identity_link", true );

		this.customDeviceIdentifiers = store.getJsonStore( "install.custom_device_identifiers", true );

		this.attribution = InstallAttributionResponse.fromJson( store.getJsonStore( "install.attribution", true ) );

		// The referrer and deeplink fields follow the same pattern: parse a stored value,
		// otherwise reset the field to null so nothing from before the restore survives.
		final JsonStore installReferrerJson = store.getJsonStore( "install.install_referrer", false );
		if ( installReferrerJson != null ) {
			this.installReferrer = InstallReferrer.fromJson( installReferrerJson );
		} else {
			this.installReferrer = null;
		}

		final JsonStore huaweiReferrerJson = store.getJsonStore( "install.huawei_referrer", false );
		if ( huaweiReferrerJson != null ) {
			this.huaweiReferrer = HuaweiReferrer.fromJson( huaweiReferrerJson );
		} else {
			this.huaweiReferrer = null;
		}

		final JsonStore instantAppDeeplinkJson = store.getJsonStore( "install.instant_app_deeplink", false );
		if ( instantAppDeeplinkJson != null ) {
			this.instantAppDeeplink = InstantAppDeeplink.fromJson( instantAppDeeplinkJson );
		} else {
			this.instantAppDeeplink = null;
		}
	}

	/**
	 * The field is set before the write, so it changes even if the storage call fails afterwards.
	 */
	@Override
	public final synchronized void setPayload( @Nullable final PausePayload payload )
	{
		this.payload = payload;

		// Null removes the key rather than storing an empty object, so restore maps it back to
		// null.
		if ( payload != null ) {
			store.putJsonStore( "install.payload", payload.toJson() );
		} else {
			store.remove( "install.payload" );
		}
	}

	@Override
	public final synchronized void setLastInstall( @NonNull final LastInstallInfo lastInstall )
	{
		this.lastInstall = lastInstall;
		// The object is stored as its toJson form and rebuilt by LastInstall.fromJson in restore.
		store.putJsonStore( "install.last_install_info", this.lastInstall.toJson() );
	}

	@Override
	public final synchronized void setSentTimeMillis( final long sentTimeMillis )
	{
		this.sentTimeMillis = sentTimeMillis;
		store.putLong( "install.sent_time_millis", this.sentTimeMillis );
	}

	@Override
	public final synchronized void setSentCount( final long sentCount )
	{
		this.sentCount = sentCount;
		store.putLong( "install.sent_count", this.sentCount );
	}

	@Override
	public final synchronized void setUpdateWatchlistInitialized( final boolean updateWatchlistInitialized )
	{
		this.updateWatchlistInitialized = updateWatchlistInitialized;
		store.putBoolean( "install.update_watchlist_initialized", this.updateWatchlistInitialized );
	}

	@Override
	public final synchronized void setUpdateWatchlist( @NonNull final JsonStore updateWatchlist )
	{
		this.updateWatchlist = updateWatchlist;
		// The JsonStore is written as given, with no toJson step, and restore reads it back
		// unchanged.
		store.putJsonStore( "install.update_watchlist", this.updateWatchlist );
	}

	@Override
	public final synchronized void setAppLimitAdTracking( final boolean appLimitAdTracking )
	{
		this.appLimitAdTracking = appLimitAdTracking;
		store.putBoolean( "install.app_limit_ad_tracking", this.appLimitAdTracking );
	}

	@Override
	public final synchronized void setIdentityLink( @NonNull final JsonStore identityLink )
	{
		this.identityLink = identityLink;
		store.putJsonStore( "install.identity_link", this.identityLink );
	}

	@Override
	public final synchronized void setCustomDeviceIdentifiers( @NonNull final JsonStore customDeviceIdentifiers )
	{
		this.customDeviceIdentifiers = customDeviceIdentifiers;
		store.putJsonStore( "install.custom_device_identifiers", this.customDeviceIdentifiers );
	}

	@Override
	public final synchronized void setAttribution( @NonNull final AttributionResponse attribution )
	{
		this.attribution = attribution;
		// Stored as toJson output and rebuilt by InstallAttributionResponse.fromJson.
		store.putJsonStore( "install.attribution", this.attribution.toJson() );
	}

	@Override
	public final synchronized void setInstallReferrer( @Nullable final DataPointCallback installReferrer )
	{
		this.installReferrer = installReferrer;

		if ( this.installReferrer != null ) {
			store.putJsonStore( "install.install_referrer", this.installReferrer.toJson() );
		} else {
			store.remove( "install.install_referrer" );
		}
	}

	@Override
	public final synchronized void setHuaweiReferrer( @Nullable final HuaweiReferrer2 huaweiReferrer )
	{
		this.huaweiReferrer = huaweiReferrer;

		if ( this.huaweiReferrer != null ) {
			store.putJsonStore( "install.huawei_referrer", this.huaweiReferrer.toJson() );
		} else {
			store.remove( "install.huawei_referrer" );
		}
	}

	@Override
	public final synchronized void setInstantAppDeeplink( @Nullable final ResponseProvider instantAppDeeplink )
	{
		this.instantAppDeeplink = instantAppDeeplink;

		if ( this.instantAppDeeplink != null ) {
			// Stores getData() rather than toJson, and restore passes that same data to
			// InstantAppDeeplink.fromJson.
			store.putJsonStore( "install.instant_app_deeplink", this.instantAppDeeplink.getData() );
		} else {
			store.remove( "install.instant_app_deeplink" );
		}
	}

	@Override
	public final synchronized boolean hasSentOrPayload()
	{
		// For example, a sent time of 0 with a held payload gives true, and a sent time of 1500
		// gives true whether or not a payload is held.
		return hasBeenSent() || ( getPayload() != null );
	}

	@Override
	public final synchronized boolean hasBeenSent()
	{
		return sentTimeMillis > 0;
	}

	@Nullable
	@Override
	public final synchronized PausePayload getPayload()
	{
		return payload;
	}

	@NonNull
	@Override
	public final synchronized LastInstallInfo getLastInstall()
	{
		return lastInstall;
	}

	@Override
	public final synchronized long getSentTimeMillis()
	{
		return sentTimeMillis;
	}

	@Override
	public final synchronized long getSentCount()
	{
		return sentCount;
	}

	@Override
	public final synchronized boolean isUpdateWatchlistInitialized()
	{
		return updateWatchlistInitialized;
	}

	@NonNull
	@Override
	public final synchronized JsonStore getUpdateWatchlist()
	{
		return updateWatchlist;
	}

	@Override
	public final synchronized boolean isAppLimitAdTracking()
	{
		return appLimitAdTracking;
	}

	@NonNull
	@Override
	public final synchronized JsonStore getIdentityLink()
	{
		// Returns the result of copy() instead of the field itself, unlike getUpdateWatchlist,
		// which hands out the held store.
		return identityLink.copy();
	}

	@NonNull
	@Override
	public final synchronized JsonStore getCustomDeviceIdentifiers()
	{
		return customDeviceIdentifiers.copy();
	}

	@NonNull
	@Override
	public final synchronized AttributionResponse getAttribution()
	{
		return attribution;
	}

	@Nullable
	@Override
	public final synchronized DataPointCallback getInstallReferrer()
	{
		return installReferrer;
	}

	@Nullable
	@Override
	public final synchronized HuaweiReferrer2 getHuaweiReferrer()
	{
		return huaweiReferrer;
	}

	@Nullable
	@Override
	public final ResponseProvider getInstantAppDeeplink()
	{
		return instantAppDeeplink;
	}

	@NonNull
	@Override
	public synchronized JsonStore getPayloadStore()
	{
		// No field backs this value: every call reads storage, and the true argument is used where
		// the result must be non-null even if the key was never written.
		return store.getJsonStore( "install.payload_store", true );
	}

	@Override
	public synchronized void setPayloadStore( final @NonNull JsonStore payloadStore )
	{
		// Only storage is updated; the value is not kept in memory, and restore does not load it.
		store.putJsonStore( "install.payload_store", payloadStore );
	}
}
