/*
 * Maps a Google Pay authorize JSON response to a domain result by its status. Status 0 is success.
 * Status 2000 needs both a 3DS URL and a transaction id. Status -1 yields an error object that is
 * still returned as a successful Result, and any other status fails. The fold normalises every
 * Exception into a GooglePayFailedException and rethrows non-Exception throwables such as Errors.
 */
package co.evvalio.android_sdk.data.evvalio.remote.converter

import co.evvalio.android_sdk.data.common.model.GooglePayFailedException
import co.evvalio.android_sdk.domain.evvalio.model.GooglePayAuthorizeDO
import co.evvalio.android_sdk.domain.evvalio.model.GooglePayAuthorizeErrorDO
import co.evvalio.android_sdk.domain.evvalio.model.GooglePayAuthorizeRequires3DSDO
import co.evvalio.android_sdk.domain.evvalio.model.GooglePayAuthorizeSuccessDO
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal class EvvalioGooglePayResponseConverter @Inject constructor() {

  /**
   * Safely decodes a URL only if it contains encoded characters (i.e., '%').
   * Returns the original URL if it's unencoded or cannot be decoded.
   */
  private fun decodeIfEncodedUrl(url: String): String = when {
    "%" in url -> runCatching {
      // URLDecoder also turns '+' into a space. The '%' check above means a URL without '%' keeps
      // its '+' characters untouched.
      URLDecoder.decode(url, StandardCharsets.UTF_8.toString())
    }.getOrNull() ?: url
    else -> url
  }

  /**
   * Converts JSON response to a [GooglePayAuthorizeDO] wrapped in a [Result].
   * Handles 3DS, error, and success responses based on status code.
   */
  fun convert(jsonBody: JsonElement): Result<GooglePayAuthorizeDO> = runCatching {
    val jsonObject = jsonBody.jsonObject
    // A missing status yields null and falls to the else branch, giving "Unknown status code:
    // null".
    val statusCode = jsonObject["status"]?.jsonPrimitive?.int

    when (statusCode) {
      STATUS_CODE_SUCCESS -> GooglePayAuthorizeSuccessDO()

      STATUS_CODE_3DS -> {
        // Both fields accept two key spellings, and the first listed is preferred when both are
        // present.
        val rawUrl = jsonObject["url_3ds"]?.jsonPrimitive?.content
          ?: jsonObject["url"]?.jsonPrimitive?.content
        val decodedUrl = rawUrl?.let { decodeIfEncodedUrl(it) }
        val transactionId = jsonObject["transaction_id"]?.jsonPrimitive?.content
          ?: jsonObject["transactionId"]?.jsonPrimitive?.content

        if (decodedUrl != null && transactionId != null) {
          GooglePayAuthorizeRequires3DSDO(
            url3ds = decodedUrl,
            transactionId = transactionId,
            status = STATUS_CODE_3DS
          )
        } else {
          // The fold below passes this exception through unchanged rather than wrapping it.
          throw GooglePayFailedException("3DS response missing url_3ds or transaction_id")
        }
      }

      // Both fields are nullable, so an error response with neither key still produces this
      // object.
      STATUS_CODE_ERROR -> GooglePayAuthorizeErrorDO(
        errorCode = jsonObject["error_code"]?.jsonPrimitive?.int,
        errorMessage = jsonObject["error_message"]?.jsonPrimitive?.content,
        status = STATUS_CODE_ERROR
      )

      else -> throw GooglePayFailedException("Unknown status code: $statusCode")
    }
  }.fold(
    onSuccess = { Result.success(it) },
    onFailure = {
      if (it !is Exception) throw it
      Result.failure(
        when (it) {
          is GooglePayFailedException -> it
          is SerializationException -> GooglePayFailedException("Failed to parse response", it)
          else -> GooglePayFailedException("Unexpected error", it)
        }
      )
    }
  )

  companion object {
    private const val STATUS_CODE_SUCCESS = 0
    private const val STATUS_CODE_3DS = 2000
    private const val STATUS_CODE_ERROR = -1
  }
}
