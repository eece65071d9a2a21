package com.obvitec.cpt.ui.pushset;

import kotlin.jvm.functions.Function0;

/**
 * 委托给 {@link PriceAlertAllActivity#noopUnit()} 的回调。
 */
public final class PriceAlertAllSupplier implements Function0 {
    public PriceAlertAllSupplier() {
    }

    @Override
    public Object invoke() {
        return PriceAlertAllActivity.noopUnit();
    }

    /**
     * The argument is ignored; this builds the same stateless instance as the no-argument
     * constructor.
     */
    public PriceAlertAllSupplier(int i) {
    }
}
