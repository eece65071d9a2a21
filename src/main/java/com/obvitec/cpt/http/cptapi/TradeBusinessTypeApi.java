/*
 * Requests the trade business types for one account environment. Each reply entry maps to the
 * nested Bean, which holds a type code and its description.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

public class TradeBusinessTypeApi implements IRequestApi {

    /**
     * accountEnv is 0 unless set, whereas SubAgentTradeAccountListApi starts at 1, so set it
     * explicitly when the environment matters.
     */
    private int accountEnv;

    public TradeBusinessTypeApi setAccountEnv(int accountEnv) {
        this.accountEnv = accountEnv;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/account/list/tradeBusinessType";
    }

    public static class Bean {
        @SerializedName("businessType")
        private String businessType;
        @SerializedName("businessTypeDesc")
        private String businessTypeDesc;

        public String getBusinessType() {
            return businessType;
        }

        public String getBusinessTypeDesc() {
            return businessTypeDesc;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public void setBusinessTypeDesc(String businessTypeDesc) {
            this.businessTypeDesc = businessTypeDesc;
        }
    }
}
