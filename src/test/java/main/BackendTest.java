package main;

import backend.BackendServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Base of the tests that run the app against the backend stand-in: the server starts before the app's
 * Application is created, and the app is pointed at it as the start command does. Each test ends the app as a
 * process exit would, so the next one starts fresh.
 */
public abstract class BackendTest {

    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
        System.setProperty("app.baseUrl", server.baseUrl());
        System.setProperty("tracker.endpoint", server.trackerEndpoint());
    }

    @After
    public void exitApp() {
        AppRunner.exitApp();
    }

    /** Also ends the calls and the IM login a test left, as a process exit would: the next class starts with none. */
    @AfterClass
    public static void stopBackend() {
        com.stream.aplikasi.day_sweet.day_im_chat.MessagesTabTest.exitIm();
        server.stop();
        System.clearProperty("app.baseUrl");
        System.clearProperty("tracker.endpoint");
    }
}
