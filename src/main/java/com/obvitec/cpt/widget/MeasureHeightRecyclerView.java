/*
 * A list that ignores the parent's height constraint, so its measured height grows to fit all its
 * content.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MeasureHeightRecyclerView extends RecyclerView {

    public MeasureHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MeasureHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Let the list take the full height of its content
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The layout manager measures the children against this bound, so the height settles at
        // the content height.
        super.onMeasure(widthSpec, heightSpec);
    }
}
