package com.obvitec.cpt.event;

/**
 * The current Hong Kong stock symbol has changed.
 */
public class CurrentHKStockSymbolEvent {
}
