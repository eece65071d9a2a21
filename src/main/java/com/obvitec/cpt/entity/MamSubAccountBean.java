/*
 * Describes one sub account as read from JSON. It holds identifiers, two commission rates, account
 * type, leverage and follow mode as code-and-name pairs, bind and unbind times, accumulated income
 * as both a number and a string, and six boolean flags that each name a button. Every object
 * getter except two returns an empty string or BigDecimal.ZERO in place of null. mainMamUserId and
 * mainMamUserName are the exception: they have the only setters in the class and their getters
 * return the raw value, which is null until set.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class MamSubAccountBean implements Serializable {
    @SerializedName("accountId")
    private long accountId;
    @SerializedName("accountRate")
    private BigDecimal accountRate;  // 本地提成

    @SerializedName("agentId")
    private long agentId;
    /**
     * Like accountRate, agentRate defaults to BigDecimal.ZERO in its getter, so a missing rate
     * reads as zero rather than as unknown.
     */
    @SerializedName("agentRate")
    private BigDecimal agentRate;
    /**
     * Button flags are copied from the response without checks; a missing key leaves its flag
     * false.
     */
    @SerializedName("agreeInviteButton")
    private boolean agreeInviteButton;
    @SerializedName("auditFailRemark")
    private String auditFailRemark;
    @SerializedName("bindTime")
    private String bindTime;
    @SerializedName("businessType")
    private String businessType;
    @SerializedName("businessTypeName")
    private String businessTypeName;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("doUnbindButton")
    private boolean doUnbindButton;
    @SerializedName("failReasonButton")
    private boolean failReasonButton;
    @SerializedName("fileName")
    private String fileName;
    @SerializedName("followMode")
    private int followMode;
    @SerializedName("followModeName")
    private String followModeName;
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("id")
    private long id;
    /**
     * The number and its string form are separate keys and are never reconciled here;
     * getIncomeAmount gives BigDecimal.ZERO and getIncomeAmountStr gives an empty string when
     * missing, so one can be present while the other is not.
     */
    @SerializedName("incomeAmount")
    private BigDecimal incomeAmount;  // 本次累计收益
    @SerializedName("incomeAmountStr")
    private String incomeAmountStr;  // 本次累计收益
    @SerializedName("leverage")
    private int leverage;
    @SerializedName("leverageName")
    private String leverageName;
    /**
     * Without a SerializedName annotation, Gson matches these by field name, so they are filled
     * from JSON only when keys spelled exactly mainMamUserId and mainMamUserName are present;
     * otherwise they stay null until the setters run.
     */
    private String mainMamUserId;
    private String mainMamUserName;

    @SerializedName("mamId")
    private long mamId;

    @SerializedName("modifyTime")
    private String modifyTime;
    @SerializedName("platform")
    private int platform;
    @SerializedName("platformName")
    private String platformName;
    @SerializedName("reAddButton")
    private boolean reAddButton;
    @SerializedName("rejectButton")
    private boolean rejectButton;
    @SerializedName("showFileName")
    private String showFileName;
    @SerializedName("status")
    private int status;
    @SerializedName("statusName")
    private String statusName;
    @SerializedName("unbindButton")
    private boolean unbindButton;
    /**
     * Times are kept as the strings received and are not parsed here, so their format is whatever
     * the response sends.
     */
    @SerializedName("unbindTime")
    private String unbindTime;
    @SerializedName("userEmail")
    private String userEmail;
    @SerializedName("userId")
    private long userId;
    @SerializedName("userName")
    private String userName;


    public long getAccountId() {
        return accountId;
    }

    public BigDecimal getAccountRate() {
        return accountRate == null ? BigDecimal.ZERO : accountRate;
    }

    public long getAgentId() {
        return agentId;
    }

    public BigDecimal getAgentRate() {
        return agentRate == null ? BigDecimal.ZERO : agentRate;
    }

    public String getAuditFailRemark() {
        return auditFailRemark == null ? "" : auditFailRemark;
    }

    public String getBindTime() {
        return bindTime == null ? "" : bindTime;
    }

    public String getBusinessType() {
        return businessType == null ? "" : businessType;
    }

    public String getBusinessTypeName() {
        return businessTypeName == null ? "" : businessTypeName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    public int getFollowMode() {
        return followMode;
    }

    public String getFollowModeName() {
        return followModeName == null ? "" : followModeName;
    }

    public String getGroupName() {
        return groupName == null ? "" : groupName;
    }

    public long getId() {
        return id;
    }

    public BigDecimal getIncomeAmount() {
        return incomeAmount == null ? BigDecimal.ZERO : incomeAmount;
    }

    public String getIncomeAmountStr() {
        return incomeAmountStr == null ? "" : incomeAmountStr;
    }

    public int getLeverage() {
        return leverage;
    }

    public String getLeverageName() {
        return leverageName == null ? "" : leverageName;
    }

    /**
     * Returns the raw field, which can be null, unlike the other String getters here that
     * substitute an empty string.
     */
    public String getMainMamUserId() {
        return mainMamUserId;
    }

    public String getMainMamUserName() {
        return mainMamUserName;
    }

    public long getMamId() {
        return mamId;
    }

    public String getModifyTime() {
        return modifyTime == null ? "" : modifyTime;
    }

    public int getPlatform() {
        return platform;
    }

    public String getPlatformName() {
        return platformName == null ? "" : platformName;
    }

    public String getShowFileName() {
        return showFileName == null ? "" : showFileName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName == null ? "" : statusName;
    }

    public String getUnbindTime() {
        return unbindTime == null ? "" : unbindTime;
    }

    public String getUserEmail() {
        return userEmail == null ? "" : userEmail;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public boolean isAgreeInviteButton() {
        return agreeInviteButton;
    }

    public boolean isDoUnbindButton() {
        return doUnbindButton;
    }

    public boolean isFailReasonButton() {
        return failReasonButton;
    }

    public boolean isReAddButton() {
        return reAddButton;
    }

    public boolean isRejectButton() {
        return rejectButton;
    }

    public boolean isUnbindButton() {
        return unbindButton;
    }

    /**
     * These two setters are the only way to change the object after parsing; the values are stored
     * as given, including null.
     */
    public void setMainMamUserId(String mainMamUserId) {
        this.mainMamUserId = mainMamUserId;
    }

    public void setMainMamUserName(String mainMamUserName) {
        this.mainMamUserName = mainMamUserName;
    }

}
