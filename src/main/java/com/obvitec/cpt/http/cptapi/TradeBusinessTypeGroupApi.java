/*
 * Requests grouped trade business types for a numeric type that defaults to 2. Reply entries map
 * to the nested Bean.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

public final class TradeBusinessTypeGroupApi implements IRequestApi {

    private int type = 2;
    
    public TradeBusinessTypeGroupApi setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/account/trade/businessTypeGroup";
    }

    /**
     * Bean has getters only; Gson fills its private fields by reflection, so no setters are needed
     * to read a reply.
     */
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
    }
}
