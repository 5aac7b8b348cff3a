/*
 * Declares the state for one install request: its send and response times, the SdkResponse,
 * attempt and retry counters, retry-required and ready flags, and the init payload, flags and time
 * it carries. Like the other install stores, it extends Loadable.
 */
package app.install;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.init.SdkResponse;
import app.json.reflect.JsonStore;

@AnyThread
public interface InstallRequestState
	extends Loadable
{
	long getRequestTimeMillis();

	void setRequestTimeMillis( final long requestTimeMillis );

	void setResponseTimeMillis( final long responseTimeMillis );

	@NonNull SdkResponse getResponse();

	void setResponse( @NonNull final SdkResponse response );

	int getAttemptCount();

	void setAttemptCount( final int attemptCount );

	int getRetryCount();

	void setRetryCount( final int retryCount );

	boolean isRetryRequired();

	void setRetryRequired( final boolean retryRequired );

	boolean isReady();

	void setReady( final boolean ready );

	@NonNull JsonStore getContext();

	void setInitPayload( @NonNull final JsonStore initPayload );

	int getFlags();

	void setInitFlags( final int initFlags );

	long getSeed();

	void setInitTime( final long initTime );
}
