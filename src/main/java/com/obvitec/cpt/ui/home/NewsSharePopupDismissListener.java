/*
 * Stateless NewsSharePopup listener whose onDismiss only calls NewsDetailsActivity.noOp and keeps
 * no state of its own.
 */
package com.obvitec.cpt.ui.home;

import com.obvitec.cpt.ui.popup.NewsSharePopup;

public final class NewsSharePopupDismissListener implements NewsSharePopup.OnKLineSharePopupListener {
    public NewsSharePopupDismissListener() {
    }

    @Override
    public final void onDismiss() {
        NewsDetailsActivity.noOp();
    }

    public NewsSharePopupDismissListener(int i) {
    }
}
