/*
 * Failure holding an error and compared by value: it equals only another Err of the same class
 * whose error is equal.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class Err<out E>(error: E) : Failure<E>(error) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as Err<*>
        return error == other.error
    }

    /**
     * A null error hashes to 0, matching equals.
     */
    override fun hashCode(): Int = error?.hashCode() ?: 0

    override fun toString(): String = "Err($error)"
}
