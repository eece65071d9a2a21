package com.obvitec.cpt.ui.pushset;

import kotlin.jvm.functions.Function0;

/**
 * 委托给 {@link PriceAlertNotificationHelper#onSettingsClick()} 的回调。
 */
public final class PriceAlertNotificationStateSupplier implements Function0 {
    public PriceAlertNotificationStateSupplier() {
    }

    @Override
    public Object invoke() {
        // Every invoke() calls onSettingsClick() again, so whatever it does repeats on each call.
        return PriceAlertNotificationHelper.onSettingsClick();
    }

    public PriceAlertNotificationStateSupplier(int i) {
    }
}
