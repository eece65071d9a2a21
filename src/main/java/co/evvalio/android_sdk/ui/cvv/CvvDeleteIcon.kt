/*
 * Shared composable lambda that draws the delete drawable, labelled for accessibility and tinted
 * with the theme's onSurface colour.
 */
package co.evvalio.android_sdk.ui.cvv

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import co.evvalio.android_sdk.R

internal val cvvDeleteIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.icon_delete),
        contentDescription = "Delete",
        tint = MaterialTheme.colorScheme.onSurface
    )
}
