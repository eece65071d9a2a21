/*
 * Holds one symbol's position with its volume and ratio as BigDecimal, bound to fixed JSON keys;
 * volume and ratio stay null when absent.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class SignalPositionBean implements Serializable {

    @SerializedName("symbol")
    private String symbol;

    @SerializedName("volume")
    private BigDecimal volume;

    @SerializedName("ratio")
    private BigDecimal ratio;

    public String getSymbol() {
        return symbol;
    }

    public BigDecimal getVolume() {
        return volume;
    }

    public BigDecimal getRatio() {
        return ratio;
    }
}
