/*
 * Starts VideoView playback from a URL, sending non-m3u8 sources through a proxy URL on newer
 * Android versions, and logs player errors.
 */
package app.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.widget.VideoView;

public final class VideoPlayerHelper {

    public static final String TAG = "DaaDa0D";

    public static boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Logger.logDebug(TAG, "-->MediaPlayer.OnErrorListener：what=" + what + ", extra=" + extra);
        // Returning true marks the error as handled, so VideoView shows no error dialog and skips
        // its completion listener.
        return true;
    }

    public static void setErrorListener(VideoView videoView) {
        videoView.setOnErrorListener((mediaPlayer, what, extra) -> onError(mediaPlayer, what, extra));
    }

    public static void playVideo(Context context, VideoView videoView, String videoUrl) {
        try {
            String ext = StringUtils.getFileExtension(videoUrl);
            // Above API 23, non-m3u8 paths go through VideoProxyProvider, while m3u8 URLs are
            // always set directly. Any exception is printed and swallowed, so the caller gets no
            // failure signal.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                if ("m3u8".equalsIgnoreCase(ext)) {
                    videoView.setVideoURI(Uri.parse(videoUrl));
                } else {
                    String proxyUrl = VideoProxyProvider.getProxy(context).getProxyUrl(videoUrl);
                    videoView.setVideoPath(proxyUrl);
                }
            } else {
                if ("m3u8".equalsIgnoreCase(ext)) {
                    videoView.setVideoURI(Uri.parse(videoUrl));
                } else {
                    videoView.setVideoPath(videoUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
