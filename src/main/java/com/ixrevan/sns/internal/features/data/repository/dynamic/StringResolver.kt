package com.ixrevan.sns.internal.features.data.repository.dynamic

/** The SDK strings of the session's language, looked up by key. */
class StringResolver(private val strings: Map<String, String>) {

    fun resolve(key: String): String? = strings[key]

    fun getString(key: String): String? = strings[key]

    operator fun invoke(key: String): String? = strings[key]

    val all: Map<String, String> get() = strings
}
