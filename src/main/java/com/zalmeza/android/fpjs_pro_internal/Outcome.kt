package com.zalmeza.android.fpjs_pro_internal

/**
 * A sealed class representing the outcome of an operation which can either
 * succeed with a result of type [V], or fail with an error of type [E].
 *
 * Instances of this sealed class are:
 * - [Success]: Represents a successful operation, containing the resulting value.
 * - [Failure]: Represents a failed operation, containing the error details.
 *
 * @param V The type of the value produced on success.
 * @param E The type of the error produced on failure.
 */
sealed class Outcome<out V, out E> {
    /**
     * The empty companion lets extension functions be declared on Outcome.Companion and called as
     * Outcome.name(...).
     */
    companion object
}
