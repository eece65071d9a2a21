/*
 * Window-insets listener that forwards every dispatch, with the enabled flag fixed at
 * construction, to EdgeToEdgeUtils.applySystemBarPadding. It returns the insets unchanged, so they
 * are not consumed here.
 */
package com.obvitec.cpt.util;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class EdgeToEdgeInsetsListener implements OnApplyWindowInsetsListener {
    public final boolean enabled;

    public EdgeToEdgeInsetsListener(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        EdgeToEdgeUtils.applySystemBarPadding(this.enabled, view, windowInsetsCompat);
        return windowInsetsCompat;
    }
}
