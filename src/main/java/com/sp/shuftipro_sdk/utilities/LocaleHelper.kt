package com.sp.shuftipro_sdk.utilities

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Switches a context to the verification's language. */
object LocaleHelper {

    /** Returns a context with the language applied; also makes it the default locale. */
    fun setLocale(context: Context, language: String): Context {
        val locale = Locale.forLanguageTag(language.ifEmpty { "en" })
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }
}
