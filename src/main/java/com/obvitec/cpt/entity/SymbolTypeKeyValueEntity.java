/*
 * Pairs a numeric symbol-type key with its name, optionally under a parent type's key and name. A
 * sort weight starts at 999 until setSort changes it, and every field is mutable through a setter.
 */
package com.obvitec.cpt.entity;

/**
 * 交易品种类型key-value数据类
 */
public class SymbolTypeKeyValueEntity {
    private String value;
    private int key;
    private int sort = 999;
    private int parentKey;
    private String parentValue;

    /**
     *
     * @param parentKey 父类型数值
     * @param parentValue 父类型名称
     * @param key 子类型数值
     * @param value 子类型名称
     */
    public SymbolTypeKeyValueEntity(int parentKey, String parentValue, int key, String value) {
        this.parentKey = parentKey;
        this.parentValue = parentValue;
        this.key = key;
        this.value = value;
    }

    /**
     *
     * @param key 子类型数值
     * @param value 子类型名称
     */
    public SymbolTypeKeyValueEntity(int key, String value) {
        // This two-argument form leaves parentKey at 0 and parentValue null.
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public int getParentKey() {
        return parentKey;
    }

    public String getParentValue() {
        return parentValue;
    }

    public int getSort() {
        return sort;
    }

    public String getValue() {
        return value;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setParentKey(int parentKey) {
        this.parentKey = parentKey;
    }

    public void setParentValue(String parentValue) {
        this.parentValue = parentValue;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
