/*
 * Adapts a Kotlin lambda to a LiveData Observer. Each emitted value goes straight to the lambda,
 * and equals and hashCode follow the wrapped lambda.
 */
package com.sp.shuftipro_sdk.views.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class AutoCaptureFragmentObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    /**
     * Two observers are equal only when the other is an Observer that also exposes a function
     * delegate equal to this lambda, so wrapping one lambda twice still matches.
     */
    override fun equals(other: Any?): Boolean {
        val thisFunction = function
        val otherFunction = (other as? Observer<*>)?.let { (it as? FunctionAdapter)?.getFunctionDelegate() }
        return thisFunction == otherFunction
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()
    override fun onChanged(value: Any?) {
        return function.invoke(value)
    }
}
