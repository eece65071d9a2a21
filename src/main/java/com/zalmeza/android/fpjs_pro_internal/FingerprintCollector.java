/*
 * Holds a text label and hands it back through getValue, next to static routines that build
 * strings from byte tables and encoded character input. buildString and fillStringOutput produce
 * bytes as running sums over the tables that initKeyB and initKeyA store in buffer and key.
 * decryptInto and decryptChars decode a String argument with helper methods fetched by reflection
 * through ReflectionHelper and write the result into element 0 of the caller's array. All of these
 * update the static counters phase, index, rotatingIndexC and rotatingIndexD, which every call and
 * every instance shares.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;

/**
 * Passes null to the ValueHolder constructor; the value this instance reports is its label.
 */
public final class FingerprintCollector extends ValueHolder {

    @NotNull
    public final String label;

    /**
     * decryptInto XORs this with a fixed constant to seed StringChunkState.decodeChars, and also
     * passes it unchanged to the per-character helper.
     */
    public static long mask;

    /**
     * Step table read by fillStringOutput; it stays null until initKeyA runs.
     */
    public static byte[] key = null;
    /**
     * Step table read by buildString; it stays null until initKeyB runs.
     */
    public static byte[] buffer;
    public static int keyMarkerA;
    public static int keyMarkerB = 0;
    /**
     * Square table that decryptChars reads when the table is non-null; each entry is first mapped
     * through a helper into a new array, so this array is never written.
     */
    public static char[] charTable;
    /**
     * decryptChars maps this through the same helper as the table entries and uses the result as
     * the table's row width.
     */
    public static char fallbackChar;
    /**
     * rotatingIndexC and rotatingIndexD are only ever assigned values taken mod 128.
     */
    public static int rotatingIndexC;
    public static int rotatingIndexD;
    public static int phase;
    public static int index;

    public FingerprintCollector(@NotNull String label) {
        super(null);
        this.label = label;
    }

    /**
     * The output length is 1 - 2 * s2, which is always odd and never zero, so at least one byte is
     * produced; any positive s2 makes it negative and the allocation throws. The first byte is 109
     * - b, and each later byte adds the next table entry, starting at entry 4 - 3 * s. For
     * example, s2 = -1 gives three bytes: v, then v + t[p], then v + t[p] + t[p + 1].
     */
    public static String buildString(byte b, short s, short s2) {
        byte[] table = buffer;
        int position = 4 - s * 3;
        int value = 109 - b;
        int length = 1 - s2 * 2;
        byte[] out = new byte[length];
        int count;
        // The loop reads the table only after the first byte, so a null table works only when the
        // result is a single byte.
        if (table == null) {
            value += length;
            position++;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            int next = count + 1;
            out[count] = (byte) value;
            if (next == length) {
                // new String(bytes, 0) sets each char's high byte to zero, so every byte becomes
                // one char in the range 0 to 255.
                return new String(out, 0);
            }
            value += table[position];
            position++;
            count = next;
        }
    }

    /**
     * Produces 4 - 3 * n bytes (n = 0 gives 4, n = 1 gives 1) and stores them as a String in
     * objectArray[0]. The first byte is 100 - b, and each later byte adds the next table entry
     * plus 6, starting at entry 7 - 3 * s.
     */
    public static void fillStringOutput(short s, int n, byte b, Object[] objectArray) {
        byte[] table = key;
        int scaled = n * 3;
        int value = 100 - b;
        int position = 7 - s * 3;
        byte[] out = new byte[4 - scaled];
        int last = 3 - scaled;
        int count;
        // With a null key the first byte is rebuilt from the position instead. The table is first
        // read after the first byte, so only n = 1 (a single byte) avoids touching it.
        if (table == null) {
            int nextPosition = position;
            count = 0;
            nextPosition++;
            value = position + last + 6;
            position = nextPosition;
        } else {
            count = 0;
        }
        while (true) {
            out[count] = (byte) value;
            if (count == last) {
                objectArray[0] = new String(out, 0);
                return;
            }
            count++;
            byte step = table[position];
            position++;
            value = value + step + 6;
        }
    }

    /**
     * Expands cdm into a char array whose first four chars act as a repeating key and are left out
     * of the result. Each later char is XORed with decoded[position % 4] and then passed through a
     * reflective helper along with its offset and mask. The result goes into output[0].
     */
    public static void decryptInto(String cdm, int size, Object[] output) {
        try {
            char[] cdmChars;
            if (cdm != null) {
                // When index is even, (index + 1) % 128 is odd, so this path throws
                // NullPointerException; the outer catch passes it on unchanged.
                phase = (index + 1) % 128;
                if (phase % 2 != 0) {
                    cdm.toCharArray();
                    throw new NullPointerException();
                } else {
                    cdmChars = cdm.toCharArray();
                }
            } else {
                cdmChars = null;
            }
            StringChunkState state = new StringChunkState();
            char[] decoded = StringChunkState.decodeChars(mask ^ 0xf8451b55c2407dd0L, cdmChars, size);
            // Position 4 is the first char after the four key chars; offset below counts from
            // there.
            state.position = 4;
            while (true) {
                int position = state.position;
                if (position >= decoded.length) {
                    break;
                }
                int offset = state.offset = position - 4;
                long m1 = decoded[position] ^ decoded[position % 4];
                long offsetValue = offset;
                long currentMask = mask;
                char patched;
                try {
                    Object[] args = {m1, offsetValue, currentMask};
                    // The helper is looked up by an integer id; the arguments to lookupOrCreate
                    // are built only on a cache miss.
                    Object method = ReflectionHelper.findCached(1393653959);
                    if (method == null) {
                        int first = View.combineMeasuredStates(0, 0) + 1572;
                        int second = ExpandableListView.getPackedPositionType(0L) + 64;
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char third = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                        Class<?>[] argClasses = {long.class, long.class, long.class};
                        method = ReflectionHelper.lookupOrCreate(
                                first,
                                second,
                                third,
                                345215037,
                                false,
                                "o",
                                argClasses
                        );
                    }
                    patched = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    // Method.invoke wraps a helper's own exception in InvocationTargetException,
                    // so the cause is rethrown to surface the real error; an error with no cause
                    // is rethrown as it is.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                decoded[position] = patched;
                try {
                    // Nothing else in this loop changes state.position, so the loop can end only
                    // if this helper advances it.
                    Object[] variables = {state, state};
                    Object method = ReflectionHelper.findCached(65827739);
                    if (method == null) {
                        int first = 4030 - TextUtils.getOffsetAfter("", 0);
                        int second = TextUtils.indexOf("", '0', 0) + 53;
                        float length = PointF.length(0.0F, 0.0F);
                        char third = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 38201);
                        byte zero = (byte) 0;
                        method = ReflectionHelper.lookupOrCreate(
                                first,
                                second,
                                third,
                                1148099425,
                                false,
                                buildString(zero, zero, zero),
                                new Class[]{Object.class, Object.class}
                        );
                    }
                    ((Method) method).invoke(null, variables);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                phase = (index + 5) % 128;
            }
            // Skips the four key chars; if decodeChars returns fewer than four chars, the negative
            // count makes this constructor throw.
            output[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared$) {
            // Sends any Throwable, checked ones included, out as is without declaring it.
            throw rethrow$(undeclared$);
        }
    }

    // Decodes character pairs through a square lookup table, then removes a fixed XOR mask.
    public static void decryptChars(String cdm, byte delta, int expectedLen, Object[] output) {
        // The output length comes from expectedLen rather than from cdm, so cdm must have at least
        // expectedLen chars; a null cdm fails as soon as any char is read.
        try {
            index = (phase + 107) % 128;
            char[] cdmData = cdm != null ? cdm.toCharArray() : null;
            ArrayState state = new ArrayState();
            char[] table = charTable;
            Class<?> intType = int.class;
            // With a null charTable, table stays null, so only pairs of equal chars (and an odd
            // trailing char) can be decoded without indexing it.
            if (table != null) {
                int length = table.length;
                char[] localTable = new char[length];
                phase = (index + 109) % 128;
                for (int i = 0; i < length; i++) {
                    index = (phase + 101) % 128;
                    char c = table[i];
                    char mapped;
                    try {
                        Object[] args = {(int) c};
                        Object method = ReflectionHelper.findCached(-328496146);
                        if (method == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ReflectionHelper.lookupOrCreate(
                                    (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1011,
                                    74 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (char) (50174
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    -1410768108,
                                    false,
                                    "n",
                                    new Class[]{intType}
                            );
                        }
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause == null) {
                            throw t;
                        }
                        throw cause;
                    }
                    localTable[i] = mapped;
                    phase = (index + 103) % 128;
                }
                table = localTable;
            }
            // Uses the same cache id (-328496146) as the per-entry mapping, so both calls reach
            // one helper.
            char terminator = fallbackChar;
            char rowWidth;
            try {
                Object[] args2 = {(int) terminator};
                Object method = ReflectionHelper.findCached(-328496146);
                if (method == null) {
                    method = ReflectionHelper.lookupOrCreate(
                            MotionEvent.axisFromString("") + 1012,
                            73 - (KeyEvent.getMaxKeyCode() >> 16),
                            (char) (50173 - KeyEvent.keyCodeFromString("")),
                            -1410768108,
                            false,
                            "n",
                            new Class[]{intType}
                    );
                }
                rowWidth = (Character) ((Method) method).invoke(null, args2);
            } catch (Throwable t2) {
                Throwable cause = t2.getCause();
                if (cause == null) {
                    throw t2;
                }
                throw cause;
            }
            char[] decodedChars = new char[expectedLen];

            // For an odd length, the last char is only shifted by delta and the pairs stop before
            // it; for example, expectedLen 5 gives pairCount 4 and decodes cdmData[4] alone.
            int pairCount = expectedLen;
            if (expectedLen % 2 != 0) {
                pairCount--;
                decodedChars[pairCount] = (char) (cdmData[pairCount] - delta);
            }

            if (pairCount > 1) {
                state.pairIndex = 0;
                while (state.pairIndex < pairCount) {
                    state.charA = cdmData[state.pairIndex];
                    state.charB = cdmData[state.pairIndex + 1];
                    // A pair of identical chars skips the table and is only shifted by delta.
                    if (state.charA == state.charB) {
                        decodedChars[state.pairIndex] = (char) (state.charA - delta);
                        decodedChars[state.pairIndex + 1] = (char) (state.charB - delta);
                    }
                    else {
                        int firstColumn;
                        try {
                            Object[] args = {
                                    state, state, (int) rowWidth,
                                    state, state, (int) rowWidth,
                                    state, state, (int) rowWidth,
                                    state, state, (int) rowWidth,
                                    state
                            };
                            // The branches below read rowA, rowB, colA and colB from state, and in
                            // this method only the reflective helpers can set those fields.
                            Object method = ReflectionHelper.findCached(-1282391508);
                            if (method == null) {
                                int first = ExpandableListView.getPackedPositionType(0L) + 1364;
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int second = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 52;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                char third = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                                Class<?>[] methodTypes = {
                                        Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class,
                                        Object.class
                                };
                                method = ReflectionHelper.lookupOrCreate(
                                        first,
                                        second,
                                        third,
                                        -200103210,
                                        false,
                                        "k",
                                        methodTypes
                                );
                            }
                            firstColumn = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause == null) {
                                throw t;
                            }
                            throw cause;
                        }
                        int colB = state.colB;
                        // When the columns match, a second helper returns the first char's table
                        // index, and the second index is rowB * rowWidth + colB; with rowWidth 5,
                        // rowB 2 and colB 3 that is 13.
                        if (firstColumn == colB) {
                            phase = (index + 101) % 128;
                            int lookupKey;
                            try {
                                Object[] variables = {
                                        state, state, (int) rowWidth, (int) rowWidth,
                                        state, state, (int) rowWidth, (int) rowWidth,
                                        state, (int) rowWidth, state
                                };
                                Object method = ReflectionHelper.findCached(-542663467);
                                if (method == null) {
                                    int selectionBoundsCount = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    byte one = (byte) 1;
                                    byte zero = (byte) (one - 1);
                                    String newInstance = buildString(one, zero, zero);
                                    Class<?>[] methodTypes = {
                                            Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class,
                                            Object.class, int.class, Object.class
                                    };
                                    method = ReflectionHelper.lookupOrCreate(
                                            selectionBoundsCount + 2179,
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 51,
                                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                            -1742375889,
                                            false,
                                            newInstance,
                                            methodTypes
                                    );
                                }
                                lookupKey = (Integer) ((Method) method).invoke(null, variables);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause == null) {
                                    throw th;
                                }
                                throw cause;
                            }
                            int secondKey = state.rowB * rowWidth + state.colB;
                            int pairIndex = state.pairIndex;
                            decodedChars[pairIndex] = table[lookupKey];
                            decodedChars[pairIndex + 1] = table[secondKey];
                        }
                        else {
                            int rowA = state.rowA;
                            int rowB = state.rowB;
                            // When the rows match, both columns are passed through b_2.a and
                            // written back into state, and the chars come from the same row at the
                            // new columns. With rowWidth 5, rowA 1 and a new colA of 4, the first
                            // index is 9.
                            if (rowA == rowB) {
                                int newColA = state.colA = androidx.graphics.shapes.b_2.a(state.colA, rowWidth, 1,
                                        rowWidth);
                                int newColB = state.colB = androidx.graphics.shapes.b_2.a(colB, rowWidth, 1,
                                        rowWidth);
                                int pairIndex = state.pairIndex;
                                decodedChars[pairIndex] = table[rowA * rowWidth + newColA];
                                decodedChars[pairIndex + 1] = table[rowB * rowWidth + newColB];
                            }
                            else {
                                // Different rows and columns swap columns: with rowWidth 5, (rowA
                                // 0, colA 1) and (rowB 2, colB 3) give indexes 0 * 5 + 3 = 3 and 2
                                // * 5 + 1 = 11.
                                int secondKey = rowB * rowWidth + state.colA;
                                int pairIndex = state.pairIndex;
                                decodedChars[pairIndex] = table[rowA * rowWidth + colB];
                                decodedChars[pairIndex + 1] = table[secondKey];
                            }
                        }
                    }
                    // Moves forward by a whole pair; pairCount is even here, so pairIndex + 1
                    // never passes it.
                    state.pairIndex += 2;
                }
            }

            // The XOR covers every output char, including the odd trailing char and the equal
            // pairs that skipped the table.
            for (int i2 = 0; i2 < expectedLen; i2++) {
                index = (phase + 21) % 128;
                decodedChars[i2] ^= 0x359a;
            }

            output[0] = new String(decodedChars);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Stores a seven-entry table for fillStringOutput. With n = 0 that method reads three entries
     * starting at 7 - 3 * s, so s = 1 keeps it in range (entries 4 to 6), while s = 0 would start
     * past the end.
     */
    public static void initKeyA() {
        byte[] keyBytes;

        keyBytes = new byte[]{
                30, -36, 53, 48,
                6, -5, 3
        };

        key = keyBytes;
        keyMarkerA = 165;
    }

    /**
     * Stores a four-entry table for buildString, which starts reading at entry 4 - 3 * s; s = 1
     * starts at entry 1, leaving room for a five-byte result (entries 1 to 3).
     */
    public static void initKeyB() {
        byte[] encoded;

        encoded = new byte[]{80, 44, -19, 104};

        buffer = encoded;
        keyMarkerB = 92;
    }

    @NotNull
    private String getText() {
        int current = rotatingIndexC;
        // Adds 0x2b by XOR plus the shifted carry bits, so 5 gives 46 + 2 = 48, the same as 5 +
        // 43. The sum is odd whenever rotatingIndexC is even, and then a NullPointerException is
        // thrown instead of label being returned.
        int next = (current ^ 0x2b) + ((current & 0x2b) << 1);
        // rotatingIndexD is assigned before the parity check, so it changes even when the call
        // throws.
        rotatingIndexD = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        return label;
    }

    /**
     * An even rotatingIndexD makes rotatingIndexC odd, which keeps getText from throwing. From 0,
     * for example: C = 85, getText computes 128 and returns label, and D becomes (85 + 51) % 128 =
     * 8. Because an odd C always leaves D even, repeated calls keep returning label unless other
     * code changes these counters in between.
     */
    @Override
    public final Object getValue() {
        rotatingIndexC = (rotatingIndexD + 85) % 128;
        String cdmText = getText();
        rotatingIndexD = (rotatingIndexC + 51) % 128;
        return cdmText;
    }

    /**
     * The unchecked cast to T is erased at runtime, so the caller's throwable is thrown unchanged;
     * the RuntimeException return type only lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
