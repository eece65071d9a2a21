/*
 * Names the endpoint path "user/my/signed/agreements" and holds a nested mutable bean with the
 * attributes of one agreement. The outer class declares no fields, so the request itself carries
 * no parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class AgreementSignedApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/my/signed/agreements";
    }

    /**
     * Each accessor only reads or writes its own field. Nothing is validated or converted, so
     * values come back exactly as they were stored.
     */
    public static final class Bean {

        private String agreementName;
        /**
         * agreementType is a primitive int, so an unset value reads as 0 rather than null.
         */
        private int agreementType;
        private String agreementUrl;
        /**
         * createTime and signedTime are kept as raw strings; any date parsing or formatting is
         * left to the caller.
         */
        private String createTime;
        /**
         * id is a long and reads 0 until it is set.
         */
        private long id;
        private String lang;
        private String showUrl;
        private String signedTime;

        public String getAgreementName() {
            return agreementName;
        }

        public int getAgreementType() {
            return agreementType;
        }

        public String getAgreementUrl() {
            return agreementUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public long getId() {
            return id;
        }

        public String getLang() {
            return lang;
        }

        public String getShowUrl() {
            return showUrl;
        }

        public String getSignedTime() {
            return signedTime;
        }

        public void setAgreementName(String agreementName) {
            this.agreementName = agreementName;
        }

        public void setAgreementType(int agreementType) {
            this.agreementType = agreementType;
        }

        public void setAgreementUrl(String agreementUrl) {
            this.agreementUrl = agreementUrl;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setShowUrl(String showUrl) {
            this.showUrl = showUrl;
        }

        public void setSignedTime(String signedTime) {
            this.signedTime = signedTime;
        }
    }
}
