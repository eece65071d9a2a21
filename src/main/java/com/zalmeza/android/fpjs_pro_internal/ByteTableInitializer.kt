/*
 * Supplies the device's SIM operator code as a zero-argument function, reading it from the
 * TelephonyManager that ReflectionConstants holds. The companion keeps static state shared by
 * every instance: two byte tables, a char table and several modulo-128 counters. Its init fills
 * the tables before any decoder can run. decodeBytes and decodeTableString rebuild Latin-1 strings
 * by running differences over byteTableB and byteTableA. decryptChars maps charTable entries to
 * chars through methods fetched from MethodCache. The counters are plain statics rewritten on
 * every call, so all callers see and change the same values.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import java.nio.ByteBuffer
import kotlin.jvm.internal.Lambda
import kotlin.math.sign

/**
 * Lambda that reads the SIM operator, together with the static byte tables and the string
 * decoding helpers.
 */
class ByteTableInitializer(
    private val reflectionConstants: ReflectionConstants
) : Lambda<String?>(0), () -> String? {

    /**
     * Delegates the lookup to readSimOperator and returns its result unchanged unless the parity
     * check on the updated branch counters fails.
     */
    override fun invoke(): String? {
        branchSeed = (branchState + 0x49) % 128
        val simOperator = readSimOperator()
        // readSimOperator leaves branchSeed at (branchState + 21) % 128, so step is branchState +
        // 96 up to a multiple of 128; e.g. branchState 0 gives branchSeed 21, step 96 and new
        // branchState 96, and the value is returned.
        val step = branchSeed + 0x4b
        branchState = step % 128
        // branchState stays even, so step is even and the SIM operator is returned; only an odd
        // step throws.
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return simOperator
    }

    /**
     * Throws MissingTelephonyException when reflectionConstants has no TelephonyManager, before
     * any telephony call is made; otherwise returns the manager's simOperator, the MCC+MNC code of
     * the SIM provider.
     */
    fun readSimOperator(): String? {
        branchSeed = (branchState + 0x4f) % 128
        val telephonyManager = reflectionConstants.telephonyManager ?: throw MissingTelephonyException()
        val simOperator = telephonyManager.simOperator
        branchSeed = (branchState + 0x15) % 128
        return simOperator
    }

    companion object {
        @JvmField
        val byteTableAKey: Int = 0

        @JvmField
        val byteTableBKey: Int = 0

        @JvmField
        var stateA: Int = 0

        @JvmField
        var stateB: Int = 0

        @JvmField
        var stateC: Int = 0

        @JvmField
        var stateD: Int = 0

        @JvmField
        var seed: Long = 0

        @JvmField
        var byteTableA: ByteArray? = null

        @JvmField
        var zeroValue: Int = 0

        @JvmField
        var byteTableB: ByteArray? = null

        @JvmField
        var emptyText: Int = 0

        @JvmField
        var loopSeed: Int = 0

        @JvmField
        var loopState: Int = 0

        /**
         * branchSeed and branchState are shared by invoke and readSimOperator, and each update
         * keeps them in 0..127.
         */
        @JvmField
        var branchSeed: Int = 0

        @JvmField
        var branchState: Int = 0

        @JvmField
        var charTable: CharArray? = null

        /**
         * Passed as the third argument to the second reflective call in decryptChars, so every
         * decrypted char depends on its current value.
         */
        @JvmField
        var cipherKey: Long = 0L

        /**
         * Runs once, on first use of the companion, so both byte tables and charTable are set
         * before any decoder reads them.
         */
        init {
            initByteTableB()
            stateA = 0
            stateB = 1
            initByteTableA()
            stateC = 0
            stateD = 1
            // The character table is packed as big-endian UTF-16 units inside an ISO-8859-1 string.
            val chars = CharArray(2156)
            ByteBuffer.wrap(""
                .toByteArray(charset("ISO-8859-1"))).asCharBuffer()[chars, 0, 2156]
            charTable = chars
            seed = -1482767219193628521L
        }

        // Decodes 2 * halfLength + 1 bytes, each one derived from the previous one and byteTableB.
        @JvmStatic
        fun decodeBytes(halfLength: Byte, tableOffset: Byte, base: Int): String {
            // Starting value; each later byte is the previous value minus the next table byte, so
            // halfLength 1 yields three bytes v, v - t0 and v - t0 - t1.
            var resultValue = 103 - base
            val byteTable = byteTableB
            // byteIndex is incremented before each table read, so the first byte read is at
            // tableOffset + 5.
            var byteIndex = tableOffset + 4
            val lastIndex = halfLength * 2
            val result = ByteArray(lastIndex + 1)
            // With no table the start value becomes lastIndex minus (103 - base); only halfLength
            // 0 then finishes, because any further step dereferences the table.
            if (byteTable == null) {
                resultValue = -resultValue + lastIndex
            }
            var i = 0
            while (true) {
                byteIndex++
                result[i] = resultValue.toByte()
                if (i == lastIndex) {
                    // The hibyte constructor builds each char as (0 shl 8) or (byte and 0xff), so
                    // bytes map one-to-one to chars 0..255; toByte keeps only the low 8 bits, e.g.
                    // 300 is stored as 44.
                    return java.lang.String(result, 0).toString()
                }
                i++
                resultValue = -byteTable!![byteIndex] + resultValue
            }
        }

        // Decrypts count chars of charTable, starting at charTableOffset, through
        // reflectively resolved methods and stores the result in output[0].
        @JvmStatic
        private fun decryptChars(count: Int, charTableOffset: Int, keyChar: Char, output: Array<Any?>) {
            // holder.index drives both loops and is advanced only by the reflective call that
            // receives the holder, so each loop ends only if that call moves the index forward.
            val holder = IndexHolder()
            val decrypted = LongArray(count)
            holder.index = 0
            while (holder.index < count) {
                val index = holder.index
                // charTableOffset + count must not exceed the 2156 chars of charTable.
                val encoded = charTable!![charTableOffset + index]
                val encodedValue = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // MethodCache is consulted first, and resolveMethod with the computed
                    // arguments runs only when nothing is cached under this key.
                    var method = MethodCache.getCached(-916229443)
                    if (method == null) {
                        val first = (ViewConfiguration.getJumpTapTimeout() shr 16) + 4289
                        val second = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 52
                        val third = (ViewConfiguration.getZoomControlsTimeout().sign + 59378).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodCache.resolveMethod(
                            first, second, third, -1897817529, false,
                            decodeBytes(zero, minusOne, (-minusOne).toByte().toInt()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (th: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                    // cause gives callers the invoked method's own exception.
                    throw (th.cause ?: th)
                }
                val decryptedValue = try {
                    // The first call's result is combined with the position as a Long, cipherKey
                    // and the key char's code as an Int.
                    val args = arrayOf<Any?>(encodedValue, index.toLong(), cipherKey, keyChar.code)
                    var method = MethodCache.getCached(-2046409558)
                    if (method == null) {
                        val first = 515 - KeyEvent.getModifierMetaStateMask().toByte()
                        val second = Color.blue(0) + 50
                        val third = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                        val longType = Long::class.javaPrimitiveType
                        method = MethodCache.resolveMethod(
                            first, second, third, -1048269744, false, "h",
                            arrayOf<Class<*>?>(longType, longType, longType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (th: Throwable) {
                    throw (th.cause ?: th)
                }
                decrypted[index] = decryptedValue
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = MethodCache.getCached(955297809)
                    if (method == null) {
                        val first = View.MeasureSpec.makeMeasureSpec(0, 0) + 3564
                        val second = 53 - Process.getElapsedCpuTime().sign
                        val third = (ViewConfiguration.getGlobalActionKeyTimeout().sign + 47004).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodCache.resolveMethod(
                            first, second, third, 2138200299, false,
                            decodeBytes(zero, minusOne, (minusOne + 1).toByte().toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (th: Throwable) {
                    throw (th.cause ?: th)
                }
                loopSeed = (loopState + 5) % 128
            }
            val decoded = CharArray(count)
            holder.index = 0
            while (true) {
                val index = holder.index
                if (index >= count) {
                    // output acts as an out-parameter and must have at least one slot; the string
                    // is built from the low 16 bits of each decrypted Long.
                    output[0] = String(decoded)
                    return
                }
                // The step's parity picks the path, e.g. loopState 15 gives 64, which is even, so
                // the normal path runs.
                val step = loopState + 49
                loopSeed = step % 128
                // An odd step stores the char and advances the holder, then throws
                // NullPointerException, so output[0] stays unset.
                if (step % 2 != 0) {
                    decoded[index] = decrypted[index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = MethodCache.getCached(955297809)
                        if (method == null) {
                            val first = Process.getElapsedCpuTime().sign + 3563
                            val second = Gravity.getAbsoluteGravity(0, 0) + 52
                            val third = (47005 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodCache.resolveMethod(
                                first, second, third, 2138200299, false,
                                decodeBytes(zero, minusOne, (minusOne + 1).toByte().toInt()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (th: Throwable) {
                        throw (th.cause ?: th)
                    }
                    throw NullPointerException()
                }
                decoded[index] = decrypted[index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = MethodCache.getCached(955297809)
                    if (method == null) {
                        val first = 3564 - TextUtils.getCapsMode("", 0, 0)
                        val second = 52 - KeyEvent.getDeadChar(0, 0)
                        val third = (View.getDefaultSize(0, 0) + 47005).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodCache.resolveMethod(
                            first, second, third, 2138200299, false,
                            decodeBytes(zero, minusOne, (minusOne + 1).toByte().toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (th: Throwable) {
                    throw (th.cause ?: th)
                }
            }
        }

        // Decodes count * 3 + 1 bytes, each one derived from the previous one and byteTableA,
        // and stores the string in output[0].
        @JvmStatic
        fun decodeTableString(count: Int, tableOffset: Byte, base: Int, output: Array<Any?>) {
            // Three table bytes are consumed per count, plus one starting byte that needs no
            // table; e.g. count 0 returns the single byte base + 98.
            val size = count * 3 + 1
            var value = base + 98
            // Reads start at tableOffset * 3 + 4, so tableOffset -1 with count 1 reads indices 1,
            // 2 and 3 of byteTableA.
            var tableIndex = tableOffset * 3 + 4
            val table = byteTableA
            val bytes = ByteArray(size)
            // Without a table the index shifts by one and the start value is mirrored to size -
            // value + 6, but any count above 0 then dereferences the missing table.
            if (table == null) {
                tableIndex++
                value = size + -value + 6
            }
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (++position == size) {
                    // Same Latin-1 mapping as decodeBytes: each byte becomes a char in 0..255.
                    output[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val next = table!![tableIndex]
                tableIndex++
                value = value + -next + 6
            }
        }

        @JvmStatic
        fun initByteTableA() {
            // Each call replaces the array reference, so a caller keeping the old reference keeps
            // reading the earlier array.
            byteTableA = byteArrayOf(9, 50, -90, 103, -6, 5, -3)
            zeroValue = 148
        }

        @JvmStatic
        fun initByteTableB() {
            // init calls this before initByteTableA; zeroValue and emptyText are assigned at the
            // same time as their tables.
            byteTableB = byteArrayOf(74, -118, -25, -74)
            emptyText = 77
        }
    }
}
