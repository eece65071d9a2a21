package co.evvalio.android_sdk.ui.uikit.input

import androidx.annotation.StringRes
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.evvalio.android_sdk.ui.theme.borderStrokeColor
import co.evvalio.android_sdk.ui.theme.darkTextColor
import co.evvalio.android_sdk.ui.theme.errorLightColor
import co.evvalio.android_sdk.ui.theme.interText
import co.evvalio.android_sdk.ui.theme.onSurfaceLightColor
import co.evvalio.android_sdk.ui.theme.onSurfaceVariantDarkColor
import co.evvalio.android_sdk.ui.theme.placeholderTextColor
import co.evvalio.android_sdk.ui.theme.InputTextStyle
import co.evvalio.android_sdk.ui.theme.PlaceholderTextStyle
import co.evvalio.android_sdk.ui.uikit.icon.PaymentIcon

/**
 * A composable text field for user input with validation, error message display, and support for masks and icons.
 *
 * This component supports a persistent title, dynamic error messaging, and optional trailing icons. It also handles
 * focus changes and IME actions, allowing flexibility in how the keyboard is presented or dismissed.
 *
 * The display of [InputTextFieldState] depends on exact implementation of the [InputTextFieldState].
 *
 * @param modifier (Optional): Modifier to apply to the root [Column] container.
 * @param state The [InputTextFieldState] that defines text, validation, labels, and display icons.
 * @param onValueChange Callback invoked with the new value when the input text changes.
 * @param onFocusChanged Optional callback to observe focus state changes.
 * @param onImeAction Optional callback triggered when the IME action (like "Done" or "Next") is performed.
 */
@Composable
fun InputTextField(
    modifier: Modifier = Modifier,
    state: InputTextFieldState,
    onValueChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit = {},
    onImeAction: (() -> Unit)? = null
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The title is shown only when a title resource is set. Otherwise the field starts at the
        // top of the column.
        state.titleMessage?.let {

            val titleColor =
                if (isSystemInDarkTheme()) onSurfaceVariantDarkColor else onSurfaceLightColor

            Text(
                text = stringResource(it),
                modifier = Modifier.padding(bottom = 8.dp),
                color = titleColor,
                style = interText
            )
        }


        TextInput(
            state = state.inputState,
            onValueChange = onValueChange,
            onFocusChanged = onFocusChanged,
            onImeAction = onImeAction
        )

        // The error slot exists only when an error message resource is set. Whether it is shown
        // depends on the input state.
        state.errorMessage?.let {
            InputErrorMessage(
                errorMessage = it,
                isErrorMessageVisible = state.inputState.isErrorMessageVisible
            )
        }
    }
}


/**
 * Internal composable that renders the text field with masking, focus handling, and styles.
 *
 * Uses [OutlinedTextField] with customized styling, focus tracking, and IME handling. Also sets up internal
 * [TextFieldValue] state to support cursor position preservation and masking.
 *
 * @param state The [InputTextFieldState.InputState] holding text value, configuration, and styling.
 * @param onValueChange Text change callback.
 * @param onFocusChanged Callback to report focus state changes.
 * @param onImeAction Optional callback to respond to IME actions.
 */
@Composable
private fun TextInput(
    state: InputTextFieldState.InputState,
    onValueChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onImeAction: (() -> Unit)? = null,
) {
    val focusedState = remember { mutableStateOf(false) }
    val inputState = remember { mutableStateOf(value = TextFieldValue()) }
    val focusManager = LocalFocusManager.current

    // Copies an externally changed value into the local field and shifts the cursor by the change
    // in length, so the parent can reformat text without the cursor jumping. For example, with
    // "4111" and the cursor at 4, a new value "41112" gives a difference of 1 and moves the cursor
    // to 5.
    LaunchedEffect(state.value) {
        val lengthDiff = state.value.length - inputState.value.text.length
        val cursor = (inputState.value.selection.end + lengthDiff).coerceIn(0, state.value.length)
        inputState.value = inputState.value.copy(
            text = state.value, selection = TextRange(
                cursor,
                cursor
            )
        )
    }

    val borderColor =
        if (state.isError) errorLightColor else borderStrokeColor
    // The built-in outline colors are all transparent, so this modifier border is the only visible
    // outline. It is 1dp when in error or focused and 0.5dp otherwise.
    val borderThickness = if (state.isError) 1.dp else if (focusedState.value) 1.dp else 0.5.dp

    // The field shows the local TextFieldValue, not state.value directly, so the cursor and
    // selection survive recomposition.
    OutlinedTextField(
        value = inputState.value,
        onValueChange = { inputStateValue ->
            if (inputStateValue.text != inputState.value.text) {
                // Text edits are only reported upward, and the field changes once the parent
                // updates state.value and the effect above runs. If the parent keeps the old
                // value, the typed change is not shown.
                onValueChange(inputStateValue.text)
            } else {
                // Cursor, selection or composition changes with the same text are kept locally,
                // because the parent only receives strings.
                inputState.value = inputStateValue
            }
        },
        modifier = Modifier
            .height(50.dp)
            .fillMaxWidth()
            .border(
                width = borderThickness,
                shape = RoundedCornerShape(8.dp),
                color = borderColor
            )
            .onFocusChanged {
                // Calls the callback only when focus actually changes. The starting value is
                // false, so an unfocused field does not report anything when it first appears.
                if (focusedState.value != it.isFocused) {
                    focusedState.value = it.isFocused
                    onFocusChanged.invoke(focusedState.value)
                }
            },
        readOnly = false,
        textStyle = InputTextStyle(),
        placeholder = {
            val text = state.placeholder?.let { stringResource(it) } ?: ""
            Text(
                text = text,
                color = placeholderTextColor,
                style = PlaceholderTextStyle()
            )
        },
        trailingIcon = {
            Row(
                modifier = Modifier.padding(end = 12.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Icons are drawn in list order inside the trailing slot. An empty list leaves
                // only the end padding.
                state.images.forEach {
                    PaymentIcon(it)
                }
            }
        },
        isError = state.isError,
        visualTransformation = state.mask(state.value),
        keyboardOptions = state.keyboardOptions.copy(imeAction = state.imeAction),
        keyboardActions = KeyboardActions(
            onDone = {
                onImeAction?.invoke()
                focusManager.clearFocus()
            },
            onNext = {
                onImeAction?.invoke()
            },
        ),
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = darkTextColor,
            unfocusedTextColor = darkTextColor,
            errorTextColor = darkTextColor,
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent,
            errorBorderColor = Color.Transparent
        )
    )
}


/**
 * Displays an error message with optional visibility.
 *
 * Renders a [Text] with error styling below the input field if visible.
 *
 * @param errorMessage The string resource ID for the error message.
 * @param isErrorMessageVisible Whether the error should be shown.
 */
@Composable
private fun InputErrorMessage(
    @StringRes errorMessage: Int,
    isErrorMessageVisible: Boolean
) {
    // The fixed 20dp box keeps its height while the message is hidden, so the layout below does
    // not shift when the error appears.
    Box(
        modifier = Modifier.height(20.dp),
        contentAlignment = Alignment.TopStart) {
        if (isErrorMessageVisible) {
            Text(
                text = stringResource(errorMessage),
                color = errorLightColor,
                style = MaterialTheme.typography.bodySmall,
                fontSize = 12.sp,
                modifier = Modifier.padding(top = 2.dp),
            )
        }
    }
}
