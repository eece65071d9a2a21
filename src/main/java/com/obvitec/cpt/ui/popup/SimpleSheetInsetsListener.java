package com.obvitec.cpt.ui.popup;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * mode is passed unchanged to SimpleSheetBottomPopup.onApplyInsets on each insets pass. The insets
 * are returned unconsumed.
 */
public final class SimpleSheetInsetsListener implements OnApplyWindowInsetsListener {
    public final int mode;

    public SimpleSheetInsetsListener(int i) {
        this.mode = i;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        SimpleSheetBottomPopup.onApplyInsets(this.mode, view, windowInsetsCompat);
        return windowInsetsCompat;
    }
}
