package co.evvalio.android_sdk.data.three_ds.mapper

import androidx.compose.runtime.internal.StabilityInferred
import co.evvalio.android_sdk.data.three_ds.model.ThreeDSProcessResponseDto
import co.evvalio.android_sdk.domain.three_ds.model.ResponseFrictionless
import co.evvalio.android_sdk.domain.three_ds.model.ResponseMockThreeDS
import co.evvalio.android_sdk.domain.three_ds.model.ResponseRequireThreeDS
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSInitResponseDO
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement

@StabilityInferred(parameters = 1)
class ThreeDSProcessResponseMapper @Inject constructor() {

    /**
     * Only status "C" yields a challenge response. Every other value is mapped to frictionless,
     * including "D", "I", null or unknown ones. Both results carry the whole DTO as JSON.
     */
    fun map(dto: ThreeDSProcessResponseDto): ThreeDSInitResponseDO {
        val jsonElement = Json.encodeToJsonElement(dto)
        return when (dto.authenticationStatus) {
            CARDHOLDER_CHALLENGE_REQUIRED -> {
                ResponseRequireThreeDS(
                    processResponse = jsonElement,
                    authenticationRequest = dto.authResponse.orEmpty(),
                )
            }
            else -> {
                ResponseFrictionless(
                    processResponse = jsonElement,
                )
            }
        }
    }

    /**
     * Skips the status check entirely and always wraps the whole DTO.
     */
    fun mapMock(dto: ThreeDSProcessResponseDto): ResponseMockThreeDS {
        return ResponseMockThreeDS(
            processResponse = Json.encodeToJsonElement(dto)
        )
    }

    companion object {
        // - ACS Response Codes
        // They represent cardholder authentication outcomes.
        const val TRANS_AUTHENTICATED_SUCCESS = "Y" // Challenge completed and the cardholder was successfully authenticated.
        const val TRANS_NOT_AUTHENTICATED = "N" // Challenge completed but the cardholder was not authenticated.
        const val TRANS_NOT_AUTHENTICATED_TECHNICAL_ISSUE = "U" // Challenge could not be completed due to a technical issue.
        const val TRANS_NOT_AUTHENTICATED_ISSUER_REJECTING = "R" // Authentication was rejected by the issuer.
        const val TRANS_AUTHENTICATION_ATTEMPTED = "A" // Challenge flow was not completed, but an authentication attempt occurred.
        const val TRANS_AUTHENTICATION_ERROR = "ERROR" // An error occurred during authentication processing.

        // check against dto.authenticationStatus of ThreeDSProcessResponseDto
        const val CARDHOLDER_CHALLENGE_REQUIRED = "C" // Authentication requires a cardholder challenge.
        const val CHALLENGE_REQUIRED_DECOUPLED_AUTH_CONFIRMED = "D" // Authentication requires a cardholder challenge and a Decoupled Authentication technique is being used.
        const val REQUESTOR_CHALLENGE_PREFERENCE_ACK = "I" // Requestor Challenge Preference acknowledged.
    }
}
