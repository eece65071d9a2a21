/*
 * Pads a view clear of the system bars each time insets are applied, then passes the insets on
 * unchanged.
 */
package com.sp.shuftipro_sdk.views;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class ShuftiProInsetsListener implements OnApplyWindowInsetsListener {
    public ShuftiProInsetsListener() {}

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Pads the view clear of the status and navigation bars, as the activity does.
        int top = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        int bottom = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        // Side padding is reset to zero; a 24 px status bar and a 48 px navigation bar give
        // padding 0, 24, 0, 48.
        view.setPadding(0, top, 0, bottom);
        return windowInsetsCompat;
    }

    public ShuftiProInsetsListener(int i) {}
}
