package com.ixrevan.sns.internal.core.presentation.theme

import com.ixrevan.sns.core.theme.SNSCustomizationTheme

/** A colour with its light-mode and dark-mode values (ARGB). */
class ThemeColor(@JvmField val light: Int?, @JvmField val dark: Int?)

/** A theme value: a size or another kind of value. */
sealed class ThemeValue

class ThemeSizeValue(@JvmField val value: Float) : ThemeValue()

/** A parsed theme: colours and metrics by element key. */
class ThemeConfig(
    @JvmField val colors: Map<String, ThemeColor>?,
    @JvmField val metrics: Map<String, ThemeValue>?,
) : SNSCustomizationTheme
