/*
 * Stateless Kotlin zero-argument callback with no side effects.
 */
package com.obvitec.cpt.ui.pushset;

import kotlin.jvm.functions.Function0;

/**
 * A no-op callback for PriceAlertAllActivity: returns Unit.
 */
public final class PriceAlertAllSupplier implements Function0 {
    public PriceAlertAllSupplier() {
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The int argument is unused; both constructors yield identical stateless instances.
     */
    public PriceAlertAllSupplier(int i) {
    }
}
