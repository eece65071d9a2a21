package com.sp.shuftipro_sdk.models

/** Outcome of one SDK request: loading, a parsed body, or the failure. */
sealed class ShuftiResult<out T> {
    data class Success<out T>(val data: T) : ShuftiResult<T>()
    data class Error(val exception: Exception) : ShuftiResult<Nothing>()
    object Loading : ShuftiResult<Nothing>() {
        override fun toString(): String = "Loading"
    }
}
