package com.obvitec.cpt.event;

/**
 * An order was placed, changed or closed; screens reload trade data.
 */
public class TradeEvent {
}
