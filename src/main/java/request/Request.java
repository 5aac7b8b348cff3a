package request;

import androidx.annotation.Nullable;

/**
 * A piece of work a dispatcher task runs; a throw marks the run as failed.
 */
public interface Request<T> {

    @Nullable T run() throws Exception;
}
