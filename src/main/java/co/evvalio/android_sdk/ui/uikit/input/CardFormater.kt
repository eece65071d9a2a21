/*
 * Cleans raw card-form input, with each public method removing disallowed characters and then
 * cutting the result to a length limit. Number, CVC and expiry all share filterDigits. Number and
 * CVC limits come from a CardType lookup, falling back to 16 and 3 when no type matches, and
 * expiry is capped at four digits. Cardholder names go through an ICU Latin-to-ASCII
 * transliterator and then a per-character allow-list.
 */
package co.evvalio.android_sdk.ui.uikit.input

import co.evvalio.android_sdk.domain.evvalio.model.CardType
import com.ibm.icu.text.Transliterator
import javax.inject.Inject

class CardFormater @Inject constructor() {

    /**
     * The transliterator is built once per instance and reused on every call.
     */
    private val transliterator = Transliterator.getInstance(TRANSLITERATOR_ID)

    /**
     * Transliterates input to ASCII and keeps only letters (a-z, A-Z), whitespace, hyphens, apostrophes and periods
     */
    private fun filterCardholderName(name: String): String {
        // Transliterating first lets accented letters such as é survive as e; anything still
        // outside the allowed set is dropped.
        return transliterator.transliterate(name).filter { char ->
            char.toString().matches(Regex(CARD_HOLDER_PATTERN))
        }
    }

    private fun filterDigits(s: String): String {
        return buildString {
            s.forEach { ch ->
                if (ch.isDigit()) {
                    append(ch)
                }
            }
        }
    }

    fun formatCardNumber(cardNumber: String): String {
        // The card type is looked up from the unfiltered input, before non-digits are removed.
        val cardType = CardType.fromCardNumber(cardNumber)
        val cardNumberLength = cardType?.cardNumberLength ?: DEFAULT_CARD_NUMBER_LENGTH

        val clean = filterDigits(cardNumber)
        // take keeps a prefix only, so a 20-digit input with no recognised type becomes its first
        // 16 digits, and shorter input is returned unchanged.
        val formated = clean.take(cardNumberLength)
        return formated
    }

    fun formatCardholderName(name: String): String {
        return filterCardholderName(name)
    }

    fun formatCvc(cvc: String, cardType: String? = null): String {
        val cvcLength = if (cardType != null) {
            // An unrecognised type name falls back to the three-digit default, just like a missing
            // one.
            CardType.fromString(cardType)?.cvcLength ?: DEFAULT_CVC_LENGTH
        } else {
            DEFAULT_CVC_LENGTH
        }

        val clean = filterDigits(cvc)
        val formated = clean.take(cvcLength)

        return formated

    }

    fun formatExpireDate(expireDate: String): String {
        val clean = filterDigits(expireDate)
        // For example, "12/25" becomes "1225" and "12/2025" becomes "1220".
        val formated = clean.take(EXPIRY_DATE_LENGTH)

        return formated
    }

    companion object {

        private const val CARD_HOLDER_PATTERN = "[a-zA-Z\\s\\-'.]"
        private const val DEFAULT_CARD_NUMBER_LENGTH = 16
        private const val DEFAULT_CVC_LENGTH = 3
        private const val EXPIRY_DATE_LENGTH = 4
        private const val TRANSLITERATOR_ID = "Latin-ASCII"
    }
}
