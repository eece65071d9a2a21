/*
 * Adds a Retrofit converter factory that parses Map replies with an untyped value type into plain
 * Kotlin values, using kotlinx Json. For any other type it returns null, so Retrofit asks the next
 * factory.
 */
package com.ixrevan.sns.internal.features.data.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Converts untyped JSON replies (declared as Map<String, Object>) into maps of strings, numbers,
 * booleans, lists and maps; other types go to the next converter.
 */
class UntypedJsonConverterFactory(private val json: Json) : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        // A raw Map or a non-generic class is declined here.
        val parameterized = type as? ParameterizedType ?: return null
        // The declared type must be exactly Map, so a declared HashMap is declined.
        if (parameterized.rawType != Map::class.java) return null
        // Index 1 is the value type. getOrNull guards against a malformed type.
        val valueType = parameterized.actualTypeArguments.getOrNull(1)
        // A wildcard "? extends Object" counts as untyped too, which is how a Kotlin Map<String,
        // Any> can reach this check.
        val untyped = valueType == Any::class.java || valueType == Object::class.java ||
            (valueType is java.lang.reflect.WildcardType && valueType.upperBounds.singleOrNull() == Object::class.java)
        if (!untyped) return null
        // The body is closed by use. A top-level array or primitive fails the cast and yields an
        // empty map. Keys are turned into strings.
        return Converter<ResponseBody, Map<String, Any?>> { body ->
            body.use { (toPlain(json.parseToJsonElement(it.string())) as? Map<*, *>)?.mapKeys { e -> e.key.toString() } ?: emptyMap() }
        }
    }

    /**
     * Recurses, so nested objects become maps and arrays become lists.
     */
    private fun toPlain(element: JsonElement): Any? = when (element) {
        is JsonNull -> null
        is JsonObject -> element.mapValues { toPlain(it.value) }
        is JsonArray -> element.map { toPlain(it) }
        is JsonPrimitive -> when {
            // Quoted values stay strings, so "5" stays the string "5".
            element.isString -> element.content
            element.booleanOrNull != null -> element.booleanOrNull
            // An integer such as 42 becomes a Long. 1.5, or a number too big for Long, falls
            // through to Double.
            element.longOrNull != null -> element.longOrNull
            else -> element.doubleOrNull
        }
    }
}
