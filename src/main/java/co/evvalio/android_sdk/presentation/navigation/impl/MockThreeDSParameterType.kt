/*
 * Builds a Navigation NavType for any kotlinx-serializable type by storing values as
 * percent-encoded JSON text, in routes and in Bundles alike. put and get reuse that string form,
 * and parsing decodes the percent-escapes before decoding the JSON.
 */
package co.evvalio.android_sdk.presentation.navigation.impl

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * NavType that stores values of [T] as URI-encoded JSON strings.
 */
internal inline fun <reified T> NavType.Companion.navType() = object : NavType<T>(false) {

    override val name: String = T::class.java.name

    private val json = Json

    override fun parseValue(value: String): T {
        val decoded = Uri.decode(value)
        return json.decodeFromString(decoded)
    }

    override fun put(bundle: Bundle, key: String, value: T) {
        bundle.putString(key, serializeAsValue(value))
    }

    override fun serializeAsValue(value: T): String {
        // For example, the JSON {"a":1} becomes %7B%22a%22%3A1%7D.
        val encoded = Uri.encode(json.encodeToString(value))
        return encoded
    }

    override fun get(bundle: Bundle, key: String): T? {
        // A missing key yields null instead of a parse failure.
        return bundle.getString(key)?.let { parseValue(it) }
    }
}
