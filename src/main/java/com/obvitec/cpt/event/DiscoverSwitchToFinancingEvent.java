package com.obvitec.cpt.event;

/**
 * Asks the Discover tab to show its financing page.
 */
public class DiscoverSwitchToFinancingEvent {
}
