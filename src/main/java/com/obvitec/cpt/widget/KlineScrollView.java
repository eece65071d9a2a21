/*
 * Scroll view that gives a gesture to its children once the movement looks horizontal, so nested
 * horizontal drags are not taken as vertical scrolling. The decision is kept in horizontalSwipe
 * for the rest of the gesture and cleared on up or cancel in dispatchTouchEvent.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class KlineScrollView extends NestedScrollView {
    public boolean horizontalSwipe;
    public float lastX;
    public float lastY;

    public KlineScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KlineScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KlineScrollView(@NonNull Context context) {
        this(context, null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Reset before dispatch so the next gesture starts with normal interception.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            horizontalSwipe = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once the flag is set, the scroll view stops intercepting for the rest of this gesture.
        if (horizontalSwipe) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                float currentY = ev.getY();
                float deltaX = Math.abs(currentX - lastX);
                float deltaY = Math.abs(currentY - lastY);
                // 横向位移超过纵向位移的一半时视为横向滑动，不拦截
                float horizontalThreshold = 0.5F * deltaY;
                if (deltaX > horizontalThreshold) {
                    horizontalSwipe = true;
                    lastX = currentX;
                    lastY = currentY;
                    return false;
                }
                lastX = currentX;
                lastY = currentY;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
