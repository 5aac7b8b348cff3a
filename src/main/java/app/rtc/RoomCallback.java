/*
 * Callback contract for room requests, covering token receipt, channel join and change, leaving,
 * and completion or failure with a code and error item.
 */
package app.rtc;

import com.dallario.streamap.day_model.DayErrorItem;
import com.stream.aplikasi.day_model.day_rtcm.DayChannelModel;

public interface RoomCallback {
    void onRequestFinished();

    void onRoomLeft();

    void onTokenReceived(String rtmToken);

    void onChannelJoined(DayChannelModel channel);

    void onRequestFailed(int code, DayErrorItem error);

    void onChannelChanged(DayChannelModel channel);
}
