/*
 * Builds the card payment form's input widgets as stateless composables: each text field renders a
 * caller-owned InputTextFieldState and reports edits, focus changes and IME actions back through
 * callbacks. The caller must feed updated state back in for typed text to show. Focus between
 * fields is wired by the caller through FocusRequester parameters, typically by calling
 * requestFocus on the next field from the previous field's IME action.
 */
package co.evvalio.android_sdk.ui.pay_by_card

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.evvalio.android_sdk.R
import co.evvalio.android_sdk.ui.theme.darkTextColor
import co.evvalio.android_sdk.ui.theme.interText
import co.evvalio.android_sdk.ui.uikit.input.InputTextField
import co.evvalio.android_sdk.ui.uikit.input.InputTextFieldState

/**
 * Passes every argument straight to InputTextField. Unlike the other fields, it attaches no
 * FocusRequester, so other code cannot move focus into it by request.
 */
@Composable
internal fun CardNumberField(
    modifier: Modifier = Modifier,
    state: InputTextFieldState,
    onValueChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onImeAction: () -> Unit = {},
) {
    InputTextField(
        modifier = modifier,
        state = state,
        onValueChange = onValueChange,
        onFocusChanged = onFocusChanged,
        onImeAction = onImeAction,
    )
}

/**
 * The requester is chained after the caller's modifier. The default requester is created inside
 * this call and never exposed, so a caller that needs to focus this field must pass its own
 * requester.
 */
@Composable
internal fun CardholderNameField(
    modifier: Modifier = Modifier,
    state: InputTextFieldState,
    onValueChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onImeAction: () -> Unit = {},
    focusRequester: FocusRequester = FocusRequester(),
) {
    InputTextField(
        modifier = modifier.focusRequester(focusRequester),
        state = state,
        onValueChange = onValueChange,
        onFocusChanged = onFocusChanged,
        onImeAction = onImeAction,
    )
}

@Composable
internal fun ExpiryDateAndCvcFields(
    modifier: Modifier = Modifier,
    expiryDateState: InputTextFieldState,
    cvcState: InputTextFieldState,
    expiryDateInputListener: (String) -> Unit,
    expiryDateFocusListener: (Boolean) -> Unit,
    cvcInputListener: (String) -> Unit,
    cvcFocusListener: (Boolean) -> Unit,
    expiryDateImeAction: () -> Unit = {},
    cvcImeAction: () -> Unit = {},
    expiryDateFocusRequester: FocusRequester = FocusRequester(),
    cvcFocusRequester: FocusRequester = FocusRequester(),
) {
    Row(modifier = modifier) {
        // Both fields take weight 1f, so they split the row's width left after the 12dp spacer
        // equally. For example, a 300dp row gives each field 144dp.
        InputTextField(
            modifier = Modifier
                .weight(1f)
                .focusRequester(expiryDateFocusRequester),
            state = expiryDateState,
            onValueChange = expiryDateInputListener,
            onFocusChanged = expiryDateFocusListener,
            onImeAction = expiryDateImeAction,
        )

        Spacer(modifier = Modifier.width(12.dp))

        InputTextField(
            modifier = Modifier
                .weight(1f)
                .focusRequester(cvcFocusRequester),
            state = cvcState,
            onValueChange = cvcInputListener,
            onFocusChanged = cvcFocusListener,
            onImeAction = cvcImeAction,
        )
    }
}

/**
 * Checkbox does not keep its own state. The tick only changes when the caller updates isChecked in
 * response to the listener.
 */
@Composable
internal fun SaveCardCheckbox(
    modifier: Modifier = Modifier,
    isChecked: Boolean,
    onCheckedChangeListener: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(
            checked = isChecked,
            onCheckedChange = onCheckedChangeListener,
            modifier = Modifier.size(16.dp),
        )

        Spacer(modifier = Modifier.width(12.dp))

        // The label is read from string resources, so it follows the device locale.
        Text(
            text = stringResource(R.string.pay_by_card_checkbox_message),
            style = interText,
            color = darkTextColor,
        )
    }
}
