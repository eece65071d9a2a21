/*
 * Requests the public enum list for one type, kLine by default. Bean describes each returned
 * option with its code, display name and selected flag.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

public class KLineColorOptionsApi implements IRequestApi {

    private String type = "kLine";


    public KLineColorOptionsApi setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "user/public/common/enum/list";
    }


    /**
     * Bean is an inner, non-static class, so any instance is tied to an enclosing
     * KLineColorOptionsApi object.
     */
    public class Bean {

        @SerializedName("code")
        private int code;
        @SerializedName("name")
        private String name;
        @SerializedName("selected")
        private boolean selected;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
