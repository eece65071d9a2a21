/*
 * A CollapsingToolbarLayout that remembers whether its scrims are shown and tells an optional
 * listener only when that state changes. setScrimsShown always passes animate true to the
 * superclass, whatever the caller asked for, and then compares the new value with the stored flag,
 * so repeated calls with the same value send no notification.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * 可监听 Scrims 显示状态变化的 CollapsingToolbarLayout
 */
public final class XCollapsingToolbarLayout extends CollapsingToolbarLayout {
    /**
     * Starts false, so the first call with true notifies the listener and the first call with
     * false does not.
     */
    public boolean scrimsShown;
    @Nullable
    public OnScrimsListener onScrimsListener;

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XCollapsingToolbarLayout(Context context) {
        super(context, null);
    }

    public boolean isScrimsShown() {
        return scrimsShown;
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        // The superclass is called on every call, even when the state does not change.
        super.setScrimsShown(shown, true);
        if (scrimsShown != shown) {
            this.scrimsShown = shown;
            if (onScrimsListener != null) { //状态发生变化通知监听者
                onScrimsListener.onScrimsStateChange(this, shown);
            }
        }
    }

    public void setScrimsListener(@Nullable OnScrimsListener onScrimsListener) {
        this.onScrimsListener = onScrimsListener;
    }

    public interface OnScrimsListener {
        /**
         * scrims shown status change
         *
         * @param shown to shown
         */
        void onScrimsStateChange(XCollapsingToolbarLayout xCollapsingToolbarLayout, boolean shown);
    }

}
