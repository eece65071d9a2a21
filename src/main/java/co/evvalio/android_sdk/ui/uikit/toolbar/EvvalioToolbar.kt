/*
 * Draws a screen header row: a back arrow pinned to the start edge and a title centered across the
 * full width, stacked in one Box. The caller supplies the title text and the back action; the
 * caller's modifier is applied before the fixed bottom padding.
 */
package co.evvalio.android_sdk.ui.uikit.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.evvalio.android_sdk.R
import co.evvalio.android_sdk.ui.theme.IOSHeadingS

@Composable
fun EvvalioToolbar(
    title: String,
    onBackClickListener: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The transparent surface adds no background of its own. The 24dp bottom padding separates the
    // header from the content below it, and wrapContentHeight keeps the header only as tall as its
    // row.
    Surface(
        modifier = modifier
            .padding(bottom = 24.dp)
            .wrapContentHeight(),
        color = Color.Transparent
    ) {
        // Box overlays its children, so the arrow and the title sit on the same row instead of
        // side by side.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = 8.dp
                )
        ) {
            // Only the arrow's own bounds take clicks, so the tap target is the drawable's
            // intrinsic size.
            Image(
                painter = painterResource(R.drawable.icon_arrow_left),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterStart)
                    .clickable(onClick = onBackClickListener),
                contentScale = ContentScale.Crop
            )

            // The title spans the full width and centers its text, so it stays centered whatever
            // the arrow's width. A long title can run under the arrow.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                textAlign = TextAlign.Center,
                style = IOSHeadingS,
            )
        }
    }
}
