package com.like.cdxm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * The stand-in server for the tests: one for the whole run (the app's clients keep the address they were
 * built with), its data fresh for each test. A run given -Dcdxm.server.url uses that server instead.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    /** Starts the server once, points the app at it and drops the previous test's changes. */
    public static StubServer fresh() throws Exception {
        if (server == null && System.getProperty("cdxm.server.url") == null) {
            server = StubServer.start(0);
            System.setProperty("cdxm.server.url", server.url());
        }
        if (server != null) {
            server.reset();
        }
        return server;
    }

    /** Runs the main looper until cond holds: Rx io threads and OkHttp post their results to it. */
    public static void idleUntil(BooleanSupplier cond) throws InterruptedException {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        shadowOf(Looper.getMainLooper()).idle();
        while (!cond.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                throw new AssertionError("not reached within 10 s");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
