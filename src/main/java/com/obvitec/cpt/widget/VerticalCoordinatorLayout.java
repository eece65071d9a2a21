/*
 * A CoordinatorLayout that stops intercepting a single-finger gesture once a move step is more
 * horizontal than vertical, so children keep receiving horizontal drags. onInterceptTouchEvent
 * tracks the previous touch point and sets horizontalDragging, and dispatchTouchEvent clears it
 * when the gesture ends. Events with more than one pointer are never intercepted.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 横向滑动时不拦截触摸事件的 CoordinatorLayout
 */
public class VerticalCoordinatorLayout extends CoordinatorLayout {
    /**
     * The previous point, updated on down and on every move, so each move is compared with the
     * last step, not with the gesture's origin.
     */
    public float lastTouchX;
    public float lastTouchY;
    /**
     * Latched true once a drag is judged horizontal and cleared only on ACTION_UP or ACTION_CANCEL in
     * dispatchTouchEvent; until then no interception happens.
     */
    public boolean horizontalDragging;

    public VerticalCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VerticalCoordinatorLayout(@NonNull Context context) {
        super(context, null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
            // The flag is reset before dispatching, so the next gesture starts with interception
            // allowed again.
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                horizontalDragging = false;
            }
            return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (horizontalDragging || ev.getPointerCount() > 1) {
            return false;
        } else {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchX = ev.getX();
                    lastTouchY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    final float x = ev.getX();
                    final float y = ev.getY();
                    // For example, a step from (100,200) to (110,204) gives dx 10 > dy 4, so it
                    // counts as horizontal. Equal distances fall through to the vertical path.
                    if (Math.abs(x - lastTouchX) > Math.abs(y - lastTouchY)) {
                        lastTouchX = x;
                        lastTouchY = y;
                        horizontalDragging = true;
                        return false;
                    }
                    lastTouchX = x;
                    lastTouchY = y;
                    break;
                default:
            }
            return super.onInterceptTouchEvent(ev);
        }

    }
}
