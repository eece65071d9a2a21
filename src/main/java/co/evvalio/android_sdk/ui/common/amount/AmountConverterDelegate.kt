/*
 * Converts a domain amount into display state, showing the currency's locale symbol where one
 * exists.
 */
package co.evvalio.android_sdk.ui.common.amount

import co.evvalio.android_sdk.domain.currency.AmountDo
import java.util.Currency
import javax.inject.Inject

class AmountConverterDelegate @Inject constructor() {

    private fun getCurrencySymbol(
        code: String
    ): String {
        // An unrecognised code makes Currency.getInstance throw; the upper-cased code is then
        // shown instead.
        return try {
            val symbol = Currency.getInstance(code.uppercase())
            symbol.symbol
        } catch (e: IllegalArgumentException) {
            code.uppercase()
        }
    }

    fun getAmount(amount: AmountDo) = AmountUiState(
        value = amount.value,
        currency = getCurrencySymbol(amount.currency.code)
    )
}
