/*
 * Holds one candle record that Gson binds from JSON, each field tied to its key through
 * @SerializedName. Prices stay as strings, and idx and time stay as longs. Three getters derive
 * display values. getDate and getTimestamp both read idx as epoch seconds, and getPreCloseValue
 * parses preClose, falling back to zero.
 */
package com.obvitec.cpt.wsmanager.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.joda.time.LocalDateTime;

public class KLineRespEntity {
    @SerializedName("close")
    private String close;

    @SerializedName("ds")
    private String ds;

    /**
     * The JSON key is the capitalized "Env", unlike the lower-case keys around it. Gson matches
     * key names exactly, so an "env" key would leave this field null.
     */
    @SerializedName("Env")
    private String env;

    @SerializedName("high")
    private String high;

    /**
     * Epoch seconds that getDate and getTimestamp scale by 1000. Neither of them reads the
     * separate time field.
     */
    @SerializedName("idx")
    private long idx;

    @SerializedName("low")
    private String low;

    @SerializedName("open")
    private String open;

    @SerializedName("pre_close")
    private String preClose;

    @SerializedName("symbol")
    private String symbol;

    @SerializedName("time")
    private long time;

    @SerializedName("type")
    private String type;

    public String getClose() {
        return close;
    }

    public String getDate() {
        // idx * 1000L turns seconds into milliseconds, e.g. idx 90 gives 90000 ms, which is 1 min
        // 30 s past the epoch. fromDateFields reads that Date in the JVM default time zone, so the
        // "MM-dd HH:mm" text shifts with the zone.
        LocalDateTime localDateTime = LocalDateTime.fromDateFields(new Date(idx * 1000L));
        return localDateTime.toString("MM-dd HH:mm");
    }

    public String getDs() {
        return ds;
    }

    public String getEnv() {
        return env;
    }

    public String getHigh() {
        return high;
    }

    public long getIdx() {
        return idx;
    }

    public String getLow() {
        return low;
    }

    public String getOpen() {
        return open;
    }

    public String getPreClose() {
        return preClose;
    }

    public float getPreCloseValue() {
        try {
            // Any failure returns 0f, including a null preClose or text like "n/a", so a missing
            // value reads the same as a real zero.
            return Float.parseFloat(preClose);
        } catch (Exception e) {
            return 0f;
        }
    }

    public String getSymbol() {
        return symbol;
    }

    public long getTime() {
        return time;
    }

    public String getTimestamp() {
        // Uses the same seconds-to-milliseconds scaling as getDate but returns the decimal text,
        // e.g. idx 1700 gives "1700000".
        return String.valueOf(idx * 1000L);
    }

    public String getType() {
        return type;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public void setDs(String ds) {
        this.ds = ds;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public void setIdx(long idx) {
        this.idx = idx;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public void setPreClose(String preClose) {
        this.preClose = preClose;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }
}
