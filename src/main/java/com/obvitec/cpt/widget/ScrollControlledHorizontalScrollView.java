/*
 * A HorizontalScrollView whose touch scrolling can be switched off at run time. While
 * scrollEnabled is false it neither intercepts children's touches nor consumes touches itself, so
 * events stay with the children or return to the parent; while true it behaves as the stock view.
 * Scrolling from code, such as scrollTo, is not affected by the flag.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class ScrollControlledHorizontalScrollView extends HorizontalScrollView {
    public boolean scrollEnabled = true;

    public ScrollControlledHorizontalScrollView(Context context) {
        super(context);
    }

    public ScrollControlledHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollControlledHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollEnabled) {
            return false; // 不拦截事件，不允许滑动
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollEnabled) {
            return false; // 不处理事件，不允许滑动
        }
        return super.onTouchEvent(ev);
    }
}
