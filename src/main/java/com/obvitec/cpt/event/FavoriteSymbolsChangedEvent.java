package com.obvitec.cpt.event;

/**
 * The favourite symbols list has changed. symbol names the list (its language key).
 */
public class FavoriteSymbolsChangedEvent {
    private final String symbol;

    public FavoriteSymbolsChangedEvent(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }
}
