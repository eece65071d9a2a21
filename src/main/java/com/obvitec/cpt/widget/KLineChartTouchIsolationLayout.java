/*
 * Stops ancestors from taking over a gesture that starts inside this frame. On down and move it
 * asks the parent not to intercept, on up or cancel it lets interception resume, and events are
 * always dispatched to the children as usual.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class KLineChartTouchIsolationLayout extends FrameLayout {
    public KLineChartTouchIsolationLayout(@NonNull Context context) {
        super(context);
    }

    public KLineChartTouchIsolationLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KLineChartTouchIsolationLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (parent != null) {
                    // ViewGroup passes this request up its own parent chain, so each ancestor
                    // stops intercepting.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
