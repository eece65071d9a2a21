/*
 * Gson-mapped group of option items under a type label, where each item keeps its value untyped.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FinancePublicOptionGroup {

    @SerializedName("option")
    private List<FinancePublicOptionItem> option;
    @SerializedName("type")
    private String type;

    public List<FinancePublicOptionItem> getOption() {
        return option;
    }

    public String getType() {
        // Falls back to an empty string, so callers can display or compare the type without a null
        // check.
        return type == null ? "" : type;
    }

    public void setOption(final List<FinancePublicOptionItem> option) {
        this.option = option;
    }

    public void setType(final String type) {
        this.type = type;
    }
}
