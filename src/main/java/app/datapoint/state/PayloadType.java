/*
 * Names two payload kinds, Envelope and Data, usable from any thread.
 */
package app.datapoint.state;

import androidx.annotation.AnyThread;

@AnyThread
public enum PayloadType
{

    Envelope,

    Data,

}
