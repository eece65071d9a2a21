/**
 * Stand-in for the Google Pay button (com.google.pay.button:compose-pay-button, not served by any
 * registry here): a plain rounded button labelled with the button type.
 */
package com.google.pay.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class ButtonTheme { Dark, Light }

enum class ButtonType(val label: String) {
    Book("Book with Google Pay"),
    Buy("Buy with Google Pay"),
    Checkout("Checkout with Google Pay"),
    Donate("Donate with Google Pay"),
    Order("Order with Google Pay"),
    Pay("Pay with Google Pay"),
    Plain("Google Pay"),
    Subscribe("Subscribe with Google Pay"),
}

/**
 * allowedPaymentMethods is the JSON list of the methods the button offers; this stand-in only
 * shows the label.
 */
@Composable
fun PayButton(
    onClick: () -> Unit,
    allowedPaymentMethods: String,
    modifier: Modifier = Modifier,
    theme: ButtonTheme = ButtonTheme.Dark,
    type: ButtonType = ButtonType.Buy,
    radius: Dp = 100.dp,
    enabled: Boolean = true,
) {
    val background = if (theme == ButtonTheme.Dark) Color.Black else Color.White
    val foreground = if (theme == ButtonTheme.Dark) Color.White else Color.Black
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(radius))
            .background(background)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = type.label, color = foreground)
    }
}
