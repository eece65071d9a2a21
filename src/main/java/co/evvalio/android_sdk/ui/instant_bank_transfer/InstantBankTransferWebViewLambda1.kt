package co.evvalio.android_sdk.ui.instant_bank_transfer

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Close icon with the "Cancel" content description, tinted with the theme's onSurface color.
 */
internal val cancelIconContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Cancel",
        modifier = Modifier
            .size(32.dp)
            .padding(4.dp),
        tint = MaterialTheme.colorScheme.onSurface
    )
}
