/*
 * Builds a StringPair from capture groups 1 and 2 of a match, where group 0 is the whole match; a
 * missing group throws, runCatching captures it, and the null default is returned, which
 * RegexPairParser's mapNotNull drops.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.text.MatchResult

internal class PairLambda : (MatchResult.Destructured) -> StringPair? {
    override fun invoke(destructured: MatchResult.Destructured): StringPair? {
        return toPair(destructured)
    }

    private fun toPair(destructured: MatchResult.Destructured): StringPair? {
        val result = runCatching {
            StringPair(destructured.match.groupValues[1], destructured.match.groupValues[2])
        }
        return ResultUtils.toOutcome(result).valueOrDefault(null)
    }

    companion object {

        val INSTANCE = PairLambda()
    }
}
