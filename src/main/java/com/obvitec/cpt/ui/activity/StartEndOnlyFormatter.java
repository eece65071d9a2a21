/*
 * Axis label formatter for the charting library: it shows a label only at the first and last index
 * of the values list and returns an empty string elsewhere.
 */
package com.obvitec.cpt.ui.activity;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * 只显示首尾两个标签
 */
public final class StartEndOnlyFormatter extends ValueFormatter {
    public final List<String> values;

    public StartEndOnlyFormatter(List<String> values) {
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value) {
        if (values.isEmpty()) {
            return "";
        } else {
            int index = (int) value;
            // The float is truncated to an index. With five values, 4.0 gives the last label, 2.0
            // gives "", and 0.7 gives the first label.
            return index == 0 ? CollectionsKt.first(values) : (index == CollectionsKt.getLastIndex(values) ? CollectionsKt.last(values) : "");
        }
    }
}
