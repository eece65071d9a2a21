package com.obvitec.cpt.event;

/**
 * The K-line price display setting has changed.
 */
public class PriceDisplayEvent {
}
