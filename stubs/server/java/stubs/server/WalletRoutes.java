// Part of the stand-in backend server (stubs/server), which stands for the app's real backend.
package stubs.server;

/** the wallet. */
public final class WalletRoutes {
    private WalletRoutes() {
    }

    public static void register(StubServer s) {
    }
}
