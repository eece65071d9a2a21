/*
 * Formats decimal strings with BigDecimal so that large and tiny values keep exact digits.
 * formatLargeNumber shortens values with a K, M or B suffix and strips trailing zeros through
 * removeTrailingZeros. formatNumberString instead keeps a fixed number of places. The remaining
 * methods pick a maximum, test divisibility and count decimal places, and getDecimalPlaces also
 * relies on removeTrailingZeros.
 */
package com.obvitec.cpt.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 工具类：高精度 BigDecimal 数字处理（适用于大数与小数）
 */
public class BigDecimalUtils {

    /**
     * 格式化大数字：超过 1000 用 K，超过 1,000,000 用 M，超过 1,000,000,000 用 B
     * 结果最多保留 decimalNumber 位小数
     *
     * @param number 输入数字（字符串）
     * @return 格式化后的字符串
     */
    public static String formatLargeNumber(String number, int decimalNumber) {
        if (number == null || number.trim().isEmpty()) {
            return "0";
        }
        try {
            BigDecimal num = new BigDecimal(number);
            BigDecimal abs = num.abs();
            BigDecimal base = BigDecimal.ONE;
            String suffix = "";

            // Thresholds are checked from largest down on the absolute value; e.g. "-1500" with 1
            // place picks K, divides to 1.5 and returns "-1.5K", and "1234567" with 2 places gives
            // "1.23M".
            if (abs.compareTo(new BigDecimal("1000000000")) >= 0) {
                base = new BigDecimal("1000000000");
                suffix = "B";
            } else if (abs.compareTo(new BigDecimal("1000000")) >= 0) {
                base = new BigDecimal("1000000");
                suffix = "M";
            } else if (abs.compareTo(new BigDecimal("1000")) >= 0) {
                base = new BigDecimal("1000");
                suffix = "K";
            }

            if (!suffix.isEmpty()) {
                // Division rounds half up to decimalNumber places before the zeros are stripped,
                // so "2000000" with 2 places gives "2.00" and then "2M".
                BigDecimal result = abs.divide(base, decimalNumber, RoundingMode.HALF_UP);
                result = result.setScale(decimalNumber, RoundingMode.HALF_UP);
                String resultStr = result.toPlainString();
                resultStr = removeTrailingZeros(resultStr);
                // 添加符号（如果原本是负数）
                if (num.compareTo(BigDecimal.ZERO) < 0) {
                    resultStr = "-" + resultStr;
                }
                return resultStr + suffix;
            } else {
                // 小于 1000 的数字，保留最多 decimalNumber 位小数，去除无意义的 0
                BigDecimal processed = num.setScale(decimalNumber, RoundingMode.HALF_UP);
                return removeTrailingZeros(processed.toPlainString());
            }
        } catch (NumberFormatException | ArithmeticException e) {
            // Unparseable input yields "0", the same as empty input.
            return "0";
        }
    }

    /**
     * 按指定小数位数四舍五入格式化数字字符串
     *
     * @param number 输入数字（字符串）
     * @return 格式化后的字符串
     */
    public static String formatNumberString(String number, int decimalNumber) {
        if (number == null || number.trim().isEmpty()) {
            // Empty or unparseable input gives zero with the requested places, e.g. 2 places gives
            // "0.00"; unlike formatLargeNumber, trailing zeros are kept.
            return BigDecimal.ZERO.setScale(decimalNumber).toPlainString();
        }
        try {
            BigDecimal num = new BigDecimal(number);
            // Rounds half up on the exact decimal, e.g. "1.005" with 2 places gives "1.01".
            return num.setScale(decimalNumber, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(decimalNumber).toPlainString();
        }
    }

    /**
     * 去除小数字符串中不需要的末尾的0，比如：0.00000001
     */
    public static String removeTrailingZeros(String originalStr) {
        // Strings without a dot are returned unchanged, because stripping zeros from "100" would
        // give "1".
        if (TextUtils.isEmpty(originalStr) || !originalStr.contains(".")) {
            return originalStr;
        }
        // The regex removes zeros at the end, and a bare dot left behind is then dropped, e.g.
        // "5.000" becomes "5." and then "5", while "0.00000001" keeps all its digits.
        String result = originalStr.replaceAll("0*$", "");
        if (result.endsWith(".")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * 获取两个 BigDecimal 中的最大值
     *
     * @return 最大值，若两个值均为 null 则返回 null
     */
    public static BigDecimal getMax(BigDecimal first, BigDecimal second) {
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return second;
        }
        // On equal values, as judged by compareTo so that scale is ignored, the first argument is
        // returned.
        if (second == null || first.compareTo(second) >= 0) {
            return first;
        }
        return second;
    }

    /**
     * 判断 dividend 是否是 divisor 的倍数
     *
     * @param dividend 被除数
     * @param divisor  除数
     * @return 是否为倍数
     */
    public static boolean isMultiple(BigDecimal dividend, BigDecimal divisor) {
        // 除数不能为0（会抛出ArithmeticException）
        if (divisor.compareTo(BigDecimal.ZERO) == 0) {
            throw new ArithmeticException("除数不能为零");
        }
        // 计算余数，余数为0则是倍数
        return dividend.remainder(divisor).compareTo(BigDecimal.ZERO) == 0;
    }
    /**
     * Counts the decimal places that matter in a step string, e.g. "0.0100" trims to "0.01" and
     * gives 2, while "1.000" trims to "1" and "10" has no dot, and both give 0.
     */
    public static int getDecimalPlaces(String tradeVolumeStep) {
        if (TextUtils.isEmpty(tradeVolumeStep)) {
            return 0;
        }
        if (!tradeVolumeStep.contains(".")) {
            return 0;
        }

        String a = removeTrailingZeros(tradeVolumeStep);
        if (!a.contains(".")) {
            return 0;
        }
        String[] split = a.split("\\.");
        return split[1].length();
    }

}
