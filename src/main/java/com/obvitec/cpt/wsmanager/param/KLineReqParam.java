/*
 * A Gson-serialized request for kline data, whose JSON keys match the field names. There is no
 * explicit constructor, so every field but channel must be filled through setters before use.
 */
package com.obvitec.cpt.wsmanager.param;

import com.google.gson.annotations.SerializedName;

public class KLineReqParam {

    /**
     * Defaults to "market_kline" and changes only through setChannel.
     */
    @SerializedName("channel")
    private String channel = "market_kline";
    @SerializedName("symbol")
    private String symbol;
    @SerializedName("scale")
    private String scale;
    /**
     * endIdx and pageSize are primitives, so Gson always writes them, as 0 when never set. Unset
     * string fields are null, and Gson leaves those keys out unless null serialization is turned
     * on.
     */
    @SerializedName("endIdx")
    private long endIdx;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("group")
    private String group;
    @SerializedName("env")
    private String env;

    public String getChannel() {
        return channel;
    }

    public long getEndIdx() {
        return endIdx;
    }

    public String getEnv() {
        return env;
    }

    public String getGroup() {
        return group;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getScale() {
        return scale;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setChannel(String fChannel) {
        this.channel = fChannel;
    }

    public void setEndIdx(long endIdx) {
        this.endIdx = endIdx;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
