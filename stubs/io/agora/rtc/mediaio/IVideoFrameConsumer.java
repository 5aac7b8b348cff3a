// Stand-in for the Agora RTC SDK (io.agora.rtc.mediaio).
package io.agora.rtc.mediaio;

/** The engine's sink for a custom source's frames; no frames travel in the stand-in engine. */
public interface IVideoFrameConsumer {
}
