package com.ixrevan.sns.internal.core.exception;

import java.util.List;

/**
 * The default uncaught-exception handler while the SDK runs: exceptions from the trusted packages
 * go to each reporter in turn, then every exception goes on to the previous handler.
 */
public final class CompositeExceptionHandler implements Thread.UncaughtExceptionHandler {

    public final PackageFilter filter;
    public final List<ExceptionReporter> reporters;
    public final DependencyFactory dependencies;
    public final Thread.UncaughtExceptionHandler previous;

    public CompositeExceptionHandler(PackageFilter filter, List<ExceptionReporter> reporters, DependencyFactory dependencies, Thread.UncaughtExceptionHandler previous) {
        this.filter = filter;
        this.reporters = reporters;
        this.dependencies = dependencies;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (filter.accepts(throwable)) {
            String session = dependencies.describeSession();
            for (ExceptionReporter reporter : reporters) {
                try {
                    reporter.handle(thread, throwable, session, Kind.CRASH);
                } catch (Throwable ignored) {
                    // A failing reporter must not hide the crash from the next handler.
                }
            }
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
