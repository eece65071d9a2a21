/*
 * Carries one agent share account as Gson maps it from JSON, each field bound to the key of the
 * same name and exposed through a plain getter and setter. Nothing is derived or validated, so
 * every getter returns the stored value, null included.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

public class FinanceAgentShareAccountV2Bean {

    @SerializedName("accountCurrency")
    private String accountCurrency;
    /**
     * Boxed Long, so an absent or null accountId stays null; assigning getAccountId() to a
     * primitive long then throws NullPointerException.
     */
    @SerializedName("accountId")
    private Long accountId;
    @SerializedName("baseCurrency")
    private String baseCurrency;
    /**
     * The business type code and its display name arrive as two separate fields; nothing here
     * keeps them in step, so setting one leaves the other unchanged.
     */
    @SerializedName("businessType")
    private String businessType;
    @SerializedName("businessTypeName")
    private String businessTypeName;
    @SerializedName("inviteCode")
    private String inviteCode;
    /**
     * Invite code and link are stored as sent, with no checks on their form.
     */
    @SerializedName("inviteLink")
    private String inviteLink;
    @SerializedName("platformName")
    private String platformName;
    /**
     * Boxed Integer with the same null rule as accountId: an absent key leaves null, not 0.
     */
    @SerializedName("userId")
    private Integer userId;
    @SerializedName("userName")
    private String userName;

    public String getAccountCurrency() {
        return accountCurrency;
    }

    public Long getAccountId() {
        return accountId;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getInviteLink() {
        return inviteLink;
    }

    public String getPlatformName() {
        return platformName;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccountCurrency(String accountCurrency) {
        this.accountCurrency = accountCurrency;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setInviteLink(String inviteLink) {
        this.inviteLink = inviteLink;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
