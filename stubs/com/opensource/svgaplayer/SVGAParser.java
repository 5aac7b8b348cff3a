// Stand-in for SVGAPlayer-Android's SVGAParser: loads an .svga file from the assets or a URL on a
// background thread and hands an SVGAVideoEntity (or an error) to the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        load(() -> context.getAssets().open(name), callback);
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        load(url::openStream, callback);
    }

    private void load(Callable<InputStream> source, ParseCompletion callback) {
        executor.execute(() -> {
            try (InputStream in = source.call()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                // The bytes are kept undecoded; SVGAPlayer's parser decodes the movie before
                // calling onComplete.
                SVGAVideoEntity entity = new SVGAVideoEntity(out.toByteArray());
                if (callback != null) mainHandler.post(() -> callback.onComplete(entity));
            } catch (Exception e) {
                if (callback != null) mainHandler.post(callback::onError);
            }
        });
    }
}
