/*
 * Loads images into views through Glide. The loading overloads are aliases that all funnel into
 * load(view, source, options) and differ only in the request options they pass. Next to them sit
 * separate media helpers: one reads a local video's metadata and first frame, one writes a bitmap
 * to a JPEG file, and one guesses a MIME type from a file name.
 */
package app.ui;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.dallario.streamap.day_model.DayBaseVideoModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.callback2.StringCallback;
import app.image.ImageOptions;

/** Image loading through Glide, with the names the screens call it by. */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(ImageView view, Object source, BaseRequestOptions<?> options) {
        // A null view is ignored, so callers need not check before loading.
        if (view == null) return;
        // Glide.with(view) ties the request to the view's lifecycle, and into(view) replaces any
        // earlier request on the same view.
        RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(view).load(source);
        if (options != null) request = request.apply(options);
        request.into(view);
    }

    public static void load(ImageView view, String url) {
        load(view, url, null);
    }

    public static void load(ImageView view, int resId) {
        load(view, resId, null);
    }

    public static void loadImage(ImageView view, String url) {
        load(view, url, null);
    }

    public static void loadImage(ImageView view, String url, BaseRequestOptions<?> options) {
        load(view, url, options);
    }

    public static void display(ImageView view, String url) {
        load(view, url, null);
    }

    public static void display(ImageView view, String url, BaseRequestOptions<?> options) {
        load(view, url, options);
    }

    public static void loadWithOptions(ImageView view, String url, BaseRequestOptions<?> options) {
        load(view, url, options);
    }

    public static void loadImageWithOptions(ImageView view, String url, BaseRequestOptions<?> options) {
        load(view, url, options);
    }

    public static void loadImageWithPlaceholder(ImageView view, String url, int placeholder) {
        // The same resource shows while loading and after a failure.
        load(view, url, new ImageOptions().placeholder(placeholder).error(placeholder));
    }

    /** Round avatar. */
    public static void loadAvatar(ImageView view, String url) {
        load(view, url, ImageOptions.avatarOptions());
    }

    /** Region flag icon, kept whole. */
    public static void loadFlag(ImageView view, String url) {
        load(view, url, new ImageOptions().fitCenter());
    }

    /** A video's first frame (or the cover image at that URL). */
    public static void loadVideoCover(ImageView view, String url, BaseRequestOptions<?> options) {
        // The caller's options are applied after frame(0).
        load(view, url, new ImageOptions().frame(0).apply(options));
    }

    /** Duration (ms), size, rotation and first frame of a local video. */
    public static DayBaseVideoModel getVideoInfo(String path) {
        DayBaseVideoModel model = new DayBaseVideoModel();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // An unreadable path makes setDataSource throw, which skips every setter below and
            // leaves the model empty.
            retriever.setDataSource(path);
            // Each value is stored as the retriever's string, or null where the file lacks that
            // key; duration is in milliseconds.
            model.setVideoTime(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            model.setWidth(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            model.setHeight(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            model.setRotation(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            // The time is in microseconds, so 0 is the very start.
            model.setFirstImg(retriever.getFrameAtTime(0));
        } catch (RuntimeException ignored) {
            // unreadable file: an empty model, which the caller rejects by its missing duration
        } finally {
            try {
                // Released in finally whether or not reading succeeded; an error from release
                // itself is swallowed, so the model is still returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return model;
    }

    /** Writes the bitmap as JPEG to file and reports its path. */
    public static void saveImage(Bitmap bitmap, File file, StringCallback callback) {
        // The callback must not be null, because every outcome reports through it exactly once.
        if (bitmap == null) {
            callback.onError();
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality is 90 out of 100. Try-with-resources closes the stream before success is
            // reported, so the file is complete when its path is handed on.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            callback.onError();
            return;
        }
        callback.onSuccess(file.getAbsolutePath());
    }

    /** MIME type by file extension, or null when unknown. */
    public static String getMimeType(String fileName) {
        // A null name, or one without a dot, yields null. Otherwise the text after the last dot is
        // the extension in lower case, e.g. "clip.MP4" gives "mp4".
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        if (dot < 0) return null;
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase());
    }
}
