/*
 * Holds the current account for a transfer screen (agent level, id, login, platform and account
 * type with its name), read by Gson from the JSON keys shown and exposed through getters only.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

public class TransferCurrentAccountEntity {

    @SerializedName("agentLevel")
    private int agentLevel;

    @SerializedName("id")
    private long id;

    /**
     * A boxed Long, so a missing or null login stays null. The primitive fields default to 0
     * instead.
     */
    @SerializedName("login")
    private Long login;

    @SerializedName("platform")
    private int platform;

    @SerializedName("accountType")//账户类型
    private int accountType;

    @SerializedName("accountTypeName")//账户类型名
    private String accountTypeName;

    public int getAccountType() {
        return accountType;
    }

    public String getAccountTypeName() {
        return accountTypeName;
    }

    public int getAgentLevel() {
        return agentLevel;
    }

    public long getId() {
        return id;
    }

    public Long getLogin() {
        return login;
    }

    public int getPlatform() {
        return platform;
    }
}
