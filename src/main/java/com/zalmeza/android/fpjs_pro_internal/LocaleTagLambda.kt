/*
 * Produces the JVM default locale as a language tag such as "en-US"; LocaleTagProvider hands the
 * shared INSTANCE to EnvironmentProbe.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.util.Locale

internal class LocaleTagLambda : (SafeWithTimeoutProContext) -> String {
    override fun invoke(safeWithTimeoutProContext: SafeWithTimeoutProContext): String {
        return getLanguageTag(safeWithTimeoutProContext)
    }

    /**
     * The context argument is never consulted; only Locale.getDefault() decides the tag.
     */
    private fun getLanguageTag(safeWithTimeoutProContext: SafeWithTimeoutProContext): String {
        return Locale.getDefault().toLanguageTag()
    }

    companion object {

        val INSTANCE = LocaleTagLambda()
    }
}
