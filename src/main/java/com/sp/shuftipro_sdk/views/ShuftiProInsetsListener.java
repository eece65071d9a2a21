package com.sp.shuftipro_sdk.views;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Returns whatever applySystemBarInsets returns, so which insets are consumed or passed on to
 * children is decided there. The int constructor ignores its argument.
 */
public final class ShuftiProInsetsListener implements OnApplyWindowInsetsListener {
    public ShuftiProInsetsListener() {}

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return ShuftiProMainActivity.applySystemBarInsets(view, windowInsetsCompat);
    }

    public ShuftiProInsetsListener(int i) {}
}
