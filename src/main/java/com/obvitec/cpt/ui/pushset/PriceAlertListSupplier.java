/*
 * Stateless Kotlin zero-argument callback that performs no work.
 */
package com.obvitec.cpt.ui.pushset;

import kotlin.jvm.functions.Function0;

/**
 * A no-op callback for PriceAlertListActivity: returns Unit.
 */
public final class PriceAlertListSupplier implements Function0 {
    public PriceAlertListSupplier() {
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The int argument is ignored, so this builds the same instance as the no-argument
     * constructor.
     */
    public PriceAlertListSupplier(int i) {
    }
}
