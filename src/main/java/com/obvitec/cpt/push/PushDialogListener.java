package com.obvitec.cpt.push;

import com.hjq.base.BaseDialog;
import com.obvitec.cpt.demo.dialog.MessageDialog;

/**
 * {@link MessageDialog.OnListener} that forwards the confirm action to {@link PushNotificationHelper}.
 */
public final class PushDialogListener implements MessageDialog.OnListener {

    public PushDialogListener() {
    }

    /**
     * The int argument is ignored, so both constructors build the same listener.
     */
    public PushDialogListener(int i) {
    }

    @Override
    public void b(BaseDialog dialog) {
        PushNotificationHelper.onConfirmOpenSettings(dialog);
    }
}
