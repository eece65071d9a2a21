/*
 * Gson-mapped name and value pair with both held as strings, so unlike the Object-valued item it
 * does no number formatting and its getters may return null.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

public class FinancePublicOptionItemBean {

    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setValue(final String value) {
        this.value = value;
    }
}
