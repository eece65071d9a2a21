package co.evvalio.android_sdk.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/*
 * Shared text styles. The properties are built once and hand out the same instance every time.
 */

// 32 sp semibold with -1 sp letter spacing and a 40 sp line height; the negative spacing tightens
// the text.
val IOSHeadingL = TextStyle(
    fontSize = 32.sp,
    fontWeight = FontWeight.SemiBold,
    letterSpacing = (-1).sp,
    textDecoration = TextDecoration.None,
    textAlign = TextAlign.Left,
    lineHeight = 40.sp,
)

// Unlike most styles here, this one and interTextTitle pass no TextAlign.
val headlineSmallSize = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Normal, lineHeight = 32.sp)

// A 16 sp line height over a 12 sp font, a ratio of 4 to 3.
val interTextStyle = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Medium,
    textDecoration = TextDecoration.None,
    textAlign = TextAlign.Left,
    lineHeight = 16.sp,
)

val interText = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    textDecoration = TextDecoration.None,
    textAlign = TextAlign.Left,
    lineHeight = 24.sp,
)

// Centered, unlike the left-aligned large heading; 20 sp text on a 28 sp line height.
val IOSHeadingS = TextStyle(
    fontSize = 20.sp,
    fontWeight = FontWeight.SemiBold,
    textAlign = TextAlign.Center,
    lineHeight = 28.sp,
)

val buttonTextStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Bold,
    textAlign = TextAlign.Center,
    lineHeight = 24.sp,
)

val interTextTitle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.W600, lineHeight = 28.sp)

/**
 * Builds a new style on every call: 16 sp normal, left aligned, 24 sp line height.
 * PlaceholderTextStyle has the same values, but changing one leaves the other as is.
 */
fun InputTextStyle(): TextStyle =
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Left, lineHeight = 24.sp)

fun PlaceholderTextStyle(): TextStyle =
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Left, lineHeight = 24.sp)

/**
 * New style per call: 14 sp bold, left aligned, on the same 24 sp line height as the input styles.
 */
fun TitleTextStyle(): TextStyle =
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Left, lineHeight = 24.sp)
