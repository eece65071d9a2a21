package co.evvalio.android_sdk.ui.uikit.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import co.evvalio.android_sdk.R
import co.evvalio.android_sdk.ui.theme.darkTextColor
import co.evvalio.android_sdk.ui.theme.headlineSmallSize

/**
 * Compose alert dialog to confirm deletion of a stored card.
 *
 * Shows a short confirmation title with **Confirm** and **Cancel** actions. The last four
 * digits of the card are extracted from [cardNumber] for display only.
 *
 * **Behavior**
 * - Pressing **Confirm** invokes [onConfirm] and then dismisses the dialog.
 * - Pressing **Cancel** calls [onDismiss] only.
 *
 * @param cardNumber Full card number; only the last 4 digits are displayed.
 * @param onConfirm Callback invoked when the user confirms deletion.
 * @param onDismiss Callback invoked when the dialog is dismissed or cancelled.
 */
@Composable
fun DeleteCardDialog(cardNumber: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Recomputed only when cardNumber changes. takeLast(4) returns the whole string when it has
    // fewer than 4 characters, so "12" stays "12" and an empty number gives an empty suffix.
    val displayedCardNumber = remember(cardNumber) {
        cardNumber.takeLast(4)
    }

    // Back press or an outside tap reaches onDismiss through onDismissRequest, so the caller must
    // hide the dialog there. Confirm runs onConfirm first, then onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onConfirm(); onDismiss() }) {
                Text(
                    stringResource(R.string.delete_card_dialog_confirm),
                    color = Color(0xFFEB001B)
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.action_cancel), color = darkTextColor)
            }
        },
        title = {
            Text(
                stringResource(R.string.delete_card_dialog_title, displayedCardNumber),
                style = headlineSmallSize
            )
        }
    )
}
