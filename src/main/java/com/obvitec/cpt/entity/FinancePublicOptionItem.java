/*
 * Gson-mapped name and value pair whose value keeps whatever JSON type it arrived as, with
 * getValueString turning it into display text.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

public class FinancePublicOptionItem {

    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private Object value;

    public String getName() {
        return name == null ? "" : name;
    }

    public Object getValue() {
        return value;
    }

    public String getValueString() {
        if (value == null) {
            return "";
        }
        // Example: a Double 5.0 gives "5", 2.5 falls through to "2.5", and 3.0E10 is whole but
        // outside int range, so it prints as "3.0E10".
        if (value instanceof Number) {
            final double num = ((Number) value).doubleValue();
            // whole numbers in int range are shown without a decimal part
            if (num == (long) num && (long) num >= Integer.MIN_VALUE && (long) num <= Integer.MAX_VALUE) {
                return String.valueOf((int) num);
            }
            return String.valueOf(this.value);
        }
        return String.valueOf(value);
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setValue(final Object value) {
        this.value = value;
    }
}
