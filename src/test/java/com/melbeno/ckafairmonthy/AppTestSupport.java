package com.melbeno.ckafairmonthy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import server.StandInServer;
import unnamed.ConfigHelper;

/**
 * Starts the server stand-in once per JVM and points the app's server_url setting at it; requests
 * answer from other threads, so waitUntil runs the main looper until their replies have landed.
 */
public final class AppTestSupport {
    public static StandInServer server;

    public static StandInServer useServer() {
        if (server == null) {
            server = StandInServer.start();
        }
        ConfigHelper.putString("server_url", server.url());
        return server;
    }

    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
