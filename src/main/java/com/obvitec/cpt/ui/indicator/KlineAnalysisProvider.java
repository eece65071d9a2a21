package com.obvitec.cpt.ui.indicator;

import kotlin.jvm.functions.Function0;

/**
 * Stateless Function0 that returns a new, empty indicator result adapter, as KlineAnalysisFragment
 * makes it, on every invoke.
 */
public final class KlineAnalysisProvider implements Function0 {
    public KlineAnalysisProvider() {
    }

    @Override
    public final Object invoke() {
        return new com.obvitec.cpt.ui.adapter.KLineIndicatorResultAdapter(java.util.Collections.emptyList());
    }

    public KlineAnalysisProvider(int i) {
    }
}
