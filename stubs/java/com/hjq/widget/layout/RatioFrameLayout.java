/** Stand-in for com.hjq.widget (not served by any registry here): a frame that keeps a width to height ratio. */
package com.hjq.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.hjq.widget.R;

/**
 * With ratio_size "w:h" (for example "16:9") the height follows the measured width.
 */
public class RatioFrameLayout extends FrameLayout {

    private float mRatio;

    public RatioFrameLayout(Context context) {
        this(context, null);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout);
        String ratio = a.getString(R.styleable.RatioFrameLayout_ratio_size);
        a.recycle();
        if (ratio != null && ratio.contains(":")) {
            String[] parts = ratio.split(":");
            float width = Float.parseFloat(parts[0].trim());
            float height = Float.parseFloat(parts[1].trim());
            mRatio = width > 0 && height > 0 ? width / height : 0;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRatio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / mRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
