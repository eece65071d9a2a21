package com.github.jalvitra.klinechart.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats millisecond timestamps for the chart's date labels.
 */
public class DateUtil {

    /**
     * Label patterns, picked per period by DataHelper.getDatePattern.
     */
    public enum DatePattern {
        ONLY_HOUR_MINUTE("HH:mm"),
        ONLY_MONTH_SEC("MM-dd HH:mm"),
        ONLY_DAY("yyyy-MM-dd"),
        ONLY_TIME("HH:mm:ss");

        private final String mPattern;

        DatePattern(String pattern) {
            mPattern = pattern;
        }

        public String getPattern() {
            return mPattern;
        }
    }

    /**
     * Formats a decimal millisecond string in the device time zone; a non-numeric string gives "".
     */
    public static String getStrTime(String millis, DatePattern pattern) {
        try {
            return new SimpleDateFormat(pattern.getPattern(), Locale.US).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
