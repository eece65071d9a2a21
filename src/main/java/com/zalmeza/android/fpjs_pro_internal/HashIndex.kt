/*
 * Maps a string deterministically to an integer inside a given range by hashing its bytes, summing
 * the signed digest bytes and reducing that sum modulo the range size; range.first is the fallback
 * value.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.security.MessageDigest

internal object HashIndex {

    fun hashIntoRange(range: IntRange, s: String): Int {
        return runSafely {
            require(!range.isEmpty())
            val md = MessageDigest.getInstance(DigestConfig.Algorithm.RANGE_HASH.algorithm)
            val digest = md.digest(s.toByteArray())
            val byteSignalSum = digest.sum()
            val size = range.last - range.first + 1
            // floorMod keeps negative byte sums in range; for example, a sum of -7 with range
            // 10..14 (size 5) gives 3, so the result is 13.
            val inRangeIndex = Math.floorMod(byteSignalSum, size)
            val result = inRangeIndex + range.first
            result
        }.getOrDefault(range.first)
    }
}
