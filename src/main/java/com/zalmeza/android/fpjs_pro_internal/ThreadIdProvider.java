package com.zalmeza.android.fpjs_pro_internal;

public final class ThreadIdProvider extends RuntimeException {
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
