package com.ixrevan.sns.core.presentation.helper

import android.view.View
import com.ixrevan.sns.core.theme.SNSColorElement
import com.ixrevan.sns.internal.core.common.ConfigurationUtils
import com.ixrevan.sns.internal.core.common.JsonConfig
import com.ixrevan.sns.internal.core.presentation.theme.ThemeConfig

/** The customized colour of the element for the view's day/night mode, or null when not set. */
fun View.resolveThemeColor(element: SNSColorElement): Int? {
    val theme = JsonConfig.customization?.theme as? ThemeConfig ?: return null
    val color = theme.colors?.get(element.value) ?: return null
    return if (ConfigurationUtils.isNightMode(resources.configuration)) color.dark else color.light
}
