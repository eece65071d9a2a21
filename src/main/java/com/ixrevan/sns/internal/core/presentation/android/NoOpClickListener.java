/*
 * A dialog button listener that delegates to SystemSettingsDialog.ignoreClick, which has an empty
 * body; the int constructor ignores its argument.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public NoOpClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SystemSettingsDialog.ignoreClick(dialogInterface, i);
    }

    public NoOpClickListener(int i) {
    }
}
