package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Stand-in for com.lxj.xpopup (not served by any registry here): a popup hung below its atView,
 * or above it when popupPosition is Top or there is no room below, moved by offsetX/offsetY.
 */
public class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected LayoutParams getContentLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    /** Places the popup again against its atView (after its content changed size). */
    public void doAttach() {
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        PopupInfo info = info();
        View anchor = info.atView;
        if (anchor == null || contentContainer == null) {
            return;
        }
        int[] at = new int[2];
        int[] self = new int[2];
        anchor.getLocationInWindow(at);
        getLocationInWindow(self);
        int ax = at[0] - self[0];
        int ay = at[1] - self[1];
        int w = contentContainer.getMeasuredWidth();
        int h = contentContainer.getMeasuredHeight();
        int x = (info.isCenterHorizontal ? ax + (anchor.getWidth() - w) / 2 : ax) + info.offsetX;
        x = Math.max(0, Math.min(x, getWidth() - w));
        boolean above = info.popupPosition == PopupPosition.Top
                || (info.popupPosition == null && ay + anchor.getHeight() + h > getHeight() && ay >= h);
        int y = above ? ay - h - info.offsetY : ay + anchor.getHeight() + info.offsetY;
        contentContainer.layout(x, y, x + w, y + h);
    }
}
