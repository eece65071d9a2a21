/*
 * Forwards each symbol picked in ChooseSymbolBottomPopup to KLineTabsActivity.saveCurrentSymbol,
 * which keeps it as the current symbol.
 */
package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.ui.popup.ChooseSymbolBottomPopup;

public final class KLineSymbolListener implements ChooseSymbolBottomPopup.OnSymbolSelectedListener {
    public KLineSymbolListener() {}

    @Override
    public final void onSymbolSelected(SymbolEntity symbol) {
        KLineTabsActivity.saveCurrentSymbol(symbol);
    }

    /**
     * Ignores its int argument and builds the same listener as the no-argument constructor.
     */
    public KLineSymbolListener(int variant) {}
}
