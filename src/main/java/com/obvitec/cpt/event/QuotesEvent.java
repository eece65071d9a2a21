package com.obvitec.cpt.event;

/**
 * Asks the quotes screen to change page; value 2 selects the first tab.
 */
public class QuotesEvent {
    private final int value;

    public QuotesEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
