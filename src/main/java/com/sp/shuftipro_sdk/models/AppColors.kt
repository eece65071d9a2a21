/*
 * Computes each colour of the flow on every read from two inputs in DataClass: the dark-mode flag
 * and the theme colour in the config, so values follow changes made after start. Light-mode tints
 * come from mixing the theme colour with white in blend, while dark mode uses fixed greys. The
 * drawable helpers build GradientDrawables in these colours. createRoundedRectangleContinueChecked
 * and the view-based corner helpers scale their radii by half the screen density, while
 * createRoundedRectangleDrawable and dottedRectangleBackground use RADIUS as raw pixels.
 */
package com.sp.shuftipro_sdk.models

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * The flow's colours as colour values (not resource ids), light or dark, with the theme colour
 * from the config, and the rounded shapes drawn in them. Bindings get this object as a variable.
 */
object AppColors {
    /**
     * createRoundedRectangleDrawable and dottedRectangleBackground use this as raw pixels; the
     * other helpers multiply it by density / 2, so a density-3 screen gets 30px.
     */
    private const val RADIUS = 20f

    /**
     * A getter rather than a stored value, so every dependent colour reads the flag at call time.
     */
    val isDark: Boolean get() = DataClass.isDarkModeEnabled

    val colorWhite: Int = Color.WHITE
    val colorBlack: Int = Color.BLACK
    val transparentColor: Int = Color.TRANSPARENT

    /**
     * A value parseColor rejects, such as a five-digit "#12345", falls back to "#2B6AD8".
     */
    val themeColor: Int get() = parse(DataClass.configObject.themeColor, "#2B6AD8")
    /**
     * Light mode keeps 12% of the theme colour. The default 0x2B6AD8 gives red 43*0.12 + 255*0.88
     * = 229.56, truncated to 229, and likewise green 237 and blue 250, which is #E5EDFA.
     */
    val themeLightColor: Int get() = if (isDark) Color.parseColor("#2A3036") else blend(themeColor, 0.12f)
    val themeBackGroundColor: Int get() = themeLightColor
    val backGroundColor: Int get() = if (isDark) Color.parseColor("#1F2428") else Color.WHITE
    val bodyBackGroundColor: Int get() = if (isDark) Color.parseColor("#1F2428") else Color.parseColor("#F7F9FC")
    val headerBackGroundColor: Int get() = backGroundColor
    val footerBackGroundColor: Int get() = backGroundColor
    val cardBackgroundColor: Int get() = if (isDark) Color.parseColor("#2A3036") else Color.WHITE
    val bodyTitleTextColor: Int get() = if (isDark) Color.WHITE else Color.parseColor("#1B2430")
    val bodySubTitleTextColor: Int get() = if (isDark) Color.parseColor("#C9D1DA") else Color.parseColor("#5B6B7F")
    val bodyTextColor: Int get() = if (isDark) Color.parseColor("#E3E8EE") else Color.parseColor("#34414F")
    val resultStatusTextColor: Int get() = bodyTitleTextColor
    val strokeColor: Int get() = if (isDark) Color.parseColor("#3A424A") else Color.parseColor("#D5DCE4")
    val iconColor: Int get() = themeColor
    val supportedTypeBackGround: Int get() = cardBackgroundColor
    val supportedTypeBorderColor: Int get() = strokeColor
    val primaryBtnBackGroundColor: Int get() = themeColor
    val primaryBtnBorderColor: Int get() = themeColor
    val primaryBtnTextColor: Int get() = Color.WHITE
    val secondaryBtnBackGroundColor: Int get() = backGroundColor
    val secondaryBtnBorderColor: Int get() = themeColor
    val secondaryBtnTextColor: Int get() = themeColor
    val buttonPrimaryColor: Int get() = themeColor
    /**
     * Keeps 70% of the theme colour and mixes 30% white into it, in either mode.
     */
    val buttonSecondaryColor: Int get() = blend(themeColor, 0.7f)
    val buttonTextColor: Int get() = Color.WHITE

    /** The loader's colour as "#RRGGBB", from the server's loader style or the theme. */
    val loaderLogoColor: String
        get() = DataClass.configObject.loaderPrimaryColor ?: String.format("#%06X", 0xFFFFFF and themeColor)

    /** A rounded rectangle with a 2px border; a null fill leaves the inside clear. */
    fun createRoundedRectangleDrawable(cornerColor: Int, backgroundColor: Int?, cornerRadius: Float?): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // A null radius uses RADIUS as raw pixels, unlike the density-scaled helpers.
            this.cornerRadius = cornerRadius ?: RADIUS
            setColor(backgroundColor ?: Color.TRANSPARENT)
            // Border width 2 is in pixels, not density-independent units.
            setStroke(2, cornerColor)
        }
    }

    /** The primary button's left-to-right gradient between two colours. */
    fun createRoundedRectangleContinueChecked(context: Context, startColor: Int, endColor: Int): Drawable {
        return GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor)).apply {
            // On a density-2 screen this gives 20 * 2 / 2 = 20px.
            cornerRadius = RADIUS * context.resources.displayMetrics.density / 2
        }
    }

    fun createOvalShapeDrawable(color: Int): Drawable {
        return GradientDrawable().apply {
            // The oval fills the view's bounds, so it draws a circle only on a square view.
            shape = GradientDrawable.OVAL
            setColor(color)
        }
    }

    /** The dashed frame of the upload area. */
    fun dottedRectangleBackground(appColors: AppColors): Drawable {
        return GradientDrawable().apply {
            cornerRadius = RADIUS
            setColor(appColors.bodyBackGroundColor)
            // A 3px border drawn as 12px dashes with 8px gaps.
            setStroke(3, appColors.strokeColor, 12f, 8f)
        }
    }

    fun onlyTopRightBottomLeftRoundedBackground(view: View): Drawable {
        // cornerRadii takes x and y pairs in the order top-left, top-right, bottom-right,
        // bottom-left; this rounds only the top-right and bottom-left corners.
        return corners(view, floatArrayOf(0f, 0f, RADIUS, RADIUS, 0f, 0f, RADIUS, RADIUS), cardBackgroundColor)
    }

    fun onlyRightRoundedBackground(view: View): Drawable {
        // Rounds the top-right and bottom-right corners and leaves the left side square.
        return corners(view, floatArrayOf(0f, 0f, RADIUS, RADIUS, RADIUS, RADIUS, 0f, 0f), cardBackgroundColor)
    }

    fun onlyTopRoundedBackground(view: View, color: Int): Drawable {
        return corners(view, floatArrayOf(RADIUS, RADIUS, RADIUS, RADIUS, 0f, 0f, 0f, 0f), color)
    }

    private fun corners(view: View, radii: FloatArray, color: Int): Drawable {
        val density = view.resources.displayMetrics.density
        return GradientDrawable().apply {
            // Each of the eight radii is scaled by density / 2; at density 2.75 the value 20
            // becomes 27.5px.
            cornerRadii = FloatArray(radii.size) { radii[it] * density / 2 }
            setColor(color)
        }
    }

    private fun parse(value: String?, fallback: String): Int {
        return try {
            // A null value goes straight to the fallback.
            Color.parseColor(value ?: fallback)
        } catch (e: IllegalArgumentException) {
            // The fallback is parsed without a guard, so it must be a valid colour literal.
            Color.parseColor(fallback)
        }
    }

    /** The colour mixed with white, keeping the given share of the colour. */
    private fun blend(color: Int, share: Float): Int {
        // A share of 1 keeps the channel and 0 gives 255; toInt truncates toward zero.
        fun mix(c: Int) = (c * share + 255 * (1 - share)).toInt()
        // Color.rgb builds an opaque colour, so any alpha in the input is dropped.
        return Color.rgb(mix(Color.red(color)), mix(Color.green(color)), mix(Color.blue(color)))
    }
}
