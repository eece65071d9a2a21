/*
 * Fills its space with a centred progress spinner and, when a message is given, a line of text
 * beneath it.
 */
package co.evvalio.android_sdk.ui.instant_bank_transfer.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.evvalio.android_sdk.ui.theme.interText

/**
 * Centred spinner with an optional line of text under it.
 */
@Composable
fun LoadingView(message: String?, modifier: Modifier = Modifier) {
    // spacedBy(16.dp, CenterVertically) puts a 16 dp gap between spinner and text and centres both
    // as one group.
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator()
        // A null message draws no Text, so the spinner alone is centred.
        if (message != null) Text(text = message, style = interText)
    }
}
