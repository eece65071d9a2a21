package com.obvitec.cpt.ui.pushset;

import kotlin.jvm.functions.Function1;

/**
 * 委托给 {@link PriceAlertCategoryUtil#parseInteger} 处理分类字符串。
 */
public final class PriceAlertCategoryNameMapper implements Function1 {
    public PriceAlertCategoryNameMapper() {
    }

    @Override
    public Object invoke(Object text) {
        // Non-String input throws ClassCastException before parsing; null passes the cast through
        // unchanged.
        return PriceAlertCategoryUtil.parseInteger((String) text);
    }

    public PriceAlertCategoryNameMapper(int i) {
    }
}
