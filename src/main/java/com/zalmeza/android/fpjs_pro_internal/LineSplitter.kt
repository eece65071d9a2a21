/*
 * Normalises a list of text blocks. Each block gets a regex replacement, is split into lines, has
 * its blank lines removed and is rejoined with a fixed separator, and then duplicate results are
 * removed. labelFor wraps that outcome in a ScanResult under a fixed label. A failed input, or a
 * failure inside splitLines, becomes a Failure with a null value and the Primary category. The
 * counters are shared mutable state kept modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.text.Regex

object LineSplitter {
    @JvmField
    var counterC = 0

    @JvmField
    var counterD = 1

    @JvmField
    var counterE = 0

    @JvmField
    val label: String = StringTable.SingletonHolder34.value()

    /**
     * This is evaluated after counterE is set to 0, so it gives ((0 or 0x51) shl 1) - (0 xor 0x51)
     * = 162 - 81 = 81, and 81 % 128 = 81.
     */
    @JvmField
    var counterF = (((counterE or 0x51) shl 1) - (counterE xor 0x51)) % 128

    @JvmStatic
    fun splitLines(list: List<String>): Outcome<List<String>, Throwable> {
        // Any exception, including a regex that fails to compile, is returned as OutcomeFailure
        // instead of propagating.
        return try {
            // distinct keeps the first occurrence of each processed string in input order.
            OutcomeSuccess(list.map { source ->
                val lines = Regex(StringTable.LinePattern.value())
                    .replace(source, StringTable.LineReplacement.value())
                    .lines()
                val kept = ArrayList<String>()
                counterD = (counterC + 3) % 128
                for (line in lines) {
                    if (line.isBlank()) {
                        continue
                    }
                    counterC = (counterD + 0x4d) % 128
                    counterD = (counterC + 0x75) % 128
                    counterD = (counterC + 97) % 128
                    kept.add(line)
                    counterD = (counterC + 37) % 128
                }
                // A block whose lines are all blank becomes an empty string, and several such
                // blocks collapse into one entry through distinct.
                kept.joinToString(StringTable.LineSeparator.value())
            }.distinct())
        } catch (e: Throwable) {
            OutcomeFailure(e)
        }
    }

    @JvmStatic
    fun labelFor(a: Outcome<out List<String>, out Throwable>): ScanResult<List<String>> {
        val start = counterD
        var i = (start + 77) % 128
        counterC = i
        var outcome: Outcome<out List<String>, out Throwable> = a
        // A successful input is processed again through splitLines, so the label reflects the
        // cleaned list, not the raw one.
        if (outcome is OutcomeSuccess<*>) {
            i += 69
            counterD = i % 128
            outcome = splitLines(outcome.value as List<String>)
        } else {
            if (outcome !is OutcomeFailure<*>) {
                throw NoWhenBranchMatchedException()
            }
            val shifted = start + 9
            val i1 = shifted % 128
            counterC = i1
            if (shifted % 2 != 0) {
                throw NullPointerException()
            }
            counterD = (i1 + 0x6d) % 128
        }
        if (outcome is OutcomeSuccess<*>) {
            val result: ScanResult<List<String>> = ScanResult.Success(label, outcome.value as List<String>)
            val i1 = counterD + 17
            counterC = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }
        if (outcome !is OutcomeFailure<*>) {
            throw NoWhenBranchMatchedException()
        }
        // The original throwable is not carried into the ScanResult; only the label and the
        // Primary category remain.
        val result: ScanResult<List<String>> = ScanResult.Failure(label, null, ErrorCategories.Category.Primary)
        val i1 = counterC + 0x55
        counterD = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }
}
