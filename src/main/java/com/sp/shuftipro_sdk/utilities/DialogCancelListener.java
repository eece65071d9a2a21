/*
 * Adapts the dialog cancel callback to a static handler: onCancel passes the cancelled dialog
 * straight to SPUtils.onDialogCancel.
 */
package com.sp.shuftipro_sdk.utilities;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public DialogCancelListener() {}

    @Override
    public final void onCancel(DialogInterface dialog) {
        SPUtils.onDialogCancel(dialog);

    }

    public DialogCancelListener(int i) {}
}
