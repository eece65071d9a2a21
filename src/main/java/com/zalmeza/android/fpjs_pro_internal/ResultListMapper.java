/*
 * Converts an Outcome listing network interfaces into a keyed Result of plain maps. On Success,
 * each NetworkInterfaceInfo becomes a two-entry map of its name and its up state under keys from
 * SingletonBase, collected in input order. On Failure the throwable is dropped and a
 * Result.Failure with the generic error code is returned. The result key is read once in the
 * static initializer.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class ResultListMapper {
    public static int opSeed;
    public static int opCounter;
    public static int opToken = 1;

    @NotNull
    public static final ResultListMapper INSTANCE;

    public static int opIndex = 1;

    @NotNull
    public static final String key;

    @NotNull
    public static Result<List<Map<String, Object>>> mapToListResult(@NotNull Outcome<? extends List<NetworkInterfaceLister.NetworkInterfaceInfo>, ? extends Throwable> outcome) {
        int i = (opCounter + 25) % 128;
        opIndex = i;
        if (outcome instanceof Success) {
            Iterable list = (List) ((Success) outcome).value;
            // collectionSizeOrDefault presizes the list to the input's size, or to 10 when the
            // iterable is not a Collection.
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator it = list.iterator();
            opIndex = (((opCounter | 71) << 1) - (opCounter ^ 71)) % 128;
            while (it.hasNext()) {
                opIndex = (opCounter + 91) % 128;
                // Each entry map holds exactly two pairs, the name first and the up state second;
                // an empty input list produces no entries.
                Pair[] pairs = new Pair[2];
                NetworkInterfaceLister.NetworkInterfaceInfo networkInterfaceInfo = (NetworkInterfaceLister.NetworkInterfaceInfo) it.next();
                pairs[0] = TuplesKt.to(SingletonBase.InterfaceNameHolder.INSTANCE.getValue(), networkInterfaceInfo.name());
                pairs[1] = TuplesKt.to(SingletonBase.InterfaceUpHolder.INSTANCE.getValue(), networkInterfaceInfo.isUp());
                arrayList.add(MapsKt.mapOf(pairs));
            }
            Result.Success success = new Result.Success(key, arrayList);
            int i4 = opCounter + 121;
            opIndex = i4 % 128;
            if (i4 % 2 == 0) {
                throw null;
            }
            return success;
        } else if (outcome instanceof Failure) {
            // The throwable's type is not inspected here, unlike in the string-list mapper, so
            // every failure gets the generic code.
            Throwable error = (Throwable) ((Failure) outcome).error;
            return new Result.Failure(key, (String) null, ErrorCatalog.Codes.Generic.INSTANCE);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    static {
        opToken = 1;
        INSTANCE = new ResultListMapper();
        key = SingletonBase.ListKeyHolder.INSTANCE.getValue();
        int i = opSeed;
        int i2 = (i ^ 97) + ((i & 97) << 1);
        opToken = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    private ResultListMapper() {
    }
}
