/*
 * Draws a full-width row, centred both ways, with a dimmed caption and the brand logo image after
 * it. The caption is a formatted string resource whose argument is filled with an empty string and
 * then trimmed, so the image follows the text rather than any inserted value.
 */
package co.evvalio.android_sdk.ui.uikit.footer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.evvalio.android_sdk.R
import co.evvalio.android_sdk.ui.theme.interText

@Composable
fun SecuredAndEncryptedFooter(
    modifier: Modifier = Modifier
) {
    // The trim removes whitespace left at either end after substitution, so the 4dp spacer alone
    // sets the gap between text and logo.
    val fullText = stringResource(R.string.secured_and_encrypted_by, "").trim()

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = fullText,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            style = interText
        )
        Spacer(Modifier.width(4.dp))
        Image(
            painter = painterResource(id = R.drawable.evvalio_footer_logo),
            contentDescription = stringResource(id = R.string.brand_evvalio),
            modifier = Modifier.height(18.dp)
        )
    }
}
