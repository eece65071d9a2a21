package com.ixrevan.sns.core.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

/** The top bar of the SDK's screens: a close button and an optional title. */
open class SNSToolbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val closeButton = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        contentDescription = "close"
        background = null
    }
    private val titleView = AppCompatTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(closeButton)
        addView(titleView)
    }

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    fun setOnCloseButtonClickListener(listener: View.OnClickListener?) = closeButton.setOnClickListener(listener)
}

/** A progress bar of the SDK's screens (indeterminate unless a progress is set). */
open class SNSProgressBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {
    init {
        isIndeterminate = true
    }
}

/** A warning box: an icon and a text. */
open class SNSWarningView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val iconView = AppCompatImageView(context)
    private val textView = AppCompatTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(iconView)
        addView(textView)
    }

    var subtitle: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    var iconStart: Drawable?
        get() = iconView.drawable
        set(value) {
            iconView.setImageDrawable(value)
            iconView.isVisible = value != null
        }
}

/**
 * A panel at the bottom of a screen holding inflated content; show and hide report the visibility
 * change to stateCallback.
 */
open class SNSCommonBottomSheetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var stateCallback: ((Boolean) -> Unit)? = null

    /** Replaces the content with the layout and returns its root. */
    fun inflate(layoutId: Int): View {
        removeAllViews()
        return LayoutInflater.from(context).inflate(layoutId, this, false).also { addView(it) }
    }

    fun show() {
        isVisible = true
        stateCallback?.invoke(true)
    }

    fun hide() {
        isVisible = false
        stateCallback?.invoke(false)
    }
}

/** Helpers for the SDK's texts. */
internal fun TextView.setTextOrHide(text: CharSequence?) {
    this.text = text
    isVisible = !text.isNullOrEmpty()
}
