/*
 * Holds five Gson-mapped fields: login as a String, platform as an int, and platformName, psd and
 * serverName as Strings. Each has a plain getter and setter with no checks or conversion.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

public class AccountOpenEntity {

    /**
     * Unlike AccountEntity, where login is a long, this login is text, so it is stored exactly as
     * the JSON gives it.
     */
    @SerializedName("login")
    private String login;
    @SerializedName("platform")
    private int platform;
    @SerializedName("platformName")
    private String platformName;
    @SerializedName("psd")
    private String psd;
    @SerializedName("serverName")
    private String serverName;

    public String getLogin() {
        return login;
    }

    public int getPlatform() {
        return platform;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getPsd() {
        return psd;
    }

    public String getServerName() {
        return serverName;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setPsd(String psd) {
        this.psd = psd;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
