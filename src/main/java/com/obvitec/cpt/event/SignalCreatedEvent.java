package com.obvitec.cpt.event;

/**
 * A copy-trading signal has been created.
 */
public class SignalCreatedEvent {
}
