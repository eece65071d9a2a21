/*
 * Window-insets listener that passes each dispatch, with its constructor-fixed enabled flag, to
 * EdgeToEdgeUtils.applySystemBarPaddingAlt. It hands back the same insets object, leaving the
 * insets unconsumed.
 */
package com.obvitec.cpt.util;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class EdgeToEdgeInsetsAltListener implements OnApplyWindowInsetsListener {
    public final boolean enabled;

    public EdgeToEdgeInsetsAltListener(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        EdgeToEdgeUtils.applySystemBarPaddingAlt(this.enabled, view, windowInsetsCompat);
        return windowInsetsCompat;
    }
}
