package com.ixrevan.sns.internal.features.data.model.common

/**
 * The SDK's strings for the session's language, plus the client's own overrides.
 */
data class TranslationSet(
    val localizedStrings: Map<String, String>,
    val customTranslations: Map<String, String> = emptyMap(),
)

/** Looks up translation keys, client overrides first. */
object TranslationUtils {
    @JvmStatic
    fun translate(key: String, strings: Map<String, String>?): String? = strings?.get(key)
}
