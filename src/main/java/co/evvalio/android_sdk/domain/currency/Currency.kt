package co.evvalio.android_sdk.domain.currency

import kotlinx.serialization.Serializable

/**
 * Currency code
 */
@Serializable
data class Currency(val code: String) {

    companion object {

        /**
         * Constructor
         * @param code currency code, converted to upper case
         */
        fun from(code: String): Currency {
            // The primary constructor keeps case, so Currency("eur") is not equal to from("eur").
            return Currency(code.uppercase())
        }
    }
}
