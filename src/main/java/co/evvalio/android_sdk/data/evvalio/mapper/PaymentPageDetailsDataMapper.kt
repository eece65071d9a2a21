/*
 * Converts the payment details response into the domain model, keeping only saved cards that match
 * a locally stored card token. The public map pairs each saved-card DTO with a token by
 * transaction id and hands both to the private overload, which builds the card from both sources.
 */
package co.evvalio.android_sdk.data.evvalio.mapper

import co.evvalio.android_sdk.data.evvalio.model.PaymentDetailsDto
import co.evvalio.android_sdk.data.evvalio.model.SavedCardDto
import co.evvalio.android_sdk.domain.credit_card.model.CardTokenDo
import co.evvalio.android_sdk.domain.currency.Currency
import co.evvalio.android_sdk.domain.evvalio.model.PaymentPageDetailsDO
import co.evvalio.android_sdk.domain.evvalio.model.SavedCard
import co.evvalio.android_sdk.utils.DateFormatter
import javax.inject.Inject

class PaymentPageDetailsDataMapper @Inject constructor(
    private val dateFormatter: DateFormatter
) {

    /**
     * The amount is converted to Float, and the values of savedCards are used. A null savedCards
     * gives an empty list. A card is skipped when no stored token's tokenId equals its
     * transactionId. If several tokens match, the first one in storedCardTokens wins.
     */
    fun map(json: PaymentDetailsDto, storedCardTokens: List<CardTokenDo>): PaymentPageDetailsDO =
        PaymentPageDetailsDO(
            amount = json.amount.toFloat(),
            email = json.email,
            countryCode = json.countryCode,
            currency = Currency.from(json.currency),
            savedCards = json.savedCards
                ?.map { it.value }
                ?.mapNotNull { dto ->
                    storedCardTokens
                        .firstOrNull { it.tokenId == dto.transactionId }
                        ?.let { ctd ->
                            map(dto, ctd)
                        }
                }
                .orEmpty(),
            companyName = json.companyName,
            cif = json.cif,
            merchantId = json.merchantId
        )

    /**
     * Only the id comes from the stored token; every other field comes from the DTO. Expiration
     * month and year are combined by the date formatter.
     */
    private fun map(dto: SavedCardDto, ctd: CardTokenDo) = SavedCard(
        id = ctd.id,
        cardholder = dto.cardholder,
        expirationDate = dateFormatter.parseCardExpirationDate(
            month = dto.expirationMonth,
            year = dto.expirationYear
        ),
        transactionId = dto.transactionId,
        ccn = dto.ccn
    )
}
