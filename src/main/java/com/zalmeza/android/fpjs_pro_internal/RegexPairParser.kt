/*
 * Finds every match of a fixed pattern in the given text, which is the parameter named regex, and
 * returns the resulting StringPairs as an Outcome; text with no match gives an empty list.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.text.Regex

internal object RegexPairParser {

    fun parsePairs(regex: String): Outcome<List<StringPair>, Throwable> {
        // toList forces the lazy sequence inside runCatching, so pattern or matching errors become
        // failures.
        val result = runCatching {
            Regex(fQ24217.cy.g.vD14832N6715())
                .findAll(regex, 0)
                .map(DestructureLambda.INSTANCE)
                .mapNotNull(PairLambda.INSTANCE)
                .toList()
        }

        return ResultUtils.toOutcome(result)
    }
}
