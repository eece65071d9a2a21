/*
 * Gives Retrofit an adapter for methods that return Call<T> with exactly one type argument,
 * wrapping the next adapter in the chain in ErrorsCallAdapter with the shared exception mapper.
 * Any other return type gets null, so Retrofit tries the factories after this one.
 */
package co.evvalio.android_sdk.data.common.remote.adapter

import co.evvalio.android_sdk.data.common.remote.mapper.NetworkExceptionMapper
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import javax.inject.Inject
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ErrorsCallAdapterFactory @Inject constructor(
    private val exceptionMapper: NetworkExceptionMapper
) : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, Call<*>>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType || returnType.actualTypeArguments.size != 1) {
            return null
        }
        // nextCallAdapter skips this factory, so the wrapped adapter comes from a later factory
        // and the wrapping is not applied twice.
        val adapter = retrofit.nextCallAdapter(this, returnType, annotations)
        return ErrorsCallAdapter(
            exceptionMapper = exceptionMapper,
            delegateAdapter = adapter as CallAdapter<Any, Call<*>>
        )
    }
}
