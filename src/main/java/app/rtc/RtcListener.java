/*
 * Receives the RTC engine events that RtcEventDispatcher relays, with the same arguments, except
 * that leave-channel statistics arrive already converted to the app's stats model.
 */
package app.rtc;

import com.stream.aplikasi.day_model.day_rtcm.DayMRtcStatsModel;

public interface RtcListener {
    public void onError(int err);
    public void onJoinChannelSuccess(String channel, int uid, int elapsed);
    public void onUserOffline(int uid, int reason);
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);
    public void onConnectionLost();
    public void onLeaveChannel(DayMRtcStatsModel rtcStatsModel);
    public void onUserJoined(int uid, int elapsed);
    public void onNetworkTypeChanged(int type);
}
