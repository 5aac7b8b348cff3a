package app.log.level;

import app.logging.LogManager;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

@AnyThread
public enum LogLevel
{
	NONE,
	ERROR,
	WARN,
	INFO,
	DEBUG,
	TRACE;

	/**
	 * Gets the log level from the internal integer code.
	 *
	 * @param level The level code.
	 * @return The level.
	 */
	@NonNull
	public static LogLevel fromCode(final int level) {
		// Codes run from 7 for NONE down to 2 for TRACE. Any other code, such as 0, 1 or 8, falls
		// back to INFO instead of failing.
		switch (level) {
			case 7: {
				return NONE;
			}
			case 6: {
				return ERROR;
			}
			case 5: {
				return WARN;
			}
			case 4: {
				return INFO;
			}
			case 3: {
				return DEBUG;
			}
			case 2: {
				return TRACE;
			}
			default: {
				return INFO;
			}
		}
	}

	/**
	 * Gets the code for this log level.
	 *
	 * @return The code for the level.
	 */
	public final int getCode() {
		// This is the inverse of fromCode, so fromCode(getCode()) returns the same constant for
		// every level.
		switch (this) {
			case NONE: {
				return 7;
			}
			case ERROR: {
				return 6;
			}
			case WARN: {
				return 5;
			}
			case INFO: {
				return 4;
			}
			case DEBUG: {
				return 3;
			}
			case TRACE: {
				return 2;
			}
			default: {
				return 4;
			}
		}
	}

	@Override
	@NonNull
	public final String toString() {
		return LogManager.priorityName(getCode(), true);
	}
}
