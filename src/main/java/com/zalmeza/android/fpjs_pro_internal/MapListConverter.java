/*
 * Converts a list of MetricInfo into a Result holding one map per item, in input order, keyed by a
 * name from SingletonBase.MetricListHolder. Each map pairs the item's count under one
 * holder-supplied name with its name under another. The method only ever returns a success.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class MapListConverter {

    // Opaque-predicate counters, updated on every call.
    public static int primaryCounter;
    public static int secondaryCounter = 1;
    public static int rotationCounter = 1;
    @NotNull
    public static final MapListConverter INSTANCE = new MapListConverter();
    @NotNull
    public static final String KEY = SingletonBase.MetricListHolder.INSTANCE.getName();
    public static int tertiaryCounter;

    static {
        int counter = MapListConverter.rotationCounter;
        tertiaryCounter = ((counter & 0x77) + (counter | 0x77)) % 128;
    }

    private MapListConverter() {
    }

    @NotNull
    public static Result<List<Map<String, Object>>> map(@NotNull List<MetricInfo> items) {
        String key = MapListConverter.KEY;
        // items is a List and therefore a Collection, so collectionSizeOrDefault returns its size;
        // 10 would apply only to a non-collection iterable.
        Collection destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator<MetricInfo> iterator = items.iterator();
        int next = MapListConverter.primaryCounter + 47;
        while (true) {
            secondaryCounter = next % 128;
            if (!iterator.hasNext()) {
                // An empty input yields a success holding an empty list.
                return new Result.Success<>(key, (List) destination);
            }
            int counter = MapListConverter.primaryCounter;
            secondaryCounter = (((counter | 9) << 1) - (counter ^ 9)) % 128;
            Pair[] pairArr = new Pair[2];
            MetricInfo info = iterator.next();
            pairArr[0] = TuplesKt.to(SingletonBase.StateHolder40.INSTANCE.getName(), info.getCount());
            pairArr[1] = TuplesKt.to(SingletonBase.StateHolder59.INSTANCE.getName(), info.getName());
            // mapOf keeps the later pair when keys collide, so each map has two entries only while
            // the two holder names differ.
            destination.add(MapsKt.mapOf(pairArr));
            next = MapListConverter.primaryCounter + 91;
        }
    }
}
