/*
 * A Gson-serialized ticker request holding channel, group and env. Unlike the kline params there
 * is no default channel, so the caller must supply it in the constructor.
 */
package com.obvitec.cpt.wsmanager.param;

import com.google.gson.annotations.SerializedName;

public class TickerReqParam {

    @SerializedName("channel")
    private String channel;
    @SerializedName("group")
    private String group;
    @SerializedName("env")
    private String env;

    /**
     * A null argument leaves that key out of the JSON under Gson's default settings.
     */
    public TickerReqParam(String channel, String group, String env) {
        this.channel = channel;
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

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setGroup(String group) {
        this.group = group;
    }
}
