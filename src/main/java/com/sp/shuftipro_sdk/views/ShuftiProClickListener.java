package com.sp.shuftipro_sdk.views;

import android.view.View;

/**
 * Forwards each click to ShuftiProMainActivity.ignoreClick; the int constructor ignores its
 * argument.
 */
public final class ShuftiProClickListener implements View.OnClickListener {
    public ShuftiProClickListener() {}

    @Override
    public final void onClick(View view) {
        // Consumed here, as the activity's ignoreClick does.

    }

    public ShuftiProClickListener(int i) {}
}
