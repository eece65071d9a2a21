/*
 * Creates a deposit order. Callers chain setters for account, bank, currency, amount, channel and
 * remark, and the client sends the fields to finance/deposit/addV3. The reply is read into the
 * nested Bean, which holds the transaction id, payment link, interval and extra parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import org.json.JSONObject;

public final class RechargeAddApi implements IRequestApi {

    private String accountId;
    private String bankCode;
    private String bankName;
    private String bankNo;
    private String currency;
    /**
     * The amount is kept as a String, so it is sent exactly as the caller formats it, for example
     * "100.50", with no rounding here.
     */
    private String depositAmount;
    private String jumpUrl;
    /**
     * clientType starts at 1 and has no setter, so every request built from this class carries 1.
     */
    private int clientType = 1;
    private String protocol;
    private String pspConfigId;

    private String userRemark;


    public RechargeAddApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public RechargeAddApi setBankCode(String bankCode) {
        this.bankCode = bankCode;
        return this;
    }

    public RechargeAddApi setBankName(String bankName) {
        this.bankName = bankName;
        return this;
    }

    public RechargeAddApi setBankNo(String bankNo) {
        this.bankNo = bankNo;
        return this;
    }

    public RechargeAddApi setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public RechargeAddApi setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
        return this;
    }

    public RechargeAddApi setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/deposit/addV3";
    }

    public RechargeAddApi setProtocol(String protocol) {
        this.protocol = protocol;
        return this;
    }

    public RechargeAddApi setPspConfigId(String pspConfigId) {
        this.pspConfigId = pspConfigId;
        return this;
    }

    public RechargeAddApi setUserRemark(String userRemark) {
        this.userRemark = userRemark;
        return this;
    }

    /**
     * Holds the deposit reply. Each SerializedName ties a field to the JSON key of the same name,
     * so renaming a Java field does not change which key fills it.
     */
    public static class Bean {
        @SerializedName("transactionId")
        private String transactionId;
        @SerializedName("payLink")
        private String payLink;
        @SerializedName("payInterval")
        private int payInterval;
        /**
         * paramMap is an org.json JSONObject rather than a Gson type, so callers read its entries
         * with the org.json getters.
         */
        @SerializedName("paramMap")
        private JSONObject paramMap;

        public JSONObject getParamMap() {
            return paramMap;
        }

        public int getPayInterval() {
            return payInterval;
        }

        public String getPayLink() {
            return payLink;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setParamMap(JSONObject paramMap) {
            this.paramMap = paramMap;
        }

        public void setPayInterval(int payInterval) {
            this.payInterval = payInterval;
        }

        public void setPayLink(String payLink) {
            this.payLink = payLink;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }
}
