/*
 * Holds one region entry whose code, name and selection flag are bound by Gson keys. It also has
 * firstLetter and itemType, which carry no annotation, so Gson binds them under their field names
 * and the setters can fill them.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 地区
 */

public class RegionEntity {
    private String firstLetter;
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    /**
     * Stays false when the key is absent. The setter lets the flag be changed locally.
     */
    @SerializedName("selected")
    private boolean selected;
    private int itemType;

    public String getCode() {
        return code;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
