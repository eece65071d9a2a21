package com.ixrevan.sns.internal.log.cacher;

import com.ixrevan.sns.internal.core.exception.Kind;
import com.ixrevan.sns.internal.features.data.model.common.LogParams;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The log caches of the running SDK; server-bound log lines are offered to each of them.
 */
public final class LogCacheRegistry {

    public static final List<LogCache> caches = new CopyOnWriteArrayList<>();

    private LogCacheRegistry() {
    }

    /** Sends a warning or error line to every registered cache. */
    public static void post(String tag, String message, Throwable error) {
        if (caches.isEmpty()) {
            return;
        }
        LogParams params = new LogParams("log", tag, null, null, message,
                error != null ? String.valueOf(error.getMessage()) : "", null,
                error != null ? android.util.Log.getStackTraceString(error) : null);
        for (LogCache cache : caches) {
            cache.send(params, Kind.NON_FATAL);
        }
    }
}
