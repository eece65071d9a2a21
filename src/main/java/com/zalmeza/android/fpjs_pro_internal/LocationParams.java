/*
 * Immutable value type holding six booleans, three longs and five ints, all set by the constructor
 * and never changed afterwards. equals and hashCode both walk the fourteen fields in declaration
 * order, so a new field must be added to both. toString returns an empty string. A separate static
 * counter caches the calling thread's id, independent of any instance.
 */
package com.zalmeza.android.fpjs_pro_internal;

import androidx.compose.foundation.IntHashStep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LocationParams {
    /**
     * Counts cachedThreadId calls and decides when threadId is refreshed.
     */
    public static int callCount;

    /**
     * Shared by all threads, so it holds the id of whichever thread last refreshed it.
     */
    public static int threadId;

    public final boolean firstFlag;
    public final long firstLong;
    public final int firstInt;
    public final int secondInt;
    public final boolean secondFlag;
    public final long secondLong;
    public final int thirdInt;
    public final int fourthInt;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final long thirdLong;
    public final int fifthInt;
    public final boolean fifthFlag;
    public final boolean sixthFlag;

    /**
     * Creates a new LocationParams instance.
     */
    public LocationParams(
            boolean firstFlag,
            long firstLong,
            int firstInt,
            int secondInt,
            boolean secondFlag,
            long secondLong,
            int thirdInt,
            int fourthInt,
            boolean thirdFlag,
            boolean fourthFlag,
            long thirdLong,
            int fifthInt,
            boolean fifthFlag,
            boolean sixthFlag
    ) {
        this.firstFlag = firstFlag;
        this.firstLong = firstLong;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.secondFlag = secondFlag;
        this.secondLong = secondLong;
        this.thirdInt = thirdInt;
        this.fourthInt = fourthInt;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.thirdLong = thirdLong;
        this.fifthInt = fifthInt;
        this.fifthFlag = fifthFlag;
        this.sixthFlag = sixthFlag;
    }

    /**
     * Returns the thread id, refreshed on the first call and then once every 8031685 calls.
     */
    public static int cachedThreadId() {
        // The modulo runs before the increment. The first call (count 0) refreshes, calls 1 to
        // 8031684 return the cached value, and call 8031685 refreshes again. Once callCount wraps
        // past Integer.MAX_VALUE the count is negative, and a refresh happens wherever the
        // remainder is 0.
        int count = callCount;
        int next = count % 8031685;
        callCount = count + 1;

        if (next != 0) {
            return threadId;
        }
        return threadId = android.os.Process.myTid();
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof LocationParams)) return false;

        LocationParams other = (LocationParams) obj;

        // Fields are compared with ==, which for longs and booleans is exact value equality.
        return firstFlag == other.firstFlag &&
                firstLong == other.firstLong &&
                firstInt == other.firstInt &&
                secondInt == other.secondInt &&
                secondFlag == other.secondFlag &&
                secondLong == other.secondLong &&
                thirdInt == other.thirdInt &&
                fourthInt == other.fourthInt &&
                thirdFlag == other.thirdFlag &&
                fourthFlag == other.fourthFlag &&
                thirdLong == other.thirdLong &&
                fifthInt == other.fifthInt &&
                fifthFlag == other.fifthFlag &&
                sixthFlag == other.sixthFlag;
    }

    @Override
    public final int hashCode() {
        // The first flag's hash is multiplied by 31 up front; each helper then receives the next
        // field, the running result and 31, in declaration order.
        int result = Boolean.hashCode(firstFlag) * 31;
        result = androidx.compose.ui.input.pointer.LongHashStep.next(firstLong, result, 31);
        result = IntHashStep.next(firstInt, result, 31);
        result = IntHashStep.next(secondInt, result, 31);
        result = androidx.compose.animation.BooleanHashStep.next(secondFlag, result, 31);
        result = androidx.compose.ui.input.pointer.LongHashStep.next(secondLong, result, 31);
        result = IntHashStep.next(thirdInt, result, 31);
        result = IntHashStep.next(fourthInt, result, 31);
        result = androidx.compose.animation.BooleanHashStep.next(thirdFlag, result, 31);
        result = androidx.compose.animation.BooleanHashStep.next(fourthFlag, result, 31);
        result = androidx.compose.ui.input.pointer.LongHashStep.next(thirdLong, result, 31);
        result = IntHashStep.next(fifthInt, result, 31);
        result = androidx.compose.animation.BooleanHashStep.next(fifthFlag, result, 31);
        // sixthFlag's hash is added last, without another multiply.
        return Boolean.hashCode(sixthFlag) + result;
    }

    @NotNull
    @Override
    public final String toString() {
        // Returns an empty string rather than listing fields, so logs show nothing for an
        // instance.
        return "";
    }

}
