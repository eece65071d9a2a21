/*
 * Builds a crash event from the thread, throwable and session with a CrashEventFactory and passes
 * it to an EventSender. The result is passed back with the same suspend-marker rule as the log
 * sink.
 */
package com.ixrevan.sns.internal.core.exception;

import com.ixrevan.sentry.CrashEvent;
import com.ixrevan.sentry.CrashEventFactory;
import com.ixrevan.sns.internal.log.cacher.EventSender;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SentryExceptionHandler implements ExceptionReporter {

    public final CrashEventFactory eventBuilder;

    public final EventSender sender;

    public SentryExceptionHandler(CrashEventFactory crashEventFactory, EventSender eventSender) {
        this.eventBuilder = crashEventFactory;
        this.sender = eventSender;
    }

    @Override
    public final Object handle(Thread thread, Throwable throwable, String session, Kind kind) {
        CrashEvent event = this.eventBuilder.createEvent(thread, throwable, session);
        // A null event from the factory means nothing is sent, and the call completes with Unit.
        if (event == null) {
            return Unit.INSTANCE;
        }
        Object result = this.sender.send(event, kind);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
