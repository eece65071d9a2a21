/*
 * Shows a non-cancelable alert about leaving the MRTD scan, driven by an
 * ExitConfirmationViewModel. When the view is created, the component subscribes to that state's
 * exit choices through observeExitChoice. A confirmed result asks the base component to show the
 * dialog, and a declined result dismisses it if it is on screen. Each button press records a
 * control click, resets the state's required flag, and then calls onConfirm or onCancel. Showing
 * and dismissing the dialog are tracked as MrtdExitPopup events, with the current screen passed as
 * fromScreen.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Popup
import com.ixrevan.sns.internal.core.presentation.common.BaseDialogComponent
import com.ixrevan.sns.internal.features.data.repository.dynamic.StringResolver

internal class MrtdExitConfirmationDialog(
    dialogHost: DialogHost,
    state: () -> ExitConfirmationViewModel,
) : BaseDialogComponent(dialogHost) {

    override val logPrefix: String = "MrtdExitConfirmation"
    /**
     * Built from the supplied factory on first access, which is the observation in
     * onCreateViewHook or a button handler, and reused afterwards.
     */
    private val state: ExitConfirmationViewModel by lazy(state)

    override fun onCreateViewHook() {
        observeExitChoice(state, ::onExitChoice)
    }

    override fun onDialogShownHook() {
        fragment.analyticsDelegate.trackPopupShown(
            screen = fragment.screen,
            flowType = fragment.idDocSetType,
            popup = Popup.MrtdExitPopup,
            params = mapOf("fromScreen" to fragment.screen),
        )
    }

    override fun onDialogDismissedHook() {
        fragment.analyticsDelegate.trackPopupDismissed(
            screen = fragment.screen,
            flowType = fragment.idDocSetType,
            popup = Popup.MrtdExitPopup,
            params = mapOf("fromScreen" to fragment.screen),
        )
    }

    private fun onExitChoice(choice: ExitDialogResult) {
        when (choice) {
            ExitConfirmedResult -> super.requestShowDialog()
            ExitDeclinedResult -> {
                // Does nothing when no dialog has been created yet or when it is already hidden.
                dialog?.takeIf { it.isShowing }?.dismiss()
            }
        }
    }

    /**
     * Because setCancelable(false) is used, back presses and outside taps cannot close the dialog,
     * so it only closes through confirm or cancel, and both of those clear required.
     */
    override fun createDialog(strings: StringResolver): AlertDialog {
        val builder = SNSAlertDialogBuilder(fragment.requireActivity())
            .setMessage(strings("sns_mrtdscan_alert_aboutToExit"))
            .setPositiveButton(strings("sns_alert_action_confirm"), ::onConfirmClicked)
            .setNegativeButton(strings("sns_alert_action_cancel"), ::onCancelClicked)
            .setCancelable(false)

        return builder.create()
    }

    private fun onConfirmClicked(
        @Suppress("UNUSED_PARAMETER") dialog: DialogInterface,
        @Suppress("UNUSED_PARAMETER") which: Int,
    ) {
        confirm()
    }

    private fun onCancelClicked(
        @Suppress("UNUSED_PARAMETER") dialog: DialogInterface,
        @Suppress("UNUSED_PARAMETER") which: Int,
    ) {
        cancel()
    }

    private fun confirm() {
        fragment.analyticsDelegate.trackControlClick(
            screen = fragment.screen,
            flowType = fragment.idDocSetType,
            control = Control.ConfirmButton,
            params = mapOf("fromScreen" to fragment.screen),
            popup = Popup.MrtdExitPopup,
        )

        state.apply {
            // required is cleared before the callback runs, so whatever onConfirm triggers already
            // sees the flag as false.
            required = false
            onConfirm()
        }
    }

    private fun cancel() {
        fragment.analyticsDelegate.trackControlClick(
            screen = fragment.screen,
            flowType = fragment.idDocSetType,
            control = Control.CancelButton,
            params = mapOf("fromScreen" to fragment.screen),
            popup = Popup.MrtdExitPopup,
        )

        // Mirrors confirm: the analytics use CancelButton instead, the flag is reset the same way,
        // and then onCancel runs.
        state.apply {
            required = false
            onCancel()
        }
    }
}
