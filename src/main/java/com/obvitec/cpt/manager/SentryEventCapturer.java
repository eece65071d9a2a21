/*
 * Forwards each event it receives to Sentry.captureEvent; it is the reporter's default event sink.
 */
package com.obvitec.cpt.manager;

import io.sentry.Sentry;
import io.sentry.SentryEvent;

import java.util.function.Consumer;

final class SentryEventCapturer implements Consumer<SentryEvent> {

    @Override
    public void accept(SentryEvent sentryEvent) {
        Sentry.captureEvent(sentryEvent);
    }
}
