package com.obvitec.cpt.ui.pushset;

import kotlin.jvm.functions.Function0;

/**
 * Marks the popup as handled and opens the app's details settings, as the popup's settings
 * button in {@link PriceAlertNotificationHelper} does.
 */
public final class PriceAlertNotificationStateSupplier implements Function0 {
    public PriceAlertNotificationStateSupplier() {
    }

    @Override
    public Object invoke() {
        // Every invoke() repeats both steps.
        PriceAlertNotificationHelper.suppressPopup();
        com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings();
        return kotlin.Unit.INSTANCE;
    }

    public PriceAlertNotificationStateSupplier(int i) {
    }
}
