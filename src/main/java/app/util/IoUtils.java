package app.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class IoUtils {

    /**
     * Null is ignored, and any Throwable from close is discarded.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable e) {
            }
        }
    }

    public static byte[] readStreamBytes(InputStream is) throws IOException {
        if (is == null) {
            throw new IOException("InputStream is null");
        }
        // The array size is taken from available(), and a single read fills it.
        byte[] response = new byte[is.available()];
        is.read(response);
        return response;
    }

}
