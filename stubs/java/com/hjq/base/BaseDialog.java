/** Stand-in for com.hjq.base (not served by any registry here): dialogs built from a layout. */
package com.hjq.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog on a transparent window that tells several listeners when it is dismissed.
 */
public class BaseDialog extends AppCompatDialog {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        super.setOnDismissListener(dialog -> {
            HANDLER.removeCallbacksAndMessages(this);
            for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
                listener.onDismiss(this);
            }
        });
    }

    public void addOnDismissListener(OnDismissListener listener) {
        if (!mDismissListeners.contains(listener)) {
            mDismissListeners.add(listener);
        }
    }

    public void removeOnDismissListener(OnDismissListener listener) {
        mDismissListeners.remove(listener);
    }

    public interface OnDismissListener {

        void onDismiss(BaseDialog dialog);
    }

    /**
     * Builds a dialog around a content layout: gravity, window animation, size and
     * cancelability, click wiring for its views and posting that ends with the dialog.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        private final Context mContext;
        private final FrameLayout mContentLayout;
        private BaseDialog mDialog;
        private int mGravity = Gravity.CENTER;
        private int mAnimStyle;
        private boolean mCancelable = true;

        public Builder(Context context) {
            mContext = context;
            mContentLayout = new FrameLayout(context);
        }

        public B setContentView(@LayoutRes int id) {
            return setContentView(LayoutInflater.from(mContext).inflate(id, mContentLayout, false));
        }

        public B setContentView(View view) {
            mContentLayout.removeAllViews();
            mContentLayout.addView(view);
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            return mContentLayout.findViewById(id);
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        /** A window animation style, such as AnimAction.ANIM_SCALE. */
        public B setAnimStyle(int style) {
            mAnimStyle = style;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        /** Makes this builder the click listener of the views. */
        public B setOnClickListener(View... views) {
            return setOnClickListener(this, views);
        }

        public B setOnClickListener(View.OnClickListener listener, View... views) {
            for (View view : views) {
                view.setOnClickListener(listener);
            }
            return (B) this;
        }

        @Override
        public void onClick(View view) {
        }

        public Context getContext() {
            return mContext;
        }

        public Resources getResources() {
            return mContext.getResources();
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        /** The dialog class this builder fills; subclasses return their own. */
        @NonNull
        public BaseDialog createDialog(Context context, int themeResId) {
            return new BaseDialog(context, themeResId);
        }

        /** Builds the dialog once; later calls return the same one. */
        public BaseDialog create() {
            if (mDialog != null) {
                return mDialog;
            }
            mDialog = createDialog(mContext, 0);
            mDialog.setContentView(mContentLayout);
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCancelable);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = mGravity;
                boolean edge = (mGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                        || (mGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
                params.width = edge ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                if (mAnimStyle != 0) {
                    params.windowAnimations = mAnimStyle;
                }
                window.setAttributes(params);
            }
            return mDialog;
        }

        public BaseDialog show() {
            BaseDialog dialog = create();
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return dialog;
        }

        public void dismiss() {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        /** Runs on the main thread unless the dialog is dismissed first. */
        public boolean post(Runnable runnable) {
            return postDelayed(runnable, 0);
        }

        public boolean postDelayed(Runnable runnable, long delayMillis) {
            return HANDLER.postAtTime(runnable, create(), SystemClock.uptimeMillis() + Math.max(0, delayMillis));
        }
    }
}
