package com.obvitec.cpt.ui.parentcenter;

import com.obvitec.cpt.entity.PromotionSupportComboBean;

import kotlin.jvm.functions.Function1;

public final class PromotionSupportComboMapper implements Function1 {

    public PromotionSupportComboMapper() {
    }

    public PromotionSupportComboMapper(int i) {
    }

    @Override
    public Object invoke(Object combo) {
        // The argument must be a PromotionSupportComboBean, or the cast throws. The trimmed base
        // currency is returned, or null when it is blank, as PromotionSupportComboAggregator maps it.
        String value = ((PromotionSupportComboBean) combo).getBaseCurrency();
        value = value == null ? null : value.trim();
        return value == null || value.isEmpty() ? null : value;
    }
}
