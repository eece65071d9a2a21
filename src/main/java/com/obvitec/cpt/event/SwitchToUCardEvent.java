package com.obvitec.cpt.event;

/**
 * Asks the Mine tab to show the U card page.
 */
public class SwitchToUCardEvent {
}
