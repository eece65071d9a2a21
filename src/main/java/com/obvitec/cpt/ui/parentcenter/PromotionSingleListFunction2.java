package com.obvitec.cpt.ui.parentcenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PromotionSingleListFunction2 implements Function2 {

    public PromotionSingleListFunction2() {
    }

    public PromotionSingleListFunction2(int i) {
    }

    @Override
    public Object invoke(Object card, Object flag) {
        // Both arguments are cast. A flag that is not a Boolean throws ClassCastException. The
        // fragment's onCardAction has an empty body, so nothing more happens.
        PromotionLinkCardUiModel model = (PromotionLinkCardUiModel) card;
        Boolean isAgentInvite = (Boolean) flag;
        return Unit.INSTANCE;
    }
}
