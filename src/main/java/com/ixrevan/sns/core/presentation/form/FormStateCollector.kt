/*
 * Applies a FormState to the fragment. When the state has pages, it drops a file picker launcher
 * that has no result launcher and restores saved state. It then shows the page at state.index. For
 * a non-empty page, it also restores the RecyclerView scroll position from the saved Bundle.
 */
package com.ixrevan.sns.core.presentation.form

import android.os.Bundle
import android.os.Parcelable
import com.ixrevan.sns.internal.core.common.getParcelableCompat
import com.ixrevan.sns.internal.core.presentation.form.FormState
import com.ixrevan.sns.internal.log.AppLogs

internal class FormStateCollector(
    private val state: FormState,
    private val fragment: FormFragment,
    private val savedState: Bundle?
) {

    fun collect() {
        AppLogs.v(fragment.logTag(), "handleFormStateUpdated:")
        if (state.pages.isNotEmpty()) {
            val fpl = fragment.filePickerLauncher
            // A launcher without a result launcher is detached from the lifecycle and cleared, so
            // later pick clicks find null and launch nothing.
            if (fpl?.resultLauncher == null && fpl != null) {
                fragment.lifecycle.removeObserver(fpl)
                fragment.filePickerLauncher = null
            }
            fragment.restoreState(state.savedState, savedState)
        }
        val pageIndex = state.index
        fragment.showPage(state.pages, pageIndex)

        // getOrNull means an out-of-range index skips scroll restoration instead of throwing.
        state.pages.getOrNull(pageIndex)?.let { page ->
            if (page.fields.isNotEmpty() && savedState != null) {
                val scrollState = savedState.getParcelableCompat(
                    "SCROLL_STATE",
                    Parcelable::class.java,
                    fragment.requireContext()
                )
                if (scrollState != null) {
                    fragment.recyclerView()?.layoutManager?.onRestoreInstanceState(scrollState)
                    // The key is removed after use, so a later collect with the same Bundle does
                    // not reapply an old scroll position.
                    savedState.remove("SCROLL_STATE")
                }
            }
        }
    }
}
