package com.sp.shuftipro_sdk.autoML

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Transparent layer over the camera preview, shown and hidden with the capture controls.
 */
class GraphicOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
