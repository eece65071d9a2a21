/*
 * Checks card number, CVC and expiry input, each method returning a Boolean. Every field must be
 * all digits and exactly the required length. Card numbers must also pass the Luhn checksum, and
 * the expiry must parse through the injected DateFormatter to a month no earlier than the current
 * one. Length rules match CardFormater: type-specific when CardType resolves, else 16 digits for
 * numbers and 3 for CVCs.
 */
package co.evvalio.android_sdk.ui.uikit.input

import co.evvalio.android_sdk.domain.evvalio.model.CardType
import co.evvalio.android_sdk.utils.DateFormatter
import java.time.LocalDate
import java.time.format.DateTimeParseException
import javax.inject.Inject

/**
 * Utility for validating credit card information
 */
class CardValidator @Inject constructor(private val dateFormatter: DateFormatter) {

    /**
     * Luhn algorithm
     */
    private fun isValidByLuhnAlgorithm(value: String) : Boolean {
        // getNumericValue assumes digits; validateCardNumber runs isAllDigits first, and && stops
        // before this is reached for other characters.
        val digits = value.map { Character.getNumericValue(it) }.toMutableList()

        // Doubles every second digit, starting one left of the check digit and moving left.
        for (i in digits.size - 2 downTo 0 step 2) {
            val doubled = digits[i] * 2
            // Two-digit products become their digit sum, e.g. 8·2=16 → 7. For "79927398713" the
            // digits total 70, so it passes.
            digits[i] = if (doubled > 9) (doubled % 10) + 1 else doubled
        }
        return digits.sum() % 10 == 0
    }

    private fun isAllDigits(value: String) = value.all(Character::isDigit)

    private fun isValidLength(value: String, expectedLength: Int) = value.length == expectedLength

    private fun isDateGreaterThanCurrent(expiryDate: String): Boolean {
        return try {
            val expirationDate = dateFormatter.parseCardExpirationDate(expiryDate)
            val currentDate = LocalDate.now()

            // Whatever day the parsed date carries, a card expiring in the current month and year
            // still counts as valid.
            val isSameMonth = expirationDate.month == currentDate.month &&
                    expirationDate.year == currentDate.year

            expirationDate.isAfter(currentDate) || isSameMonth
        } catch (e: DateTimeParseException) {
            false
        }
    }

    fun validateCardNumber(cardNumber: String) : Boolean {
        val cardType = CardType.fromCardNumber(cardNumber)
        val cardNumberLength = cardType?.cardNumberLength ?: DEFAULT_CARD_NUMBER_LENGTH

        // An empty string passes the digit and Luhn checks (sum 0), so only the length check
        // rejects it.
        return isAllDigits(cardNumber) &&
                isValidByLuhnAlgorithm(cardNumber) &&
                cardNumber.length == cardNumberLength
    }

    fun validateCvc(cvc: String, cardType: String? = null): Boolean {

        val cvcLength = if (cardType != null) {
            CardType.fromString(cardType)?.cvcLength ?: DEFAULT_CVC_LENGTH
        } else {
            DEFAULT_CVC_LENGTH
        }

        return isAllDigits(cvc) &&
                cvc.length == cvcLength
    }

    fun validateExpiryDate(expiryDate: String): Boolean {
        // Length is checked before parsing, so the date parser only ever sees exactly four digits.
        return isAllDigits(expiryDate) &&
                isValidLength(expiryDate, EXPIRY_DATE_LENGTH) &&
                isDateGreaterThanCurrent(expiryDate)
    }

    companion object {
        private const val DEFAULT_CARD_NUMBER_LENGTH = 16
        private const val DEFAULT_CVC_LENGTH = 3
        private const val EXPIRY_DATE_LENGTH = 4
    }


}
