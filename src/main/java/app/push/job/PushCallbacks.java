package app.push.job;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

/**
 * For passing push tokens and push settings.
 */
@AnyThread
public interface PushCallbacks
{
	/**
	 * Occurs when a push enable status is sent.
	 *
	 * @param enabled The push enabled status.
	 */
	@WorkerThread
	void setPushEnabled(final boolean enabled);

	/**
	 * Occurs when a push token string is sent.
	 *
	 * @param token The token.
	 */
	@WorkerThread
	void setPushToken(@NonNull final String token);

	/**
	 * Sends an action together with its data string. Like the other callbacks, it is called on a
	 * worker thread.
	 */
	@WorkerThread
	void sendPushData(
			@NonNull final String action,
			@NonNull final String data);
}
