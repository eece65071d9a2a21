/*
 * Holds one caught crash, with its thread, exception, session, environment and time, and converts
 * it into a LogParams entry for the server log. The location and file name come from the top stack
 * frame when one exists.
 */
package com.ixrevan.sentry;

import android.util.Log;

import com.ixrevan.sns.internal.features.data.model.common.LogParams;

import java.util.Collections;

/**
 * A crash to report: the thread, the exception and the SDK session it happened in.
 */
public final class CrashEvent {

    public final String threadName;
    public final Throwable error;
    public final String session;
    public final String environment;
    public final long timestamp;

    public CrashEvent(String threadName, Throwable error, String session, String environment, long timestamp) {
        this.threadName = threadName;
        this.error = error;
        this.session = session;
        this.environment = environment;
        this.timestamp = timestamp;
    }

    /** The event as a server log entry. */
    public LogParams toLogParams() {
        // An exception with an empty stack trace has no top frame, so the location becomes
        // "unknown" and the file name becomes null.
        StackTraceElement top = error.getStackTrace().length > 0 ? error.getStackTrace()[0] : null;
        // String.valueOf turns a missing message into "null". The thread name, environment and
        // timestamp are packed into a single "thread" map entry, and the full stack trace goes
        // last.
        return new LogParams("crash", top != null ? top.getFileName() + ":" + top.getLineNumber() : "unknown",
                null, top != null ? top.getFileName() : null, session, String.valueOf(error.getMessage()),
                Collections.singletonMap("thread", threadName + " (" + environment + ", " + timestamp + ")"),
                Log.getStackTraceString(error));
    }
}
