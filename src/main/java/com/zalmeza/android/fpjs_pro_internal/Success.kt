package com.zalmeza.android.fpjs_pro_internal

/**
 * The successful side of an [Outcome]. Ok and OutcomeSuccess are kinds of it.
 */
open class Success<out V>(@JvmField val value: V) : Outcome<V, Nothing>()

/**
 * The failed side of an [Outcome]. Err and OutcomeFailure are kinds of it.
 */
open class Failure<out E>(@JvmField val error: E) : Outcome<Nothing, E>()

/**
 * Success as the collectors build it.
 */
class OutcomeSuccess<out V>(value: V) : Success<V>(value)

/**
 * Failure as the collectors build it.
 */
class OutcomeFailure<out E>(error: E) : Failure<E>(error)
