/*
 * Holds one account as a transfer source or target, and Gson maps each field to a JSON key of the
 * same name. Amounts are kept as text. The static factory fromFinancial builds an instance from a
 * FinancialAccountEntity: it fixes the tag, the type and the transfer flag, then copies the
 * identity and balance values.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Plain holder with no validation. Every setter accepts any value, including null, and nothing
 * keeps id, login or the two balances consistent with each other.
 */
public class AccountTransferEntity {
    @SerializedName("accountType")
    private int accountType;
    @SerializedName("allowTransfer")
    private boolean allowTransfer;
    /**
     * The balance travels as a string rather than a number, so callers that do arithmetic must
     * parse it. fromFinancial fills it from the source's toPlainString text.
     */
    @SerializedName("balance")
    private String balance;
    @SerializedName("baseCurrency")
    private String baseCurrency;
    @SerializedName("id")
    private String id;
    @SerializedName("login")
    private String login;
    @SerializedName("platform")
    private int platform;
    @SerializedName("platformName")
    private String platformName;
    @SerializedName("status")
    private int status;
    @SerializedName("tag")
    private String tag;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("withdrawBalance")
    private String withdrawBalance;

    /**
     * Maps a financial account onto this shape. The account id fills both id and login, the tag
     * becomes FINANCIAL, accountType is fixed at 4 and transfers are allowed. Platform,
     * platformName and status are never set, so they stay 0, null and 0. The source's balance and
     * withdrawable balance are dereferenced, so a null in either throws a NullPointerException,
     * and a null entity fails on the first getter.
     */
    public static AccountTransferEntity fromFinancial(FinancialAccountEntity entity){
        AccountTransferEntity accountTransferEntity = new AccountTransferEntity();
        accountTransferEntity.setTag("FINANCIAL");
        accountTransferEntity.setAccountType(4);
        accountTransferEntity.setAllowTransfer(true);
        accountTransferEntity.setId(String.valueOf(entity.getAccountId()));
        accountTransferEntity.setLogin(String.valueOf(entity.getAccountId()));
        accountTransferEntity.setBaseCurrency(entity.getBaseCurrency());
        // toPlainString keeps the text free of exponent notation, so a value such as 1E+3 is
        // written as 1000.
        accountTransferEntity.setBalance(entity.getBalance().toPlainString());
        accountTransferEntity.setWithdrawBalance(entity.getCanWithdrawBalance().toPlainString());
        accountTransferEntity.setUserId(String.valueOf(entity.getUserId()));
        accountTransferEntity.setUserName(entity.getUserName());
        return accountTransferEntity;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getBalance() {
        return balance;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public String getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public int getPlatform() {
        return platform;
    }

    public String getPlatformName() {
        return platformName;
    }

    public int getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getWithdrawBalance() {
        return withdrawBalance;
    }

    public boolean isAllowTransfer() {
        return allowTransfer;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setAllowTransfer(boolean allowTransfer) {
        this.allowTransfer = allowTransfer;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWithdrawBalance(String withdrawBalance) {
        this.withdrawBalance = withdrawBalance;
    }
}
