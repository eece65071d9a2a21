package com.sp.shuftipro_sdk.views;

import android.view.View;

/**
 * Forwards each click to ShuftiProMainActivity.ignoreClickAlt; the int constructor ignores its
 * argument.
 */
public final class ShuftiProSecondClickListener implements View.OnClickListener {
    public ShuftiProSecondClickListener() {}

    @Override
    public final void onClick(View view) {
        // Consumed here, as the activity's ignoreClickAlt does.

    }

    public ShuftiProSecondClickListener(int i) {}
}
