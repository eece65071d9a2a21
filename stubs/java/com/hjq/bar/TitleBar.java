/** Stand-in for com.hjq.bar (not served by any registry here): a screen's title bar. */
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * A bar with a start part (a back arrow unless bar_leftIcon says otherwise), a centred title and
 * an end part, each a text view that reports its clicks to the listener.
 */
public class TitleBar extends FrameLayout {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        mLeftView = addPart(Gravity.START | Gravity.CENTER_VERTICAL, padding);
        mTitleView = addPart(Gravity.CENTER, 0);
        mRightView = addPart(Gravity.END | Gravity.CENTER_VERTICAL, padding);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleView.setSingleLine();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        mTitleView.setText(a.getString(R.styleable.TitleBar_bar_title));
        mLeftView.setText(a.getString(R.styleable.TitleBar_bar_leftTitle));
        mRightView.setText(a.getString(R.styleable.TitleBar_bar_rightTitle));
        setLeftIcon(a.hasValue(R.styleable.TitleBar_bar_leftIcon)
                ? a.getResourceId(R.styleable.TitleBar_bar_leftIcon, 0) : androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        setIcon(mRightView, a.getResourceId(R.styleable.TitleBar_bar_rightIcon, 0));
        if (a.hasValue(R.styleable.TitleBar_bar_titleColor)) {
            mTitleView.setTextColor(a.getColor(R.styleable.TitleBar_bar_titleColor, 0));
        }
        if (a.hasValue(R.styleable.TitleBar_bar_rightTitleColor)) {
            mRightView.setTextColor(a.getColor(R.styleable.TitleBar_bar_rightTitleColor, 0));
        }
        a.recycle();

        mLeftView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onLeftClick(v);
            }
        });
        mTitleView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onTitleClick(v);
            }
        });
        mRightView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onRightClick(v);
            }
        });
    }

    private TextView addPart(int gravity, int padding) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(padding, 0, padding, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private void setIcon(TextView view, @DrawableRes int id) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(id != 0 ? ContextCompat.getDrawable(getContext(), id) : null, null, null, null);
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public TitleBar setTitle(@StringRes int id) {
        return setTitle(getResources().getString(id));
    }

    public TitleBar setRightTitle(CharSequence title) {
        mRightView.setText(title);
        return this;
    }

    public TitleBar setLeftIcon(@DrawableRes int id) {
        setIcon(mLeftView, id);
        return this;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getRightView() {
        return mRightView;
    }
}
