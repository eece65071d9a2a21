/*
 * Value–name pair that Gson fills from the value and name keys, with an optional nested subValues
 * item of the same type, so items can chain as deep as the JSON nests.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

public class OptionItemEntity {
    /**
     * Primitive int, so a missing value key leaves 0, indistinguishable from an explicit 0.
     */
    @SerializedName("value")
    private int value;

    @SerializedName("name")
    private String name;

    public OptionItemEntity() {
    }

    public OptionItemEntity(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @SerializedName("subValues")
    private OptionItemEntity subValues;


    public OptionItemEntity getSubValues() {
        return subValues;
    }

    public int getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubValues(OptionItemEntity subValues) {
        this.subValues = subValues;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
