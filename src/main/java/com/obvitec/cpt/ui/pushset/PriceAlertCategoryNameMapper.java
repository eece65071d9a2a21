package com.obvitec.cpt.ui.pushset;

import kotlin.jvm.functions.Function1;

/**
 * Parses a category string to an Integer, or null when it is not a number, as
 * PriceAlertCategoryUtil.parseFirstPositiveInt does for each part.
 */
public final class PriceAlertCategoryNameMapper implements Function1 {
    public PriceAlertCategoryNameMapper() {
    }

    @Override
    public Object invoke(Object text) {
        // Non-String input throws ClassCastException before parsing.
        try {
            return Integer.valueOf((String) text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public PriceAlertCategoryNameMapper(int i) {
    }
}
