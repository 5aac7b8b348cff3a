package video;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;

/**
 * The call's local video source: the engine hands it a frame consumer on join and starts it; the
 * camera capture feeds that consumer while the source is started.
 */
public class CustomVideoSource implements IVideoSource {
    public IVideoFrameConsumer consumer;
    public boolean started;

    @Override
    public boolean onInitialize(IVideoFrameConsumer consumer) {
        this.consumer = consumer;
        return true;
    }

    @Override
    public boolean onStart() {
        started = true;
        return true;
    }

    @Override
    public void onStop() {
        started = false;
    }

    @Override
    public void onDispose() {
        consumer = null;
    }
}
