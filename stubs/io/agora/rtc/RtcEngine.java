// Stand-in for the Agora RTC SDK (io.agora.rtc), a native video engine that can't run on the JVM.
// This plain engine renders nothing; it joins and leaves channels kept by RtcServer and reports
// join, remote users, their first frame, their going offline and leave to the app's handler on the
// main thread.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.List;
import java.util.Random;

public class RtcEngine {
    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private IVideoSource videoSource;
    private boolean videoEnabled;
    private long joinedAt;
    String channel;
    int uid;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /** As Agora does, one engine per process; an empty app id fails. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("invalid Agora app id");
        }
        if (instance == null) {
            instance = new RtcEngine(handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
            if (instance.videoSource != null) {
                instance.videoSource.onDispose();
            }
            instance = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public void setVideoSource(IVideoSource source) {
        videoSource = source;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    /** Joins a channel (uid 0: one is given); users already in it are reported after the join. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return -2;
        }
        if (channel != null) {
            return -17;
        }
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        joinedAt = System.currentTimeMillis();
        if (videoSource != null && videoSource.onInitialize(new IVideoFrameConsumer() { })) {
            videoSource.onStart();
        }
        String joined = channel;
        int self = uid;
        List<Integer> others = RtcServer.join(this, channel, uid);
        main.post(() -> handler.onJoinChannelSuccess(joined, self, 0));
        for (int other : others) {
            remoteJoined(other);
        }
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        RtcServer.leave(this, channel, uid);
        channel = null;
        if (videoSource != null) {
            videoSource.onStop();
        }
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
        main.post(() -> handler.onLeaveChannel(stats));
        return 0;
    }

    void remoteJoined(int remoteUid) {
        main.post(() -> {
            handler.onUserJoined(remoteUid, 0);
            if (videoEnabled) {
                handler.onFirstRemoteVideoDecoded(remoteUid, 640, 360, 0);
            }
        });
    }

    void remoteLeft(int remoteUid, int reason) {
        main.post(() -> handler.onUserOffline(remoteUid, reason));
    }
}
