/*
 * Comparator that orders kotlin Pair objects ascending by the Calendar held as their first
 * element, using Kotlin's compareValues.
 */
package com.obvitec.cpt.ui.activity;

import java.util.Calendar;
import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class TradeLotsDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t1) {
        Pair it = (Pair) t;
        Calendar firstDate = (Calendar) it.getFirst();
        it = (Pair) t1;
        return ComparisonsKt.compareValues(firstDate, (Calendar) it.getFirst());
    }
}
