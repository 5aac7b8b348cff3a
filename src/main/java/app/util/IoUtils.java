/*
 * Small stream helpers: one closes a resource while swallowing any Throwable, the other drains an
 * InputStream fully into a byte array.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class IoUtils {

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
        // The stream is read until its end.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads in 4096-byte chunks and leaves the stream open, so the caller still owns closing
        // it, for example with closeQuietly.
        byte[] buffer = new byte[4096];
        int n;
        while ((n = is.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

}
