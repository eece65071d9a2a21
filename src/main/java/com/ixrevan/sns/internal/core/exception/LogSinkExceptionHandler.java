/*
 * Turns an uncaught throwable into a LogParams entry and hands it to a LogCache, with the full
 * printed stack trace as text. handle passes back the coroutine-suspended marker when the send
 * suspends and Unit otherwise, following the Kotlin suspend calling convention.
 */
package com.ixrevan.sns.internal.core.exception;

import com.ixrevan.sns.internal.features.data.model.common.LogParams;
import com.ixrevan.sns.internal.log.cacher.LogCache;

import java.io.PrintWriter;
import java.io.StringWriter;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class LogSinkExceptionHandler implements ExceptionReporter {

    public final LogCache sink;

    public LogSinkExceptionHandler(LogCache logCache) {
        this.sink = logCache;
    }

    @Override
    public final Object handle(Thread thread, Throwable throwable, String session, Kind kind) {
        Object result = this.sink.send(buildLogParams(session, throwable), kind);
        // Returning the marker unchanged lets the caller's coroutine resume later; a completed
        // send of any value is reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * printStackTrace writes the whole trace, including any cause chain, into the StringWriter,
     * and that text becomes the last LogParams argument. The file name of the top frame is passed
     * again on its own, and it is null when the trace is empty.
     */
    public static LogParams buildLogParams(String session, Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stringWriter));
        // Location comes from the top frame, e.g. "Foo.kt:42", or "unknown" for an empty trace;
        // null session and message become "".
        StackTraceElement stackTraceElement = ArraysKt.firstOrNull(throwable.getStackTrace());
        String message = throwable.getMessage();
        return new LogParams("uncaughtException", stackTraceElement == null ? "unknown" : stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber(), null, stackTraceElement != null ? stackTraceElement.getFileName() : null, session == null ? "" : session, message == null ? "" : message, null, stringWriter.toString());
    }
}
