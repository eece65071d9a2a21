/*
 * Describes one selectable order-placement option for a list: a display name, an int type code, a
 * description, an optional icon resource id and a selected flag. The four-argument constructor
 * never assigns iconRes, so entries built with it return 0 from getIconRes.
 */
package com.obvitec.cpt.entity;

/**
 * @Description: 下单方式类型实体类
 */

public class OrderTypeEntity {

    private int iconRes;
    private String name;
    private int type;
    private String desc;//描述
    /**
     * Stored per instance only. Nothing here clears it on other entries, so a single-choice list
     * must unset the previous selection itself.
     */
    private boolean selected;

    public OrderTypeEntity(String name, int type, String desc,boolean selected) {
        this.name = name;
        this.type = type;
        this.desc = desc;
        this.selected = selected;
    }

    public OrderTypeEntity(String name, int type, int iconRes, String desc, boolean selected) {
        this.name = name;
        this.type = type;
        this.iconRes = iconRes;
        this.desc = desc;
        this.selected = selected;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
