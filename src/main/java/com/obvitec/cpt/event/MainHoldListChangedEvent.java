package com.obvitec.cpt.event;

/**
 * The positions list kept by MainActivity has changed.
 */
public class MainHoldListChangedEvent {
}
