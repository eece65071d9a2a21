/*
 * Requests the user agreement address path, filtered by agreementTypes. It nests Bean to hold one
 * returned entry with code, name and source, each with a getter and a setter.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

public class AgreementByTypeApi implements IRequestApi {

    /**
     * agreementTypes is a boxed Integer that stays null until set, and setAgreementTypes accepts
     * null as well.
     */
    private Integer agreementTypes;

    public static final class Bean {
        /**
         * Each field maps to the JSON key of the same name.
         */
        @SerializedName("code")
        private String code;
        @SerializedName("name")
        private String name;
        @SerializedName("source")
        private String source;

        public Bean() {
        }

        public String getCode() {
            return this.code;
        }

        public String getName() {
            return this.name;
        }

        public String getSource() {
            return this.source;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }

    public AgreementByTypeApi() {
    }

    public AgreementByTypeApi setAgreementTypes(Integer agreementTypes) {
        this.agreementTypes = agreementTypes;
        return this;
    }

    @Override
    public String getApi() {
        return "user/agreement/address";
    }
}
