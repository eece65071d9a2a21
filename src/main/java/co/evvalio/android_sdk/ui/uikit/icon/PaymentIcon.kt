/*
 * Shows the drawable tied to a PaymentIconType as a decorative image, at least 38dp wide with 4dp
 * of trailing padding.
 */
package co.evvalio.android_sdk.ui.uikit.icon

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun PaymentIcon(
    imageType: PaymentIconType
) {
    Image(
        painter = painterResource(id = imageType.imageResId),
        contentDescription = null,
        modifier = Modifier
            .padding(end = 4.dp)
            .widthIn(min = 38.dp)
            .wrapContentSize(),
        contentScale = ContentScale.Crop

    )
}
