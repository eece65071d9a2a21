/*
 * Builds the signed request bodies for authorizing a payment with a saved token or with card
 * details, using the session and the caller's parameters. Both map methods follow the same steps.
 * They build the DTO without its final signature, encode it to a JsonElement, and pass that with
 * the session's ephemeral key to the caller-supplied signatureGenerator. They then return a copy
 * that carries the result.
 */
package co.evvalio.android_sdk.data.evvalio.mapper

import co.evvalio.android_sdk.data.evvalio.model.AuthorizeCardRequestDto
import co.evvalio.android_sdk.data.evvalio.model.AuthorizeTokenRequestDto
import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeCardPaymentParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeTokenPaymentParamsDO
import co.evvalio.android_sdk.utils.DateFormatter
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

internal class AuthorizationRequestMapper @Inject constructor(
    private val dateFormatter: DateFormatter
) {

    private val json = Json

    fun map(
        paramsDO: AuthorizeTokenPaymentParamsDO,
        session: Session,
        token: String,
        signatureGenerator: (JsonElement, String) -> String
    ): AuthorizeTokenRequestDto {
        val rawDto = AuthorizeTokenRequestDto(
            sessionId = session.sessionId,
            paymentMethod = PAYMENT_METHOD_VISA_MASTERCARD,
            cvcCode = paramsDO.cvcCode,
            tokenId = token,
            signature = ""
        )
        val signature = signatureGenerator(
            json.encodeToJsonElement(AuthorizeTokenRequestDto.serializer(), rawDto),
            session.ephemeralKey
        )

        return rawDto.copy(signature = signature)
    }

    fun map(
        paramsDO: AuthorizeCardPaymentParamsDO,
        session: Session,
        signatureGenerator: (JsonElement, String) -> String
    ): AuthorizeCardRequestDto {
        // The expiry string is parsed once, and that one date feeds both the month field and the
        // full-year field, so the two always come from the same parse.
        val date = dateFormatter.parseCardExpirationDate(paramsDO.expDate)

        // tokenId and credentialsOnFile are set only when shouldSaveCard is true; otherwise both
        // are null, and the generator sees them as null.
        val rawDto = AuthorizeCardRequestDto(
            sessionId = session.sessionId,
            paymentMethod = PAYMENT_METHOD_VISA_MASTERCARD,
            ccn = paramsDO.ccn,
            expMonth = dateFormatter.formatCard(date, DateFormatter.CardFormat.CARD_EXPIRY_MONTH),
            expYear = dateFormatter.formatCard(date, DateFormatter.CardFormat.CARD_EXPIRY_YEAR_FULL),
            cvcCode = paramsDO.cvcCode,
            cardholder = paramsDO.cardholder,
            tokenId = if (paramsDO.shouldSaveCard) TOKEN_ID else null,
            credentialsOnFile = if (paramsDO.shouldSaveCard) COF_CARDHOLDER_INITIATED_TRANSACTION else null,
            signature = ""
        )

        // The generator receives rawDto as built here, so any field changed after this point would
        // not match the signature it returns.
        val signature = signatureGenerator(
            json.encodeToJsonElement(AuthorizeCardRequestDto.serializer(), rawDto),
            session.ephemeralKey
        )

        return rawDto.copy(signature = signature)
    }

    companion object {
        private const val PAYMENT_METHOD_VISA_MASTERCARD = "1"
        private const val TOKEN_ID = "init"
        private const val COF_CARDHOLDER_INITIATED_TRANSACTION = "cit"
    }
}
