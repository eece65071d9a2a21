package co.evvalio.android_sdk.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color

// Colour roles of the light and dark schemes.
val primaryLightColor = Color(0xFF1A56DB)
val primaryDarkColor = Color(0xFF76A9FA)
val secondaryLightColor = Color(0xFF6B7280)
val secondaryDarkColor = Color(0xFF9CA3AF)
val onSurfaceLightColor = Color(0xFF111827)
val onSurfaceDarkColor = Color(0xFFF9FAFB)
val onSurfaceVariantLightColor = Color(0xFF6B7280)
val onSurfaceVariantDarkColor = Color(0xFF9CA3AF)
val errorLightColor = Color(0xFFE02424)
val errorDarkColor = Color(0xFFF98080)
val outlineLightColor = Color(0xFFD1D5DB)
val outlineDarkColor = Color(0xFF4B5563)
val outlineVariantLightColor = Color(0xFFE5E7EB)
val outlineVariantDarkColor = Color(0xFF374151)

// Colours used directly by single components.
val darkTextColor = Color(0xFF1F2937)
val placeholderTextColor = Color(0xFF9CA3AF)
val borderStrokeColor = Color(0xFFD1D5DB)
val errorRed = Color(0xFFE02424)
val disableButtonLightColor = Color(0xFFE5E7EB)
val disableButtonDarkColor = Color(0xFF4B5563)

/**
 * Material 3 typography with the default styles; the SDK's screens pass their own text styles.
 */
val typography = Typography()
