/*
 * Holds lot limits and trade flags for one product. The lot limits arrive as decimal strings and
 * are exposed only scaled down by 100 through the get...Amount methods.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * 功    能: 商品配置信息
 */

public class SecConfEntity {

    @SerializedName("lotMax")
    private String lotMax;
    @SerializedName("lotMin")
    private String lotMin;
    @SerializedName("lotStep")
    private String lotStep;
    /**
     * show, trade and type are raw integers that default to 0 when absent. No meaning is assigned
     * to them here.
     */
    @SerializedName("show")
    private int show;
    @SerializedName("spreadDiff")
    private int spreadDiff;
    @SerializedName("trade")
    private int trade;
    @SerializedName("type")
    private int type;

    /**
     * Multiplies exactly with BigDecimal, so "150" gives "1.50" and "5" gives "0.05", and
     * toPlainString avoids exponent form. lotMax must hold numeric text, because null or other
     * text makes the constructor throw.
     */
    public String getLotMaxAmount() {
        BigDecimal money = new BigDecimal(lotMax);
        return money.multiply(new BigDecimal("0.01")).toPlainString();
    }

    public String getLotMinAmount() {
        BigDecimal money = new BigDecimal(lotMin);
        return money.multiply(new BigDecimal("0.01")).toPlainString();
    }

    public String getLotStepAmount() {
        BigDecimal money = new BigDecimal(lotStep);
        return money.multiply(new BigDecimal("0.01")).toPlainString();
    }

    public int getShow() {
        return show;
    }

    public int getSpreadDiff() {
        return spreadDiff;
    }

    public int getTrade() {
        return trade;
    }

    public int getType() {
        return type;
    }

    public void setLotMax(String lotMax) {
        this.lotMax = lotMax;
    }

    public void setLotMin(String lotMin) {
        this.lotMin = lotMin;
    }

    public void setLotStep(String lotStep) {
        this.lotStep = lotStep;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public void setSpreadDiff(int spreadDiff) {
        this.spreadDiff = spreadDiff;
    }

    public void setTrade(int trade) {
        this.trade = trade;
    }

    public void setType(int type) {
        this.type = type;
    }
}
