/*
 * Holds the sign-up details for a sub account, read from JSON through the SerializedName keys. It
 * covers commission rates, the account types chosen by the user and by the main account, a file to
 * view, an h5Url and audit text. There are no setters, so the object is filled only by
 * deserialization. Every object getter replaces null with an empty string or, for the two rates,
 * BigDecimal.ZERO, so callers can format or compare without null checks; an empty h5Url or
 * fileName therefore means the key was absent or null.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class MamSignSubInfoBean implements Serializable {
    @SerializedName("accountRate")
    private BigDecimal accountRate;// 本人提成
    @SerializedName("agentRate")
    private BigDecimal agentRate;  // 代理提成
    /**
     * Its getter gives an empty string when the key is missing, so an empty remark cannot be told
     * apart from a missing one.
     */
    @SerializedName("auditFailRemark")
    private String auditFailRemark;
    /**
     * businessType belongs to the user, while mamBusinessType further down belongs to the main
     * account; each has its own name field.
     */
    @SerializedName("businessType")
    private String businessType;// 用户所选账户类型
    @SerializedName("businessTypeName")
    private String businessTypeName;
    @SerializedName("fileName")
    private String fileName;  //查看文件
    @SerializedName("followMode")
    private int followMode;
    @SerializedName("h5Url")
    private String h5Url;  //h5 e签宝地址
    @SerializedName("id")
    private long id;
    @SerializedName("mamBusinessType")
    private String mamBusinessType;
    @SerializedName("mamBusinessTypeName")
    private String mamBusinessTypeName;
    @SerializedName("mamId")
    private long mamId;
    @SerializedName("mamLogin")
    private long mamLogin;
    @SerializedName("mamUserName")
    private String mamUserName;
    /**
     * Paired with fileName; both are returned as sent, and nothing here derives one from the
     * other.
     */
    @SerializedName("showFileName")
    private String showFileName;
    @SerializedName("status")
    private int status;
    @SerializedName("statusName")
    private String statusName; //状态描述
    @SerializedName("subLogin")
    private long subLogin;    //子账号login
    @SerializedName("tipsName")
    private String tipsName; //提示
    @SerializedName("userName")
    private String userName;


    public BigDecimal getAccountRate() {
        return accountRate == null ? BigDecimal.ZERO : accountRate;
    }

    public BigDecimal getAgentRate() {
        return agentRate == null ? BigDecimal.ZERO : agentRate;
    }

    public String getAuditFailRemark() {
        return auditFailRemark == null ? "" : auditFailRemark;
    }

    public String getBusinessType() {
        return businessType == null ? "" : businessType;
    }

    public String getBusinessTypeName() {
        return businessTypeName == null ? "" : businessTypeName;
    }

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    public int getFollowMode() {
        return followMode;
    }

    public String getH5Url() {
        return h5Url == null ? "" : h5Url;
    }

    public long getId() {
        return id;
    }

    public String getMamBusinessType() {
        return mamBusinessType == null ? "" : mamBusinessType;
    }

    public String getMamBusinessTypeName() {
        return mamBusinessTypeName == null ? "" : mamBusinessTypeName;
    }

    public long getMamId() {
        return mamId;
    }

    public long getMamLogin() {
        return mamLogin;
    }

    public String getMamUserName() {
        return mamUserName == null ? "" : mamUserName;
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

    public long getSubLogin() {
        return subLogin;
    }

    public String getTipsName() {
        return tipsName == null ? "" : tipsName;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }
}
