/*
 * Builds a keyed payload from a successful read of VisitItem entries, tagged with the label from
 * SignalSource.rootHolder. An empty list becomes a Missing with the Unavailable kind, and a failed
 * read becomes a Missing with the Failed kind. A non-empty list becomes a map holding three
 * things: an encoded form of the whole list from ListCodec.encodeList, a count from
 * ListCodec.dispatch, and under "el" one ten-field map per item. Field keys come from SignalSource
 * holders, and the static counters are stepped along the way.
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

public final class ResponseMapper {
    public static int prevState;
    public static int state = 1;
    public static int seed;
    @NotNull
    public static final ResponseMapper INSTANCE;
    @NotNull
    public static final String label;
    public static int flag;

    static {
        flag = 1;
        INSTANCE = new ResponseMapper();
        label = SignalSource.rootHolder.INSTANCE.key();
        int current = ResponseMapper.seed;
        flag = (((current | 9) << 1) - (current ^ 9)) % 128;
    }

    private ResponseMapper() {
    }

    @NotNull
    public static SignalResult<Map<String, Object>> toPayload(@NotNull Outcome<? extends List<VisitItem>, ? extends VisitReader.ReadError> outcome) {
        int step = (ResponseMapper.state + 69) % 128;
        ResponseMapper.prevState = step;
        if (outcome instanceof Success) {
            int next = (step ^ 0x2b) + ((step & 0x2b) << 1);
            ResponseMapper.state = next % 128;
            List items;
            check: {
                if (next % 2 == 0) {
                    items = (List) ((Success) outcome).value;
                    boolean empty = items.isEmpty();
                    int unused = 88 / 0;
                    if (!empty) {
                        break check;
                    }
                } else {
                    items = (List) ((Success) outcome).value;
                    if (!items.isEmpty()) {
                        break check;
                    }
                }
                // An empty but successful read counts as Unavailable, which keeps it apart from a
                // failed read, reported as Failed below.
                SignalResult.Missing missing = new SignalResult.Missing<>(ResponseMapper.label, null,
                        ErrorKind.Standard.Unavailable.INSTANCE);
                int current = ResponseMapper.prevState;
                int after = ((current | 0x7d) << 1) - (current ^ 0x7d);
                ResponseMapper.state = after % 128;
                if (after % 2 == 0) {
                    throw null;
                }
                return missing;
            }
            String key = ResponseMapper.label;
            // encodeList receives the whole list, so its encoding covers every item in order.
            Pair encodedEntry = TuplesKt.to(SignalSource.alderHolder.INSTANCE.key(), ListCodec.encodeList(items));
            String countKey = SignalSource.dahliaHolder.INSTANCE.key();
            Object[] args = {items};
            // Java evaluates arguments left to right, so the samples reach ListCodec.dispatch as
            // second, fourth (taken inline), third, then first. Changing the call order changes
            // which sample lands in each slot.
            int firstSample = SignalSource.BottomSlot.sampledCpuTime();
            int secondSample = SignalSource.BottomSlot.sampledCpuTime();
            int thirdSample = SignalSource.BottomSlot.sampledCpuTime();
            // ListCodec.dispatch gets the item array and the pair -1362654136 / 1362654136. Its
            // result is cast to Integer and unboxed, so a null return would throw.
            Pair countEntry = TuplesKt.to(countKey,
                    ((Integer) ListCodec.dispatch(secondSample, SignalSource.BottomSlot.sampledCpuTime(), -1362654136, thirdSample,
                    1362654136, firstSample, args)).intValue());
            // collectionSizeOrDefault returns items.size() for any Collection, so the list is
            // presized to the item count; 10 is only the fallback for non-collection iterables.
            Collection entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                ResponseMapper.prevState = (ResponseMapper.state + 17) % 128;
                // Each item becomes a ten-entry map via mapOf, which keeps insertion order; if two
                // holder keys were equal, the later pair would replace the earlier.
                Pair[] fields = new Pair[10];
                VisitItem item = (VisitItem) iterator.next();
                fields[0] = TuplesKt.to(SignalSource.stateHolder49.INSTANCE.key(), item.getLabel());
                fields[1] = TuplesKt.to(SignalSource.valeHolder.INSTANCE.key(), item.getText());
                fields[2] = TuplesKt.to(SignalSource.stateHolder50.INSTANCE.key(), item.getLevel());
                fields[3] = TuplesKt.to(SignalSource.stateHolder60.INSTANCE.key(), item.getCount());
                fields[4] = TuplesKt.to(SignalSource.stateHolder65.INSTANCE.key(), item.getStartTime());
                fields[5] = TuplesKt.to(SignalSource.stateHolder55.INSTANCE.key(), item.getEndTime());
                fields[6] = TuplesKt.to(SignalSource.stateHolder54.INSTANCE.key(), item.getDuration());
                fields[7] = TuplesKt.to(SignalSource.stateHolder33.INSTANCE.key(), item.getOffset());
                fields[8] = TuplesKt.to(SignalSource.stateHolder32.INSTANCE.key(), item.getLimit());
                fields[9] = TuplesKt.to(SignalSource.cinderHolder.INSTANCE.key(), item.getTimeout());
                entries.add(MapsKt.mapOf(fields));
            }
            // For two items, "el" holds a two-element list of ten-key maps, in the same order as
            // the iterator returned them.
            Map payload = MapsKt.mapOf(encodedEntry, countEntry, TuplesKt.to("el", entries));
            SignalResult.Value result = new SignalResult.Value<>(key, payload);
            int last = ResponseMapper.state + 5;
            ResponseMapper.prevState = last % 128;
            if (last % 2 != 0) {
                int unused = 9 / 0;
            }
            return result;
        }
        if (!(outcome instanceof Failure)) {
            throw new NoWhenBranchMatchedException();
        }
        VisitReader.ReadError error = (VisitReader.ReadError) ((Failure) outcome).error;
        // Every ReadError maps to Failed; the error's details are not carried into the result.
        return new SignalResult.Missing<>(ResponseMapper.label, null, ErrorKind.Standard.Failed.INSTANCE);
    }
}
