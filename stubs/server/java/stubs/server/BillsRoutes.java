// Part of the stand-in backend server (stubs/server), which stands for the app's real backend.
package stubs.server;

/** bills: bills by time and by customer, settlement. */
public final class BillsRoutes {
    private BillsRoutes() {
    }

    public static void register(StubServer s) {
    }
}
