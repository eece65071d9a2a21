/*
 * Sits in front of another Retrofit call adapter and wraps each call with the exception mapper
 * before passing it on, so the delegate's result carries the mapped failures.
 */
package co.evvalio.android_sdk.data.common.remote.adapter

import co.evvalio.android_sdk.data.common.remote.mapper.NetworkExceptionMapper
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * Hands the next adapter a call whose failures go through [exceptionMapper] first.
 */
internal class ErrorsCallAdapter(
    private val exceptionMapper: NetworkExceptionMapper,
    private val delegateAdapter: CallAdapter<Any, Call<*>>
) : CallAdapter<Any, Call<*>> {
    /**
     * Passes the delegate's response type through unchanged, so body conversion stays the same.
     */
    override fun responseType(): Type = delegateAdapter.responseType()

    /**
     * The call is wrapped first and then adapted, so the delegate builds on the wrapped call.
     */
    override fun adapt(call: Call<Any>): Call<*> =
        delegateAdapter.adapt(CallWithErrorHandling(exceptionMapper = exceptionMapper, delegate = call))
}
