package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

/**
 * Request for the currencies a bank card can be added in.
 */
public final class BankCurrencyListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/my/payments/bank/currencies";
    }

    /**
     * One currency: its code, display name, and whether it is the preselected one.
     */
    public static class Bean {
        @SerializedName("code")
        private String code;
        @SerializedName("name")
        private String name;
        @SerializedName("selected")
        private boolean selected;

        public Bean(String code, String name, boolean selected) {
            this.code = code;
            this.name = name;
            this.selected = selected;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
