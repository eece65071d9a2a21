/*
 * Builds a centered, scale-animated dialog with a title and a single confirm button. The builder's
 * constructor inflates the layout, looks up the views and hooks up the confirm button, so the
 * chained setters can be called right after it. A tap on the confirm button dismisses the dialog,
 * and onClick reports every click it receives to the analytics helper.
 */
package com.obvitec.cpt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;
import com.obvitec.cpt.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class IKnowDialog {
    /**
     * The self-typed parameter B lets a subclass keep its own type through the chained setters.
     * Each setter returns this with an unchecked cast to B, so a subclass must declare itself as B
     * for the cast to hold.
     */
    public static class Builder<B extends Builder<?>>
            extends BaseDialog.Builder<B> {

        public final TextView titleView;
        public final TextView confirmButton;
        /**
         * Only dismissIfAutoDismiss reads this flag. The confirm path in onClick dismisses
         * whatever its value.
         */
        public boolean autoDismiss = true;
        public final ViewGroup container;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.cpt_dialog_iknow);
            setAnimStyle(AnimAction.ANIM_SCALE);
            setGravity(Gravity.CENTER);
            container = findViewById(R.id.ll_ui_container);

            titleView = findViewById(R.id.tv_ui_title);
            confirmButton = findViewById(R.id.btn_iknow);
            // Hands the confirm button to the base builder's click registration. Its taps are
            // handled in the onClick override below.
            setOnClickListener(confirmButton);
        }

        public void dismissIfAutoDismiss() {
            if (autoDismiss) {
                dismiss();
            }
        }

        public B setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return (B) this;
        }

        /**
         * Resolves the string resource and then defers to the CharSequence overload, so both paths
         * set the text the same way.
         */
        public B setConfirmText(@StringRes int id) {
            return setConfirmText(getString(id));
        }

        public B setConfirmText(CharSequence text) {
            confirmButton.setText(text);
            return (B) this;
        }

        public B setTitleText(@StringRes int id) {
            return setTitleText(getString(id));
        }

        public B setTitleText(CharSequence text) {
            titleView.setText(text);
            return (B) this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Only the confirm button leads to dismiss(). Clicks from any other view are still
            // tracked.
            if (v == confirmButton) {
                dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
