/*
 * Carries one bonus record read from JSON, each field bound to the key named in its SerializedName
 * annotation. There are no setters, so values come only from deserialization. Text getters return
 * an empty string and getBonus returns BigDecimal.ZERO when the key was missing or null, while
 * absent numeric keys leave 0.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class MamBonusRecordBean implements Serializable {
    @SerializedName("accountLogin")
    private long accountLogin;
    @SerializedName("agentId")
    private long agentId;
    /**
     * Kept as BigDecimal so the amount keeps the exact decimal digits received, which a double
     * could round.
     */
    @SerializedName("bonus")
    private BigDecimal bonus;
    @SerializedName("email")
    private String email;
    @SerializedName("id")
    private long id;
    @SerializedName("mamId")
    private long mamId;
    @SerializedName("mamLogin")
    private long mamLogin;
    @SerializedName("mamName")
    private String mamName;
    @SerializedName("receiveTime")
    private String receiveTime;
    @SerializedName("refId")
    private long refId;
    /**
     * Numeric status code, sent alongside statusName which holds its text; both are copied as
     * received and neither is derived from the other here.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("statusName")
    private String statusName;
    @SerializedName("subMamId")
    private long subMamId;
    @SerializedName("subMamName")
    private String subMamName;
    @SerializedName("userId")
    private long userId;

    public long getAccountLogin() {
        return accountLogin;
    }

    public long getAgentId() {
        return agentId;
    }

    public BigDecimal getBonus() {
        return bonus == null ? BigDecimal.ZERO : bonus;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public long getId() {
        return id;
    }

    public long getMamId() {
        return mamId;
    }

    public long getMamLogin() {
        return mamLogin;
    }

    public String getMamName() {
        return mamName == null ? "" : mamName;
    }

    public String getReceiveTime() {
        return receiveTime == null ? "" : receiveTime;
    }

    public long getRefId() {
        return refId;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName == null ? "" : statusName;
    }

    public long getSubMamId() {
        return subMamId;
    }

    public String getSubMamName() {
        return subMamName == null ? "" : subMamName;
    }

    public long getUserId() {
        return userId;
    }
}
