package app.rtc;

import com.stream.aplikasi.day_model.day_rtcm.DayRtmNotifyModel;

/**
 * Receives the server's RTM notifications (eventType plus a payload typed by DayRtmManager).
 */
public interface RtmNotifyListener {
    void onRtmNotify(DayRtmNotifyModel model);
}
