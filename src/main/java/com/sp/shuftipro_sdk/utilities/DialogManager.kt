package com.sp.shuftipro_sdk.utilities

import android.app.Dialog
import java.lang.ref.WeakReference

/** The dialogs the SDK has shown, so a screen change can close any still open. */
object DialogManager {
    val dialogs: MutableList<WeakReference<Dialog>> = ArrayList()

    /** Tracks a dialog until it is dismissed. */
    fun track(dialog: Dialog) {
        dialogs.removeAll { it.get() == null }
        dialogs.add(WeakReference(dialog))
    }
}
