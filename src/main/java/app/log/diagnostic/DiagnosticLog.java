package app.log.diagnostic;

import app.logging.LogBackend;
import app.logging.LogManager;
import app.logging.Logger;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@AnyThread
public final class DiagnosticLog
{
	@Nullable
	public static volatile LogBackend logger = null;

	@NonNull
	public static final Object lock = new Object();

	/**
	 * Logs the string to debug strings with prefix for diagnostics.
	 *
	 * @param logger The component logger.
	 * @param string The string.
	 */
	public static void logDebug(@NonNull final Logger logger, @NonNull final String string) {
		// Debug and info diagnostics carry the same fixed prefix, so both can be picked out of
		// mixed output together.
		logger.debug("Kochava Diagnostic - " + string);
	}

	/**
	 * Returns the backend logger for diagnostics usage, creating it on first use.
	 *
	 * @return The logger from the backend.
	 */
	@NonNull
	public static LogBackend getLogger() {
		// The field is checked again under the lock so that threads arriving together do not each
		// create a backend.
		if (logger == null) {
			synchronized (DiagnosticLog.lock) {
				if (logger == null) {
					logger = LogManager.createBackend();
				}
			}
		}
		return logger;
	}

	/**
	 * Logs the string to info strings with prefix for diagnostics.
	 *
	 * @param logger The component logger.
	 * @param string The string.
	 */
	public static void logInfo(@NonNull final Logger logger, @NonNull final String string) {
		logger.info("Kochava Diagnostic - " + string);
	}
}
