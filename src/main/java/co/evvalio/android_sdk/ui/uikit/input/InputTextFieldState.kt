/*
 * Describes one input field as immutable data. The nested InputState holds the current value and
 * how it is limited, masked, flagged and decorated. The outer class adds optional string resource
 * ids for an error and a title. @Immutable lets Compose treat instances as stable, so updates are
 * made by copying.
 */
package co.evvalio.android_sdk.ui.uikit.input

import androidx.annotation.StringRes
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import co.evvalio.android_sdk.ui.uikit.icon.PaymentIconType

@Immutable
data class InputTextFieldState(
    val inputState: InputState = InputState(),
    @param:StringRes val errorMessage: Int? = null,
    @param:StringRes val titleMessage: Int? = null,
) {
    /**
     * The mask is a function of a String rather than a fixed transformation, so a different
     * transformation can be produced for each string passed in.
     */
    @Immutable
    data class InputState(
        val value: String = "",
        val maxLength: Int = Int.MAX_VALUE,
        val mask: (String) -> VisualTransformation = { VisualTransformation.None },
        val isError: Boolean = false,
        val isErrorMessageVisible: Boolean = false,
        @StringRes val placeholder: Int? = null,
        val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        val imeAction: ImeAction = ImeAction.Default,
        val images: List<PaymentIconType> = listOf(),
    )
}
