/** Stand-in for com.hjq.shape (not served by any registry here): a text view's colours per state. */
package com.hjq.shape.builder;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hjq.shape.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Text colour, with other colours while pressed, checked, selected or disabled, read from the
 * shape_text attributes and applied by intoTextColor.
 */
public final class TextColorBuilder {

    private final TextView mView;
    private int mTextColor;
    private final Integer[] mStateColors = new Integer[4];
    private static final int[] STATES = {android.R.attr.state_pressed, android.R.attr.state_checked,
            android.R.attr.state_selected, -android.R.attr.state_enabled};

    public TextColorBuilder(TextView view, AttributeSet attrs) {
        mView = view;
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeView);
        mTextColor = a.getColor(R.styleable.ShapeView_shape_textColor, view.getCurrentTextColor());
        int[] indexes = {R.styleable.ShapeView_shape_textPressedColor, R.styleable.ShapeView_shape_textCheckedColor,
                R.styleable.ShapeView_shape_textSelectedColor, R.styleable.ShapeView_shape_textDisabledColor};
        boolean set = a.hasValue(R.styleable.ShapeView_shape_textColor);
        for (int i = 0; i < indexes.length; i++) {
            if (a.hasValue(indexes[i])) {
                mStateColors[i] = a.getColor(indexes[i], 0);
                set = true;
            }
        }
        a.recycle();
        if (set) {
            intoTextColor();
        }
    }

    public TextColorBuilder setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    /**
     * This stub sets only a plain colour for each state, while the library can also paint the text
     * with a gradient.
     */
    public void intoTextColor() {
        List<int[]> states = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < STATES.length; i++) {
            if (mStateColors[i] != null) {
                states.add(new int[] {STATES[i]});
                colors.add(mStateColors[i]);
            }
        }
        states.add(new int[] {});
        colors.add(mTextColor);
        int[] colorArray = new int[colors.size()];
        for (int i = 0; i < colorArray.length; i++) {
            colorArray[i] = colors.get(i);
        }
        mView.setTextColor(new ColorStateList(states.toArray(new int[0][]), colorArray));
    }
}
