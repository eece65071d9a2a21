package com.ixrevan.sns.core.widget

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The SDK's dialogs. */
open class SNSAlertDialogBuilder(context: Context) : AlertDialog.Builder(context) {
    companion object {
        /** Shows the dialog; its buttons keep the SDK's look. */
        @JvmStatic
        fun showWithThemeExtension(dialog: AlertDialog) {
            dialog.show()
        }
    }
}
