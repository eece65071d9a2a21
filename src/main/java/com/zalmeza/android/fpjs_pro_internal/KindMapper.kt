/*
 * Turns Kind values into indices in the same order (DefaultState 0, AlternateState 1) and always
 * returns them as a success under the kinds key.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object KindMapper {
    @JvmField
    val typeKey = SignalSource.KindsHolder.key()

    @JvmStatic
    fun kindsToIndices(kinds: List<Kind>): SignalResult<List<Int>> = SignalResult.Success(
        typeKey,
        kinds.map { k ->
            when (k) {
                Kind.DefaultState -> 0
                Kind.AlternateState -> 1
            }
        }
    )
}
