// Part of the stand-in backend server (stubs/server), which stands for the app's real backend.
package stubs.server;

/** dispatch: the cars' schedules, the task lists and the drafts. */
public final class ScheduleRoutes {
    private ScheduleRoutes() {
    }

    public static void register(StubServer s) {
    }
}
