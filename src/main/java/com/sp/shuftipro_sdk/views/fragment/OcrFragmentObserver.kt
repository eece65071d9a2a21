/*
 * Adapts a Kotlin lambda to a LiveData Observer. Equality and hash code come from the wrapped
 * lambda, so any Observer FunctionAdapter around the same lambda compares equal when observers are
 * looked up or removed.
 */
package com.sp.shuftipro_sdk.views.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class OcrFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = function.hashCode()
}
