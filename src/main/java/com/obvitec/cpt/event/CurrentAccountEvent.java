package com.obvitec.cpt.event;

/**
 * The current account (or its data) has been switched or refreshed.
 */
public class CurrentAccountEvent {
}
