/*
 * Sets out a pluggable SDK: its identifier, start-up with a context and a log level string, later
 * reconfiguration with a LogLevel, a nullable callback, and named string parameters.
 */
package provider;

import app.callback.Callback;
import app.log.level.LogLevel;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@AnyThread
public interface SdkProvider
{
    @NonNull String getIdentifier();

    void initialize( final @NonNull Context context,
                     final @NonNull String logLevel
    );

    void configure( final @NonNull LogLevel logLevel );

    void setListener( final @Nullable Callback callback );

    void setParameter( final @NonNull String name,
                       final @NonNull String value
    );
}
