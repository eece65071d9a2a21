/*
 * A PDFView that shares touch handling with a parent scroll container it is nested in. On a down
 * event it claims the gesture; on each move it keeps it only while the PDF can still scroll in the
 * finger's direction; on up, cancel or any other action it lets the parent intercept again. Every
 * event is then passed on to PDFView, and lastTouchY carries the previous Y between move events.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * 适用于需要嵌套在其他可滚动视图中的PDFView
 */
public class ScrollAwarePDFView extends PDFView {

    public float lastTouchY;

    public ScrollAwarePDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getY();
                // 在按下事件中不允许父布局拦截
                setParentDisallowIntercept(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving from y=300 to y=320 gives deltaY +20, a downward drag, so the
                // check below asks whether content can scroll toward its top (-1).
                final float deltaY = ev.getY() - lastTouchY;
                lastTouchY = ev.getY();
                // 检查PDFView是否可以在滑动方向上继续滚动
                // canScrollVertically(-1)检查的是内容是否可以向上滚动（即Y轴负方向）
                // canScrollVertically(1)检查的是内容是否可以向下滚动（即Y轴正方向）
                final boolean canScroll = canScrollVertically(deltaY > 0 ? -1 : 1);
                // 如果PDF可以滚动，则不允许父布局拦截事件，否则允许父布局滚动。
                setParentDisallowIntercept(canScroll);
                break;
            default:
                // 对于UP和CANCEL等其他事件，恢复父布局的拦截行为。
                setParentDisallowIntercept(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 设置父布局是否允许拦截触摸事件的辅助方法。
     *
     * @param disallowIntercept true则不允许拦截，false则允许。
     */
    public final void setParentDisallowIntercept(boolean disallowIntercept) {
        final ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
