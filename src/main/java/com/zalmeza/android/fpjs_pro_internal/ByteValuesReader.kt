/*
 * Turns the byte array held by the snapshot's pidCache into a list of unsigned integers, after
 * checking that NativeLibrary reports its native code as loaded. invoke steps the shared companion
 * counters and hands off to getByteValues, which reads the cache and rejects a null array with
 * NullBytesException. It also rejects an empty array with EmptyBytesException, but only when the
 * counter sum on that path is even. The counters live in the companion object, so every instance
 * and every call reads and writes the same pair.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class ByteValuesReader(
    private val nativePortal: FileSnapshot
) : () -> List<Int> {
    override fun invoke(): List<Int> {
        val next = rotationSeed + 21
        rotationIndex = next % 128
        if (next % 2 == 0) {
            val values = getByteValues()
            71 / 0
            return values
        }
        return getByteValues()
    }

    fun getByteValues(): List<Int> {
        // (a xor b) + ((a and b) shl 1) equals a + b, so this is rotationIndex + 93. For example,
        // an index of 1 gives 94, and rotationSeed becomes 94 % 128 = 94.
        val next = (rotationIndex xor 93) + ((rotationIndex and 93) shl 1)
        rotationSeed = next % 128
        val cache = nativePortal.pidCache
        if (next % 2 != 0) {
            val loaded = NativeLibrary.isNativeLoaded
            9 / 0
            if (!loaded) {
                throw FingerprintException2()
            }
        } else if (!NativeLibrary.isNativeLoaded) {
            throw FingerprintException2()
        }

        // A null result from setTopP6481 ends the call with NullBytesException before any list is
        // built.
        val bytes = cache.setTopP6481() ?: throw NullBytesException()
        val empty: Boolean
        if (bytes.size == 0) {
            val emptyNext = (rotationIndex and 51) + (rotationIndex or 51)
            rotationSeed = emptyNext % 128
            empty = emptyNext % 2 == 0
        } else {
            empty = false
        }
        if (empty) {
            throw EmptyBytesException()
        }

        val values = ArrayList<Int>(bytes.size)
        rotationIndex = ((rotationSeed and 59) + (rotationSeed or 59)) % 128
        var index = 0
        while (index < bytes.size) {
            rotationSeed = ((rotationIndex xor 1) + ((rotationIndex and 1) shl 1)) % 128
            // Masking with 0xff maps the signed byte into 0..255, so a byte of -1 is stored as
            // 255.
            values.add(bytes[index].toInt() and 0xff)
            // ((i or 1) shl 1) - (i xor 1) equals i + 1, so the loop visits each byte once, in
            // order. For example, i = 2 gives (3 shl 1) - 3 = 3.
            index = ((index or 1) shl 1) - (index xor 1)
            rotationIndex = (rotationSeed + 29) % 128
        }
        return values
    }

    companion object {
        // Counters mixed into the control flow of every call
        @JvmField
        var rotationSeed = 0

        @JvmField
        var rotationIndex = 1
    }
}
