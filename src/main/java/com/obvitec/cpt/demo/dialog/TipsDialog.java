/*
 * Builds a centred, non-cancellable dialog with an icon and a message that closes itself on a
 * timer. The setters fill the views. show displays the dialog and schedules dismiss after
 * mDuration milliseconds.
 */
package com.obvitec.cpt.demo.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;
import com.obvitec.cpt.R;

/**
 * 提示对话框: an icon and a message that close by themselves after mDuration milliseconds.
 */
public final class TipsDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public final ImageView iconView;
        public final TextView messageView;
        /** How long the tips stay, in milliseconds. */
        public int mDuration = 2000;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.tips_dialog);
            setAnimStyle(AnimAction.ANIM_SCALE);
            setGravity(Gravity.CENTER);
            // Back and outside taps cannot close it, so the timer is the only way it closes.
            setCancelable(false);
            iconView = findViewById(R.id.iv_tips_icon);
            messageView = findViewById(R.id.tv_tips_message);
        }

        public Builder setIcon(@DrawableRes int id) {
            iconView.setImageResource(id);
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            messageView.setText(text);
            return this;
        }

        /** Shows the tips and dismisses them when the duration has passed. */
        @Override
        public BaseDialog show() {
            BaseDialog dialog = super.show();
            // mDuration is read here, so it must be changed before show. Later changes do not move
            // a timer that is already scheduled.
            postDelayed(this::dismiss, mDuration);
            return dialog;
        }
    }
}
