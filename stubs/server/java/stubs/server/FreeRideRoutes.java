// Part of the stand-in backend server (stubs/server), which stands for the app's real backend.
package stubs.server;

/** the driver's free rides and journeys. */
public final class FreeRideRoutes {
    private FreeRideRoutes() {
    }

    public static void register(StubServer s) {
    }
}
