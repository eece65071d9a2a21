/*
 * Divides a value by the largest threshold it exceeds and appends that threshold's unit, always
 * printing two decimals.
 */
package com.github.jalvitra.klinechart.formatter;

import com.github.jalvitra.klinechart.base.IValueFormatter;

import java.util.Locale;

/**
 * 将值转化为万/百万/亿
 */
public class BigValueFormatter implements IValueFormatter {
    private int[] values = {10000, 1000000, 100000000};
    private String[] units = {"万", "百万", "亿"};

    @Override
    public String format(float value, int digits) {
        String unit = "";
        // Largest first: 2500000 fails 100000000 but passes 1000000, giving "2.50百万"; values of
        // 10000 or less keep no unit.
        for (int i = values.length - 1; i >= 0; i--) {
            if (value > values[i]) {
                value /= values[i];
                unit = units[i];
                break;
            }
        }
        return String.format(Locale.US, "%.2f", value) + unit;
    }
}
