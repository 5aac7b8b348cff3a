/*
 * Drives a camera capture manager for the local preview and places remote video and a loading tip
 * view into containers the caller supplies. The constructor installs a capture-state listener and
 * then applies fixed capture settings. setLocalContainer and setRemoteContainer must be called
 * before any show method, because those methods add views to the containers. release stops capture
 * and detaches the listener.
 */
package app.gift2;

import app.chat.ui.LoadingTipView;
import app.rtc.RtcManager;
import app.util.Logger;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import io.agora.capture.video.camera.CameraVideoManager;
import io.agora.capture.video.camera.VideoCapture;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

public class CameraPreview {

    // === TAGS ===
    public static final String TAG = "DaaD00a";

    // === CAMERA ===
    public final CameraVideoManager cameraManager;
    public TextureView localPreview;

    // === UI ===
    public RelativeLayout remoteContainer;
    public FrameLayout localContainer;
    public LoadingTipView chatView;
    public SurfaceView remoteView;
    public VideoCanvas remoteCanvas;

    public CameraPreview(CameraVideoManager cameraVideoManager) {
        this.cameraManager = cameraVideoManager;
        setupCameraListener();
        configureCamera();
    }

    // === PUBLIC METHODS ===

    public void setRemoteContainer(RelativeLayout container) {
        this.remoteContainer = container;
    }

    /**
     * The tip view is created once and reused. removeChatView must run before the next call, since
     * a view that already has a parent cannot be added again.
     */
    public void showChatView(Context context) {
        if (chatView == null) {
            chatView = new LoadingTipView(context);
            chatView.showLoading();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            chatView.setLayoutParams(params);
        }
        remoteContainer.addView(chatView);
    }

    /**
     * This needs an earlier showChatView, or chatView is still null.
     */
    public void removeChatView() {
        chatView.hideLoading();
        remoteContainer.removeView(chatView);
    }

    /**
     * Each call creates and adds a new TextureView, so repeated calls stack previews in the local
     * container.
     */
    public void showLocalPreview(Context context) {
        localPreview = new TextureView(context);
        cameraManager.setLocalPreview(localPreview);
        localContainer.addView(localPreview);
    }

    public void setLocalContainer(FrameLayout container) {
        this.localContainer = container;
    }

    public void startPreview() {
        cameraManager.startCapture();
    }

    public void stopPreview() {
        cameraManager.stopCapture();
    }

    /**
     * Only the first call binds a view. Later calls return early while remoteCanvas is set, so a
     * different userId is ignored.
     */
    public void showRemoteVideo(Context context, int userId) {
        if (remoteCanvas != null) return;
        remoteView = RtcEngine.CreateRendererView(context);
        remoteCanvas = new VideoCanvas(remoteView, 1, userId);
        RtcManager.getInstance()
                .getRtcEngine().setupRemoteVideo(remoteCanvas);
        remoteContainer.addView(remoteView);
    }

    public void setChatMessage(String msg) {
        chatView.setHeaderBackground(msg);
    }

    /**
     * Stops capture and then removes the state listener that the constructor set.
     */
    public void release() {
        if (cameraManager != null) {
            cameraManager.stopCapture();
            cameraManager.setCameraStateListener(null);
        }
    }

    public final void setupCameraListener() {
        cameraManager.setCameraStateListener(new VideoCapture.VideoCaptureStateListener() {
            @Override
            public void onFirstCapturedFrame(int width, int height) {
                Logger.logError(TAG, "-->onFirstCapturedFrame: " + width + "x" + height);
            }

            @Override
            public void onCameraCaptureError(int error, String msg) {
                Logger.logError(TAG, "-->onCameraCaptureError: error:" + error + " " + msg);
                if (cameraManager != null) {
                    cameraManager.stopCapture();
                }
            }

            @Override
            public void onCameraClosed() {}
        });
    }

    /**
     * Runs from the constructor after the listener is installed and requests 1280x720 capture at
     * 15 frames per second.
     */
    public final void configureCamera() {
        cameraManager.setPictureSize(1280, 720);
        cameraManager.setFrameRate(15);
        cameraManager.setFacing(0);
        cameraManager.setLocalPreviewMirror(0);
    }
}
