/*
 * Asks the server for the expected result of redeeming one order. The caller sets the order id,
 * and the HTTP layer sends it to the calculation path. Gson then fills Bean with the amounts,
 * rates and day counts from the JSON reply.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import java.math.BigDecimal;

/** 我的理财-赎回-赎回预计收益计算 */
public final class FinancialRedeemCalcApi implements IRequestApi {

    @Override
    public String getApi() {
        return "finance/financial/my/order/interest/calculation";
    }

    /**
     * Sent as a String, while the reply carries the same id back as a long in Bean.
     */
    private String orderId;

    public FinancialRedeemCalcApi setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    /** 返回数据（订单计算结息） */
    public static final class Bean {
        @SerializedName("actionBack")
        private BigDecimal actionBack;
        @SerializedName("holdingDays")
        private int holdingDays;
        @SerializedName("interestLoss")
        private BigDecimal interestLoss;
        @SerializedName("orderAmount")
        private BigDecimal orderAmount;
        @SerializedName("orderId")
        private long orderId;
        @SerializedName("originInterest")
        private BigDecimal originInterest;
        @SerializedName("redemptionInterest")
        private BigDecimal redemptionInterest;
        @SerializedName("redemptionRate")
        private BigDecimal redemptionRate;
        @SerializedName("termDay")
        private int termDay;
        @SerializedName("termType")
        private int termType;

        public BigDecimal getActionBack() { return actionBack; }
        public int getHoldingDays() { return holdingDays; }
        public BigDecimal getInterestLoss() { return interestLoss; }
        public BigDecimal getOrderAmount() { return orderAmount; }
        public long getOrderId() { return orderId; }
        public BigDecimal getOriginInterest() { return originInterest; }
        public BigDecimal getRedemptionInterest() { return redemptionInterest; }
        public BigDecimal getRedemptionRate() { return redemptionRate; }
        public int getTermDay() { return termDay; }
        public int getTermType() { return termType; }
    }
}
