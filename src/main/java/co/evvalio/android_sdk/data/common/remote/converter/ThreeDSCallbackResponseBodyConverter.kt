/*
 * Turns a form-encoded callback body into a ThreeDSCallbackResponse that holds its key/value
 * pairs. It reads a peeked copy, so the original body stays unconsumed. Bodies that start with "{"
 * give null.
 */
package co.evvalio.android_sdk.data.common.remote.converter

import co.evvalio.android_sdk.data.three_ds.remote.model.ThreeDSCallbackResponse
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Converter

internal class ThreeDSCallbackResponseBodyConverter : Converter<ResponseBody, ThreeDSCallbackResponse> {
    // Parses a "key=value&key=value" body; JSON bodies are not handled here
    override fun convert(responseBody: ResponseBody): ThreeDSCallbackResponse? {
        val body = responseBody.peekBody(Long.MAX_VALUE).string()
        if(body.startsWith("{")) return null
        // For "a=1&b=2" the map is {a=1, b=2}. A repeated key keeps its last value, text after a
        // second "=" in a part is dropped, and a part with no "=" throws.
        val map = body.split("&").associate {
            val (left, right) = it.split("=")
            left to right
        }
        return ThreeDSCallbackResponse(
            content = map
        )
    }

    // Copies up to byteCount bytes without consuming the original body
    private fun ResponseBody.peekBody(byteCount: Long): ResponseBody {
        val peekSource = source().peek()
        val peekBuffer = Buffer()

        peekSource.request(byteCount)
        peekBuffer.write(peekSource, minOf(byteCount.toDouble(), peekSource.buffer.size.toDouble()).toLong())
        return ResponseBody.create(contentType(), peekBuffer.size, peekBuffer)
    }
}
