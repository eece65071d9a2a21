package host;

import stubserver.StubServer;

/** The backend stand-in for tests: one per test class loader, on free ports of 127.0.0.1. */
public final class Backend {

    private static StubServer server;

    private Backend() {
    }

    /** Starts the stand-in once and points the app's settings at it; returns it. */
    public static synchronized StubServer start() {
        if (server == null) {
            try {
                server = new StubServer().start(0, 0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            Main.pointAppAt(server);
        }
        return server;
    }
}
