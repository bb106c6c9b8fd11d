// Part of the stand-in backend server (stubs/server), which stands for the app's real backend.
package stubs.server;

/** One endpoint: computes its answer from the request and the stores; the answer goes out as Gson JSON. */
public interface Handler {
    Object handle(Request r) throws Exception;
}
