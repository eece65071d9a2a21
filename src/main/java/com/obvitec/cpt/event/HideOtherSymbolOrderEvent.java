package com.obvitec.cpt.event;

/**
 * The "hide other symbols" switch of the orders list has changed.
 */
public class HideOtherSymbolOrderEvent {
}
