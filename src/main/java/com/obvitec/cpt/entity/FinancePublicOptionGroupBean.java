/*
 * Gson-mapped group of option items under a type label, the items carrying string values; both
 * getters return the stored value as is.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FinancePublicOptionGroupBean {

    @SerializedName("option")
    private List<FinancePublicOptionItemBean> option;
    @SerializedName("type")
    private String type;

    public List<FinancePublicOptionItemBean> getOption() {
        // Null if the payload had no option key.
        return option;
    }

    public String getType() {
        return type;
    }

    public void setOption(final List<FinancePublicOptionItemBean> option) {
        this.option = option;
    }

    public void setType(final String type) {
        this.type = type;
    }
}
