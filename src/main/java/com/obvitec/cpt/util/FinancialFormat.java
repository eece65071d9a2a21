/*
 * Turns BigDecimal amounts and rates into display strings for the current financial account. The
 * currency code and symbol come from UserUtil's account, with dollar fallbacks. Amounts go through
 * FormatUtil.formatBalance. The signed, rate and currency variants wrap their result with
 * FormatUtil.wrapLtr so it reads left to right in RTL layouts.
 */
package com.obvitec.cpt.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class FinancialFormat {
    private FinancialFormat() {
    }

    /**
     * Falls back to "USD" when there is no account or its base currency is null or empty;
     * currencySignal uses "$" under the same conditions.
     */
    public static String currency() {
        return UserUtil.getInstance().getFinancialAccount() == null
                || TextUtils.isEmpty(UserUtil.getInstance().getFinancialAccount().getBaseCurrency())
                ? "USD"
                : UserUtil.getInstance().getFinancialAccount().getBaseCurrency();
    }

    public static String currencySignal() {
        return UserUtil.getInstance().getFinancialAccount() == null
                || TextUtils.isEmpty(UserUtil.getInstance().getFinancialAccount().getBaseCurrency())
                ? "$"
                : ConfigUtil.getInstance().getCurrencySign(UserUtil.getInstance().getFinancialAccount().getBaseCurrency());
    }

    /**
     * Example: 12.5 becomes "12.50", then "+12.50". Zero also gets a plus, "+0.00". Null gives "0"
     * with no sign.
     */
    public static String signed(BigDecimal value) {
        String formatted = plain(value);
        if (value != null && value.signum() >= 0 && !formatted.startsWith("+")) {
            formatted = "+" + formatted;
        }
        return FormatUtil.wrapLtr(formatted);
    }

    public static String plain(BigDecimal value) {
        return value == null ? "0" : FormatUtil.formatBalance(value.toPlainString());
    }

    public static String rate(BigDecimal value) {
        return rate2(value);
    }

    /**
     * Uses HALF_UP to two places, so 5.125 gives "5.13%". Null gives "--" without LTR marks.
     */
    public static String rate2(BigDecimal value) {
        if (value == null) {
            return "--";
        }
        return FormatUtil.wrapLtr(value.setScale(2, RoundingMode.HALF_UP).toPlainString() + "%");
    }

    /**
     * Puts the sign before the currency symbol. With "$" as the symbol, -3.456 formats to "-3.46"
     * and becomes "-$3.46", while 7 becomes "+$7.00". Null stays "0" with no symbol.
     */
    public static String signedCurrency(BigDecimal value) {
        String formatted = plain(value);
        if (value != null && value.signum() >= 0 && !formatted.startsWith("+")) {
            formatted = "+" + currencySignal() + formatted;
        } else if (value != null && value.signum() < 0 && formatted.startsWith("-")) {
            formatted = "-" + currencySignal() + formatted.substring(1);
        }
        return FormatUtil.wrapLtr(formatted);
    }
}
