/*
 * Holds one quote snapshot for a symbol as Gson binds it, with every field tied to its JSON key by
 * @SerializedName. Prices, rose and spreadDiff stay as unparsed strings, so callers must convert
 * them before doing arithmetic or ordering. Compared as text they sort lexicographically, where
 * "10.5" comes before "9.1".
 */
package com.obvitec.cpt.wsmanager.entity;

import com.google.gson.annotations.SerializedName;

public class TickerEntity {
    @SerializedName("ask")
    private String ask;

    @SerializedName("bid")
    private String bid;

    /**
     * The annotation maps snake_case keys such as day_open, pre_day_close and spread_diff onto
     * camelCase fields. The annotation value, not the Java name, decides which key binds.
     */
    @SerializedName("day_open")
    private String dayOpen;

    @SerializedName("high")
    private String high;

    @SerializedName("low")
    private String low;

    @SerializedName("pre_day_close")
    private String preDayClose;

    @SerializedName("rose")
    private String rose;

    @SerializedName("spread_diff")
    private String spreadDiff;

    @SerializedName("symbol")
    private String symbol;

    /**
     * This is the only non-string field. With the implicit no-arg constructor, a key absent from
     * the JSON leaves it at 0, and leaves the string fields null.
     */
    @SerializedName("time")
    private long time;

    public String getAsk() {
        return ask;
    }

    public String getBid() {
        return bid;
    }

    public String getDayOpen() {
        return dayOpen;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }

    public String getPreDayClose() {
        return preDayClose;
    }

    public String getRose() {
        return rose;
    }

    public String getSpreadDiff() {
        return spreadDiff;
    }

    public String getSymbol() {
        return symbol;
    }

    public long getTime() {
        return time;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setDayOpen(String dayOpen) {
        this.dayOpen = dayOpen;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public void setPreDayClose(String preDayClose) {
        this.preDayClose = preDayClose;
    }

    public void setRose(String rose) {
        this.rose = rose;
    }

    public void setSpreadDiff(String spreadDiff) {
        this.spreadDiff = spreadDiff;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
