/*
 * Builds a centred confirm dialog with a scale animation: a title, a message view inflated into
 * the shared ui_dialog container, and cancel and confirm buttons. The setters change the views
 * directly and return the Builder for chaining. Both buttons are routed to onClick, which first
 * closes the dialog when mAutoDismiss is set and then calls the matching OnListener method.
 */
package com.obvitec.cpt.demo.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;
import com.obvitec.cpt.R;

/**
 * 消息对话框: a title, a message and confirm and cancel buttons that report to a listener.
 */
public final class MessageDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public final TextView mTitleView;
        public final TextView mMessageView;
        public final TextView mCancelView;
        public final TextView mConfirmView;

        public OnListener mListener;
        /** Whether a button click also closes the dialog. */
        public boolean mAutoDismiss = true;

        public Builder(Context context) {
            super(context);
            // setContentView must come before the findViewById calls below, since they look inside
            // this layout.
            setContentView(R.layout.ui_dialog);
            setAnimStyle(AnimAction.ANIM_SCALE);
            setGravity(Gravity.CENTER);
            mTitleView = findViewById(R.id.tv_ui_title);
            mCancelView = findViewById(R.id.tv_ui_cancel);
            mConfirmView = findViewById(R.id.tv_ui_confirm);
            ViewGroup container = findViewById(R.id.ll_ui_container);
            // The message view is inflated with the container as parent for its layout parameters,
            // but is attached manually on the next line.
            mMessageView = (TextView) LayoutInflater.from(context).inflate(R.layout.message_dialog, container, false);
            container.addView(mMessageView);
            mCancelView.setText(R.string.common_cancel);
            mConfirmView.setText(R.string.common_confirm);
            // Registering both buttons routes their clicks to onClick below.
            setOnClickListener(mCancelView, mConfirmView);
        }

        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        /** Null or empty text hides the cancel button. */
        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            return this;
        }

        public Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            if (mAutoDismiss) {
                // Closing happens before the listener runs, so the listener receives a dialog that
                // is already dismissed. With auto-dismiss off, the listener must close it itself.
                dismiss();
            }
            // Without a listener, a click only closes the dialog, if auto-dismiss is on.
            if (mListener == null) {
                return;
            }
            if (view == mConfirmView) {
                mListener.onConfirm(getDialog());
            } else if (view == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }

    /**
     * Only onConfirm must be implemented. onCancel has an empty default.
     */
    public interface OnListener {

        /** 点击确定时回调 */
        void onConfirm(BaseDialog dialog);

        /** 点击取消时回调 */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
