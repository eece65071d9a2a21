/*
 * Runnable that, when run, passes the popup it was built with to
 * AgreementReConsentHelper.closePopup, so the close can be posted or scheduled like any other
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
        AgreementReConsentHelper.closePopup(this.popup);
    }
}
