/*
 * Adapts the dialog dismiss callback to a static handler: onDismiss passes the dismissed dialog
 * straight to SPUtils.onDialogDismiss.
 */
package com.sp.shuftipro_sdk.utilities;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public DialogDismissListener() {}

    @Override
    public final void onDismiss(DialogInterface dialog) {
        SPUtils.onDialogDismiss(dialog);

    }

    public DialogDismissListener(int i) {}
}
