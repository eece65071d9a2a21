/*
 * Holds one financial order as Gson maps it from JSON, exposed only through getters, so fields are
 * filled by deserialization alone. It implements Serializable, and each field type (primitives,
 * String, BigDecimal) is serializable too, so the whole object can go through Java serialization.
 * Nothing is derived: each getter returns the stored value, so BigDecimal and String getters can
 * return null while int and long ones return 0 when a key was missing.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class FinancialOrderEntity implements Serializable {
    /**
     * 用户账户id
     */
    @SerializedName("accountId")
    private long accountId;

    /**
     * 实际赎回日期
     */
    @SerializedName("actRedeemDate")
    private String actRedeemDate;

    /**
     * 订单金额
     */
    @SerializedName("orderAmount")
    private BigDecimal orderAmount;

    /**
     * Creation time is kept as the raw string from the payload, like the other dates and times
     * here; none of them is parsed.
     */
    @SerializedName("createTime")
    private String createTime;

    /**
     * 日利率
     */
    @SerializedName("dailyRate")
    private BigDecimal dailyRate;

    /**
     * 预期赎回日期
     */
    @SerializedName("expRedeemDate")
    private String expRedeemDate;

    /**
     * 起息日期
     */
    @SerializedName("interestDate")
    private String interestDate;

    /**
     * 年化率
     */
    @SerializedName("annualizedRate")
    private BigDecimal annualizedRate;

    /**
     * 订单id
     */
    @SerializedName("orderId")
    private long orderId;

    /**
     * 订单状态
     */
    @SerializedName("orderStatus")
    private int orderStatus;

    /**
     * 订单状态描述
     */
    @SerializedName("orderStatusDesc")
    private String orderStatusDesc;

    /**
     * 图片url
     */
    @SerializedName("picFullPath")
    private String picFullPath;

    /**
     * 产品id
     */
    @SerializedName("productId")
    private String productId;

    /**
     * 产品名称
     */
    @SerializedName("productName")
    private String productName;

    /**
     * 可提现起始日期
     */
    @SerializedName("redeemStartTime")
    private String redeemStartTime;

    /**
     * 总期限，天
     */
    @SerializedName("termDay")
    private int termDay;

    /**
     * 产品期限类型
     */
    @SerializedName("termType")
    private int termType;

    /**
     * 产品期限类型描述
     */
    @SerializedName("termTypeDesc")
    private String termTypeDesc;

    /**
     * 累计收益
     */
    @SerializedName("totalEarnings")
    private BigDecimal totalEarnings;

    /**
     * 预期总收益
     */
    @SerializedName("totalExpectInterest")
    private BigDecimal totalExpectInterest;

    /**
     * 昨日收益
     */
    @SerializedName("yesterdayEarnings")
    private BigDecimal yesterdayEarnings;

    public long getAccountId() {
        return accountId;
    }

    public String getActRedeemDate() {
        return actRedeemDate;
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

    public String getExpRedeemDate() {
        return expRedeemDate;
    }

    public String getInterestDate() {
        return interestDate;
    }

    /**
     * Amounts and rates come back as stored, with no zero fallback, so a missing orderAmount
     * yields null and arithmetic on it throws NullPointerException.
     */
    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public long getOrderId() {
        return orderId;
    }

    /**
     * The numeric status and its description arrive separately; nothing here keeps them
     * consistent.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public String getPicFullPath() {
        return picFullPath;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getRedeemStartTime() {
        return redeemStartTime;
    }

    /**
     * termDay is a primitive int, so an order whose payload lacks it reports 0 days.
     */
    public int getTermDay() {
        return termDay;
    }

    public int getTermType() {
        return termType;
    }

    public String getTermTypeDesc() {
        return termTypeDesc;
    }

    /**
     * Accumulated, expected and yesterday's earnings are independent payload values; nothing here
     * derives one from another or checks them against orderAmount.
     */
    public BigDecimal getTotalEarnings() {
        return totalEarnings;
    }

    public BigDecimal getTotalExpectInterest() {
        return totalExpectInterest;
    }

    public BigDecimal getYesterdayEarnings() {
        return yesterdayEarnings;
    }


}
