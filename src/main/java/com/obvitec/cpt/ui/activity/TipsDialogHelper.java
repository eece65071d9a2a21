package com.obvitec.cpt.ui.activity;

import android.widget.ImageView;

import com.obvitec.cpt.demo.dialog.TipsDialog;

/**
 * Shows a tips dialog: sets the icon on the builder's icon view and the message, then shows it.
 */
public final class TipsDialogHelper {
    public static void show(ImageView iconView, int iconRes, TipsDialog.Builder builder, int messageRes) {
        iconView.setImageResource(iconRes);
        builder.setMessage(messageRes);
        builder.show();
    }
}
