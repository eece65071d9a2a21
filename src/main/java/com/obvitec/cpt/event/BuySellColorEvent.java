package com.obvitec.cpt.event;

/**
 * The buy/sell colour setting has changed.
 */
public class BuySellColorEvent {
}
