package com.obvitec.cpt.ui.home;

import kotlin.jvm.functions.Function0;

/**
 * Stateless Function0 that returns a new CompanyNewsAdapter, as CompanyNewsFragment makes it, on every invoke.
 */
public final class CompanyNewsProvider implements Function0 {
    public CompanyNewsProvider() {
    }

    @Override
    public final Object invoke() {
        return new CompanyNewsAdapter();
    }

    /**
     * The int argument is ignored; this behaves like the no-arg constructor.
     */
    public CompanyNewsProvider(int i) {
    }
}
