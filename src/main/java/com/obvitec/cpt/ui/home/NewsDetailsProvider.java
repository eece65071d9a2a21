/*
 * Stateless Function0 that returns, on every invoke, whatever NewsDetailsActivity.createAdapter
 * produces.
 */
package com.obvitec.cpt.ui.home;

import kotlin.jvm.functions.Function0;

public final class NewsDetailsProvider implements Function0 {
    public NewsDetailsProvider() {
    }

    @Override
    public final Object invoke() {
        return NewsDetailsActivity.createAdapter();
    }

    public NewsDetailsProvider(int i) {
    }
}
