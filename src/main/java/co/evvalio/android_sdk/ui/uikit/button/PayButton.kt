/*
 * Draws a full-width pay button with a lock icon, a localized pay label and a second label taken
 * from the state. The state's isEnabled flag decides whether the Button takes clicks and sets one
 * content color shared by the icon tint and both texts. A disabled button keeps the primary
 * container color, so only its content fades.
 */
package co.evvalio.android_sdk.ui.uikit.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.evvalio.android_sdk.R
import co.evvalio.android_sdk.ui.theme.buttonTextStyle

@Suppress("ModifierMissing")
@Composable
fun PayButton(
    modifier: Modifier = Modifier,
    state: PayButtonState,
    onClickListener: () -> Unit,
) {

    // Enabled content is opaque white, and disabled content is the same white at half alpha. This
    // one value also feeds disabledContentColor, so the icon and both texts dim together.
    val textColor = if (state.isEnabled) Color(0xFFFFFFFF) else Color(0xFFFFFFFF).copy(alpha = 0.5F)
    // Caller modifiers come first, then the 16dp bottom padding, so the 48dp-high button surface
    // sits above a 16dp gap instead of shrinking inside it.
    Button(
        onClick = onClickListener,
        modifier = modifier
            .alpha(1f)
            .padding(bottom = 16.dp)
            .fillMaxWidth()
            .height(48.dp),
        enabled = state.isEnabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors().copy(
            disabledContainerColor = MaterialTheme.colorScheme.primary,
            disabledContentColor = textColor
        ),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(id = R.drawable.icon_lock),
                contentDescription = null,
                modifier = Modifier.wrapContentSize(),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(textColor)
            )

            // Equal 4dp gaps separate the icon, the pay label and the second label.
            Spacer(Modifier.width(4.dp))
            Text(
                text = stringResource(id = R.string.pay),
                color = textColor,
                style = buttonTextStyle,

                )

            Spacer(Modifier.width(4.dp))

            // The when must cover every subclass of the sealed state, so a new subclass needs a
            // branch here. WithAmount joins currency and value with one space: currency USD and
            // value 10 give USD 10.
            val secondText = when (state) {
                is PayButtonState.WithAmount -> "${state.amount.currency} ${state.amount.value}"
                is PayButtonState.WithText -> state.text
            }

            Text(
                text = secondText,
                color = textColor,
                style = buttonTextStyle,
            )
        }
    }
}
