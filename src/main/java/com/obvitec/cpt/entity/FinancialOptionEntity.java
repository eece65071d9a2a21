/*
 * Gson-mapped name and value node that may hold child nodes of its own type, forming a tree of
 * options of any depth.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FinancialOptionEntity {
    @SerializedName("subValues")
    private List<FinancialOptionEntity> subValues;
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;

    public FinancialOptionEntity() {
    }

    /**
     * Builds a leaf: subValues stays null, so callers walking the tree must treat null as no
     * children.
     */
    public FinancialOptionEntity(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    /**
     * Returned as stored, possibly null.
     */
    public List<FinancialOptionEntity> getSubValues() {
        return subValues;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubValues(List<FinancialOptionEntity> subValues) {
        this.subValues = subValues;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
