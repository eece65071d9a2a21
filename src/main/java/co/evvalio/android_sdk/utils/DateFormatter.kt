/*
 * Parses card expiry input into a LocalDate fixed to the first day of the month. It also formats
 * such dates back into expiry strings using the CardFormat patterns.
 */
package co.evvalio.android_sdk.utils

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class DateFormatter @Inject constructor() {
    enum class CardFormat(val value: String) {
        CARD_EXPIRY_DATE("MM/yy"),
        CARD_EXPIRY_MONTH("MM"),
        CARD_EXPIRY_YEAR_SHORT("yy"),
        CARD_EXPIRY_YEAR_FULL("yyyy")
    }

    /**
     * Expects a month and two-digit year with no separator. "1226" becomes "011226" and parses as
     * 2026-12-01, while "12/26" fails to parse.
     */
    fun parseCardExpirationDate(date: String): LocalDate {
        return LocalDate.parse(
            FIRST_DAY_OF_MONTH.plus(date),
            DateTimeFormatter.ofPattern(CARD_EXPIRY_DATE_PATTERN)
        )
    }

    /**
     * The year is used as given, so 26 means year 26, not 2026. Months outside 1..12 throw.
     */
    fun parseCardExpirationDate(month: Int, year: Int): LocalDate {
        return LocalDate.of(year, month, FIRST_DAY_OF_MONTH_INT)
    }

    fun formatCard(date: LocalDate, cardFormat: CardFormat): String {
        // CARD_EXPIRY_DATE turns 2026-12-01 into "12/26".
        return date.format(DateTimeFormatter.ofPattern(cardFormat.value))
    }

    companion object {
        /**
         * Builds "ddMMyy" from the enum patterns, with the day supplied by FIRST_DAY_OF_MONTH.
         */
        private val CARD_EXPIRY_DATE_PATTERN =
            "dd${CardFormat.CARD_EXPIRY_MONTH.value}${CardFormat.CARD_EXPIRY_YEAR_SHORT.value}"

        private const val FIRST_DAY_OF_MONTH = "01"

        private const val FIRST_DAY_OF_MONTH_INT = 1
    }
}
