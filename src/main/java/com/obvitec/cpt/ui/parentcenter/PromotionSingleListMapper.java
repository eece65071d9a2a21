package com.obvitec.cpt.ui.parentcenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PromotionSingleListMapper implements Function1 {

    public PromotionSingleListMapper() {
    }

    public PromotionSingleListMapper(int i) {
    }

    @Override
    public Object invoke(Object card) {
        // The argument must be a PromotionLinkCardUiModel, or the cast throws. The fragment's
        // onCardClick has an empty body, so nothing more happens.
        PromotionLinkCardUiModel model = (PromotionLinkCardUiModel) card;
        return Unit.INSTANCE;
    }
}
