/*
 * Gives every instance the same primary HandlerThread and cached thread pool, kept in static
 * fields guarded by LOCK. Each instance also builds its own Handlers, one for the main looper and
 * one for the primary looper.
 */
package dispatch;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@AnyThread
public final class ThreadPools
{
    public static final @NonNull Object LOCK = new Object();
    public static @Nullable HandlerThread primaryThread;
    public static @Nullable ExecutorService threadPool;

    public final @NonNull Handler primaryHandler;
    public final @NonNull Handler mainHandler;

    /**
     * Starts the shared primary thread and thread pool if they are not running yet.
     */
    public ThreadPools()
    {
        synchronized ( LOCK ) {
            // Starts a new primary thread if there has never been one or the previous one has
            // died.
            if ( null == primaryThread || !primaryThread.isAlive() ) {
                primaryThread = new HandlerThread( "AcmePrimaryThread" );
                primaryThread.start();
            }
            if ( null == threadPool ) {
                threadPool = Executors.newCachedThreadPool();
            }

            // Blocks until the started thread has prepared its looper. Returns null only if the
            // thread is no longer alive.
            final Looper primaryLooper = primaryThread.getLooper();
            if ( null == primaryLooper ) {
                throw new RuntimeException( "Failed to start AcmePrimaryThread" );
            }

            mainHandler = new Handler( Looper.getMainLooper() );
            primaryHandler = new Handler( primaryLooper );
        }
    }

    @NonNull
    public Handler getPrimaryHandler()
    {
        return primaryHandler;
    }

    @NonNull
    public ExecutorService getThreadPool()
    {
        // The pool is static and nullable, so it is checked before it is returned.
        if ( null == threadPool ) {
            throw new RuntimeException( "Failed to start threadpool" );
        }
        return threadPool;
    }

    @NonNull
    public Handler getMainHandler()
    {
        return mainHandler;
    }
}
