/*
 * Receives Agora RTC engine events and fans each one out, in registration order, to every
 * registered RtcListener. Most events pass their arguments on unchanged. Leaving a channel first
 * converts the SDK stats object into the app's stats model.
 */
package app.rtc;

import app.util.JsonUtils;

import com.stream.aplikasi.day_model.day_rtcm.DayMRtcStatsModel;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.ArrayList;

public class RtcEventDispatcher extends IRtcEngineEventHandler {
    /**
     * A plain ArrayList iterated directly by every event method, so adding or removing a listener
     * from inside a callback throws ConcurrentModificationException; there is no synchronization.
     */
    public final ArrayList<RtcListener> listenerList = new ArrayList<>();

    /**
     * Duplicates are allowed; a listener added twice is called twice per event, and one remove
     * drops only the first copy.
     */
    public void addListener(RtcListener listener) {
        listenerList.add(listener);
    }

    public void removeListener(RtcListener listener) {
        listenerList.remove(listener);
    }

    @Override
    public void onConnectionLost() {
        for (RtcListener listener : listenerList) {
            listener.onConnectionLost();
        }
    }

    @Override
    public void onError(int err) {
        for (RtcListener listener : listenerList) {
            listener.onError(err);
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        for (RtcListener listener : listenerList) {
            listener.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        for (RtcListener listener : listenerList) {
            listener.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        for (RtcListener listener : listenerList) {
            // The conversion runs inside the loop, once per listener, rather than once per event.
            listener.onLeaveChannel(JsonUtils.fromJsonSafe(stats, DayMRtcStatsModel.class));
        }
    }

    @Override
    public void onNetworkTypeChanged(int type) {
        for (RtcListener listener : listenerList) {
            listener.onNetworkTypeChanged(type);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (RtcListener listener : listenerList) {
            listener.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (RtcListener listener : listenerList) {
            listener.onUserOffline(uid, reason);
        }
    }
}
