package com.obvitec.cpt.event;

/**
 * Asks the trade screen to switch to the given trade mode (buy or sell side).
 */
public class TradeModeEvent {
    private final int mode;

    public TradeModeEvent(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
