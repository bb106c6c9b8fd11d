// Part of the stand-in backend server (stubs/server), which stands for the app's real backend.
package stubs.server;

/** dispatch: creating, saving and editing orders, with the pickers they use. */
public final class OrderFormRoutes {
    private OrderFormRoutes() {
    }

    public static void register(StubServer s) {
    }
}
