package com.obvitec.cpt.event;

/**
 * Asks the stock trade screen to select the tab at stockType.
 */
public class StockSwitchEvent {
    private final int stockType;

    public StockSwitchEvent(int stockType) {
        this.stockType = stockType;
    }

    public int getStockType() {
        return stockType;
    }
}
