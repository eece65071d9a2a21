/*
 * Builds a centered, scale-animated confirmation dialog for withdrawals, with a title, a message,
 * a no-more-alert checkbox and cancel and confirm buttons. The constructor inflates the layout,
 * looks up every view and attaches its own click listeners to both buttons. Chained setters then
 * fill in the texts and the listener before the dialog is shown. Either button closes the dialog
 * first. After that, cancel calls onCancel, and confirm calls onConfirm with the checkbox state.
 */
package com.obvitec.cpt.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;
import com.obvitec.cpt.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WithdrawCheckInfoDialog {

    /**
     * Self-typed so that chained setters return the subclass type. Each setter returns this with
     * an unchecked cast to B.
     */
    public static class Builder<B extends Builder<?>>
            extends BaseDialog.Builder<B> {

        public final TextView titleView;
        public final AppCompatTextView messageView;

        public final TextView cancelButton;
        public final TextView confirmButton;

        public final AppCompatCheckBox checkBox;
        public final View dividerView;
        /**
         * Only dismissIfAutoDismiss reads this flag. Both button listeners call dismiss()
         * regardless of it.
         */
        public boolean autoDismiss = true;
        /**
         * May stay null. Both button handlers check it before calling.
         */
        public OnWithdrawCheckInfoListener listener;
        public final TextView noMoreAlertView;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.cpt_dialog_withdraw_check_info);
            setAnimStyle(AnimAction.ANIM_SCALE);
            setGravity(Gravity.CENTER);

            titleView = findViewById(R.id.tv_ui_title);
            messageView = findViewById(R.id.tv_message_message);
            checkBox = findViewById(R.id.no_more_checkbox);
            noMoreAlertView = findViewById(R.id.no_more_alert);
            cancelButton = findViewById(R.id.tv_ui_cancel);
            dividerView = findViewById(R.id.v_ui_line);
            confirmButton = findViewById(R.id.tv_ui_confirm);

            // The two buttons get their own anonymous listeners instead of going through the
            // builder's onClick, so any change to how they respond belongs here.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    // Cancel closes through dismiss() and then calls the listener's onCancel.
                    Builder.this.dismiss();
                    if (listener != null) {
                        listener.onCancel();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    // dismiss() runs before the listener, so the listener sees the dialog already
                    // closing. The checkbox value is passed as noLongerAlert.
                    Builder.this.dismiss();
                    if (listener != null) {
                        listener.onConfirm(checkBox.isChecked());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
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

        public B setCancelText(@StringRes int id) {
            return setCancelText(getString(id));
        }

        public B setCancelText(CharSequence text) {
            cancelButton.setText(text);
            // The divider shows only when the cancel text is non-empty: null or a zero-length text
            // hides it, while the cancel button itself keeps its visibility with the empty text.
            dividerView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return (B) this;
        }

        public B setConfirmText(@StringRes int id) {
            return setConfirmText(getString(id));
        }

        public B setConfirmText(CharSequence text) {
            confirmButton.setText(text);
            return (B) this;
        }

        /**
         * This resource overload of setTitleText does the same as setTitleResId below. Both
         * resolve the string and defer to the CharSequence version.
         */
        public B setTitleText(@StringRes int id) {
            return setTitleText(getString(id));
        }

        /**
         * The message has no resource overload, so callers resolve strings themselves before
         * passing them in.
         */
        public B setMessageText(CharSequence message) {
            messageView.setText(message);
            return (B) this;
        }

        public B setListener(OnWithdrawCheckInfoListener listener) {
            this.listener = listener;
            return (B) this;
        }

        public B setTitleResId(@StringRes int resId) {
            return setTitleText(getString(resId));
        }

        public B setTitleText(CharSequence text) {
            titleView.setText(text);
            return (B) this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public interface OnWithdrawCheckInfoListener {
        /**
         * noLongerAlert is the checkbox's checked state at the moment confirm was tapped, read
         * after the dialog was dismissed.
         */
        void onConfirm(boolean noLongerAlert);

        void onCancel();
    }
}
