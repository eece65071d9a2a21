/*
 * Wraps a named collected value together with where it came from, and turns it into a JSON object
 * with a code entry and a value entry. Success always reports Source.Origin as its source. Failure
 * reports its reason code as its source and may carry a partial or null value. Each subclass
 * declares its own name field, so equality and hashing use only the subclass fields.
 */
package com.zalmeza.android.fpjs_pro_internal

import org.json.JSONObject

sealed class Signal<T>(private val nameRef: String, value: T, private val sourceRef: Source) {
    open val name: String get() = nameRef
    open val source: Source get() = sourceRef

    // JSON-compatible form of the value; a null or unwrappable value becomes JSONObject.NULL
    val wrappedValue: Any = JSONObject.wrap(value) ?: JSONObject.NULL

    /**
     * Built from two entries: the code of source, which Failure overrides to its reason, and
     * wrappedValue.
     */
    fun toJson(): JSONObject {
        return JSONObject(
            listOfNotNull(
                SignalSource.Code.key.value to source.code,
                SignalSource.Value.key.value to wrappedValue
            ).toMap()
        )
    }

    class Success<T>(override val name: String, val value: T) : Signal<T>(name, value, Source.Origin) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success<*>) return false
            if (name != other.name) return false
            if (value != other.value) return false
            return true
        }

        override fun hashCode(): Int {
            // Example: name "a" hashes to 97, so a null value gives 97 * 31 + 0 = 3007.
            return name.hashCode() * 31 + (value?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "SignalSuccess(name=$name, value=$value)"
        }
    }

    /**
     * The value type is made nullable here, so wrappedValue becomes JSONObject.NULL when no
     * partial value exists.
     */
    class Failure<T>(override val name: String, val value: T?, val reason: Source.Code) :
        Signal<T?>(name, value, reason) {
        override val source: Source
            get() = reason

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure<*>) return false
            if (name != other.name) return false
            if (value != other.value) return false
            if (reason != other.reason) return false
            return true
        }

        override fun hashCode(): Int {
            // Reason is folded in last, so two failures that differ only by reason land in
            // different hash buckets.
            return (name.hashCode() * 31 + (value?.hashCode() ?: 0)) * 31 + reason.hashCode()
        }

        override fun toString(): String {
            return "SignalFailure(name=$name, value=$value, s=$reason)"
        }
    }
}
