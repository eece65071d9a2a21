package com.zalmeza.android.fpjs_pro_internal

/*
 * Helpers around Outcome, kotlin.Result and SafeResult that the collectors call.
 */

internal fun <V> Outcome<V, *>.valueOrDefault(default: V): V = if (this is Success) value else default

internal fun <V> Outcome<V, *>.getOrDefault(default: V): V = valueOrDefault(default)

internal fun <V> Outcome<V, *>.successOrNull(): V? = if (this is Success) value else null

/** Failure's error under the name the sensitivity probe uses. */
internal val <E> Failure<E>.state: E
    get() = error

/** Outcome kinds the sensitivity probe matches. */
internal typealias BooleanOutcome = Success<Boolean>
internal typealias StateOutcome = Failure<Constants.ProbeState>

/** Runs [block], catching what it throws. */
internal inline fun <T> runSafely(block: () -> T): Outcome<T, Throwable> = try {
    Success(block())
} catch (e: Throwable) {
    Failure(e)
}

internal fun <T> kotlin.Result<T>.successOrNull(): T? = getOrNull()

internal object Outcomes {
    @JvmStatic
    fun <V> valueOrNull(outcome: Outcome<V, *>, default: V?): V? = if (outcome is Success) outcome.value else default
}

object OutcomeUtils {
    @JvmStatic
    fun <V> getOrDefault(outcome: Outcome<V, *>, default: V?): V? = if (outcome is Success) outcome.value else default

    @JvmStatic
    fun <V> valueOrNull(outcome: Outcome<V, *>): V? = getOrDefault(outcome, null)
}

object ResultUtils {
    @JvmStatic
    @JvmName("toOutcomeOfResult")
    fun <T> toOutcome(result: kotlin.Result<T>): Outcome<T, Throwable> = result.toOutcome()

    /** The boxed form of Result.constructor_impl: a [ResultKt.Failed] is a failure, anything else a value. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> toOutcome(boxed: Any?): Outcome<T, Throwable> =
        if (boxed is ResultKt.Failed) Failure(boxed.exception) else Success(boxed as T)
}

/** Thrown by a [ResultScope] to leave the block at the first failure. */
open class UnwrapException : RuntimeException(null, null, false, false)

object SuspendSignal : UnwrapException()

/** Unwraps outcomes inside a block; a failure ends the block. */
interface ResultScope<E> {
    fun <V> execute(outcome: Outcome<V, E>): V
}

/**
 * What a block run with a timeout gave: its value, or what stopped it.
 */
sealed class SafeResult<out T> {
    class Value<out T>(val value: T) : SafeResult<T>()
    class Error(val error: Throwable) : SafeResult<Nothing>()
}

internal fun <T> SafeResult<T>.readValOrDefault(default: T): T = if (this is SafeResult.Value) value else default

internal fun <T> kotlin.Result<T>.toSafeResult(): SafeResult<T> =
    fold({ SafeResult.Value(it) }, { SafeResult.Error(it) })

object SafeResults {
    @JvmStatic
    fun <T> getOrDefault(result: SafeResult<T>, default: T): T = result.readValOrDefault(default)
}

/**
 * Result of the client's internal calls: setTopP6481 carries the value in component5,
 * setPivotYN16904 the failure in component9.
 */
sealed class N14263A23323<out V, out E>

class setTopP6481(@JvmField val component5: Any?) : N14263A23323<Any?, Nothing>()

class setPivotYN16904(@JvmField val component9: Any?) : N14263A23323<Nothing, Any?>()
