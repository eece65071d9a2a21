/*
 * Kotlin zero-argument callback that runs one static helper step and reports completion with Unit.
 */
package com.obvitec.cpt.ui.pushset;

import kotlin.jvm.functions.Function0;

/**
 * 委托给 {@link PriceAlertNotificationHelper#suppressPopup()} 的回调。
 */
public final class PriceAlertNotificationIdSupplier implements Function0 {
    public PriceAlertNotificationIdSupplier() {
    }

    @Override
    public Object invoke() {
        PriceAlertNotificationHelper.suppressPopup();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The int argument is ignored and no state is stored.
     */
    public PriceAlertNotificationIdSupplier(int i) {
    }
}
