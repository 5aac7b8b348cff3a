/*
 * Hashes a string into the request signature. The string's UTF-8 bytes go through SHA-256 and come
 * back as 64 lowercase hex characters.
 */
package app.sign;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The request signature: lowercase hex SHA-256 of the combined parts.
 */
public class SignEncoder {
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two digits with the sign ignored, so byte -5 gives "fb" and
                // byte 10 gives "0a".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
