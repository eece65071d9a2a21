/*
 * Success holding a value and compared by value: it equals only another Ok of the same class whose
 * value is equal.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class Ok<out V>(value: V) : Success<V>(value) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as Ok<*>
        return value == other.value
    }

    /**
     * A null value hashes to 0, matching equals.
     */
    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "Ok($value)"
}
