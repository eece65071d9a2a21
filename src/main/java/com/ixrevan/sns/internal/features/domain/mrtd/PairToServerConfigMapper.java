/*
 * A one-argument function that casts its input to a kotlin Pair and returns MrtdPairMapping.map of
 * it; a non-Pair input throws ClassCastException.
 */
package com.ixrevan.sns.internal.features.domain.mrtd;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class PairToServerConfigMapper implements Function1 {
    public PairToServerConfigMapper() {}

    public final Object invoke(Object value) {
        Pair pair = (Pair) value;
        return MrtdPairMapping.map(pair);
    }

    public PairToServerConfigMapper(int marker) {}
}
