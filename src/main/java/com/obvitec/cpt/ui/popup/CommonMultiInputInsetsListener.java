package com.obvitec.cpt.ui.popup;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * The int constructor argument is ignored, so both constructors behave the same. The view takes
 * the navigation-bar inset as bottom padding, and the insets are
 * passed through unconsumed.
 */
public final class CommonMultiInputInsetsListener implements OnApplyWindowInsetsListener {
    public CommonMultiInputInsetsListener(int i) {
    }

    public CommonMultiInputInsetsListener() {
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        view.setPadding(0, 0, 0, windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
        return windowInsetsCompat;
    }
}
