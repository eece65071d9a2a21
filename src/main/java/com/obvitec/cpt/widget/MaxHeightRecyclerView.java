/*
 * Caps the list's height at maxHeight, read from android:maxHeight in XML or set in code; 0 means
 * no cap. After measuring, it also raises the result to the view's minimum height when that is
 * larger.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MaxHeightRecyclerView extends RecyclerView {

    public int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Only one attribute is requested, so it sits at index 0; an absent attribute leaves
            // the default 0.
            TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
            maxHeight = ta.getDimensionPixelSize(0, 0);
            ta.recycle();
        }
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // A new layout pass is needed for the cap to take effect.
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int specMode = MeasureSpec.getMode(heightMeasureSpec);
            int specSize = MeasureSpec.getSize(heightMeasureSpec);
            // The cap replaces the parent's spec only when that spec is unbounded or larger. With
            // a max of 600, an exact 900 becomes at-most 600, while an at-most 400 is kept.
            if (specMode == MeasureSpec.UNSPECIFIED || specSize > maxHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int minHeight = getMinimumHeight();
        // The minimum height is applied last, so it wins over the cap when it is larger.
        if (minHeight > 0 && getMeasuredHeight() < minHeight) {
            setMeasuredDimension(getMeasuredWidth(), minHeight);
        }
    }

}
