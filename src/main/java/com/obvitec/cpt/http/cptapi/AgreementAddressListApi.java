/*
 * Names the passport public agreement address path and takes no request parameters. It nests Bean,
 * the Gson-mapped shape of one agreement entry with code, name, selected, source, type and url.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

public final class AgreementAddressListApi implements IRequestApi {
    /**
     * Bean is a static nested class, so its instances need no enclosing request object.
     */
    public static class Bean {
        @SerializedName("code")
        private String code;
        @SerializedName("name")
        private String name;
        /**
         * selected is typed Object, so Gson fills it with whatever JSON value arrives, such as a
         * Boolean, a String, a number or a map.
         */
        @SerializedName("selected")
        private Object selected;
        @SerializedName("source")
        private String source;
        @SerializedName("type")
        private String type;
        @SerializedName("url")
        private String url;

        public String getCode() {
            return this.code;
        }

        public String getName() {
            return this.name;
        }

        public Object getSelected() {
            return this.selected;
        }

        public String getSource() {
            return this.source;
        }

        public String getType() {
            return this.type;
        }

        public String getUrl() {
            return this.url;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelected(Object selected) {
            this.selected = selected;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }

    @Override
    public String getApi() {
        return "passport/public/agreement/address";
    }
}
