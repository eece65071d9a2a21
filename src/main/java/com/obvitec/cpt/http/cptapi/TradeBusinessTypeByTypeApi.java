/*
 * Requests trade business types chosen by a numeric type. The nested Bean holds a type code and
 * its description.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

public final class TradeBusinessTypeByTypeApi implements IRequestApi {

    /**
     * type starts at 2, so a request built without setType still sends 2.
     */
    private int type = 2;



    public TradeBusinessTypeByTypeApi setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/account/trade/businessType";
    }

    public final static class Bean {
        /**
         * SerializedName gives Gson the JSON keys, and Gson fills these private fields directly.
         */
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
