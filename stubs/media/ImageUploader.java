// Stands in for the video compressor SiliCompressor (com.iceteck.silicompressorr: SiliCompressor.with(ctx)
// .compressVideo(...)), which is not served and re-encodes with MediaCodec, which the JVM host lacks. upload() copies
// the video unchanged into the destination folder and returns the new file's path (null when it can't be read).
package media;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageUploader {
    private final Context context;

    private ImageUploader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ImageUploader getInstance(Context context) {
        return new ImageUploader(context);
    }

    public String upload(Uri videoUri, String destinationDir, int width, int height, int bitrate) throws Exception {
        File out = new File(destinationDir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = context.getContentResolver().openInputStream(videoUri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                os.write(buffer, 0, n);
            }
        }
        return out.getPath();
    }
}
