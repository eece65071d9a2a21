/*
 * Reads the deposit limits for an account. The caller sets accountId, which is sent as a
 * parameter. The reply fills Bean with minimum and maximum amounts, an exchange float-up value and
 * a list of per-currency limits for users without KYC.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import java.util.List;

public class DepositConfigApi implements IRequestApi {
    private String accountId;

    @Override
    public String getApi() {
        return "finance/deposit/config/v2";
    }

    public DepositConfigApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    /**
     * The amounts and the float-up value are strings, so callers must parse them before comparing.
     * A missing key leaves the field null, not zero.
     */
    public static class Bean {

        @SerializedName("minAmount")
        private String minAmount;
        @SerializedName("exchangeFloatUp")
        private String exchangeFloatUp;
        /**
         * Each entry pairs a currency with its own limit. The list is null when the key is absent
         * from the reply.
         */
        @SerializedName("noKycLimit")
        private List<NoKycLimit> noKycLimit ;
        @SerializedName("maxAmount")
        private String maxAmount;

        public String getExchangeFloatUp() {
            return exchangeFloatUp;
        }

        public String getMaxAmount() {
            return maxAmount;
        }

        public String getMinAmount() {
            return minAmount;
        }

        public List<NoKycLimit> getNoKycLimit() {
            return noKycLimit;
        }

        public void setExchangeFloatUp(String exchangeFloatUp) {
            this.exchangeFloatUp = exchangeFloatUp;
        }

        public void setMaxAmount(String maxAmount) {
            this.maxAmount = maxAmount;
        }

        public void setMinAmount(String minAmount) {
            this.minAmount = minAmount;
        }

        public void setNoKycLimit(List<NoKycLimit> noKycLimit) {
            this.noKycLimit = noKycLimit;
        }

        /**
         * Static nested class, so Gson can build it without an enclosing Bean. Both values are
         * kept as strings.
         */
        public static class NoKycLimit{
            @SerializedName("limit")
            private String limit;
            @SerializedName("currency")
            private String currency;

            public String getCurrency() {
                return currency;
            }

            public String getLimit() {
                return limit;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setLimit(String limit) {
                this.limit = limit;
            }
        }

    }
}
