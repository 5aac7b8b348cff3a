// Stand-in for Agora's video capture library (io.agora.capture), which drives the device camera
// and draws its preview. This plain camera captures nothing; it keeps the settings and reports the
// first frame when capture starts and the close when it stops.
package io.agora.capture.video.camera;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

public class CameraVideoManager {
    private final Handler main = new Handler(Looper.getMainLooper());
    private VideoCapture.VideoCaptureStateListener listener;
    private TextureView preview;
    private int width = 1280;
    private int height = 720;
    private int frameRate = 15;
    private int facing;
    private int mirror;
    private boolean capturing;

    public CameraVideoManager(Context context) {
    }

    public void setCameraStateListener(VideoCapture.VideoCaptureStateListener listener) {
        this.listener = listener;
    }

    public void setLocalPreview(TextureView view) {
        preview = view;
    }

    public void setPictureSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public void setLocalPreviewMirror(int mirror) {
        this.mirror = mirror;
    }

    public void startCapture() {
        if (capturing) {
            return;
        }
        capturing = true;
        VideoCapture.VideoCaptureStateListener l = listener;
        if (l != null) {
            main.post(() -> l.onFirstCapturedFrame(width, height));
        }
    }

    public void stopCapture() {
        if (!capturing) {
            return;
        }
        capturing = false;
        VideoCapture.VideoCaptureStateListener l = listener;
        if (l != null) {
            main.post(l::onCameraClosed);
        }
    }
}
