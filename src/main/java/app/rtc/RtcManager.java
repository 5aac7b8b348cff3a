/*
 * Holds a lazily created process-wide Agora RtcEngine together with flags for connection, join,
 * mute and speaker state. initEngine must run first. Until then joinRoom, setupBroadcast and
 * setVideoEncoding do nothing because the engine is null. The engine is created with the shared
 * dispatcher, so listeners added through this class receive its events. The flags are plain
 * fields, and leaveRoom is the only method here that changes connected and joined by itself.
 */
package app.rtc;

import app.callinvite.AppConfigManager;
import app.util.Logger;

import android.util.Log;

import com.dallario.streamap.day_base.DayBaseApplication;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcManager {
    public static final String TAG = RtcManager.class.getSimpleName();
    public static RtcManager instance;
    public RtcEngine rtcEngine;
    /**
     * Changed only through the setters and leaveRoom; nothing in this class sets them true.
     */
    public boolean connected = false;
    public boolean joined = false;

    public boolean muted = false;
    public boolean speakerOn = false;

    public final RtcEventDispatcher dispatcher = new RtcEventDispatcher();


    /**
     * Creates the single manager on first call, with no locking around the null check.
     */
    public static RtcManager getInstance() {
        if (instance == null) {
            instance = new RtcManager();
        }
        return instance;
    }

    /**
     * Leaves the channel only if an engine exists, but clears connected and joined either way.
     */
    public void leaveRoom() {
        Logger.logError(TAG, "-->rtc leaveRoom");
        if (getRtcEngine() != null) {
            getRtcEngine().leaveChannel();
        }

        setConnected(false);
        setJoined(false);
    }

    /**
     * Destroys the SDK engine and drops the reference so a later initEngine builds a fresh one;
     * the dispatcher and its listeners are kept.
     */
    public void release() {
        if (this.rtcEngine != null) {
            RtcEngine.destroy();
            this.rtcEngine = null;
        }
    }

    /**
     * Does nothing if an engine already exists. Any exception, such as a null along the config
     * chain, is logged and rethrown as a RuntimeException carrying the stack trace, so a failed
     * init stops the caller instead of leaving the engine null.
     */
    public void initEngine() {
        if (rtcEngine == null) {
            try {
                String appId = AppConfigManager.getInstance().getConfig().getInitConfig().getAgoraAppId();
                rtcEngine = RtcEngine.create(DayBaseApplication.getApplication(), appId, dispatcher);
            } catch (Exception e) {
                Logger.logDebug(TAG, "-->initRtcEngine error：" + e.getMessage());
                throw new RuntimeException("NEED TO check rtc sdk init fatal error\n"
                        + Log.getStackTraceString(e));
            }
        }
    }

    public boolean getSpeakerOn() {
        return speakerOn;
    }

    public boolean getJoined() {
        return joined;
    }

    public boolean getMuted() {
        return muted;
    }

    public boolean getConnected() {
        return connected;
    }

    /**
     * No-op without an engine. The null is joinChannel's optional info argument; success arrives
     * later through onJoinChannelSuccess, and joined is not set here.
     */
    public void joinRoom(String channelName, String rtcToken, int rtcUid) {
        Logger.logError("room", "-->rtc joinRoom");
        Logger.logError("room", "-->rtc channel:" + channelName);
        // The token is a credential, so only its presence is logged.
        Logger.logError("room", "-->rtc token:" + (rtcToken != null ? "***" : null));
        Logger.logError("room", "-->rtc rtcUid:" + rtcUid);
        if (getRtcEngine() != null) {
            getRtcEngine().joinChannel(rtcToken, channelName, null, rtcUid);
        }
    }

    public void addListener(RtcListener listener) {
        dispatcher.addListener(listener);
    }


    public void removeListener(RtcListener listener) {
        dispatcher.removeListener(listener);
    }

    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    /**
     * Only records the flag; the engine's audio is not touched.
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setSpeakerOn(boolean speakerOn) {
        this.speakerOn = speakerOn;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * Fixes encoding at 640x360, 15 fps, standard bitrate and fixed portrait orientation, applied
     * only when an engine exists.
     */
    public void setVideoEncoding() {
        if (getRtcEngine() != null) {
            VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_640x360,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    VideoEncoderConfiguration.STANDARD_BITRATE,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
            getRtcEngine().setVideoEncoderConfiguration(configuration);
        }
    }

    /**
     * Enables video, selects the live-broadcasting profile and makes this client a broadcaster,
     * all skipped when no engine exists.
     */
    public void setupBroadcast() {
        if (getRtcEngine() != null) {
            getRtcEngine().enableVideo();
            getRtcEngine().setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            getRtcEngine().setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);
        }
    }
}
