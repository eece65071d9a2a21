/*
 * Wraps a Retrofit call so that every failure passed to the caller's callback has first gone
 * through NetworkExceptionMapper, tagged with the request's URL and HTTP method. All Call members
 * except clone and enqueue go straight to the delegate, so execute gets no mapping. enqueue reads
 * the request info before queuing, passes successful responses through unchanged, and turns
 * non-2xx responses and delegate errors into mapped failures.
 */
package co.evvalio.android_sdk.data.common.remote.adapter

import co.evvalio.android_sdk.data.common.remote.mapper.NetworkExceptionMapper
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class CallWithErrorHandling(
    private val exceptionMapper: NetworkExceptionMapper,
    private val delegate: Call<Any>
) : Call<Any> by delegate {
    /**
     * The delegate is cloned too, so the copy can be enqueued on its own and still keeps the error
     * mapping.
     */
    override fun clone(): CallWithErrorHandling {
        return CallWithErrorHandling(
            exceptionMapper = exceptionMapper,
            delegate = delegate.clone()
        )
    }

    private fun Request.extractRequestInfo(): NetworkExceptionMapper.RequestInfo {
        return NetworkExceptionMapper.RequestInfo(
            endpoint = this.url.toString(),
            method = this.method
        )
    }

    override fun enqueue(callback: Callback<Any>) {
        // Read once before queuing, so every mapped failure from this call carries the same
        // endpoint and method.
        val requestInfo = delegate.request().extractRequestInfo()
        return delegate.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (response.isSuccessful) {
                    callback.onResponse(call, response)
                } else {
                    // Unsuccessful HTTP responses are reported as mapped failures
                    callback.onFailure(
                        call,
                        exceptionMapper.map(HttpException(response), requestInfo)
                    )
                }
            }

            // Any throwable the delegate reports goes through the same mapper as HTTP errors.
            override fun onFailure(call: Call<Any>, t: Throwable) {
                callback.onFailure(
                    call,
                    exceptionMapper.map(t, requestInfo)
                )
            }
        })
    }
}
