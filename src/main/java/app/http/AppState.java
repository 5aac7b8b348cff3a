/*
 * Holds two process-wide, mutable session strings that start empty.
 */
package app.http;

public class AppState {

    public static String sessionToken = "";
    public static String sessionKey = "";
}
