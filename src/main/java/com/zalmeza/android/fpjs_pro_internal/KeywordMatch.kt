/*
 * Classifies a name by lowercasing it with Locale.ROOT and comparing it to a string-table value.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.Locale

sealed class KeywordMatch {
    object MatchedKeyword : KeywordMatch()
    class Custom(val name: String?) : KeywordMatch()

    companion object {
        fun fromName(name: String?): KeywordMatch {
            val alias = name?.lowercase(Locale.ROOT)
            // A null name cannot equal a non-null table value, so it yields Custom(null).
            return if (alias == StringTable.SingletonHolder27.value()) MatchedKeyword else Custom(name)
        }
    }
}
