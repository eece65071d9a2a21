/*
 * Shows the localized cancel label in the shared button text style, and can only be called inside
 * a Row's content.
 */
package co.evvalio.android_sdk.ui.three_ds.mock

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.evvalio.android_sdk.R
import co.evvalio.android_sdk.ui.theme.buttonTextStyle

/**
 * Text content for the cancel button.
 */
@Composable
internal fun RowScope.MockThreeDSScreenCancelButtonText() {
    // stringResource reads the current configuration, so the label follows the device locale when
    // recomposed.
    Text(
        text = stringResource(R.string.action_cancel),
        style = buttonTextStyle
    )
}
