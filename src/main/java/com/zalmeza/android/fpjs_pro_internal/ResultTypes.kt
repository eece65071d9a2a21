package com.zalmeza.android.fpjs_pro_internal

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/*
 * Tagged results of single signals: the tag names the signal, a success carries its value and a
 * failure an optional detail and an error code. The families below are used by different
 * collectors and are not mixed.
 */

sealed class SignalResult<out T>(@JvmField val tag: String) {
    class Success<out T>(tag: String, @JvmField val value: T) : SignalResult<T>(tag)
    class Value<out T>(tag: String, @JvmField val value: T) : SignalResult<T>(tag)
    class Failure<out T>(tag: String, @JvmField val details: Any?, @JvmField val error: Any) : SignalResult<T>(tag)
    class Missing<out T>(tag: String, @JvmField val details: Any?, @JvmField val error: Any) : SignalResult<T>(tag)
}

sealed class Result<out T>(@JvmField val tag: String) {
    class Success<out T>(tag: String, @JvmField val value: T) : Result<T>(tag)
    class Failure<out T>(tag: String, @JvmField val details: Any?, @JvmField val error: Any) : Result<T>(tag)

    /**
     * Boxing of a read's value or failure as the JSON helpers and TimestampProvider use it: a
     * value stays as it is, a failure is a [ResultKt.Failed].
     */
    companion object {
        @JvmStatic
        fun constructor_impl(value: Any?): Any? = value

        @JvmStatic
        fun isFailure_impl(value: Any?): Boolean = value is ResultKt.Failed
    }
}

object ResultKt {
    /** A failed read. */
    class Failed(@JvmField val exception: Throwable)

    @JvmStatic
    fun createFailure(exception: Throwable): Any = Failed(exception)
}

sealed class Resolution<out T>(@JvmField val tag: String) {
    class Success<out T>(tag: String, @JvmField val value: T) : Resolution<T>(tag)
    class Failure<out T>(tag: String, @JvmField val details: Any?, @JvmField val error: Any) : Resolution<T>(tag)
}

sealed class ScanResult<out T>(@JvmField val tag: String) {
    class Success<out T>(tag: String, @JvmField val value: T) : ScanResult<T>(tag)
    class Failure<out T>(tag: String, @JvmField val details: Any?, @JvmField val error: Any) : ScanResult<T>(tag)
}

sealed class SensitivityResult<out T>(@JvmField val tag: String) {
    class Success<out T>(tag: String, @JvmField val value: T) : SensitivityResult<T>(tag)
    class Failure<out T>(tag: String, @JvmField val details: Any?, @JvmField val error: Any) : SensitivityResult<T>(tag)
}

/**
 * A value set once from a callback and read by a waiting thread; get waits up to
 * [WAIT_MILLIS] and then gives the default. Success and Failure are the tagged results of the
 * holder mappers.
 */
open class ResultHolder<T> {
    private val latch = CountDownLatch(1)

    @Volatile
    private var value: T? = null

    fun set(value: T?) {
        this.value = value
        latch.countDown()
    }

    fun get(default: T?): T? = if (latch.await(WAIT_MILLIS, TimeUnit.MILLISECONDS)) value else default

    class Success<T>(@JvmField val tag: String, @JvmField val result: T) : ResultHolder<T>()
    class Failure<T>(@JvmField val tag: String, @JvmField val details: Any?, @JvmField val error: Any) : ResultHolder<T>()

    companion object {
        const val WAIT_MILLIS = 5_000L
    }
}

/** Receives a location lookup's result. */
interface LocationCallback<T> {
    fun set(value: T?)
}

/** A [ResultHolder] that location lookups complete. */
class CompletableResult<T> : ResultHolder<T>(), LocationCallback<T>
