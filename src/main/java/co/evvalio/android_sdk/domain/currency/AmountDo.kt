/*
 * Pairs an amount, kept as unparsed text, with its currency code.
 */
package co.evvalio.android_sdk.domain.currency

data class AmountDo(
    val value: String,
    val currency: Currency
)
