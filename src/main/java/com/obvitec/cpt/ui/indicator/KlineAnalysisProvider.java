package com.obvitec.cpt.ui.indicator;

import kotlin.jvm.functions.Function0;

/**
 * Stateless Function0 that returns KlineAnalysisFragment.createIndicatorResultAdapter() on every
 * invoke.
 */
public final class KlineAnalysisProvider implements Function0 {
    public KlineAnalysisProvider() {
    }

    @Override
    public final Object invoke() {
        return KlineAnalysisFragment.createIndicatorResultAdapter();
    }

    public KlineAnalysisProvider(int i) {
    }
}
