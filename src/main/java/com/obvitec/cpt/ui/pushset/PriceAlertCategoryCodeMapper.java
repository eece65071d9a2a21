package com.obvitec.cpt.ui.pushset;

import kotlin.jvm.functions.Function1;

public final class PriceAlertCategoryCodeMapper implements Function1 {
    public PriceAlertCategoryCodeMapper() {
    }

    @Override
    public Object invoke(Object text) {
        // Non-String input throws ClassCastException; null passes the cast through to
        // normalizeText.
        return PriceAlertCategoryUtil.normalizeText((String) text);
    }

    public PriceAlertCategoryCodeMapper(int i) {
    }
}
