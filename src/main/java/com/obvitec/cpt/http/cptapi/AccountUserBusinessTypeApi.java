/*
 * Describes the finance/account/user/businessType request, which sends no fields. Its static Bean
 * uses Gson's SerializedName to map the JSON keys businessType and businessTypeDesc onto private
 * fields that have getters only.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

public final class AccountUserBusinessTypeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "finance/account/user/businessType";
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
    }
}
