/*
 * Names the bank-info endpoint and sends one currency parameter, set through a chained setter. The
 * nested Bean holds one bank entry whose JSON keys are bound by Gson annotations. Its getName
 * picks the Chinese or English name from the app's current language setting.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.app.AppApplication;
import com.obvitec.cpt.util.ConfigUtil;

public final class AvailBankCodeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "payment/psp/bankInfo";
    }

    /**
     * currency is the only request parameter; if it is never set it stays null.
     */
    private String currency;

    public AvailBankCodeApi setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public static class Bean {
        @SerializedName("bankCode")
        private String bankCode;
        @SerializedName("nameEn")
        private String   nameEn;
        @SerializedName("nameZh")
        private String   nameZh;
        /**
         * selected defaults to false when the key is absent, and is read and written only through
         * isSelected and setSelected.
         */
        @SerializedName("selected")
        private boolean  selected;

        public String getBankCode() {
            return this.bankCode;
        }

        /**
         * The language is checked on every call, not when the bean is parsed, so a later language
         * switch changes what this returns. When the language is Chinese it returns nameZh even if
         * that is null and nameEn is filled.
         */
        public String getName() {
            if (ConfigUtil.getInstance().isChinese(AppApplication.getsInstance())) {
                return this.nameZh;
            }
            return this.nameEn;
        }

        public String getNameEn() {
            return this.nameEn;
        }

        public String getNameZh() {
            return this.nameZh;
        }

        public boolean isSelected() {
            return this.selected;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public void setNameZh(String nameZh) {
            this.nameZh = nameZh;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
