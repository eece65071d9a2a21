package com.ixrevan.sns.core.presentation.base

import android.os.Bundle

/** Keys of the result bundles screens send back to whoever opened them. */
object FragmentResults {
    const val KEY_RESULT = "fragment_result_key"
    const val RESULT_OK = -1
    const val RESULT_CANCELED = 0

    @JvmStatic
    fun isSuccess(bundle: Bundle?): Boolean = bundle?.getInt(KEY_RESULT, RESULT_CANCELED) == RESULT_OK
}
