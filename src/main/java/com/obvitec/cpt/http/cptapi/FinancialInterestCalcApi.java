/*
 * Describes the request that asks the server to work out interest for a product and an order
 * amount, and the shape of the reply. The caller sets the amount and the product id through
 * chained setters. The HTTP layer sends those fields as parameters to the path returned by getApi,
 * and Gson fills Bean from the JSON response.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import java.math.BigDecimal;

/** 我的理财-结息-根据产品与购买金额计算结息 */
public final class FinancialInterestCalcApi implements IRequestApi {

    @Override
    public String getApi() {
        return "finance/financial/interest/calculation";
    }

    /**
     * Held as a String, so the amount goes out exactly as the caller gave it, with no
     * floating-point conversion; the reply returns it as a BigDecimal in Bean.
     */
    private String orderAmount;
    private String productId;

    public FinancialInterestCalcApi setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
        return this;
    }

    public FinancialInterestCalcApi setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    /** 返回数据（根据产品与金额计算结息） */
    public static final class Bean {
        /**
         * Gson binds each field to the JSON key named in its annotation; a key missing from the
         * reply leaves that field null.
         */
        @SerializedName("annualizedRate")
        private BigDecimal annualizedRate;
        @SerializedName("dailyInterest")
        private BigDecimal dailyInterest;
        @SerializedName("dailyRate")
        private BigDecimal dailyRate;
        @SerializedName("fixedTermInterest")
        private BigDecimal fixedTermInterest;
        @SerializedName("monthInterest")
        private BigDecimal monthInterest;
        @SerializedName("orderAmount")
        private BigDecimal orderAmount;
        @SerializedName("productId")
        private String productId;
        @SerializedName("yearInterest")
        private BigDecimal yearInterest;

        public BigDecimal getAnnualizedRate() {
            return annualizedRate;
        }

        public BigDecimal getDailyInterest() {
            return dailyInterest;
        }

        public BigDecimal getDailyRate() {
            return dailyRate;
        }

        public BigDecimal getFixedTermInterest() {
            return fixedTermInterest;
        }

        public BigDecimal getMonthInterest() {
            return monthInterest;
        }

        public BigDecimal getOrderAmount() {
            return orderAmount;
        }

        public String getProductId() {
            return productId;
        }

        public BigDecimal getYearInterest() {
            return yearInterest;
        }
    }
}
