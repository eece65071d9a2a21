/*
 * Holds one interest record as Gson maps it from JSON, exposed only through getters with no
 * setters, so fields are filled only by deserialization. Each field comes straight from the key of
 * the same name, and nothing is computed or defaulted.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class FinancialInterestRecordEntity {
    /**
     * Ids and the type and status codes are primitives, so keys missing from the payload read as
     * 0, while BigDecimal and String fields stay null.
     */
    @SerializedName("accountId")
    private long accountId;
    /**
     * The rates and amounts are BigDecimal so decimal values parse without binary rounding; their
     * getters return null when absent, unlike the zero fallback of the account entity.
     */
    @SerializedName("annualizedRate")
    private BigDecimal annualizedRate;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("dailyRate")
    private BigDecimal dailyRate;
    @SerializedName("earnings")
    private BigDecimal earnings;
    @SerializedName("id")
    private long id;
    @SerializedName("interestDate")
    private String interestDate;
    /**
     * Each numeric code is paired with a description string from the same payload; nothing here
     * checks that the two agree.
     */
    @SerializedName("interestType")
    private int interestType;
    @SerializedName("interestTypeDesc")
    private String interestTypeDesc;
    @SerializedName("orderAmount")
    private BigDecimal orderAmount;
    @SerializedName("orderId")
    private long orderId;
    @SerializedName("productId")
    private String productId;
    @SerializedName("productName")
    private String productName;
    @SerializedName("status")
    private int status;
    @SerializedName("statusDesc")
    private String statusDesc;
    @SerializedName("termType")
    private int termType;
    @SerializedName("termTypeDesc")
    private String termTypeDesc;

    public long getAccountId() {
        return accountId;
    }

    public BigDecimal getAnnualizedRate() {
        return annualizedRate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public BigDecimal getDailyRate() {
        return dailyRate;
    }

    public BigDecimal getEarnings() {
        return earnings;
    }

    public long getId() {
        return id;
    }

    public String getInterestDate() {
        return interestDate;
    }

    public int getInterestType() {
        return interestType;
    }

    public String getInterestTypeDesc() {
        return interestTypeDesc;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public int getTermType() {
        return termType;
    }

    public String getTermTypeDesc() {
        return termTypeDesc;
    }

}
