package action;

/**
 * Thrown by a job's work to end the current run as failed (a retry may follow).
 */
public final class JobException extends Exception {

    public JobException(final String message) {
        super(message);
    }
}
