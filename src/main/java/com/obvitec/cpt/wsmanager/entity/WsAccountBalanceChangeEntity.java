/*
 * Carries balance figures for one account login. Money values such as balance, equity, margin and
 * freeMargin are strings, login is a long, and marginMode and platform are int codes whose
 * meanings this class does not define. No field carries a serialization annotation, so a
 * reflective mapper binds only keys spelled exactly like the field names, such as freeMargin and
 * marginLevel.
 */
package com.obvitec.cpt.wsmanager.entity;

public class WsAccountBalanceChangeEntity {
    private String balance;
    private String credit;
    private String env;
    private String equity;
    private String freeMargin;

    /**
     * An unset primitive stays 0, so a login of 0 cannot be told apart from one that was never
     * supplied. The same holds for marginMode and platform.
     */
    private long login;
    private String margin;
    private String marginLevel;
    private int marginMode;
    private int platform;

    public String getBalance() {
        return balance;
    }

    public String getCredit() {
        return credit;
    }

    public String getEnv() {
        return env;
    }

    public String getEquity() {
        return equity;
    }

    public String getFreeMargin() {
        return freeMargin;
    }

    public long getLogin() {
        return login;
    }

    public String getMargin() {
        return margin;
    }

    public String getMarginLevel() {
        return marginLevel;
    }

    public int getMarginMode() {
        return marginMode;
    }

    public int getPlatform() {
        return platform;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setEquity(String equity) {
        this.equity = equity;
    }

    public void setFreeMargin(String freeMargin) {
        this.freeMargin = freeMargin;
    }

    public void setLogin(long login) {
        this.login = login;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public void setMarginLevel(String marginLevel) {
        this.marginLevel = marginLevel;
    }

    public void setMarginMode(int marginMode) {
        this.marginMode = marginMode;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
