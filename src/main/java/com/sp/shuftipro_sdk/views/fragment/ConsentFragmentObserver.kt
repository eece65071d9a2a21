/*
 * Wraps a lambda as a LiveData Observer that forwards every value to it. equals and hashCode
 * delegate to the lambda, so wrappers of one lambda count as the same observer.
 */
package com.sp.shuftipro_sdk.views.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ConsentFragmentObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    /**
     * A non-Observer, or an Observer that is not a FunctionAdapter, yields a null delegate and so
     * never equals this one.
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
