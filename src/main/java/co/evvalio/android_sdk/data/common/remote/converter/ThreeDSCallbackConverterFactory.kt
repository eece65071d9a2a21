package co.evvalio.android_sdk.data.common.remote.converter

import co.evvalio.android_sdk.data.three_ds.remote.model.ThreeDSCallbackResponse
import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads [ThreeDSCallbackResponse] bodies. A form-encoded body ("key=value&...") is parsed by
 * [ThreeDSCallbackResponseBodyConverter]; a JSON object body gives its top-level primitive values as
 * strings. Every other type is left to the later factories.
 */
internal class ThreeDSCallbackConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (type != ThreeDSCallbackResponse::class.java) return null
        val formConverter = ThreeDSCallbackResponseBodyConverter()
        return Converter<ResponseBody, ThreeDSCallbackResponse> { body ->
            // The form converter only peeks at the body, so it can still be read whole here.
            formConverter.convert(body) ?: ThreeDSCallbackResponse(
                content = Json.parseToJsonElement(body.string()).jsonObject
                    .filterValues { it is JsonPrimitive }
                    .mapValues { (it.value as JsonPrimitive).content }
            )
        }
    }
}
