// Part of the stand-in backend server (stubs/server), which stands for the app's real backend.
package stubs.server;

/** dispatch: one order's actions (cancel, delete, share). */
public final class OrderDetailRoutes {
    private OrderDetailRoutes() {
    }

    public static void register(StubServer s) {
    }
}
