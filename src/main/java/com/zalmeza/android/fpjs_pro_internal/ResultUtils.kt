/*
 * Adapters for Outcome: flatten unwraps a nested success into its inner Outcome, and toOutcome
 * turns a Kotlin Result into Success or Failure.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.Result

internal fun <V, E> Outcome<Outcome<V, E>, E>.flatten(): Outcome<V, E> {
    return when (this) {
        is Success -> value
        is Failure -> this
    }
}

internal fun <T> Result<T>.toOutcome(): Outcome<T, Throwable> {
    return if (isSuccess) {
        Success(getOrThrow())
    } else {
        Failure(exceptionOrNull()!!)
    }
}
