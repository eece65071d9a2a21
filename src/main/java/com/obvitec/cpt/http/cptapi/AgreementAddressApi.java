/*
 * Requests agreement addresses from the public agreement address path by agreement type and file
 * type, both ints that are 0 until set. Bean is a Gson-mapped item with code, name, selected and
 * source, readable only through getters.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

public final class AgreementAddressApi implements IRequestApi {

    private int agreementTypes;
    private int fileType;

    public static final class Bean {
        @SerializedName("code")
        private String code;
        @SerializedName("name")
        private String name;
        @SerializedName("selected")
        private Boolean selected;
        @SerializedName("source")
        private String source;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * selected is a boxed Boolean, so it stays null when the JSON lacks that key.
         */
        public Boolean getSelected() {
            return selected;
        }

        public String getSource() {
            return source;
        }
    }

    public AgreementAddressApi() {
    }

    public AgreementAddressApi setAgreementTypes(int agreementTypes) {
        this.agreementTypes = agreementTypes;
        return this;
    }

    public AgreementAddressApi setFileType(int fileType) {
        this.fileType = fileType;
        return this;
    }

    @Override
    public String getApi() {
        return "user/v2/public/agreement/address";
    }
}
