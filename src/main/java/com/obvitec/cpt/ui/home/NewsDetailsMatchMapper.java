/*
 * Stateless Function1 that casts its argument to a MatchResult and returns the result of
 * NewsDetailsActivity.sanitizeImageMatch.
 */
package com.obvitec.cpt.ui.home;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class NewsDetailsMatchMapper implements Function1 {
    public NewsDetailsMatchMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return NewsDetailsActivity.sanitizeImageMatch((MatchResult) obj);
    }

    public NewsDetailsMatchMapper(int i) {
    }
}
