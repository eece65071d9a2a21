/*
 * Event carrying the id of a signal and the new status value it has moved to.
 */
package com.obvitec.cpt.event;

/**
 * A signal's status has changed.
 */
public class SignalStatusChangedEvent {
    private final long signalId;
    private final int status;

    public SignalStatusChangedEvent(long signalId, int status) {
        this.signalId = signalId;
        this.status = status;
    }
}
