package com.obvitec.cpt.event;

/**
 * Asks the Mine tab to show the account page.
 */
public class SwitchToAccountEvent {
}
