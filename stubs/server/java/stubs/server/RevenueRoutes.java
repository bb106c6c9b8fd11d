// Part of the stand-in backend server (stubs/server), which stands for the app's real backend.
package stubs.server;

/** bills: revenue, payments and fees. */
public final class RevenueRoutes {
    private RevenueRoutes() {
    }

    public static void register(StubServer s) {
    }
}
