/*
 * Holds one copy-trade account's figures as read from JSON, and Gson binds each field to the key
 * in its @SerializedName. The class has getters only, so its values arrive through Gson's
 * reflective field writes. Serializable lets the whole object travel through Java serialization.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class CopyTradeAccountBean implements Serializable {
    @SerializedName("accountId")
    private long accountId;
    @SerializedName("balance")
    private BigDecimal balance;
    @SerializedName("equity")
    private BigDecimal equity;
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("login")
    private long login;
    @SerializedName("platform")
    private int platform;
    @SerializedName("platformName")
    private String platformName;
    //账户服务器
    @SerializedName("server")
    private String server;
    //账户服务器名称
    @SerializedName("serverName")
    private String serverName;

    public long getAccountId() {
        return accountId;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public BigDecimal getEquity() {
        return equity;
    }

    public String getGroupName() {
        return groupName;
    }

    public long getLogin() {
        return login;
    }

    public int getPlatform() {
        return platform;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getServer() {
        return server;
    }

    public String getServerName() {
        return serverName;
    }
}
