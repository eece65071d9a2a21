package com.ixrevan.sns.core.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The SDK's heading text. */
open class SNSH1TextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
    }
}

/** The SDK's secondary text under a heading. */
open class SNSSubtitle2TextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }
}

/** The SDK's small print. */
open class SNSCaptionTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    }
}

/** The main action of a screen. */
open class SNSPrimaryButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs)

/** A secondary action of a screen: a text button, optionally outlined. */
open class SNSSecondaryButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {

    /** Whether the button draws an outline around its text. */
    var drawOutline: Boolean = false
        set(value) {
            field = value
            background = if (value) outline() else null
        }

    private fun outline(): GradientDrawable = GradientDrawable().apply {
        val density = resources.displayMetrics.density
        cornerRadius = 8f * density
        setStroke((1f * density).toInt().coerceAtLeast(1), currentTextColor)
    }
}

/** An image of the SDK's screens (status icons, illustrations). */
open class SNSImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)

/** A screen root that takes the SDK's background. */
open class SNSBackgroundConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs)
