/*
 * Declares an Error raised when no network connection is available, and holds static tables with
 * the routines that turn them into strings. The static initializer fills the string table, the
 * byte table, the cursor fields, the 2156-entry char table and the seed, and the JVM runs it
 * before any static method is called. decodeString and decodeBytes each walk a byte table,
 * building one byte per step by a running sum. decodeChars maps a slice of the char table through
 * methods that ReflectionHelper looks up and caches, and it writes the resulting String into
 * out[0]. branchCounter and branchState are shared counters kept below 128, and they choose
 * between branches inside decodeChars.
 */
package com.zalmeza.android.fpjs_pro;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.zalmeza.android.fpjs_pro_internal.IndexHolder;
import com.zalmeza.android.fpjs_pro_internal.ReflectionHelper;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

/**
 * Failure returned when the device has no network connection, together with the string and
 * character decoding helpers of the class, their static tables and the initializers that fill them.
 */
public final class NetworkUnavailableError extends Error {
    /**
     * Filled by initByteTable during class initialization and read by decodeBytes, which treats it
     * as a running sum of deltas.
     */
    public static byte[] byteTable = null;
    public static final int baseIndex = 0;
    public static final byte[] auxByteTable = null;
    /**
     * Assigned exactly once, in the static initializer, as a final field must be.
     */
    public static final int MAX_BLOCK_SIZE$ui_release;
    public static int cursorIndex;
    public static int cursorLimit;
    public static int cursorA;
    public static int cursorB;
    /**
     * Filled once by the static initializer with 2156 chars, and indexed by decodeChars at offset
     * + position.
     */
    public static char[] charTable;
    public static long seedValue;
    public static int byteTableKey = 0;
    /**
     * Filled by initStringTable and read by decodeString, which subtracts its entries one step at
     * a time.
     */
    public static byte[] stringTable = null;
    /**
     * Its low bit gives the start argument that decodeChars passes to decodeString before it
     * resolves the int-to-Long method.
     */
    public static int stringTableKey;
    /**
     * Each time it is updated, the value is reduced modulo 128, so it stays in 0..127 as long as
     * the sums stay non-negative.
     */
    public static int branchCounter;
    public static int branchState;
    public static int auxCounter;
    public static int auxState;
    /**
     * Passed unchanged as the third long argument to the mixing method for every character.
     */
    public static long charTableKey;

    static {
        // getBytes declares a checked UnsupportedEncodingException, so the whole block is wrapped
        // and any Throwable is passed on through rethrow. Without that, a static block could not
        // compile around the call.
        try {
            MAX_BLOCK_SIZE$ui_release = 0;
            // Runs before initByteTable; the cursor fields are set from baseIndex right after each
            // table is filled.
            initStringTable();
            cursorIndex = baseIndex;
            cursorLimit = 1;
            initByteTable();
            cursorA = baseIndex;
            cursorB = 1;
            // Decode the packed character table from its byte form
            char[] $result = new char[2156];
            // ByteBuffer reads big-endian by default, so each pair of bytes becomes one char, high
            // byte first.
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get($result, 0, 2156);
            charTable = $result;
            seedValue = 7678061263282182344L;
        } catch (Throwable $fault) {
            throw rethrow($fault);
        }
    }

    public NetworkUnavailableError() {
        // Every instance carries the same fixed message text.
        super(null, "No network connectivity available.", 1, null);
    }

    /**
     * Builds length-many bytes by a running difference. value starts at 103 - offset, and each
     * later byte subtracts the next stringTable entry, read from index start*2 + 4 onward. The
     * array has 1 - 2*length slots, so a call with length -1 yields a 3-byte result with last = 2.
     */
    public static String decodeString(int offset, byte start, short length) {
        int value = 103 - offset;
        byte[] table = NetworkUnavailableError.stringTable;
        int doubledLength = length * 2;
        int index = start * 2 + 4;
        byte[] bytes = new byte[1 - doubledLength];
        int last = 0 - doubledLength;
        int position = -1;
        if (table == null) {
            int previous = index;
            index++;
            value = last + -previous;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                // This String constructor sets each char's high byte to 0, so every byte becomes
                // one char with a value from 0 to 255.
                return new String(bytes, 0);
            }
            byte delta = table[index];
            index++;
            value += -delta;
        }
    }

    // Methods are resolved reflectively through ReflectionHelper and cached there.
    public static void decodeChars(int count, int offset, char key, Object[] out) {
        // First pass: for each position below count, it reads charTable[offset + position]. It
        // turns that char into a Long through the method cached under -916229443 and mixes it
        // through "h" with the position, charTableKey and key. It stores the mixed long and then
        // advances the holder. Second pass: it narrows each long to a char and joins the chars
        // into the String placed in out[0].
        try {
            IndexHolder indexHolder = new IndexHolder();
            long[] decoded = new long[count];
            // The loop reads its position back from the holder after every reflective advance
            // call, so the loop moves forward only as far as that call leaves the holder.
            indexHolder.position = 0;
            Throwable failure;
            while (true) {
                int position = indexHolder.position;
                if (position >= count) {
                    char[] chars = new char[count];
                    indexHolder.position = 0;
                    branchState = (NetworkUnavailableError.branchCounter + 115) % 128;
                    while (true) {
                        int charPosition = indexHolder.position;
                        if (charPosition < count) {
                            int step = NetworkUnavailableError.branchCounter + 29;
                            branchState = step % 128;
                            if (step % 2 == 0) {
                                chars[charPosition] = (char) (int) decoded[charPosition];
                                try {
                                    Object[] advanceArgs = new Object[2];
                                    advanceArgs[1] = indexHolder;
                                    advanceArgs[0] = indexHolder;
                                    // Each lookup tries the cache first and resolves by table
                                    // coordinates only on a miss. All three advance sites use id
                                    // 955297809 with two Object parameters.
                                    Object advanceMethod = ReflectionHelper.getCachedMethod(955297809);
                                    if (advanceMethod == null) {
                                        int baseIndex = Color.argb(0, 0, 0, 0) + 3564;
                                        int baseLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 52;
                                        float length = PointF.length(0.0F, 0.0F);
                                        char baseKey = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 47005);
                                        byte nameStart = (byte) 0;
                                        byte nameLength = nameStart;
                                        advanceMethod = ReflectionHelper.resolveMethod(baseIndex, baseLength, baseKey, 2138200299, false,
                                                decodeString(nameStart, nameLength, nameLength),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) advanceMethod).invoke(null, advanceArgs);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break;
                                }
                                throw null;
                            }
                            // The cast keeps only the low 16 bits of the long; for example, 65601
                            // (0x10041) becomes 0x0041, which is 'A'.
                            chars[charPosition] = (char) (int) decoded[charPosition];
                            try {
                                Object[] advanceArgs = new Object[2];
                                advanceArgs[1] = indexHolder;
                                advanceArgs[0] = indexHolder;
                                Object advanceMethod = ReflectionHelper.getCachedMethod(955297809);
                                if (advanceMethod == null) {
                                    int baseIndex = (ViewConfiguration.getTouchSlop() >> 8) + 3564;
                                    int baseLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 52;
                                    char baseKey = (char) (47004 - MotionEvent.axisFromString(""));
                                    byte nameStart = (byte) 0;
                                    byte nameLength = nameStart;
                                    advanceMethod = ReflectionHelper.resolveMethod(baseIndex, baseLength, baseKey, 2138200299, false,
                                            decodeString(nameStart, nameLength, nameLength),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) advanceMethod).invoke(null, advanceArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                            // The counter is updated from the current branchState after each
                            // character, so the parity test at the top of the next pass depends on
                            // the previous step.
                            NetworkUnavailableError.branchCounter = (branchState + 51) % 128;
                            continue;
                        }
                        String result = new String(chars);
                        int step = NetworkUnavailableError.branchCounter + 19;
                        branchState = step % 128;
                        if (step % 2 == 0) {
                            throw null;
                        }
                        // The caller must supply an array with at least one slot, because the
                        // result is returned only through out[0].
                        out[0] = result;
                        return;
                    }
                    break;
                }
                // offset + position must stay below 2156, or the read throws
                // ArrayIndexOutOfBoundsException.
                char encoded = NetworkUnavailableError.charTable[offset + position];
                Object[] toLongArgs;
                Object toLongMethod;
                try {
                    toLongArgs = new Object[]{(int) encoded};
                    toLongMethod = ReflectionHelper.getCachedMethod(-916229443);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                Class<Integer> intType = int.class;
                Long base;
                try {
                    if (toLongMethod == null) {
                        int baseIndex = 4289 - KeyEvent.normalizeMetaState(0);
                        int baseLength = Gravity.getAbsoluteGravity(0, 0) + 52;
                        char baseKey = (char) (59379 - (ViewConfiguration.getScrollBarSize() >> 8));
                        // When the lookup misses, the start is taken from the low bit of
                        // stringTableKey, and the length is that value minus one.
                        byte nameStart = (byte) (NetworkUnavailableError.stringTableKey & 1);
                        byte nameLength = (byte) (nameStart - 1);
                        toLongMethod = ReflectionHelper.resolveMethod(baseIndex, baseLength, baseKey, -1897817529, false,
                                decodeString(nameStart, nameLength, nameLength), new Class[]{intType});
                    }
                    base = (Long) ((Method) toLongMethod).invoke(null, toLongArgs);
                    base.longValue();
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                long positionValue = position;
                long tableKey = NetworkUnavailableError.charTableKey;
                long mixed;
                try {
                    Object[] mixArgs = new Object[4];
                    // Arguments go in a fixed order, matching the parameter list below: base,
                    // position, charTableKey, then key widened to int.
                    mixArgs[3] = (int) key;
                    mixArgs[2] = tableKey;
                    mixArgs[1] = positionValue;
                    mixArgs[0] = base;
                    Object mixMethod = ReflectionHelper.getCachedMethod(-2046409558);
                    if (mixMethod == null) {
                        int baseIndex = 515 - TextUtils.lastIndexOf("", '0');
                        int baseLength = 50 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        char baseKey = (char) KeyEvent.normalizeMetaState(0);
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = intType;
                        // Unlike the other two, this method is resolved by the literal name "h",
                        // with three long parameters and one int.
                        mixMethod = ReflectionHelper.resolveMethod(baseIndex, baseLength, baseKey, -1048269744, false, "h", parameterTypes);
                    }
                    mixed = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                decoded[position] = mixed;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = indexHolder;
                    advanceArgs[0] = indexHolder;
                    Object advanceMethod = ReflectionHelper.getCachedMethod(955297809);
                    if (advanceMethod == null) {
                        int baseIndex = 3564 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        int baseLength = Drawable.resolveOpacity(0, 0) + 52;
                        char baseKey = (char) (TextUtils.getCapsMode("", 0, 0) + 47005);
                        byte nameStart = (byte) 0;
                        byte nameLength = nameStart;
                        advanceMethod = ReflectionHelper.resolveMethod(baseIndex, baseLength, baseKey, 2138200299, false,
                                decodeString(nameStart, nameLength, nameLength),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown inside the target in
            // InvocationTargetException, so the cause is rethrown when present. This lets the
            // caller see the target's own exception instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds 4 - 3*length bytes by a running sum. value starts at start + 98, and each later byte
     * adds table[index] + 6. Because index is bumped before each read, the first table byte read
     * is at 7 - 3*offset. For example, length -1 gives a 7-byte result with last = 6, and the
     * result goes into out[0].
     */
    public static void decodeBytes(short length, short offset, short start, Object[] out) {
        byte[] table = NetworkUnavailableError.byteTable;
        int index = 6 - offset * 3;
        int tripledLength = length * 3;
        int value = start + 98;
        byte[] bytes = new byte[4 - tripledLength];
        int last = 3 - tripledLength;
        int position;
        if (table == null) {
            position = 0;
            value = index + last + 6;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            index++;
            if (position == last) {
                // As in decodeString, high byte 0 maps each byte to one char from 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            value = value + table[index] + 6;
        }
    }

    public static void initByteTable() {
        // Called from the static initializer, so the table is in place before any static decode
        // method can run.
        byteTable = new byte[]{115, -35, 97, 127, 6, -5, 3};
        byteTableKey = 64;
    }

    public static void initStringTable() {
        // Also called first in the static initializer, ahead of initByteTable.
        stringTable = new byte[]{5, 20, -89, -111};
        stringTableKey = 87;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
