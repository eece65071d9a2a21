package com.obvitec.cpt.event;

/**
 * The current US stock symbol has changed.
 */
public class CurrentUSStockSymbolEvent {
}
