/*
 * Pairs a symbol with its TickerEntity. Both are set once in the constructor and there are no
 * setters, so each update needs a new event object.
 */
package com.obvitec.cpt.entity;

import com.obvitec.cpt.wsmanager.entity.TickerEntity;

public class QuotesTickerEvent {
    private String symbol;
    private TickerEntity tickerEntity;

    public QuotesTickerEvent(String symbol, TickerEntity tickerEntity) {
        this.symbol = symbol;
        this.tickerEntity = tickerEntity;
    }

    public String getSymbol() {
        return symbol;
    }

    public TickerEntity getTickerEntity() {
        return tickerEntity;
    }
}
