package com.obvitec.cpt.ui.pushset;

import kotlin.jvm.functions.Function1;

public final class PriceAlertCategoryCodeMapper implements Function1 {
    public PriceAlertCategoryCodeMapper() {
    }

    @Override
    public Object invoke(Object text) {
        // Non-String input throws ClassCastException. The text is trimmed, as
        // PriceAlertCategoryUtil.parseFirstPositiveInt trims each part.
        return ((String) text).trim();
    }

    public PriceAlertCategoryCodeMapper(int i) {
    }
}
