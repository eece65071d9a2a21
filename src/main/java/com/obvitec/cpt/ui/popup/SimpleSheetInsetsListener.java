package com.obvitec.cpt.ui.popup;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * mode is the sheet's base bottom padding: each insets pass sets the bottom padding to it plus the
 * navigation-bar inset, as SimpleSheetBottomPopup does. The insets are returned unconsumed.
 */
public final class SimpleSheetInsetsListener implements OnApplyWindowInsetsListener {
    public final int mode;

    public SimpleSheetInsetsListener(int i) {
        this.mode = i;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int navigationBarBottom = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), this.mode + navigationBarBottom);
        return windowInsetsCompat;
    }
}
