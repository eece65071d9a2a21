package co.evvalio.android_sdk.domain.evvalio.model

import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import co.evvalio.android_sdk.R

/**
 * Represents credit card types with their specific validation rules and branding.
 *
 * This sealed class defines the supported card types (Visa, Mastercard, Amex) with their:
 * - Card number length requirements
 * - CVC validation lengths
 * - IIN prefixes for identification
 * - Display names and icons for UI representation
 *
 * The class provides methods for:
 * - Identifying card types from card numbers using IIN ranges
 * - Mapping between different payment system identifiers
 *
 * All properties are immutable.
 *
 * @property typeName Programmatic name used for internal identification
 * @property iconResId Drawable resource for the card type's logo
 * @property cardNumberLength Expected length of card numbers for this type
 * @property cvcLength Required length of security code (CVC/CVV)
 * @property prefixes IIN prefixes used to identify this card type
 * @property displayName User-friendly name for UI display
 * @property paymentSystem Corresponding PaymentSystem enum value
 */
@StabilityInferred(parameters = 0)
sealed class CardType(
    val typeName: String,
    @param:DrawableRes val iconResId: Int,
    val cardNumberLength: Int,
    val cvcLength: Int,
    val prefixes: List<String>,
    val displayName: String,
    val paymentSystem: PaymentSystem
) {
    internal data object Visa : CardType(
        typeName = VISA_NAME,
        iconResId = R.drawable.icon_visa,
        cardNumberLength = 16,
        cvcLength = 3,
        prefixes = listOf("4"),
        displayName = "Visa",
        paymentSystem = PaymentSystem.VISA
    )

    internal data object Mastercard : CardType(
        typeName = MASTERCARD_NAME,
        iconResId = R.drawable.icon_mastercard,
        cardNumberLength = 16,
        cvcLength = 3,
        prefixes = listOf("5"),
        displayName = "Mastercard",
        paymentSystem = PaymentSystem.MASTER_CARD
    )

   /**
    * Amex differs from the others in both number length (15) and CVC length (4).
    */
   internal data object Amex : CardType(
        typeName = AMEX_NAME,
        iconResId = R.drawable.icon_amex,
        cardNumberLength = 15,
        cvcLength = 4,
        prefixes = listOf("3"),
        displayName = "Amex",
        paymentSystem = PaymentSystem.AMEX
    )

    /**
     * fromString compares upper-cased input against these values, so they must stay in upper case.
     */
    companion object {
        /** Public visa type name*/
       const val VISA_NAME = "VISA"

        /** Public master card type name*/
       const val MASTERCARD_NAME = "MASTERCARD"

        /** Public american express type name*/
        const val AMEX_NAME = "AMEX"

        /** Public master card  name*/
        const val MASTER_CARD_ALT_NAME = "MASTER CARD"
        /** Public american express  full name*/
        const val AMEX_FULL_NAME = "AMERICAN EXPRESS"

        /**
         * Returns a list of all supported card types.
         *
         * Currently includes Visa, Mastercard, and Amex card types.
         *
         * @return List<CardType> containing all supported card types
         */
        fun allTypes(): List<CardType> = listOf(Visa, Mastercard, Amex)

        /**
         * Identifies card type from a card number string using IIN matching.
         *
         * Compares the beginning of the provided card number against known IIN prefixes
         * for each supported card type. Returns null if no match is found or if input
         * is empty.
         *
         * @param cardNumber String containing the card number to identify
         * @return CardType if a matching type is found, null otherwise
         */
        fun fromCardNumber(cardNumber: String): CardType? {
            // Early exit for empty input. The result would be null anyway, since no prefix is
            // empty.
            if (cardNumber.isEmpty()) return null

            // Only the leading characters are compared, with no length or digit check. For
            // example, "4" alone gives Visa, "34" gives Amex, "6011…" gives null. Leading spaces
            // prevent a match. The first matching branch wins, so order matters if prefixes ever
            // overlap.
            return when {
                Visa.prefixes.any { cardNumber.startsWith(it) } -> Visa
                Mastercard.prefixes.any { cardNumber.startsWith(it) } -> Mastercard
                Amex.prefixes.any { cardNumber.startsWith(it) } -> Amex
                else -> null
            }
        }

        /**
         * Converts a PaymentSystem enum value to its corresponding CardType instance.
         *
         * @param paymentSystem PaymentSystem enum value
         * @return Corresponding CardType instance
         */
        fun fromPaymentSystem(paymentSystem: PaymentSystem): CardType =
            when (paymentSystem) {
                // There is no else branch, so a new PaymentSystem value stops compilation here
                // until it is mapped.
                PaymentSystem.VISA -> Visa
                PaymentSystem.MASTER_CARD -> Mastercard
                PaymentSystem.AMEX -> Amex
            }

        /**
         * Creates a CardType instance from its string representation.
         *
         * Case-insensitive matching against known card type identifiers:
         * - "visa" or "VISA" → Visa
         * - "mastercard", "master card", or "MASTERCARD" → Mastercard
         * - "amex", "american express", or "AMEX" → Amex
         *
         * @param type String identifier for the card type
         * @return CardType if a matching type is found, null otherwise
         */
        fun fromString(type: String): CardType? =
            when (type.uppercase()) {
                // Each typeName equals its constant, so both labels match the same string. The
                // input is upper-cased and not trimmed, so "Master Card" matches but " visa" gives
                // null.
                Visa.typeName, VISA_NAME -> Visa
                Mastercard.typeName, MASTERCARD_NAME, MASTER_CARD_ALT_NAME -> Mastercard
                Amex.typeName, AMEX_NAME, AMEX_FULL_NAME -> Amex
                else -> null
            }
    }
}
