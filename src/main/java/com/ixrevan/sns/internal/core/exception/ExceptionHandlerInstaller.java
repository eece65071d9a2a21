/*
 * Installs one process-wide handler for uncaught exceptions. The handler wraps two reporters: one
 * builds crash events for an event sender, and one writes log entries to a cached uploader. A
 * package filter sits in front of both, and the handler chains to whatever default handler was set
 * before. installHandler does this under a lock and sets a flag, so later calls return at once.
 * createLogSinkHandler needs SdkState to be initialized first, because it reads the session URL
 * from it, and it also adds its new cache to the shared LogCacheRegistry.
 */
package com.ixrevan.sns.internal.core.exception;

import android.content.Context;

import com.ixrevan.sentry.CrashEventFactory;
import com.ixrevan.sns.internal.core.common.LogUploader;
import com.ixrevan.sns.internal.core.common.SNSSession;
import com.ixrevan.sns.internal.core.common.SdkState;
import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.log.cacher.LogCache;
import com.ixrevan.sns.internal.log.cacher.LogCacheRegistry;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class ExceptionHandlerInstaller {

    // Package prefixes whose exceptions are reported by the installed handler.
    public static final Set<String> TRUSTED_PACKAGES = SetsKt.setOf(new String[]{"com.ixrevan", "de.authada", "org.jmrtd", "com.kinegram", "com.twilio"});
    /**
     * Written only inside the lock in installHandler and never reset in this class, so each
     * instance installs the handler at most once.
     */
    public boolean handlerInstalled;

    public final Object lock = new Object();

    /**
     * Holds the default handler found just before installation, which may be null; the same object
     * is handed to the composite handler for chaining.
     */
    public Thread.UncaughtExceptionHandler previousHandler;

    /**
     * Throws IllegalArgumentException unless SdkState.isInitialized is true, because
     * SdkState.session is read right after to get the upload URL.
     */
    public static LogSinkExceptionHandler createLogSinkHandler(Context context, ServiceLocator serviceLocator) {
        if (!SdkState.isInitialized) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        SNSSession session = SdkState.session;
        LogUploader logUploader = new LogUploader(context, session.getUrl(), serviceLocator.apiSettings, serviceLocator.apiCredentials);
        LogCache logCache = new LogCache("SNSExceptionSink", logUploader, context.getCacheDir(), 12);
        // The cache is added to the shared registry so that code reading LogCacheRegistry.caches
        // can reach it as well as this handler.
        LogCacheRegistry.caches.add(logCache);
        return new LogSinkExceptionHandler(logCache);
    }

    // Installs the reporting handler once, chaining to the previous default handler.
    public final void installHandler(Context context, ServiceLocator serviceLocator) {
        synchronized (this.lock) {
            if (this.handlerInstalled) {
                return;
            }
            // The current default is read before it is replaced, so it can be passed into the
            // composite handler and later stored in previousHandler.
            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            DependencyFactory dependencyFactory = new DependencyFactory(serviceLocator, null);
            // lazyEventSender.getValue() resolves the sender here, at install time, not when the
            // first exception arrives.
            SentryExceptionHandler exceptionHandler = new SentryExceptionHandler(new CrashEventFactory(serviceLocator.crashReportingConfig), serviceLocator.lazyEventSender.getValue());
            LogSinkExceptionHandler logSinkExceptionHandler = createLogSinkHandler(context, serviceLocator);
            Thread.setDefaultUncaughtExceptionHandler(new CompositeExceptionHandler(new PackageFilter(TRUSTED_PACKAGES), CollectionsKt.listOf(new ExceptionReporter[]{exceptionHandler, logSinkExceptionHandler}), dependencyFactory, defaultUncaughtExceptionHandler));
            this.previousHandler = defaultUncaughtExceptionHandler;
            this.handlerInstalled = true;
        }
    }
}
