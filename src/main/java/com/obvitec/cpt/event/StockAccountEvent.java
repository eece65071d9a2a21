package com.obvitec.cpt.event;

/**
 * The stock account has been loaded or changed.
 */
public class StockAccountEvent {
}
