/*
 * Wraps Compose content in a MaterialTheme whose colors come from one of two fixed schemes, picked
 * by a dark-mode flag, with the package's shared typography. Both schemes set the same color
 * roles, and any role not listed keeps the Material 3 default of its builder.
 */
package co.evvalio.android_sdk.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Surface is pure black here while onPrimary stays white, matching the light scheme.
 */
private val DarkColorScheme =
    darkColorScheme(
        primary = primaryDarkColor,
        onPrimary = Color.White,
        secondary = secondaryDarkColor,
        surface = Color.Black,
        onSurface = onSurfaceDarkColor,
        onSurfaceVariant = onSurfaceVariantDarkColor,
        error = errorDarkColor,
        outline = outlineDarkColor,
        outlineVariant = outlineVariantDarkColor,
    )
private val LightColorScheme =
    lightColorScheme(
        primary = primaryLightColor,
        onPrimary = Color.White,
        secondary = secondaryLightColor,
        surface = Color.White,
        onSurface = onSurfaceLightColor,
        onSurfaceVariant = onSurfaceVariantLightColor,
        error = errorLightColor,
        outline = outlineLightColor,
        outlineVariant = outlineVariantLightColor,
    )

/**
 * The darkTheme default follows the system setting, but a caller can pass an explicit value to
 * force either scheme.
 */
@Composable
internal fun EvvalioSdkTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme,
        typography = typography,
        content = content,
    )
}
