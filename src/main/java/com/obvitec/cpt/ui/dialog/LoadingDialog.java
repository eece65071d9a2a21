/*
 * Builds a centred loading dialog. The nested builder sets the loading layout as content, a scale
 * animation and centre gravity, so callers only need to create it and show it.
 */
package com.obvitec.cpt.ui.dialog;

import android.content.Context;
import android.view.Gravity;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;
import com.obvitec.cpt.R;

/**
 * Loading card shown while data loads.
 */
public final class LoadingDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.cpt_loading_dialog);
            setAnimStyle(AnimAction.ANIM_SCALE);
            setGravity(Gravity.CENTER);
        }
    }
}
