package com.obvitec.cpt.event;

/**
 * An offboard request was submitted for a signal.
 */
public class SignalOffboardSubmittedEvent {
    private final long signalId;

    public SignalOffboardSubmittedEvent(long signalId) {
        this.signalId = signalId;
    }
}
