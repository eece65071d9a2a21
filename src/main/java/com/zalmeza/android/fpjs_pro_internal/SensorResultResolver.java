/*
 * Converts the outcome of a location snapshot into a tagged signal result. For a successful
 * outcome, it asks the snapshot through LocationSnapshot.dispatch whether it has readings and for
 * its entry list. It then chooses among a success holding a LocationData map and failures tagged
 * SpecificError3, Fallback, Timeout or Generic. A failed outcome always becomes Generic. Static
 * counters are advanced during the checks.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.location.Location;

import com.zalmeza.android.fpjs_pro.ZalmeZa;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

/**
 * Maps a location snapshot outcome to a signal result.
 */
public final class SensorResultResolver {
    public static int stateCursor;
    public static int stateSeed = 1;
    public static int stateBase = 1;
    @NotNull
    public static final SensorResultResolver instance = new SensorResultResolver();
    @NotNull
    public static final String tag = SignalSource.LocationSignal.instance.getTag();
    public static int stateIndex;

    static {
        // stateBase is already 1 from its initializer. Adding 29 gives 30, which is even, so class
        // initialization finishes normally.
        int next = stateBase + 29;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private SensorResultResolver() {}

    /**
     * Decision table for a successful outcome: readings, entries and a location give success;
     * readings and entries without a location give SpecificError3 with a map; entries without
     * readings give Fallback; readings without entries give Timeout; neither gives Generic.
     */
    @NotNull
    public static Result<Map<String, Object>> toResult(@NotNull Outcome<LocationSnapshot, ? extends Throwable> outcome) {
        stateCursor = (stateSeed + 101) % 128;
        if (outcome instanceof OutcomeSuccess) {
            Object[] entriesArgs = new Object[1];
            Object[] readingsArgs = new Object[1];
            // A success value that is not a LocationSnapshot throws ClassCastException here.
            LocationSnapshot snapshot = (LocationSnapshot) ((OutcomeSuccess) outcome).value;
            readingsArgs[0] = snapshot;
            Location location = snapshot.location();
            entriesArgs[0] = snapshot;
            int token = TokenSource.Generator.nextToken();
            int token1 = TokenSource.Generator.nextToken();
            // The readings flag comes from dispatch code -1931628189 with the snapshot as the only
            // argument. Unboxing means a null return would throw NullPointerException.
            boolean hasReadings = (Boolean) LocationSnapshot.dispatch(-1931628189, readingsArgs,
                    TokenSource.Generator.nextToken(), token1, 1931628189, TokenSource.Generator.nextToken(), token);
            List<Kind> items = snapshot.kinds();
            long timestamp = snapshot.timestamp();
            SensorMetadata metadata = snapshot.metadata();
            int token2 = TokenSource.Generator.nextToken();
            int token3 = TokenSource.Generator.nextToken();
            int hasEntries;
            // The entry list is only tested for emptiness: hasEntries is 1 when the list is
            // non-empty and 0 when it is empty.
            if (((List) LocationSnapshot.dispatch(-1253448017, entriesArgs, TokenSource.Generator.nextToken(), token3,
                    1253448020, TokenSource.Generator.nextToken(), token2)).isEmpty()) {
                int seed = stateSeed;
                stateCursor = ((seed ^ 3) + ((seed & 3) << 1)) % 128;
                hasEntries = 0;
            } else {
                int cursor = stateCursor;
                stateSeed = ((cursor & 0x63) + (cursor | 0x63)) % 128;
                hasEntries = 1;
            }
            // Success requires all three conditions: readings, at least one entry, and a non-null
            // location.
            if (hasReadings) {
                int seed = stateSeed;
                stateCursor = ((seed & 0x55) + (seed | 0x55)) % 128;
                if (hasEntries == 1) {
                    Probe.Default.touch();
                    Probe.Default.touch();
                    if (location != null) {
                        LocationData.Companion factory = LocationData.Companion;
                        // The map is built from the location together with the snapshot's kinds,
                        // timestamp and metadata.
                        Map map = factory.create(location, items, timestamp, metadata).toMap();
                        return new Result.Success<>(tag, map);
                    }
                }
            }
            if (hasReadings) {
                int next = stateCursor + 87;
                stateSeed = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                // With readings and entries but no location, the failure still carries a map built
                // through SCT from the kinds, timestamp and metadata.
                if (hasEntries != 0 && location == null) {
                    SCT.Context context = SCT.context;
                    Object[] contextArgs = {SCT.Context.build(items, timestamp, metadata)};
                    int token4 = ZalmeZa.DefaultImpls.component9();
                    int token5 = ZalmeZa.DefaultImpls.component9();
                    Map map = (Map) SCT.toMap(ZalmeZa.DefaultImpls.component9(), contextArgs, token4,
                            ZalmeZa.DefaultImpls.component9(), -1742099311, token5, 1742099312);
                    ErrorCatalog.Entry.SpecificError3 error = ErrorCatalog.Entry.SpecificError3.instance;
                    return new Result.Failure<>(tag, map, error);
                }
            }
            // When there are no readings but entries exist, the result is the Fallback failure,
            // which has no payload.
            if (!hasReadings) {
                int cursor = stateCursor;
                stateSeed = (((cursor | 0x4d) << 1) - (cursor ^ 0x4d)) % 128;
                if (hasEntries != 0) {
                    ErrorCatalog.Entry.Fallback error = ErrorCatalog.Entry.Fallback.instance;
                    Result.Failure failure = new Result.Failure<>(tag, null, error);
                    int next = stateSeed + 33;
                    stateCursor = next % 128;
                    if (next % 2 != 0) {
                        throw null;
                    }
                    return failure;
                }
            }
            // Readings with an empty entry list map to Timeout.
            if (hasReadings && hasEntries == 0) {
                ErrorCatalog.Entry.Timeout error = ErrorCatalog.Entry.Timeout.instance;
                return new Result.Failure<>(tag, null, error);
            }
            // This point is reached only when there are neither readings nor entries.
            ErrorCatalog.Entry.Generic error = ErrorCatalog.Entry.Generic.instance;
            return new Result.Failure<>(tag, null, error);
        }
        // The outcome is treated as a two-way type, so any other subtype throws
        // NoWhenBranchMatchedException.
        if (!(outcome instanceof OutcomeFailure)) {
            throw new NoWhenBranchMatchedException();
        }
        // Every failed outcome maps to Generic, whatever its cause.
        Throwable cause = (Throwable) ((OutcomeFailure) outcome).error;
        ErrorCatalog.Entry.Generic error = ErrorCatalog.Entry.Generic.instance;
        return new Result.Failure<>(tag, null, error);
    }
}
