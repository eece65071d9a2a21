package com.obvitec.cpt.event;

/**
 * Asks the Discover tab to show its U card page.
 */
public class DiscoverSwitchToUCardEvent {
}
