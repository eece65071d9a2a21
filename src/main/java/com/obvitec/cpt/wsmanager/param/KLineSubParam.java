/*
 * A Gson-serialized kline subscription payload, built with symbol, scale, group and env. The
 * channel is fixed to "market_kline" unless setChannel overrides it. Unlike KLineReqParam it
 * carries no endIdx or pageSize.
 */
package com.obvitec.cpt.wsmanager.param;

import com.google.gson.annotations.SerializedName;

public class KLineSubParam {

    @SerializedName("channel")
    private String channel = "market_kline";
    @SerializedName("symbol")
    private String symbol;
    @SerializedName("scale")
    private String scale;
    @SerializedName("group")
    private String group;
    @SerializedName("env")
    private String env;

    /**
     * The arguments are taken in the order symbol, scale, group, env. Because all four are
     * strings, swapping them is not a compile error.
     */
    public KLineSubParam(String symbol, String scale, String group, String env) {
        this.symbol = symbol;
        this.scale = scale;
        this.group = group;
        this.env = env;
    }

    public String getChannel() {
        return channel;
    }

    public String getEnv() {
        return env;
    }

    public String getGroup() {
        return group;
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

    public void setEnv(String env) {
        this.env = env;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
