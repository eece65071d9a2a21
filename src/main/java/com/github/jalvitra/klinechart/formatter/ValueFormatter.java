/*
 * Formats to the caller's digit count using the default locale: for example, 3.14159 with 2 digits
 * gives "3.14".
 */
package com.github.jalvitra.klinechart.formatter;

import com.github.jalvitra.klinechart.base.IValueFormatter;

/**
 * klineView数字转化类
 */
public class ValueFormatter implements IValueFormatter {

    @Override
    public String format(float value, int digits) {
        String format = "%." + digits + "f";
        return String.format(format, value);
    }
}
