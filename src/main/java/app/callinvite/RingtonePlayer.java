/*
 * Plays the device's default ringtone, looping on Android 9 and later, and optionally vibrates in
 * a repeating pattern while a call alert is active; stopAlerts ends both.
 */
package app.callinvite;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import app.util.AppUtils;

public class RingtonePlayer {

    public final Context context;
    public Ringtone ringtone;

    /**
     * Records whether startAlerts started vibration, so that stopAlerts cancels it only in that
     * case.
     */
    public boolean vibrating;

    public RingtonePlayer(Context context){
        this.context = context;
    }

    public void cancelVibration() {
        AppUtils.getVibrator().cancel();
    }

    public void startRingtone() {
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        ringtone = RingtoneManager.getRingtone(context, uri);
        // getRingtone can return null, in which case nothing plays.
        if (ringtone != null) {
            // Below API 28 looping is not set, so the ringtone plays once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ringtone.setLooping(true);
            }
            ringtone.play();
        }
    }

    /**
     * Start playing the ringtone and/or vibrating the device.
     *
     * @param shouldVibrate whether or not the device should vibrate.
     */
    public void startAlerts(boolean shouldVibrate) {
        vibrating = shouldVibrate;
        if (shouldVibrate) {
            startVibration();
        }

        startRingtone();
    }

    public void startVibration() {
        Vibrator vibrator = AppUtils.getVibrator();

        // With a repeat index given, the first value is a pause: wait 200 ms, vibrate 400, pause
        // 600, vibrate 800, then loop from the start until cancelled.
        final long[] pattern = {200, 400, 600, 800};
        // Repeat from the start of the pattern (looping)
        final int repeatIndex = 0;
        vibrator.vibrate(pattern, repeatIndex);
    }

    public void stopAlerts(){
        if (vibrating) {
            cancelVibration();
        }
        if(ringtone != null) {
            ringtone.stop();
        }
    }
}
