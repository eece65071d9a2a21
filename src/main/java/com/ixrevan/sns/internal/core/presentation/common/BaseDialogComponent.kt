/*
 * Shows an AlertDialog built by subclasses from resolved strings and keeps a reference to the
 * latest one. requestShowDialog starts a coroutine on the view lifecycle scope and fetches strings
 * from the fragment's view model. If that coroutine is still active, it replaces any earlier
 * dialog with a new one from createDialog. Show and dismiss events are logged and forwarded to
 * overridable hooks.
 */
package com.ixrevan.sns.internal.core.presentation.common

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.ixrevan.sns.core.presentation.base.FragmentResultHelper
import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder
import com.ixrevan.sns.internal.features.data.repository.dynamic.StringResolver
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal abstract class BaseDialogComponent : LifecycleComponent {

    protected var dialog: AlertDialog? = null

    protected abstract fun createDialog(strings: StringResolver): AlertDialog?

    constructor(fragment: FragmentResultHelper) : super(fragment, null)

    constructor(parent: LifecycleComponent) : super(parent.fragment, parent)

    private fun applyDialog(strings: StringResolver) {
        // The earlier dialog is dismissed first so that it is not left on screen without a
        // reference.
        this.dialog?.dismiss()
        this.dialog = null
        // If createDialog returns null, nothing is shown and the field stays null.
        this.dialog = createDialog(strings)?.apply {
            setOnShowListener { onDialogShown(it) }
            setOnDismissListener { onDialogDismissed(it) }
            SNSAlertDialogBuilder.showWithThemeExtension(this)
        }
    }

    private fun onDialogShown(di: DialogInterface) {
        logDebug("Showing dialog.")
        onDialogShownHook()
    }

    protected open fun onDialogShownHook() = Unit

    private fun onDialogDismissed(di: DialogInterface) {
        logDebug("Dismissing dialog.")
        onDialogDismissedHook()
    }

    protected open fun onDialogDismissedHook() = Unit

    /**
     * The dialog is dropped with the view so that it does not outlive the screen's window.
     */
    override fun onDestroyViewHook() {
        dialog?.dismiss()
        dialog = null
    }

    fun requestShowDialog() {
        // A request is skipped only while a dialog is visible; a dialog that was dismissed but is
        // still referenced does not block a new one.
        if (dialog?.isShowing == true) return
        val block = {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                val strings = fragment.viewModel.getStrings()
                // Once the view lifecycle scope is cancelled, no dialog is built for a view that
                // is gone.
                if (!isActive) return@launch
                applyDialog(strings)
            }
        }
        block()
    }
}
