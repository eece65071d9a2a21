/*
 * Describes a main account as read from JSON, including the flags addButton and
 * resetPasswordButton, which are returned unchanged from the response. Several settings arrive as
 * a numeric code plus a name string, such as followMode with followModeName and leverage with
 * leverageName. Text getters turn null into an empty string, and numbers and flags default to 0 or
 * false when absent. isDisabled is the only member that derives a value rather than returning a
 * field.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MamMainAccountBean implements Serializable {
    @SerializedName("accountId")
    private long accountId;
    /**
     * Taken from the response as is; nothing here checks it against status or any other field.
     */
    @SerializedName("addButton")
    private boolean addButton;
    @SerializedName("agentId")
    private long agentId;
    @SerializedName("businessType")
    private String businessType;
    @SerializedName("businessTypeName")
    private String businessTypeName;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("followMode")
    private int followMode;
    @SerializedName("followModeName")
    private String followModeName;
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("id")
    private long id;
    /**
     * Numeric leverage as sent; leverageName holds its display text, and neither is derived from
     * the other here.
     */
    @SerializedName("leverage")
    private int leverage;
    @SerializedName("leverageName")
    private String leverageName;
    @SerializedName("modifyTime")
    private String modifyTime;
    @SerializedName("platform")
    private int platform;
    @SerializedName("resetPasswordButton")
    private boolean resetPasswordButton;
    @SerializedName("status")
    private int status;
    @SerializedName("statusName")
    private String statusName;
    @SerializedName("userEmail")
    private String userEmail;
    @SerializedName("userId")
    private long userId;
    @SerializedName("userName")
    private String userName;

    public long getAccountId() {
        return accountId;
    }

    public long getAgentId() {
        return agentId;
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

    public int getLeverage() {
        return leverage;
    }

    public String getLeverageName() {
        return leverageName == null ? "" : leverageName;
    }

    public String getModifyTime() {
        return modifyTime == null ? "" : modifyTime;
    }

    public int getPlatform() {
        return platform;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName == null ? "" : statusName;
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

    public boolean isAddButton() {
        return addButton;
    }

    public boolean isResetPasswordButton() {
        return resetPasswordButton;
    }

    /**
     * Derived only from status: true when it equals 4 and false for any other code, including 0
     * when the status key was missing; it does not look at statusName.
     */
    public boolean isDisabled() {
        return status == 4;
    }

}
