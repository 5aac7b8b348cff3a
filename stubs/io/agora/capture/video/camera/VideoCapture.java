// Stand-in for Agora's video capture library (io.agora.capture), which drives the device camera.
package io.agora.capture.video.camera;

public abstract class VideoCapture {
    /** Camera state as the capture reports it. */
    public interface VideoCaptureStateListener {
        void onFirstCapturedFrame(int width, int height);

        void onCameraCaptureError(int error, String message);

        void onCameraClosed();
    }
}
