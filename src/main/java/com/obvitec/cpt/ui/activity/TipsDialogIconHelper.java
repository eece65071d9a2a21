/*
 * Sets the icon image and the message from resource ids, then shows the builder's dialog.
 */
package com.obvitec.cpt.ui.activity;

import android.widget.ImageView;

import com.obvitec.cpt.demo.dialog.TipsDialog;

public final class TipsDialogIconHelper {
    public static void showTipsDialogIcon(ImageView iconView, int iconResId, TipsDialog.Builder builder, int messageResId) {
        iconView.setImageResource(iconResId);
        builder.setMessage(messageResId);
        builder.show();
    }
}
