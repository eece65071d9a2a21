package com.obvitec.cpt.ui.activity;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.obvitec.cpt.demo.dialog.TipsDialog;

/**
 * Shows a tips dialog with an icon and a message; the dialog closes itself after its duration.
 */
final class TipsHelper {

    private TipsHelper() {
    }

    static void showTipsDialogIcon(ImageView iconView, @DrawableRes int iconId, TipsDialog.Builder builder,
                                   @StringRes int messageId) {
        iconView.setImageResource(iconId);
        builder.setMessage(messageId);
        builder.show();
    }
}
