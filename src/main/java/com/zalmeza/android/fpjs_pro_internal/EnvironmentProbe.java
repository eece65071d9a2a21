/*
 * Turns encrypted character strings back into text, and wraps calls that read device settings into
 * Success or Failure outcomes. decryptChars XORs each input char with a keystream. For each
 * position it calls reflected methods, fetched by id from MethodCache and resolved on a miss.
 * These pick indices into working copies of two char arrays, mix chars between them, and advance a
 * shared DecodeState. decryptChars and getOrDefault advance the static int counters as they run,
 * and the static mask fields feed into every decoded char. getLanguageTag and selinuxStatus catch
 * what their blocks throw, and getOrDefault and valueOrNull unwrap the resulting outcomes.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import java.lang.reflect.Method;

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class EnvironmentProbe {
    public static byte[] bytesKey;
    public static int baseOffset;
    public static byte[] stringBytes;
    public static int baseOffset2;
    /**
     * Receives (slotIndex + step) % 128 on most paths of decryptChars; Java's % keeps the sign, so
     * a negative slotIndex gives a negative result.
     */
    public static int rotationCounter;
    public static int slotIndex;
    public static int sequenceIndex;
    /**
     * getOrDefault stores (sequenceIndex + 19) % 128 here on the Failure path.
     */
    public static int lastError;
    public static int[] lookupTable;
    /**
     * maskLong, maskInt and scratchChar are each XORed with the same 64-bit constant and folded
     * into every decoded char, so only the low 16 bits of each result affect the output.
     */
    public static long maskLong;
    public static int maskInt;
    public static char scratchChar;

    /**
     * Decodes key into out[0], so out needs at least one slot. nonce supplies the counter chars,
     * whose first char is XORed with salt. counterRaw supplies the cipher chars, whose third char
     * is raised by offset, so counterRaw needs at least three chars. nonce needs four chars once
     * key has four, since index % 4 is read. A null key, nonce or counterRaw fails with
     * NullPointerException when its length is read, and the outer catch passes it on.
     */
    public static void decryptChars(String key, String nonce, char salt, String counterRaw, int offset, Object[] out) {
        try {
            int entryStep = slotIndex + 117;
            rotationCounter = entryStep % 128;
            if (entryStep % 2 != 0) {
                throw null;
            }
            Object counterSource;
            if (counterRaw != null) {
                counterSource = counterRaw.toCharArray();
                rotationCounter = (slotIndex + 71) % 128;
            } else {
                counterSource = counterRaw;
            }
            char[] keyChars = (char[]) counterSource;
            Object nonceSource;
            if (nonce != null) {
                int nonceStep = slotIndex + 21;
                rotationCounter = nonceStep % 128;
                if (nonceStep % 2 != 0) {
                    nonceSource = nonce.toCharArray();
                    int fault = 2 / 0;
                } else {
                    nonceSource = nonce.toCharArray();
                }
            } else {
                nonceSource = nonce;
            }
            char[] counterChars = (char[]) nonceSource;
            char[] inputChars = (char[]) (key != null ? key.toCharArray() : key);
            DecodeState state = new DecodeState();
            int counterLength = counterChars.length;
            char[] counterCopy = new char[counterLength];
            int cipherLength = keyChars.length;
            char[] cipherCopy = new char[cipherLength];
            System.arraycopy(counterChars, 0, counterCopy, 0, counterLength);
            System.arraycopy(keyChars, 0, cipherCopy, 0, cipherLength);
            counterCopy[0] ^= salt;
            cipherCopy[2] += (char) offset;
            int resultLength = inputChars.length;
            char[] result = new char[resultLength];
            state.index = 0;
            while (state.index < resultLength) {
                rotationCounter = (slotIndex + 115) % 128;
                Throwable e;
                // A failure in any reflective step leaves this labeled block with e set, skipping
                // the write and the index increment for that position.
                step: {
                    int cipherIndex;
                    int counterIndex;
                    try {
                        Object[] firstArgs = {state};
                        // Each reflected method is first looked up by a fixed id; only when the
                        // lookup returns null is it resolved from values computed from environment
                        // calls.
                        Object firstMethod = MethodCache.lookup(-1999245091);
                        if (firstMethod == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int seed = 3461 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 52;
                            char mask = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            firstMethod = MethodCache.resolve(seed, length, mask, -816375769, false,
                                    decodeString(first, second, (byte) (second + 5)), new Class[]{Object.class});
                        }
                        // Static invoke with a null receiver; the Integer result is the index into
                        // cipherCopy.
                        cipherIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = MethodCache.lookup(1889000631);
                        if (secondMethod == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            secondMethod = MethodCache.resolve((globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) + 898, 60 - Color.alpha(0),
                                    (char) (35555 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), 924136525,
                                    false, "c", new Class[]{Object.class});
                        }
                        // This second index picks the slot in both cipherCopy and counterCopy that
                        // this step rewrites.
                        counterIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e1) {
                        e = e1;
                        break step;
                    }
                    // The selector cycles through the first four counter chars: positions 0, 4 and
                    // 8 use counterCopy[0], and positions 1 and 5 use counterCopy[1]. For example,
                    // if counterCopy[1] is 2, the selector is 65436.
                    int selector = counterCopy[state.index % 4] * 32718;
                    char cipherChar = cipherCopy[cipherIndex];
                    Object[] updateArgs;
                    Object updateMethod;
                    try {
                        updateArgs = new Object[3];
                        updateArgs[2] = (int) cipherChar;
                        updateArgs[1] = selector;
                        updateArgs[0] = state;
                        updateMethod = MethodCache.lookup(161722576);
                    } catch (Throwable e1) {
                        e = e1;
                        break step;
                    }
                    Class<Integer> intType = int.class;
                    try {
                        if (updateMethod == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int seed = 4550 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            int length = Color.blue(0) + 51;
                            char mask = (char) TextUtils.getTrimmedLength("");
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            updateMethod = MethodCache.resolve(seed, length, mask, 1310808106, false,
                                    decodeString(first, second, second),
                                    new Class[]{Object.class, intType, intType});
                        }
                        ((Method) updateMethod).invoke(null, updateArgs);
                    } catch (Throwable e1) {
                        e = e1;
                        break step;
                    }
                    // Reads cipherCopy[cipherIndex] again after the update call and pairs it with
                    // the counter char at counterIndex.
                    int counterSelector = counterCopy[counterIndex] * 32718;
                    char nextCipherChar = cipherCopy[cipherIndex];
                    char mixedChar;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) nextCipherChar;
                        mixArgs[0] = counterSelector;
                        Object mixMethod = MethodCache.lookup(-1252563244);
                        if (mixMethod == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int seed = 3130 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            int length = View.getDefaultSize(0, 0) + 52;
                            float minVolume = AudioTrack.getMinVolume();
                            char mask = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            mixMethod = MethodCache.resolve(seed, length, mask, -220885458, false,
                                    decodeString(first, second, (byte) (second + 1)), new Class[]{intType, intType});
                        }
                        mixedChar = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable e1) {
                        e = e1;
                        break step;
                    }
                    // The write-back feeds later positions: both arrays change at counterIndex, so
                    // the keystream depends on every earlier step.
                    cipherCopy[counterIndex] = mixedChar;
                    char stateValue = counterCopy[counterIndex] = state.value;
                    int position = state.index;
                    // Each term is widened and XORed, then narrowed to char, so only the low 16
                    // bits survive. For example, stateValue 0x41 and input 0x20 give 0x61 when the
                    // three mask terms contribute zero.
                    result[position] = (char) (int) (stateValue ^ inputChars[position]
                            ^ (maskLong ^ 0x69096139eaf9759cL) ^ (int) (maskInt ^ 0x69096139eaf9759cL)
                            ^ (char) (int) (scratchChar ^ 0x69096139eaf9759cL));
                    state.index = position + 1;
                    rotationCounter = (slotIndex + 67) % 128;
                    continue;
                }
                // Reflection failures are unwrapped to their original cause
                Throwable cause = e.getCause();
                // A null cause means the throwable did not come from inside the invoked method, so
                // it is rethrown as is.
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Written only after every position is decoded; on any throw, out keeps its earlier
            // contents.
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            // Any throwable, checked ones included, leaves through rethrowUnchecked; the throw
            // keyword only satisfies the compiler, since that call never returns.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Sets the byte table and its base offset together. Each call assigns a fresh array, so
     * references taken earlier keep the old table.
     */
    public static void initBytesKey() {
        bytesKey = new byte[]{68, -73, -15, -26, -6, 5, -3};
        baseOffset = 123;
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{27, -91, -24, 55};
        baseOffset2 = 249;
    }

    /**
     * Treats Outcome as exactly Success or Failure: any other subtype, or a null outcome, throws
     * NoWhenBranchMatchedException. A Success returns its value even when that value is null,
     * while a Failure returns v and drops the error.
     */
    public static final <V, E> V getOrDefault(@NotNull Outcome<? extends V, ? extends E> outcome, V v) {
        if (outcome instanceof Success) {
            sequenceIndex = (lastError + 5) % 128;
            return (V) ((Success) outcome).value;
        }
        if (!(outcome instanceof Failure)) {
            throw new NoWhenBranchMatchedException();
        }
        int step = sequenceIndex + 19;
        lastError = step % 128;
        if (step % 2 == 0) {
            int fault = 56;
        }
        return v;
    }

    /**
     * Builds a name from the encoded byte table; the table's key is not part of this source.
     */
    public static String decodeString(byte start, byte length, byte base) {
        throw new IllegalStateException("The encoded byte table is not part of this source");
    }

    /**
     * Returns the Success value, or null for a Failure.
     */
    public static <V> V valueOrNull(@NotNull Outcome<? extends V, ?> outcome) {
        // A Success holding null and a Failure both give null, so callers cannot tell them apart.
        return outcome instanceof Success ? (V) ((Success) outcome).value : null;
    }

    /**
     * Returns value, or fallback when value is null.
     */
    public static <T> T withFallback(T value, T fallback) {
        return value != null ? value : fallback;
    }

    /**
     * Total heap of the runtime, re-read once every 5,505,023 calls; used as dispatch noise.
     */
    public static int totalMemory() {
        // Because of the post-increment, call 0 reads the runtime, as do calls 5,505,023 and
        // 11,010,046; calls in between return the cached int. The cast keeps only the low 32 bits,
        // so a heap larger than Integer.MAX_VALUE bytes comes out wrapped.
        if (memoryCalls++ % 5505023 == 0) {
            cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
        }
        return cachedTotalMemory;
    }

    private static int memoryCalls;
    private static int cachedTotalMemory;

    /**
     * Runs the locale reader; what it throws becomes a Failure.
     */
    @NotNull
    public static Outcome<String, Throwable> getLanguageTag(@NotNull Function1<? super SafeWithTimeoutProContext, String> block) {
        try {
            // A new context built with 0L is passed on each call. Errors as well as exceptions
            // become a Failure, since Throwable is caught.
            return new Success<>(block.invoke(new SafeWithTimeoutProContext(0L)));
        } catch (Throwable thrown) {
            return new Failure<>(thrown);
        }
    }

    /**
     * Runs the SELinux check; what it throws becomes a Failure.
     */
    @NotNull
    public static Outcome<Integer, Throwable> selinuxStatus(@NotNull Function0<Integer> block) {
        try {
            // Unlike getLanguageTag, no context argument is passed; Errors are caught and wrapped
            // here too.
            return new Success<>(block.invoke());
        } catch (Throwable thrown) {
            return new Failure<>(thrown);
        }
    }

    // Throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged,
        // with its own type and stack trace.
        throw (T) thrown;
    }
}
