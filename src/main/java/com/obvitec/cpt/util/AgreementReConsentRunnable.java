/*
 * Runnable that, when run, dismisses the popup it was built with if it still shows (as
 * AgreementReConsentHelper closes it), so the close can be posted or scheduled like any other
 * task.
 */
package com.obvitec.cpt.util;

import com.obvitec.cpt.ui.popup.AgreementReConsentBottomPopup;

public final class AgreementReConsentRunnable implements Runnable {
    public final AgreementReConsentBottomPopup popup;

    public AgreementReConsentRunnable(AgreementReConsentBottomPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        if (this.popup.isShow()) this.popup.dismiss();
    }
}
