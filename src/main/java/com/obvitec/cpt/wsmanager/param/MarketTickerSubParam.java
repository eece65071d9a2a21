package com.obvitec.cpt.wsmanager.param;

import com.google.gson.annotations.SerializedName;

/**
 * Parameters of a ticker subscription: the channel, the symbols as one comma-separated string, and
 * the group and env of the account the prices are for.
 */
public class MarketTickerSubParam {

    @SerializedName("channel")
    private String channel;
    @SerializedName("symbols")
    private String symbols;
    @SerializedName("group")
    private String group;
    @SerializedName("env")
    private String env;

    public MarketTickerSubParam(String channel, String symbols, String group, String env) {
        this.channel = channel;
        this.symbols = symbols;
        this.group = group;
        this.env = env;
    }
}
