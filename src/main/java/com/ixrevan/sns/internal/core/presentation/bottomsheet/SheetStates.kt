package com.ixrevan.sns.internal.core.presentation.bottomsheet

import com.ixrevan.sns.internal.core.analytics.Screen

/** What a bottom sheet reports to analytics: a screen of its own or a popup. */
interface SheetState

/** The state of a sheet shown as a screen of its own. */
interface BottomSheetState : SheetState

/** A sheet tracked as the given screen. */
open class ScreenSheetState(@JvmField val screen: Screen) : BottomSheetState {
    override fun toString(): String = "Screen(screen=$screen)"
}

/** Analytics of a sheet that is a screen of its own. */
class ScreenAnalytics(screenName: Screen) : ScreenSheetState(screenName)
