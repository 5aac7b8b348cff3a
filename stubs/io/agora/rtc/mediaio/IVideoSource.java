// Stand-in for the Agora RTC SDK (io.agora.rtc.mediaio).
package io.agora.rtc.mediaio;

/** A custom local video source; the engine starts it on join and stops it on leave. */
public interface IVideoSource {
    boolean onInitialize(IVideoFrameConsumer consumer);

    boolean onStart();

    void onStop();

    void onDispose();
}
