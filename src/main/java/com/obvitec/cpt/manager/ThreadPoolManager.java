/*
 * A lazily created, process-wide thread pool that uses double-checked locking on a volatile field.
 * With no core threads and a SynchronousQueue, each task goes to an idle thread or to a new one,
 * up to 200. Idle threads end after 30 ms.
 */
package com.obvitec.cpt.manager;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolManager extends ThreadPoolExecutor {

    private static volatile ThreadPoolManager instance;

    private ThreadPoolManager() {
        super(0, 200, 30, TimeUnit.MILLISECONDS, new SynchronousQueue<>());
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }
}
