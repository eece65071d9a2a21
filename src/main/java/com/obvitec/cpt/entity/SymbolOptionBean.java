/*
 * Holds a symbol's type label, code, display name, id and trading flag behind getters. The class
 * has no constructor or setters of its own, so its code never assigns the fields.
 */
package com.obvitec.cpt.entity;

public class SymbolOptionBean {

    private String typeStr;

    private String symbol;

    private String showName;

    private String symbolId;

    private boolean trading;

    public String getShowName() {
        return showName;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSymbolId() {
        return symbolId;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public boolean isTrading() {
        return trading;
    }
}
