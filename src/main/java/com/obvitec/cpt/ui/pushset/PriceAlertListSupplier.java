package com.obvitec.cpt.ui.pushset;

import kotlin.jvm.functions.Function0;

/**
 * 委托给 {@link PriceAlertListActivity#noOp()} 的回调。
 */
public final class PriceAlertListSupplier implements Function0 {
    public PriceAlertListSupplier() {
    }

    @Override
    public Object invoke() {
        return PriceAlertListActivity.noOp();
    }

    /**
     * The argument is ignored; this builds the same stateless instance as the no-argument
     * constructor.
     */
    public PriceAlertListSupplier(int i) {
    }
}
