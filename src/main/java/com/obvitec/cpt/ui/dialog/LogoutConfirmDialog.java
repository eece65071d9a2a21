/*
 * Builds a centered, scale-animated logout confirmation dialog with cancel and confirm views. The
 * constructor inflates the layout and registers the builder as the click handler for both views. A
 * caller then attaches an OnListener with setListener and shows the dialog. A click on either view
 * closes the dialog, and only a confirm click reaches the listener, which receives the dialog.
 */
package com.obvitec.cpt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;
import com.obvitec.cpt.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 登出确认提示
 */
public final class LogoutConfirmDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public final View cancelView;
        public final View confirmView;

        /**
         * Set through setListener. Passing null detaches it, and onClick handles the null case.
         */
        @Nullable
        public OnListener listener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.cpt_dialog_logout_confirm);
            setAnimStyle(AnimAction.ANIM_SCALE);
            setGravity(Gravity.CENTER);

            cancelView = findViewById(R.id.tv_logout_cancel);
            confirmView = findViewById(R.id.tv_logout_confirm);
            setOnClickListener(this, cancelView, confirmView);
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * dismiss() runs for both views before anything else. With no listener the click is only
         * tracked. Cancel does not call the listener's onCancel here.
         */
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            dismiss();
            if (listener == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            else if (v == confirmView) {
                // getDialog() is called after dismiss(), so the listener receives the dialog that
                // is already closing.
                listener.onConfirm(getDialog());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog);

        /**
         * A no-op default, which keeps onConfirm the only abstract method so the interface can be
         * implemented with a lambda.
         */
        default void onCancel(BaseDialog dialog) {

        }
    }
}
