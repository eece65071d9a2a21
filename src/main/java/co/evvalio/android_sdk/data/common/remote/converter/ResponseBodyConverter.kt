/*
 * Converts one body into Result<T> by reading it twice: first a peeked copy as ErrorResponse,
 * then, only when that status is zero, the unconsumed original as T. A nonzero status gives a
 * failed Result that holds a RequestFailedException with the response code and message.
 */
package co.evvalio.android_sdk.data.common.remote.converter

import co.evvalio.android_sdk.data.common.model.RequestFailedException
import co.evvalio.android_sdk.data.common.remote.ErrorResponse
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Converter

internal class ResponseBodyConverter<T>(
    private val actualConverter: Converter<ResponseBody, T>,
    private val errorResponseConverter: Converter<ResponseBody, ErrorResponse>
) : Converter<ResponseBody, Result<T>> {
    // Copies up to byteCount bytes without consuming the original body
    private fun ResponseBody.peekBody(byteCount: Long): ResponseBody {
        val peekSource = source().peek()
        val peekBuffer = Buffer()

        peekSource.request(byteCount)
        // The length is capped at what the peek buffer holds after the request call, so passing
        // Long.MAX_VALUE copies the whole body.
        peekBuffer.write(peekSource, minOf(byteCount.toDouble(), peekSource.buffer.size.toDouble()).toLong())
        return ResponseBody.create(contentType(), peekBuffer.size, peekBuffer)
    }

    override fun convert(responseBody: ResponseBody): Result<T>? {
        // A null from the error converter makes the whole conversion null; otherwise a nonzero
        // status with code 401 and message "Denied" gives the message "401: Denied".
        val response = errorResponseConverter.convert(
            responseBody.peekBody(Long.MAX_VALUE)
        ) ?: return null
        // A zero status marks a successful response
        return if (response.status == 0) {
            actualConverter.convert(responseBody)?.let { Result.success(it) }
        } else
            Result.failure(RequestFailedException(code = response.code, msg = "${response.code}: ${response.message}"))
    }
}
