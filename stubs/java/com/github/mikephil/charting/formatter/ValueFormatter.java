package com.github.mikephil.charting.formatter;

/** Stand-in for com.github.mikephil.charting (MPAndroidChart; not served by any registry here): turns an axis value into its label. */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
