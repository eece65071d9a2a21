/*
 * Forwards each focus change of a view to the shared PromotionAgentCommissionHelper. The int
 * constructor ignores its argument.
 */
package com.obvitec.cpt.ui.parentcenter;

import android.view.View;

public final class PromotionAgentCommissionFocusListener implements View.OnFocusChangeListener {

    public PromotionAgentCommissionFocusListener() {
    }

    public PromotionAgentCommissionFocusListener(int i) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        PromotionAgentCommissionHelper.INSTANCE.onInputFocusChange(v, hasFocus);
    }
}
