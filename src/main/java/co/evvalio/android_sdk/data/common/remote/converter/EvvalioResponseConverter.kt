/*
 * Handles response bodies for Result<T> return types by building a ResponseBodyConverter from two
 * converters of the wrapped factory: one for T and one for ErrorResponse, both given the same
 * annotations. Types that are not parameterized, or whose raw type is not Result, return null and
 * are left to later converter factories.
 */
package co.evvalio.android_sdk.data.common.remote.converter

import co.evvalio.android_sdk.data.common.remote.ErrorResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class EvvalioResponseConverter(
    private val actualFactory: Converter.Factory,
) : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (type is ParameterizedType) {
            if (type.rawType != Result::class.java) {
                return null
            }
            // For Result<User>, this asks the wrapped factory for a User converter.
            val actualConverter = actualFactory.responseBodyConverter(
                type.actualTypeArguments.first(),
                annotations,
                retrofit
            )

            // This converter reads the same body first, and its status decides between success and
            // failure.
            val errorConverter = actualFactory.responseBodyConverter(
                ErrorResponse::class.java,
                annotations,
                retrofit
            )

            return ResponseBodyConverter(
                actualConverter = actualConverter as Converter<ResponseBody, Any>,
                errorResponseConverter = errorConverter as Converter<ResponseBody, ErrorResponse>
            )
        } else return null
    }
}
