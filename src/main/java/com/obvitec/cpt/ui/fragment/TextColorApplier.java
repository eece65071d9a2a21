/*
 * Sets a TextView's text color from a color resource id, resolved through the given fragment's
 * resources.
 */
package com.obvitec.cpt.ui.fragment;

import android.widget.TextView;

public final class TextColorApplier {
    public static void setTextColorFromResource(UCardBgFragment uCardBgFragment, int colorResId, TextView textView) {
        textView.setTextColor(uCardBgFragment.getResources().getColor(colorResId));
    }
}
