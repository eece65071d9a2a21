package com.obvitec.cpt.push;

import com.hjq.base.BaseDialog;
import com.obvitec.cpt.demo.dialog.MessageDialog;

/**
 * {@link MessageDialog.OnListener} that opens the app's settings on confirm, as
 * {@link PushNotificationHelper} does.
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
    public void onConfirm(BaseDialog dialog) {
        com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings();
    }
}
