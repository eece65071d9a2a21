/** Stand-in for com.hjq.widget (not served by any registry here): a settings row. */
package com.hjq.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hjq.widget.R;

/**
 * A row with a label at the start (setting_leftText) and a value at the end (setting_rightText).
 */
public class SettingBar extends FrameLayout {

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingBar);
        addText(a.getString(R.styleable.SettingBar_setting_leftText), Gravity.START | Gravity.CENTER_VERTICAL);
        addText(a.getString(R.styleable.SettingBar_setting_rightText), Gravity.END | Gravity.CENTER_VERTICAL);
        a.recycle();
    }

    private void addText(CharSequence text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
    }
}
