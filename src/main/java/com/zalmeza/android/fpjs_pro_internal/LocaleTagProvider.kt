/*
 * Reads the locale tag through EnvironmentProbe on every access, with an empty-string default.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object LocaleTagProvider {

    val languageTag: String
        get() {
            val result = EnvironmentProbe.getLanguageTag(LocaleTagLambda.INSTANCE)

            return result.valueOrDefault("")!!
        }
}
