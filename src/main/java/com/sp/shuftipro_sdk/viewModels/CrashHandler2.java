/*
 * An uncaught-exception handler that hands the failing thread and its throwable to
 * MainViewModel.handleUncaughtException.
 */
package com.sp.shuftipro_sdk.viewModels;

public final class CrashHandler2 implements Thread.UncaughtExceptionHandler {
    public CrashHandler2() {}

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        MainViewModel.handleUncaughtException(thread, ex);

    }

    public CrashHandler2(int i) {}
}
