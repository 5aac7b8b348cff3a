// Stand-in for the Agora RTC SDK (io.agora.rtc.video).
package io.agora.rtc.video;

import android.view.View;

/** Where one user's video is drawn. */
public class VideoCanvas {
    public final View view;
    public final int renderMode;
    public final int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
