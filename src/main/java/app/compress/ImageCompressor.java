/*
 * The Builder collects the context and the quality, which is 80 unless set. compress decodes the
 * source into a Bitmap, writes a new JPEG into the cache directory and returns that file, or
 * returns the source on failure.
 */
package app.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Re-encodes an image as JPEG at the given quality into the app's cache directory. When the image
 * can't be read or written, the original file is returned.
 */
public class ImageCompressor {
    private final Context context;
    private final int quality;

    private ImageCompressor(Builder builder) {
        context = builder.context;
        quality = builder.quality;
    }

    public File compress(File source) {
        // Decodes at full size; the result is null for unreadable or non-image files.
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath());
        if (bitmap == null) {
            return source;
        }
        // The time and the source name in the file name keep outputs of different runs apart.
        File target = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + source.getName());
        try (OutputStream out = new FileOutputStream(target)) {
            // The quality is passed on unchanged; Bitmap.compress expects 0 to 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return target;
        } catch (Exception e) {
            return source;
        } finally {
            // Runs on both the success path and the failure path, releasing the pixels once the
            // write is over.
            bitmap.recycle();
        }
    }

    public static class Builder {
        private final Context context;
        private int quality = 80;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public ImageCompressor build() {
            return new ImageCompressor(this);
        }
    }
}
