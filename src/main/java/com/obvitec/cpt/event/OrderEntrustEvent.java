package com.obvitec.cpt.event;

/**
 * Asks the trade screen to show its pending orders list.
 */
public class OrderEntrustEvent {
}
