/*
 * Measures the WebView's height against a very large AT_MOST bound instead of the height its
 * parent offers, so the height comes from the content. The width spec passes through unchanged.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 可测量高度的 WebView
 */
public class MeasureHeightWebView extends WebView {

    public MeasureHeightWebView(@NonNull Context context) {
        super(context);
    }

    public MeasureHeightWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureHeightWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits the 30 bits a MeasureSpec keeps for size, because the top
        // two bits hold the mode. A larger value would spill into those bits and change the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
