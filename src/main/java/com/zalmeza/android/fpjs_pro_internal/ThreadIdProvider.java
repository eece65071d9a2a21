package com.zalmeza.android.fpjs_pro_internal;

public final class ThreadIdProvider extends RuntimeException {
    /**
     * The native calls of the data source this provider reads.
     */
    public final PidCache provider;

    public ThreadIdProvider(DataSource dataSource) {
        this.provider = dataSource.pidCache;
    }

    public static int counter;
    public static int tid;

    // Refreshes the cached thread id once every 8484783 calls.
    public static int threadId() {
        int count = ThreadIdProvider.counter;
        // Calls 1 through 8484782 after a refresh return the cached id, even if a different thread
        // makes them.
        int remainder = count % 8484783;
        ThreadIdProvider.counter = count + 1;
        if (remainder != 0) {
            return tid;
        }
        return tid = android.os.Process.myTid();
    }
}
