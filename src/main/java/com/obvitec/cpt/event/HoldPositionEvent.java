package com.obvitec.cpt.event;

/**
 * Asks the trade screen to show its positions list.
 */
public class HoldPositionEvent {
}
