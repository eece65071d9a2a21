/*
 * Static helpers that turn ISO-style timestamps into display text by replacing every 'T' with a
 * space and cutting to fixed positions.
 */
package com.obvitec.cpt.ui.mam;

/**
 * 时间字符串格式化辅助
 * <p>
 * 先替换 T 为空格统一形态，再按需截取。
 */
public final class MamTimeFormatter {

    private MamTimeFormatter() {
    }

    /** 把 T 替换为空格，null 返回空串 */
    public static String normalize(String value) {
        if (value == null) return "";
        return value.replace('T', ' ');
    }

    /** 完整至分，{@code 2026-07-17T18:20:09 → 2026-07-17 18:20} */
    public static String toMinute(String value) {
        String s = normalize(value);
        if (s.length() >= 16) {
            return s.substring(0, 16);
        }
        return s;
    }

    /** 简短 (月-日 时分)，{@code 2026-07-17 18:20:09 → 07-17 18:20} */
    public static String toMonthDayMinute(String value) {
        String s = normalize(value);
        if (s.length() >= 16) {
            // Skips the first five characters, the year and its dash in the example. Strings
            // shorter than 16 characters come back whole.
            return s.substring(5, 16);
        }
        return s;
    }
}
