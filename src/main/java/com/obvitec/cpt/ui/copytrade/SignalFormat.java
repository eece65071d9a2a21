/*
 * Static helpers turning numbers, BigDecimals and date-time strings into display text for
 * copy-trade screens. Many return PLACEHOLDER for null or unusable input, but the money helpers
 * treat null as zero, symbols returns an empty string, and ratio2 returns a dash. Date helpers cut
 * fixed character positions from "yyyy-MM-dd HH:mm:ss"-shaped text; only daysBetween parses.
 * Percentages and price2 truncate toward zero, and holdDuration rounds half up.
 */
package com.obvitec.cpt.ui.copytrade;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * Formatting helpers for copy-trade values.
 */
public final class SignalFormat {

    public static final String PLACEHOLDER = "--";

    public static final DecimalFormat wholeNumberFormat = new DecimalFormat("#,##0");

    /**
     * Shows at most two fraction digits and drops trailing zeros: 1234.5 gives "1,234.5" and 1234
     * gives "1,234". Extra digits follow DecimalFormat's default HALF_EVEN rounding.
     */
    public static final DecimalFormat moneyFormat = new DecimalFormat("#,##0.##");

    public static final DecimalFormat moneyFixedFormat = new DecimalFormat("#,##0.00");

    public static final DecimalFormat ratioFormat = new DecimalFormat("#,##0.00");

    /**
     * At most one decimal: 2.0 gives "2" and 1.25 gives "1.2" under HALF_EVEN.
     */
    public static final DecimalFormat secondsFormat = new DecimalFormat("#0.#");

    private SignalFormat() {
    }

    /**
     * stripTrailingZeros followed by toPlainString avoids exponent form: 1.2300 gives "1.23", and
     * 100 gives "100" rather than "1E+2".
     */
    public static String price(BigDecimal value) {
        if (value == null) return PLACEHOLDER;
        return value.stripTrailingZeros().toPlainString();
    }

    public static String price2(BigDecimal value) {
        if (value == null) return PLACEHOLDER;
        // Truncates toward zero at two places and pads shorter scales: 1.239 gives "1.23", -1.239
        // gives "-1.23", and 5 gives "5.00".
        return value.setScale(2, RoundingMode.DOWN).toPlainString();
    }

    /**
     * Three ranges. Under 1 s prints milliseconds, with negatives clamped to "0ms". Under 60 s
     * prints seconds with one decimal (1500 gives "1.5s"; 59960 gives "60s"). Otherwise seconds
     * are rounded and split (125400 gives 125 s, "2m5s").
     */
    public static String delay(long millis) {
        if (millis < 1000L) {
            return Math.max(millis, 0L) + "ms";
        }
        double seconds = millis / 1000.0d;
        if (seconds < 60.0d) {
            return secondsFormat.format(seconds) + "s";
        }
        long roundedSeconds = Math.round(seconds);
        long minutes = roundedSeconds / 60L;
        long remainingSeconds = roundedSeconds % 60L;
        return minutes + "m" + remainingSeconds + "s";
    }

    /**
     * Takes decimal hours and converts them to whole minutes, rounding half up: 1.5 gives 90, "1h
     * 30m"; 0.01 gives 0.6, rounded to 1, "0h 1m".
     */
    public static String holdDuration(BigDecimal value) {
        if (value == null || value.compareTo(BigDecimal.ZERO) < 0) return PLACEHOLDER;
        int totalMinutes = value.multiply(BigDecimal.valueOf(60L))
                .setScale(0, RoundingMode.HALF_UP)
                .intValue();
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        return hours + "h " + minutes + "m";
    }

    /**
     * Takes the first 10 characters (the date part); shorter text is returned unchanged.
     */
    public static String ymd(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) return PLACEHOLDER;
        return dateTime.length() >= 10 ? dateTime.substring(0, 10) : dateTime;
    }

    /**
     * Takes characters 11 to 18 (the time part); text shorter than 19 characters is returned
     * whole.
     */
    public static String hms(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) return PLACEHOLDER;
        return dateTime.length() >= 19 ? dateTime.substring(11, 19) : dateTime;
    }

    /**
     * Unlike ymd, text shorter than 10 characters gives the placeholder; otherwise builds "MM/dd"
     * from positions 5–6 and 8–9.
     */
    public static String mmdd(String date) {
        if (TextUtils.isEmpty(date) || date.length() < 10) return PLACEHOLDER;
        return date.substring(5, 7) + "/" + date.substring(8, 10);
    }

    public static String count(long value) {
        return wholeNumberFormat.format(value);
    }

    public static String money(BigDecimal value) {
        if (value == null) value = BigDecimal.ZERO;
        return "$" + moneyFormat.format(value);
    }

    /**
     * The sign goes before "$", so -12.5 gives "-$12.5". A zero of any scale returns "$0", because
     * compareTo ignores scale.
     */
    public static String signedMoney(BigDecimal value) {
        if (value == null) value = BigDecimal.ZERO;
        int sign = value.compareTo(BigDecimal.ZERO);
        if (sign > 0) return "+$" + moneyFormat.format(value);
        if (sign < 0) return "-$" + moneyFormat.format(value.abs());
        return "$0";
    }

    /**
     * Same rules as signedMoney, but always with two decimals, and zero gives "$0.00".
     */
    public static String signedMoney2(BigDecimal value) {
        if (value == null) value = BigDecimal.ZERO;
        int sign = value.compareTo(BigDecimal.ZERO);
        if (sign > 0) return "+$" + moneyFixedFormat.format(value);
        if (sign < 0) return "-$" + moneyFixedFormat.format(value.abs());
        return "$0.00";
    }

    public static int sign(BigDecimal value) {
        return value == null ? 0 : value.compareTo(BigDecimal.ZERO);
    }

    public static boolean isFall(BigDecimal value) {
        return value != null && value.compareTo(BigDecimal.ZERO) < 0;
    }

    /**
     * Parses the first 10 characters as ISO local dates and returns end minus start in whole days,
     * negative when end comes first. Short, empty or unparsable input gives 0, which looks the
     * same as a same-day result.
     */
    public static int daysBetween(String startDate, String endDate) {
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)
                || startDate.length() < 10 || endDate.length() < 10) {
            return 0;
        }
        try {
            return Days.daysBetween(
                    LocalDate.parse(startDate.substring(0, 10)),
                    LocalDate.parse(endDate.substring(0, 10)))
                    .getDays();
        } catch (Exception ignored) {
            return 0;
        }
    }

    public static String ratio2(BigDecimal value) {
        // A null value gives a dash, not PLACEHOLDER.
        return value == null ? "—" : ratioFormat.format(value);
    }

    public static String symbols(String filterActives) {
        if (TextUtils.isEmpty(filterActives)) return "";
        // Spaces next to commas are kept, so "A, B" becomes "A ·  B".
        return filterActives.replace(",", " · ");
    }

    public static String ym(String ymd) {
        if (TextUtils.isEmpty(ymd)) return PLACEHOLDER;
        return ymd.length() >= 7 ? ymd.substring(0, 7) : ymd;
    }

    public static String holding(String symbol) {
        return TextUtils.isEmpty(symbol) ? PLACEHOLDER : symbol;
    }

    /**
     * The boolean is passed on as withPlusWhenPositive, so it only controls the "+" prefix; the
     * scale is fixed at 2.
     */
    public static String percent(BigDecimal value, boolean colorSensitive) {
        return percent(value, 2, colorSensitive);
    }

    /**
     * Converts a fraction to a percentage, truncated toward zero: 0.12345 gives "12.34%", or
     * "+12.34%" with the flag. -0.00001 truncates to zero and prints "0.00%" with no sign.
     */
    public static String percent(BigDecimal value, int scale, boolean withPlusWhenPositive) {
        if (value == null) return PLACEHOLDER;
        BigDecimal percent = value.multiply(BigDecimal.valueOf(100L))
                .setScale(scale, RoundingMode.DOWN);
        String text = percent.toPlainString() + "%";
        if (withPlusWhenPositive && percent.compareTo(BigDecimal.ZERO) > 0) {
            return "+" + text;
        }
        return text;
    }

    /**
     * Ignores the input's sign and shows the truncated size as negative: 0.0537 and -0.0537 both
     * give "-5.37%". A zero result prints "0.0%", with one decimal.
     */
    public static String drawdown(BigDecimal value) {
        if (value == null) return PLACEHOLDER;
        BigDecimal percent = value.abs().multiply(BigDecimal.valueOf(100L))
                .setScale(2, RoundingMode.DOWN);
        if (percent.compareTo(BigDecimal.ZERO) == 0) return "0.0%";
        return "-" + percent.toPlainString() + "%";
    }
}
