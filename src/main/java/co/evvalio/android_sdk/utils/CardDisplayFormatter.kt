/*
 * Builds a masked card label from a brand name, five asterisks and the last four characters of the
 * number. For example, 4111111111111111 gives a label ending in "*****1111".
 */
package co.evvalio.android_sdk.utils

import co.evvalio.android_sdk.domain.evvalio.model.CardType

object CardDisplayFormatter {
    fun formatBrandAndMask(cardNumber: String, cardType: String? = null): String {
        // A number shorter than four characters is shown whole, so "12" stays "12".
        val last4 = cardNumber.takeLast(4).takeIf { cardNumber.length >= 4 } ?: cardNumber
        // A non-null cardType always wins, because getDisplayName never returns null. The number
        // is used to detect the brand only when cardType is null.
        val displayName = cardType?.let { getDisplayName(it) }
            ?: CardType.fromCardNumber(cardNumber)?.displayName
            ?: "Card"

        return "$displayName *****$last4"
    }

   /**
    * If CardType does not recognize the type, the raw name is capitalized, so "VISA" becomes
    * "Visa".
    */
   fun getDisplayName(type: String): String =
        CardType.fromString(type)?.displayName
            ?: type.lowercase().replaceFirstChar { it.uppercase() }

}
