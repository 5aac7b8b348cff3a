/*
 * Holds tasks in one list per ExecutorType, guarded by lock, and runs the ones that report ready.
 * Both enqueue and removeTask change a list under the lock and then call dispatchReady, which
 * rescans every list. Tasks come from TaskFactory, built with the handlers and pool from
 * ThreadPools and with this manager as their TaskHost. Work posted through postToMain,
 * postToPrimary or executeAsync is wrapped so that any Throwable reaches the uncaught listeners
 * instead of the thread.
 */
package dispatch;

import task.Cancelable;
import task.ExecutorType;
import task.JobCallback;
import task.TaskFactory;
import task.TaskHost;
import request.Request;
import util.JsonConverter;

import androidx.annotation.AnyThread;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AnyThread
public final class DispatchManager
        implements Dispatcher, TaskHost
{
    public final @NonNull ThreadPools threads;

    public final @NonNull Object lock = new Object();
    /**
     * The constructor puts a list under every ExecutorType value, so lookups by a declared type
     * find a list.
     */
    public final @NonNull Map< ExecutorType, List< Cancelable > > queues = new HashMap<>();
    /**
     * Synchronized because listeners may be added from any thread while another thread is
     * reporting an exception.
     */
    public final @NonNull List< UncaughtListener > uncaughtListeners = Collections.synchronizedList( new ArrayList< UncaughtListener >() );

    @NonNull
    public static Dispatcher create()
    {
        return new DispatchManager();
    }

    public DispatchManager()
    {
        threads = new ThreadPools();

        synchronized ( lock ) {
            for ( final ExecutorType type : ExecutorType.values() ) {
                queues.put( type, new ArrayList< Cancelable >() );
            }
        }
    }

    /*
     * Dispatcher and TaskHost implementation
     */

    @Override
    public @NonNull Runnable wrapWithExceptionHandler( final @NonNull Runnable runnable )
    {
        return new Runnable()
        {
            @Override
            public void run()
            {
                try {
                    runnable.run();
                } catch ( final Throwable t ) {
                    // Catches every Throwable, Errors included, and reports it with the thread
                    // that was running the wrapped action.
                    onUncaughtException( Thread.currentThread(), t );
                }
            }
        };
    }

    @Override
    public void addUncaughtListener( final @NonNull UncaughtListener listener )
    {
        // We want these to be removed from wherever they are to the end of the list.
        uncaughtListeners.remove( listener );
        // Since each add follows a remove, a listener is stored at most once.
        uncaughtListeners.add( listener );
    }

    @Override
    public void enqueue( final @NonNull Cancelable task )
    {
        synchronized ( lock ) {
            final List< Cancelable > queue = queues.get( task.getQueue() );
            // A task whose queue has no list is not stored, but dispatchReady still runs.
            if ( queue != null ) { queue.add( task ); }
        }

        // Called after the lock is released, so tasks are started outside the lock.
        dispatchReady();
    }

    @Override
    public @CheckResult @NonNull
    Cancelable createTask( final @NonNull ExecutorType queue,
                           final @NonNull Request< ? > request
    )
    {
        return TaskFactory.create( threads.getPrimaryHandler(),
                threads.getMainHandler(),
                threads.getThreadPool(),
                queue,
                this,
                request
        );
    }

    @Override
    public @CheckResult @NonNull
    Cancelable createTaskWithListener( final @NonNull ExecutorType queue,
                                       final @NonNull Request< ? > request,
                                       final @NonNull JobCallback callback
    )
    {
        return TaskFactory.createWithListener( threads.getPrimaryHandler(),
                threads.getMainHandler(),
                threads.getThreadPool(),
                queue,
                this,
                request,
                callback
        );
    }

    @Override
    public void postToMain( final @NonNull Runnable action )
    {
        threads.getMainHandler().post( wrapWithExceptionHandler( action ) );
    }

    @Override
    public void postToPrimary( final @NonNull Runnable action )
    {
        threads.getPrimaryHandler().post( wrapWithExceptionHandler( action ) );
    }

    @Override
    public void executeAsync( final @NonNull Runnable action )
    {
        threads.getThreadPool().execute( wrapWithExceptionHandler( action ) );
    }

    /*
     * TaskHost implementation
     */

    @Override
    public void removeTask( final @NonNull Cancelable task )
    {
        synchronized ( lock ) {
            final List< Cancelable > queue = queues.get( task.getQueue() );
            // Removing a task can unblock the next task in a sequential queue, so a new scan
            // follows.
            if ( queue != null ) { queue.remove( task ); }
        }

        dispatchReady();
    }

    @Override
    public void onUncaughtException( final @NonNull Thread thread, final @NonNull Throwable throwable )
    {
        final List< UncaughtListener > listeners = JsonConverter.copyList( uncaughtListeners );
        if ( listeners.isEmpty() ) {
            return;
        }

        // The try surrounds the whole loop. A listener that throws therefore stops the listeners
        // after it, and its Throwable is dropped.
        try {
            for ( final UncaughtListener listener : listeners ) {
                listener.onUncaughtException( thread, throwable );
            }
        } catch ( final Throwable ignore ) {
        }
    }

    // Runs every ready task; a sequential queue only has its first task considered.
    public final void dispatchReady()
    {
        // Ready tasks are collected under the lock but executed after it is released, so other
        // threads are not held up while tasks start.
        final List< Cancelable > ready = new ArrayList<>();

        synchronized ( lock ) {
            for ( final Map.Entry< ExecutorType, List< Cancelable > > entry : queues.entrySet() ) {
                final ExecutorType queue = entry.getKey();
                for ( final Cancelable task : entry.getValue() ) {
                    if ( task.isReady() ) {
                        ready.add( task );
                    }

                    // The loop breaks after the first task of a sequential queue whether or not it
                    // was ready. For a sequential queue [A not ready, B ready], nothing runs, and
                    // B waits until A is removed.
                    if ( queue.sequential ) {
                        break;
                    }
                }
            }
        }

        for ( final Cancelable task : ready ) {
            task.execute();
        }
    }
}
