/*
 * ProbeResult holds ten public, volatile fields that describe one probe measurement: a label, some
 * text, a count, a level and six time or limit values. Each accessor property reads or writes one
 * field and also steps two counters, state and stateAlt, which live in the companion object and
 * are shared by every instance. Many accessors throw when a step comes out odd or even. hashCode,
 * toString and the label and limit setters all go through dispatch, which picks its branch from a
 * computed selector. register uses decryptInto to get names, looks up methods by reflection with
 * them, and stores a packed Long in a map taken from Registry.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.foundation.IntHashStep

import java.lang.reflect.Method

import mixing.Mixer
import mixing.Mixer2

class ProbeResult(
    @JvmField @Volatile var label: String? = null,
    @JvmField @Volatile var text: String? = null,
    @JvmField @Volatile var count: Int? = null,
    @JvmField @Volatile var level: Int = 0,
    @JvmField @Volatile var startTime: Long? = null,
    @JvmField @Volatile var endTime: Long? = null,
    @JvmField @Volatile var duration: Long? = null,
    @JvmField @Volatile var offset: Long? = null,
    @JvmField @Volatile var limit: Long? = null,
    @JvmField @Volatile var timeout: Long? = null
) {

    var levelValue: Int
        get() {
            // Worked example: with state 0, stateAlt becomes 23 and step is 128. The step is even,
            // so state resets to 0 and level is returned; an odd step would throw instead.
            stateAlt = (state + 23) % 128
            val d = level
            val step = stateAlt + 105
            state = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return d
        }
        set(value) {
            // level is assigned before the parity check, so the value is already stored when the
            // setter throws. state moves only on the non-throwing path; for example, state 0 gives
            // step 125, stateAlt 125 and state (125+115)%128 = 112.
            val step = state + 125
            stateAlt = step % 128
            val parity = step % 2
            level = value
            if (parity == 0) {
                throw NullPointerException()
            }
            state = (stateAlt + 115) % 128
        }

    /**
     * Compares all ten fields in declaration order with structural equality, so two instances
     * built with the same values are equal. The counter writes on the mismatch paths do not change
     * the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProbeResult) {
            stateAlt = (state + 109) % 128
            return false
        }
        if (label != other.label) {
            state = (stateAlt + 101) % 128
            return false
        }
        if (text != other.text) {
            return false
        }
        if (count != other.count) {
            stateAlt = (state + 121) % 128
            return false
        }
        if (level != other.level) {
            stateAlt = (state + 105) % 128
            return false
        }
        if (startTime != other.startTime) {
            return false
        }
        if (endTime != other.endTime) {
            return false
        }
        if (duration != other.duration) {
            return false
        }
        if (offset != other.offset) {
            return false
        }
        if (limit != other.limit) {
            val step = state + 95
            stateAlt = step % 128
            return step % 2 == 0
        }
        if (timeout != other.timeout) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // The cast to Int succeeds only when dispatch takes its hash branch, because that is the
        // only branch that returns an Int. The four totalMemory readings go in as the last four
        // dispatch arguments.
        val args = arrayOf<Any?>(this)
        val noise4 = EnvironmentProbe.totalMemory()
        val noise3 = EnvironmentProbe.totalMemory()
        val noise2 = EnvironmentProbe.totalMemory()
        return dispatch(1804196313, args, -1804196310, EnvironmentProbe.totalMemory(), noise2, noise3, noise4) as Int
    }

    public override fun toString(): String {
        // Only the string branch of dispatch returns a String. Any other selector makes this cast
        // fail.
        val args = arrayOf<Any?>(this)
        val noise4 = EnvironmentProbe.totalMemory()
        val noise3 = EnvironmentProbe.totalMemory()
        val noise2 = EnvironmentProbe.totalMemory()
        return dispatch(1105751322, args, -1105751320, EnvironmentProbe.totalMemory(), noise2, noise3, noise4) as String
    }

    var labelValue: String?
        get() {
            // The getter only moves state, never stateAlt, and it never throws.
            state = (stateAlt + 109) % 128
            val a = label
            state = (stateAlt + 105) % 128
            return a
        }
        set(value) {
            // label is stored only if dispatch's selector falls outside 1 to 3. The limit branch
            // would fail when it casts this String to Long.
            val args = arrayOf<Any?>(this, value)
            val noise4 = EnvironmentProbe.totalMemory()
            val noise3 = EnvironmentProbe.totalMemory()
            val noise2 = EnvironmentProbe.totalMemory()
            dispatch(105660879, args, -105660879, EnvironmentProbe.totalMemory(), noise2, noise3, noise4)
        }

    var textValue: String?
        get() {
            state = (stateAlt + 107) % 128
            val b = text
            state = (stateAlt + 73) % 128
            return b
        }
        set(value) {
            // text is written first and the check comes after, in the same way as levelValue. For
            // example, state 0 gives step 79, which is odd, so there is no throw and state becomes
            // (79+5)%128 = 84.
            val step = state + 79
            stateAlt = step % 128
            val parity = step % 2
            text = value
            if (parity == 0) {
                throw NullPointerException()
            }
            state = (stateAlt + 5) % 128
        }

    val countValue: Int?
        get() {
            // The check runs before count is read. With state 0 the step is 85, which is odd, so
            // the call returns count and stateAlt becomes 55. With state 1 the step is 86, which
            // is even, so the call throws.
            val step = state + 85
            stateAlt = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val c = count
            stateAlt = (state + 55) % 128
            return c
        }

    val startTimeValue: Long?
        get() {
            // This check reads stateAlt rather than state. With the initial stateAlt of 1 the step
            // is 4, which is even, so startTime is returned.
            val step = stateAlt + 3
            state = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return startTime
        }

    var endTimeValue: Long?
        get() {
            stateAlt = (state + 31) % 128
            val f = endTime
            val step = state + 69
            stateAlt = step % 128
            if (step % 2 == 0) {
                // The division by zero raises ArithmeticException when state+69 is even, that is,
                // when state is odd, after endTime has already been read.
                val trap = 62 / 0
            }
            return f
        }
        set(value) {
            // This setter has no parity check and always completes.
            stateAlt = (state + 119) % 128
            endTime = value
            state = (stateAlt + 103) % 128
        }

    var durationValue: Long?
        get() {
            // state does not change inside this getter, and state+107 and state+67 differ by 40,
            // so both checks have the same parity. The getter therefore returns only when state is
            // even; for odd state, the first division throws.
            val step = state + 107
            stateAlt = step % 128
            val g: Long?
            if (step % 2 == 0) {
                g = duration
                val trap = 60 / 0
            } else {
                g = duration
            }
            val nextStep = state + 67
            stateAlt = nextStep % 128
            if (nextStep % 2 == 0) {
                val trap = 62 / 0
            }
            return g
        }
        set(value) {
            // duration is stored before the division, so for odd state the value is kept even
            // though ArithmeticException is raised.
            val step = state + 105
            stateAlt = step % 128
            val parity = step % 2
            duration = value
            if (parity == 0) {
                val trap = 24 / 0
            }
            state = (stateAlt + 7) % 128
        }

    var offsetValue: Long?
        get() {
            // state+87 is even exactly when state is odd, and in that case NullPointerException is
            // thrown after offset is read.
            stateAlt = (state + 51) % 128
            val h = offset
            val step = state + 87
            stateAlt = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return h
        }
        set(value) {
            // The setter never updates state. offset is written first, and the call then throws
            // whenever state is odd.
            stateAlt = (state + 13) % 128
            offset = value
            val step = state + 27
            stateAlt = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

    var limitValue: Long?
        get() {
            // The getter throws when stateAlt is even, because stateAlt+61 is then odd.
            val step = stateAlt + 61
            state = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return limit
        }
        set(value) {
            // limit is stored only when dispatch picks selector 1.
            val args = arrayOf<Any?>(this, value)
            val noise4 = EnvironmentProbe.totalMemory()
            val noise3 = EnvironmentProbe.totalMemory()
            val noise2 = EnvironmentProbe.totalMemory()
            dispatch(-2143637979, args, 2143637980, EnvironmentProbe.totalMemory(), noise2, noise3, noise4)
        }

    var timeoutValue: Long?
        get() {
            // The getter has no parity check and always returns timeout.
            state = (stateAlt + 15) % 128
            val j = timeout
            stateAlt = (state + 57) % 128
            return j
        }
        set(value) {
            // Worked example: state 0 gives stateAlt 93, then step 216, which is even, so there is
            // no throw and state becomes 88.
            stateAlt = (state + 93) % 128
            timeout = value
            val step = stateAlt + 123
            state = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

    /**
     * All companion fields are plain statics without volatile, so every instance and every thread
     * shares one copy of each counter.
     */
    companion object {
        @JvmField
        var data: ByteArray? = null

        @JvmField
        var version: Int = 0

        @JvmField
        var counter: Int = 0

        @JvmField
        var sequence: Int = 1

        @JvmField
        var state: Int = 0

        @JvmField
        var stateAlt: Int = 1

        /**
         * decryptInto reads seed after applying an XOR mask, and also passes the raw value to each
         * per-character decode call.
         */
        @JvmField
        var seed: Long = -2836345760734841146L

        /**
         * This runs once when the class loads, so data is already a non-null array before
         * decodeText can read it.
         */
        init {
            initStatics()
        }

        /**
         * Computes a selector from the arguments and runs the matching operation:
         * 1 sets [limit], 2 builds the string form, 3 computes the hash, anything else sets [label].
         */
        @JvmStatic
        fun dispatch(key: Int, args: Array<Any?>, keyOffset: Int, noise1: Int, noise2: Int, noise3: Int, noise4: Int): Any? {
            // These three bitwise mixes, together with Mixer's result, feed into Mixer2. The
            // selector therefore depends on all seven arguments, including the memory readings the
            // callers pass in.
            val orMix = keyOffset or key or noise4
            val maskedMix = (noise4.inv() or key).inv() or keyOffset
            val clearMix = (keyOffset.inv() or key).inv()
            val seedMix = Mixer.mix(noise1, -2047965933, 1132004924 * noise2 + (keyOffset + key + noise3))
            val selector = Mixer2.mix(
                seedMix, -2108293120,
                noise1 * -1468578859 + (noise2 * 1544553956 + (noise3 * -767559561
                        + (clearMix * 544 + (maskedMix * 544 + (orMix * -544 + (key * -767559017 + (keyOffset * -767560105 - 1188649921))))))),
                -2075787264,
                -1143341056 * seedMix + (830210048 * noise1 + (1823473664 * noise2 + (-2079064064 * noise3 + (565098208 * clearMix
                        + (maskedMix * 565098208 + (-565098208 * orMix + (-1513965855 * key + (1650805025 * keyOffset - 289800192))))))))
            )
            when (selector) {
                1 -> {
                    // args[0] must be a ProbeResult and args[1] a Long or null, otherwise
                    // ClassCastException is thrown.
                    val target = args[0] as ProbeResult
                    val value = args[1] as Long?
                    state = (stateAlt + 7) % 128
                    target.limit = value
                    stateAlt = (state + 17) % 128
                    return null
                }
                2 -> {
                    describe(args)
                    return ""
                }
                3 -> {
                    val target = args[0] as ProbeResult
                    // The hash uses the usual multiply-by-31 chain over the fields in declaration
                    // order. For example, with a null label, text "a" (hash 97) and a null count,
                    // the value is (0+97)*31*31 = 93217.
                    val labelHash = (target.label?.hashCode() ?: 0) * 31
                    val text = target.text
                    val textHash: Int
                    if (text == null) {
                        state = (stateAlt + 85) % 128
                        textHash = 0
                    } else {
                        textHash = text.hashCode()
                    }
                    val countHash = ((labelHash + textHash) * 31 + (target.count?.hashCode() ?: 0)) * 31
                    // level is folded in through IntHashStep.next together with the running value
                    // and the multiplier 31, before the startTime, endTime and duration terms are
                    // added.
                    val durationHash = (((IntHashStep.next(target.level, countHash, 31) + (target.startTime?.hashCode() ?: 0)) * 31
                            + (target.endTime?.hashCode() ?: 0)) * 31 + (target.duration?.hashCode() ?: 0)) * 31
                    val offset = target.offset
                    val offsetHash: Int
                    if (offset == null) {
                        val step = stateAlt + 113
                        state = step % 128
                        offsetHash = if (step % 2 != 0) 1 else 0
                    } else {
                        offsetHash = offset.hashCode()
                    }
                    val partialHash = (durationHash + offsetHash) * 31
                    var limitHash = 1
                    val limit = target.limit
                    if (limit == null) {
                        val step = stateAlt + 7
                        state = step % 128
                        if (step % 2 == 0) {
                            limitHash = 0
                        }
                    } else {
                        limitHash = limit.hashCode()
                    }
                    return (partialHash + limitHash) * 31 + (target.timeout?.hashCode() ?: 0)
                }
                else -> {
                    // This is the fallback for every selector other than 1, 2 and 3, and it
                    // expects args[1] to be a String or null.
                    val target = args[0] as ProbeResult
                    val value = args[1] as String?
                    state = (stateAlt + 11) % 128
                    target.label = value
                    state = (stateAlt + 67) % 128
                    return null
                }
            }
        }

        /** Stores the packed value in a map obtained from [Registry] under a decoded key. */
        @JvmStatic
        fun register(low: Long, high: Long) {
            // high is shifted into the upper 32 bits and XORed with low. For example, low 5 and
            // high 1 give 4294967301; a negative low also flips the upper bits.
            val packed = low xor (high shl 32)
            Bootstrap::class.java.getField("").get(null)
            stateAlt = (state + 11) % 128
            val boxed: Any? = try {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                // nameIndex is 0 when the timeout is positive, 1 when it is zero and 2 when it is
                // negative, so the decoded name can depend on that reading.
                val nameIndex = 1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                val nameOut = arrayOfNulls<Any>(1)
                decryptInto("", nameIndex, nameOut)
                val methodName = nameOut[0] as String
                // The method is looked up on the boxed Long class with a single long parameter and
                // invoked statically, so its return value becomes the value stored below.
                val method = Long::class.javaObjectType.getMethod(methodName, java.lang.Long.TYPE)
                method.isAccessible = true
                method.invoke(null, packed)
            } catch (e: Throwable) {
                // Reflection wraps errors thrown by the target in InvocationTargetException.
                // Rethrowing the cause passes the original exception up to the caller.
                throw e.cause ?: e
            }
            // The registry instance comes from a static field, and its no-argument method supplies
            // the map that receives the entry.
            val registry = Registry::class.java.getField("").get(null)
            val registryMap: Any? = try {
                val method = Registry::class.java.getMethod("")
                method.isAccessible = true
                method.invoke(registry)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val offsetAfter = TextUtils.getOffsetAfter("", 0)
            val keyOut = arrayOfNulls<Any>(1)
            decryptInto("", offsetAfter, keyOut)
            val entryKey = keyOut[0] as String
            try {
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                // nameIndex is 0 for any thread time above -1, 1 at exactly -1 and 2 below it.
                val nameIndex = 1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                val nameOut = arrayOfNulls<Any>(1)
                decryptInto("", nameIndex, nameOut)
                val methodName = nameOut[0] as String
                // The Map method is chosen by its two Object parameters and is called with the
                // decoded key and the boxed value.
                val method = Map::class.java.getMethod(methodName, Any::class.java, Any::class.java)
                method.isAccessible = true
                method.invoke(registryMap, entryKey, boxed)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            state = (stateAlt + 13) % 128
        }

        /** Builds a string from the running byte differences stored in [data]. */
        @JvmStatic
        fun decodeText(sizeCode: Short, offsetCode: Int, initial: Byte): String {
            val p = data
            // Worked example: sizeCode 0 gives size 1, so the loop writes one byte, initial*2+109
            // truncated to a byte, and returns straight away. sizeCode -1 gives size 5.
            var value = (initial * 2) + 109
            var position = 3 - offsetCode * 4
            val size = 1 - sizeCode * 4
            val bs = ByteArray(size)
            var index: Int
            if (p == null) {
                value = position + (-value)
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // position is incremented before any read, so the first byte of data that is used
                // sits at 4 - offsetCode*4. Each later byte equals the previous value minus that
                // entry.
                position++
                val next = index + 1
                bs[index] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // size.
                    return String(bs, Charsets.ISO_8859_1)
                }
                value += -p!![position].toInt()
                index = next
            }
        }

        /** Decodes [encoded] and stores the resulting string in out[0]. */
        @JvmStatic
        fun decryptInto(encoded: String?, keyIndex: Int, out: Array<Any?>) {
            // The call throws when counter is odd, because counter+101 is then even. It also
            // overwrites sequence either way.
            val step = counter + 101
            sequence = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val chars = encoded?.toCharArray()
            val decoderState = DecoderState()
            // The first four chars of the buffer serve as a key header. Decoding starts at
            // position 4, and the output skips those four chars.
            val buffer = DecoderState.decryptIntArray(seed xor 0xf8451b55c2407dd0u.toLong(), chars, keyIndex)
            decoderState.position = 4
            counter = (sequence + 73) % 128
            while (true) {
                val position = decoderState.position
                if (position >= buffer.size) {
                    break
                }
                counter = (sequence + 103) % 128
                val index = position - 4
                decoderState.index = index
                // Each char from position 4 on is XORed with header char position%4, then passed
                // to the cached method together with its zero-based index and the raw seed.
                val mixed = (buffer[position].code xor buffer[position % 4].code).toLong()
                val indexArg = index.toLong()
                val currentSeed = seed
                val decoded: Char = try {
                    // The method is resolved once, on a cache miss, and later lookups return the
                    // cached Method.
                    var method = MethodCache.lookup(1393653959)
                    if (method == null) {
                        val first = 1572 - ExpandableListView.getPackedPositionGroup(0L)
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val second = (if (convertQuartSecToDecDegrees > 0.0) 1
                        else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 64
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val marker = (1
                                - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                        val longType = java.lang.Long.TYPE
                        method = MethodCache.resolve(first, second, marker, 345215037, false, "",
                            arrayOf<Class<*>>(longType, longType, longType))
                    }
                    (method as Method).invoke(null, mixed, indexArg, currentSeed) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each decoded char replaces its encoded char in place, so by the end the buffer
                // holds the plain text after the header.
                buffer[position] = decoded
                try {
                    // This method receives the same DecoderState object twice. Nothing else in the
                    // loop increments position, so the loop ends only if this call advances it.
                    var method = MethodCache.lookup(65827739)
                    if (method == null) {
                        val first = AndroidCharacter.getMirror('0').code + 3982
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val second = 53 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                        val marker = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 38201).toChar()
                        val zero: Byte = 0
                        method = MethodCache.resolve(first, second, marker, 1148099425, false,
                            decodeText(zero.toShort(), zero.toInt(), zero),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, decoderState, decoderState)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // When the buffer has exactly four chars, the loop never runs and out[0] becomes the
            // empty string.
            out[0] = String(buffer, 4, buffer.size - 4)
        }

        @JvmStatic
        fun initStatics() {
            // This gives data and version their starting values. It is called from the companion's
            // init block.
            data = byteArrayOf()
            version = 197
        }

        @JvmStatic
        fun describe(args: Array<Any?>): Any? {
            // The cast only checks the argument type and throws ClassCastException for anything
            // other than a ProbeResult. After that, the call throws whenever stateAlt is even.
            args[0] as ProbeResult
            val step = stateAlt + 109
            state = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return ""
        }
    }
}
