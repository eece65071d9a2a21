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
        // The argument must be a PromotionSupportComboBean, or the cast throws before resolveValue
        // runs.
        return PromotionSupportComboAggregator.resolveValue((PromotionSupportComboBean) combo);
    }
}
