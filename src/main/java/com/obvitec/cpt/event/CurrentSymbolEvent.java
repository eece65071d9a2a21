package com.obvitec.cpt.event;

/**
 * The current trading symbol has changed.
 */
public class CurrentSymbolEvent {
}
