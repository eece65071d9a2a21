package com.obvitec.cpt.event;

/**
 * The "hide other symbols" switch of the positions list has changed.
 */
public class HideOtherSymbolHoldEvent {
}
