package com.obvitec.cpt.event;

/**
 * The market categories have been reloaded.
 */
public class MarketCategoriesUpdatedEvent {
}
