/*
 * Converts an Outcome holding a list of NetworkCellInfo into a SignalResult under the CellList
 * key. mapResult walks the list in order and hands each cell to toMap, so output position matches
 * input position. toMap writes the summary, descriptor, category and details entries for every
 * cell. It adds each optional metric only when that value is non-null, so maps for different cells
 * can have different key sets. Failures are classified by the error's type.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class ResponseListMapper {
    public static int opCounter;
    public static int opState = 1;
    public static int seedState = 1;
    @NotNull
    public static final ResponseListMapper instance = new ResponseListMapper();
    @NotNull
    public static final String tag = SignalKey.CellList.instance.key();
    public static int lastOp;

    static {
        int next = seedState + 113;
        lastOp = next % 128;
        if (next % 2 != 0) {
            int unused = 66 / 0;
        }
    }

    private ResponseListMapper() {
    }

    @NotNull
    public static SignalResult<List<Map<String, Object>>> mapResult(@NotNull Outcome<? extends List<NetworkCellInfo>, ? extends Throwable> source) {
        if (source instanceof OutcomeSuccess) {
            List<NetworkCellInfo> cells = (List<NetworkCellInfo>) ((OutcomeSuccess) source).value;
            // collectionSizeOrDefault gives the list's size to presize the ArrayList. An empty
            // cell list yields an empty success, not a failure.
            List<Map<String, Object>> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cells, 10));
            for (NetworkCellInfo cell : cells) {
                mapped.add(toMap(cell));
            }
            return new SignalResult.Success<>(tag, mapped);
        }
        if (source instanceof OutcomeFailure) {
            // A FingerprintException2 on the error or its direct cause gives FingerprintError.
            // Otherwise a ThreadIdProvider on either gives ClientError, and anything else gives
            // GenericError. Example: a RuntimeException caused by a ThreadIdProvider maps to
            // ClientError. The detail is always null.
            Throwable exception = (Throwable) ((OutcomeFailure) source).error;
            return new SignalResult.Failure<>(tag, null,
                    !(exception instanceof FingerprintException2) && !(exception.getCause() instanceof FingerprintException2)
                            ? !(exception instanceof ThreadIdProvider) && !(exception.getCause() instanceof ThreadIdProvider)
                                    ? SignalError.Kind.GenericError.instance
                                    : SignalError.Kind.ClientError.instance
                            : SignalError.Kind.FingerprintError.instance);
        }
        // Only an Outcome outside the two known subtypes reaches this exception.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Builds one cell's entries into a Kotlin map builder in a fixed order and returns the map
     * produced by build. Required entries come first; optional ones are added only for non-null
     * values.
     */
    public static Map<String, Object> toMap(NetworkCellInfo input) {
        opCounter = (opState + 27) % 128;
        Map<String, Object> result = MapsKt.createMapBuilder();
        // Some values are read through the generated dispatcher; the extra int arguments are opaque.
        String summaryKey = SignalKey.IdentitySummary.instance.key();
        Object[] summaryArgs = {input};
        int summaryFirst = ArgSource.next();
        int summarySecond = ArgSource.next();
        // The dispatched value is cast to CellIdentity and summary() is called on it. A null from
        // dispatch therefore throws here rather than omitting the key.
        result.put(summaryKey,
                ((CellIdentity) NetworkCellInfo.dispatch(summaryArgs, ArgSource.next(), summarySecond, -1152237851,
                        ArgSource.next(), summaryFirst, 1152237852)).summary());
        result.put(SignalKey.Descriptor.instance.key(), input.descriptor());
        String categoryKey = SignalKey.Category.instance.key();
        Object[] categoryArgs = {input};
        int categoryFirst = ArgSource.next();
        int categorySecond = ArgSource.next();
        // Category is unboxed with intValue, so unlike the later dispatched integers it must be
        // non-null or the call throws.
        result.put(categoryKey,
                Integer.valueOf(((Integer) NetworkCellInfo.dispatch(categoryArgs, ArgSource.next(), categorySecond,
                        -1389364766, ArgSource.next(), categoryFirst, 1389364772)).intValue()));
        result.put(SignalKey.Details.instance.key(), input.details());
        // Optional metrics start here. Each one is stored only when non-null and is normalised
        // through intValue or longValue. Example: a Long 7 returned as intMetric is stored as
        // Integer 7.
        Number intMetric = input.intMetric();
        if (intMetric != null) {
            opState = (opCounter + 125) % 128;
            result.put(SignalKey.IntMetric.instance.key(), Integer.valueOf(intMetric.intValue()));
        } else {
            opCounter = (opState + 79) % 128;
        }
        Number longMetric = input.longMetric();
        // The long metrics use longValue, so a value beyond the int range keeps its full width,
        // for example 5000000000L.
        if (longMetric != null) {
            opState = (opCounter + 71) % 128;
            result.put(SignalKey.LongMetric.instance.key(), Long.valueOf(longMetric.longValue()));
        }
        String text = input.text();
        if (text != null) {
            int next = opCounter + 29;
            opState = next % 128;
            if (next % 2 == 0) {
                result.put(SignalKey.Text.instance.key(), text);
                throw null;
            }
            result.put(SignalKey.Text.instance.key(), text);
        }
        // Both text fields are stored only when non-null; an empty string is non-null and is still
        // stored.
        String extraText = input.extraText();
        if (extraText != null) {
            opCounter = (opState + 75) % 128;
            result.put(SignalKey.ExtraText.instance.key(), extraText);
        }
        Number extraIntMetric = input.extraIntMetric();
        if (extraIntMetric != null) {
            result.put(SignalKey.ExtraIntMetric.instance.key(), Integer.valueOf(extraIntMetric.intValue()));
            opState = (opCounter + 121) % 128;
        }
        Number extraLongMetric = input.extraLongMetric();
        if (extraLongMetric != null) {
            result.put(SignalKey.ExtraLongMetric.instance.key(), Long.valueOf(extraLongMetric.longValue()));
            opCounter = (opState + 29) % 128;
        }
        Object[] rankArgs = {input};
        int rankFirst = ArgSource.next();
        int rankSecond = ArgSource.next();
        // The next five values (rank, score, grade, level, index) all come from dispatch as
        // Integer. Each is added only when non-null, so a null omits its key instead of throwing.
        Number rank = (Integer) NetworkCellInfo.dispatch(rankArgs, ArgSource.next(), rankSecond, -477574017,
                ArgSource.next(), rankFirst, 477574017);
        if (rank != null) {
            result.put(SignalKey.Rank.instance.key(), Integer.valueOf(rank.intValue()));
        }
        Object[] scoreArgs = {input};
        int scoreFirst = ArgSource.next();
        int scoreSecond = ArgSource.next();
        Number score = (Integer) NetworkCellInfo.dispatch(scoreArgs, ArgSource.next(), scoreSecond, 863729799,
                ArgSource.next(), scoreFirst, -863729792);
        if (score != null) {
            opCounter = (opState + 27) % 128;
            result.put(SignalKey.Score.instance.key(), Integer.valueOf(score.intValue()));
            opCounter = (opState + 121) % 128;
        }
        Object[] gradeArgs = {input};
        int gradeFirst = ArgSource.next();
        int gradeSecond = ArgSource.next();
        Number grade = (Integer) NetworkCellInfo.dispatch(gradeArgs, ArgSource.next(), gradeSecond, 2134784092,
                ArgSource.next(), gradeFirst, -2134784088);
        if (grade != null) {
            int next = opState + 89;
            opCounter = next % 128;
            if (next % 2 != 0) {
                result.put(SignalKey.Grade.instance.key(), Integer.valueOf(grade.intValue()));
                throw null;
            }
            result.put(SignalKey.Grade.instance.key(), Integer.valueOf(grade.intValue()));
        }
        Object[] levelArgs = {input};
        int levelFirst = ArgSource.next();
        int levelSecond = ArgSource.next();
        Number level = (Integer) NetworkCellInfo.dispatch(levelArgs, ArgSource.next(), levelSecond, -49539644,
                ArgSource.next(), levelFirst, 49539647);
        if (level != null) {
            int next = opCounter + 9;
            opState = next % 128;
            if (next % 2 == 0) {
                result.put(SignalKey.Level.instance.key(), Integer.valueOf(level.intValue()));
                throw null;
            }
            result.put(SignalKey.Level.instance.key(), Integer.valueOf(level.intValue()));
        }
        Object[] indexArgs = {input};
        int indexFirst = ArgSource.next();
        int indexSecond = ArgSource.next();
        Number index = (Integer) NetworkCellInfo.dispatch(indexArgs, ArgSource.next(), indexSecond, -1709588372,
                ArgSource.next(), indexFirst, 1709588374);
        if (index != null) {
            result.put(SignalKey.Index.instance.key(), Integer.valueOf(index.intValue()));
        }
        // The returned map is read-only.
        return MapsKt.build(result);
    }
}
