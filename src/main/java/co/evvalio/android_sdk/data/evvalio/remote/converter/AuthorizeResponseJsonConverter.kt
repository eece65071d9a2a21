/*
 * Turns authorize-payment responses into Result values. A JSON body is routed by its numeric
 * status to a success, 3DS-required or failed DTO. A 3DS callback's string map becomes a success
 * DTO or a RequestFailedException. The two methods are independent and share only the key and
 * status constants.
 */
package co.evvalio.android_sdk.data.evvalio.remote.converter

import co.evvalio.android_sdk.data.common.model.RequestFailedException
import co.evvalio.android_sdk.data.evvalio.model.AuthorizePaymentFailedDto
import co.evvalio.android_sdk.data.evvalio.model.AuthorizePaymentRequire3dsDto
import co.evvalio.android_sdk.data.evvalio.model.AuthorizePaymentResultDto
import co.evvalio.android_sdk.data.evvalio.model.AuthorizePaymentSuccessDto
import co.evvalio.android_sdk.data.three_ds.remote.model.ThreeDSCallbackResponse
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal class AuthorizeResponseJsonConverter @Inject constructor() {

  /**
   * Unknown keys are ignored so extra server fields don't break decoding. coerceInputValues lets
   * nulls or unknown enum values fall back to property defaults.
   */
  private val json = Json {
    this.coerceInputValues = true
    this.ignoreUnknownKeys = true
  }

  fun convert(jsonBody: JsonElement): Result<AuthorizePaymentResultDto> {
    // A missing status gives null and lands in the else branch. A non-object body or a non-integer
    // status throws here, and this method does not turn that into a failed Result.
    val status = jsonBody.jsonObject[STATUS_JSON_KEY]?.jsonPrimitive?.int
    return when (status) {
      STATUS_SUCCESS -> Result.success(
        value = json.decodeFromJsonElement<AuthorizePaymentSuccessDto>(jsonBody)
      )
      // A 3DS requirement is still a successful Result, so callers must check the DTO type to
      // start the challenge.
      STATUS_REQUIRE_3DS -> Result.success(
        value = json.decodeFromJsonElement<AuthorizePaymentRequire3dsDto>(jsonBody)
      )
      else -> {
        // Any other status, including a missing one, is decoded as a failure, for example
        // errorCode E1 and errorMessage Declined giving the message "E1: Declined".
        val dto = json.decodeFromJsonElement<AuthorizePaymentFailedDto>(jsonBody)
        Result.failure(
          RequestFailedException(dto.status, "${dto.errorCode}: ${dto.errorMessage}")
        )
      }
    }
  }

  /**
   * Missing keys (getValue) and non-numeric values (toInt, toLong) throw inside runCatching and so
   * come back as a failed Result.
   */
  fun convert(response: ThreeDSCallbackResponse): Result<AuthorizePaymentSuccessDto> {
    return runCatching {
      val errorCode = response.content.getValue(key = ERROR_CODE_JSON_KEY).toInt()
      if (errorCode == 0) {
        // Only the token id is optional and defaults to an empty string.
        AuthorizePaymentSuccessDto(
          price = response.content.getValue(AMOUNT_JSON_KEY),
          currency = response.content.getValue(CURRENCY_JSON_KEY),
          transactionId = response.content.getValue(TRANSACTION_ID_JSON_KEY).toLong(),
          relatedTokenId = response.content[TOKEN_ID_KEY].orEmpty(),
        )
      } else {
        // This is caught by runCatching. For example, errorcode "12" with errormessage "Declined"
        // yields the message "12: Declined " with a trailing space.
        throw RequestFailedException(
          errorCode,
          "$errorCode: ${response.content.getValue(ERROR_MESSAGE_JSON_KEY)} "
        )
      }
    }
  }

  companion object {

    private const val TRANSACTION_ID_JSON_KEY = "transactionid"

    private const val AMOUNT_JSON_KEY = "amount"

    private const val CURRENCY_JSON_KEY = "currency"

    private const val STATUS_JSON_KEY = "status"

    private const val TOKEN_ID_KEY = "related_token_ids"

    private const val STATUS_SUCCESS = 0

    private const val STATUS_REQUIRE_3DS = 2000

    private const val ERROR_CODE_JSON_KEY = "errorcode"

    private const val ERROR_MESSAGE_JSON_KEY = "errormessage"
  }
}
