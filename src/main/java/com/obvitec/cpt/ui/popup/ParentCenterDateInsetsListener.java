/*
 * Window-insets listener that hands each insets pass to
 * ParentCenterDateFilterBottomPopup.applyNavigationBarPadding with a stored int, then returns the
 * insets unconsumed.
 */
package com.obvitec.cpt.ui.popup;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class ParentCenterDateInsetsListener implements OnApplyWindowInsetsListener {
    /**
     * Passed unchanged as the first argument of applyNavigationBarPadding on every insets pass.
     */
    public final int mode;

    public ParentCenterDateInsetsListener(int i) {
        this.mode = i;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        ParentCenterDateFilterBottomPopup.applyNavigationBarPadding(this.mode, view, windowInsetsCompat);
        return windowInsetsCompat;
    }
}
