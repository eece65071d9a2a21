/*
 * Pairs a name string with a value string; both are given at construction and may later be
 * replaced through the setters.
 */
package com.obvitec.cpt.entity;

public class KLineScaleEntity {
    private String name;
    private String value;

    public KLineScaleEntity(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
