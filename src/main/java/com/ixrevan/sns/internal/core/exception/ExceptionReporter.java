package com.ixrevan.sns.internal.core.exception;

/**
 * Reports one exception somewhere (crash events, the log sink). The result is Unit once done.
 */
public interface ExceptionReporter {

    Object handle(Thread thread, Throwable throwable, String session, Kind kind);
}
