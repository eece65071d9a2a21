package com.obvitec.cpt.event;

/**
 * The user has subscribed to a signal.
 */
public class SignalSubscribedEvent {
    private final long signalId;

    public SignalSubscribedEvent(long signalId) {
        this.signalId = signalId;
    }
}
