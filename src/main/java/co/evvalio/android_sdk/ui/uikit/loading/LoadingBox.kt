/*
 * Keeps the content composed while loading and stacks a touch-absorbing overlay with a centred
 * spinner above it. The content's state survives the loading phase because the content itself is
 * never removed.
 */
package co.evvalio.android_sdk.ui.uikit.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Shows [content] and, while [isLoading], a spinner over it that takes the touches. With
 * [dimContent] the content is also covered by a translucent surface.
 */
@Composable
fun LoadingBox(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    dimContent: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier = modifier) {
        // The content is emitted first, so the overlay that follows draws on top of it.
        content()
        if (isLoading) {
            // Without dimContent the scrim is fully transparent, but the overlay still catches
            // touches.
            val scrim = if (dimContent) MaterialTheme.colorScheme.surface.copy(alpha = 0.6F) else MaterialTheme.colorScheme.surface.copy(alpha = 0F)
            // matchParentSize fits the overlay to the content without changing the box's own size.
            // The clickable with no indication swallows taps with no ripple.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(scrim)
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }
    }
}
