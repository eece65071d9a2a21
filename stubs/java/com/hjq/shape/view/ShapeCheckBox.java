/** Stand-in for com.hjq.shape (not served by any registry here): a check box with a shape background. */
package com.hjq.shape.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.builder.TextColorBuilder;

/**
 * A check box whose background and text colours come from the shape_ attributes. Its box is a
 * plain placeholder: a grey outline while off, a filled blue square while on.
 */
public class ShapeCheckBox extends AppCompatCheckBox {

    private final ShapeDrawableBuilder mShapeDrawableBuilder;
    private final TextColorBuilder mTextColorBuilder;

    public ShapeCheckBox(Context context) {
        this(context, null);
    }

    public ShapeCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this, attrs);
        mTextColorBuilder = new TextColorBuilder(this, attrs);
        setButtonDrawable(box(context.getResources().getDisplayMetrics().density));
    }

    private static Drawable box(float dp) {
        GradientDrawable off = new GradientDrawable();
        off.setStroke(Math.round(2 * dp), 0xFF8A8F99);
        GradientDrawable on = new GradientDrawable();
        on.setColor(0xFF2F6BFF);
        StateListDrawable box = new StateListDrawable();
        for (GradientDrawable state : new GradientDrawable[] {on, off}) {
            state.setSize(Math.round(18 * dp), Math.round(18 * dp));
            state.setCornerRadius(3 * dp);
        }
        box.addState(new int[] {android.R.attr.state_checked}, on);
        box.addState(new int[] {}, off);
        return box;
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }

    public TextColorBuilder getTextColorBuilder() {
        return mTextColorBuilder;
    }
}
