/*
 * Pairs a display name with a value of any type and a selection flag. The name and value are fixed
 * at construction, while the selection can change later through setSelected.
 */
package com.obvitec.cpt.entity;

public class CommonBottomSheetItemEntity<T> {
    private final String name;
    private boolean selected;
    private final T value;

    public CommonBottomSheetItemEntity(String name, boolean selected, T value) {
        this.name = name;
        this.selected = selected;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public T getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
