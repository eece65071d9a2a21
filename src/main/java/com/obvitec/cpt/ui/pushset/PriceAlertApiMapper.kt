/*
 * Converts between the integer codes the price-alert API uses and the app's alert enums, in both
 * directions. Decoding returns null for any code it does not know, so callers must handle a
 * missing value. Encoding uses exhaustive when blocks with no fallback. The nested constant
 * objects repeat the same codes, so a code changed in one place must be changed in the other.
 */
package com.obvitec.cpt.ui.pushset

import com.obvitec.cpt.entity.PriceAlertFrequency
import com.obvitec.cpt.entity.PriceAlertPriceSide
import com.obvitec.cpt.entity.PriceAlertType

object PriceAlertApiMapper {
    /**
     * Only 1 to 4 are known; for example code 5 or 0 gives null rather than a default type.
     */
    fun toAlertType(code: Int): PriceAlertType? {
        return when (code) {
            1 -> PriceAlertType.RISE_TO
            2 -> PriceAlertType.FALL_TO
            3 -> PriceAlertType.DAY_RISE_PCT
            4 -> PriceAlertType.DAY_FALL_PCT
            else -> null
        }
    }

    fun toPriceSide(code: Int): PriceAlertPriceSide? {
        return when (code) {
            1 -> PriceAlertPriceSide.BUY
            2 -> PriceAlertPriceSide.SELL
            else -> null
        }
    }

    fun toFrequency(code: Int): PriceAlertFrequency? {
        return when (code) {
            1 -> PriceAlertFrequency.ONCE
            2 -> PriceAlertFrequency.REPEAT
            3 -> PriceAlertFrequency.DAILY
            else -> null
        }
    }

    /**
     * Status code 1 means active, 0 means inactive.
     */
    fun isActive(code: Int): Boolean {
        // Any value other than 1 counts as inactive, so unknown codes such as 2 or -1 also give
        // false.
        return code == 1
    }

    /**
     * The when has no else branch, so adding an enum constant fails to compile here until it is
     * given a code.
     */
    fun toApiType(type: PriceAlertType): Int {
        return when (type) {
            PriceAlertType.RISE_TO -> 1
            PriceAlertType.FALL_TO -> 2
            PriceAlertType.DAY_RISE_PCT -> 3
            PriceAlertType.DAY_FALL_PCT -> 4
        }
    }

    fun toApiPriceSide(side: PriceAlertPriceSide): Int {
        return when (side) {
            PriceAlertPriceSide.BUY -> 1
            PriceAlertPriceSide.SELL -> 2
        }
    }

    fun toApiFrequency(frequency: PriceAlertFrequency): Int {
        return when (frequency) {
            PriceAlertFrequency.ONCE -> 1
            PriceAlertFrequency.REPEAT -> 2
            PriceAlertFrequency.DAILY -> 3
        }
    }

    /**
     * These constants must match the codes in the conversion functions above, or values built from
     * them will decode differently.
     */
    object Status {
        const val ACTIVE = 1
        const val INACTIVE = 0
    }

    object AlertType {
        const val RISE_TO = 1
        const val FALL_TO = 2
        const val DAY_RISE_PCT = 3
        const val DAY_FALL_PCT = 4
    }

    object PriceSide {
        const val BUY = 1
        const val SELL = 2
    }

    object Frequency {
        const val ONCE = 1
        const val REPEAT = 2
        const val DAILY = 3
    }
}
