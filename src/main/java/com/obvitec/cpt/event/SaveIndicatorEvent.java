package com.obvitec.cpt.event;

/**
 * Indicator parameters have been saved.
 */
public class SaveIndicatorEvent {
}
