/*
 * Turns a regex MatchResult into its Destructured view; RegexPairParser uses the shared INSTANCE
 * as its first mapping step, before PairLambda.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.text.MatchResult

internal class DestructureLambda : (MatchResult) -> MatchResult.Destructured {
    override fun invoke(matchResult: MatchResult): MatchResult.Destructured {
        return destructured(matchResult)
    }

    private fun destructured(matchResult: MatchResult): MatchResult.Destructured {
        return matchResult.destructured
    }

    companion object {

        val INSTANCE = DestructureLambda()
    }
}
