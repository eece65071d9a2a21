/*
 * Holds one favourite entry as Gson maps it from JSON, each field bound to the key of the same
 * name, with a plain getter and setter per field and no logic between them.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

public class FavEntity {

    /**
     * The int fields, accountId included, are primitives, so a key missing from the payload leaves
     * them at 0 rather than null.
     */
    @SerializedName("accountId")
    private int accountId;
    @SerializedName("collectionId")
    private int collectionId;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("env")
    private String env;
    @SerializedName("login")
    private int login;
    @SerializedName("platform")
    private int platform;
    @SerializedName("symbol")
    private String symbol;
    @SerializedName("userId")
    private int userId;

    public int getAccountId() {
        return accountId;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEnv() {
        return env;
    }

    public int getLogin() {
        return login;
    }

    public int getPlatform() {
        return platform;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getUserId() {
        return userId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setLogin(int login) {
        this.login = login;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
