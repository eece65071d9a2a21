/*
 * Holds the pay button's display state, where every variant carries isEnabled plus either free
 * text or an amount. The companion invoke makes PayButtonState(amount, isEnabled) build a
 * WithAmount.
 */
package co.evvalio.android_sdk.ui.uikit.button

import androidx.compose.runtime.Immutable
import co.evvalio.android_sdk.ui.common.amount.AmountUiState

@Immutable
sealed class PayButtonState {
    abstract val isEnabled: Boolean

    @Immutable
    data class WithText(val text: String, override val isEnabled: Boolean) : PayButtonState()
    @Immutable
    data class WithAmount(val amount: AmountUiState, override val isEnabled: Boolean) : PayButtonState()

    companion object {
        operator fun invoke(amount: AmountUiState, isEnabled: Boolean): PayButtonState =
            WithAmount(amount, isEnabled)
    }
}
