package com.obvitec.cpt.ui.pushset;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 价格提醒数值输入过滤器。
 *
 * Drops any insertion that contains a decimal point, as PriceAlertValueEditor does at scale 0.
 */
public final class PriceAlertInputFilter implements InputFilter {
    public PriceAlertInputFilter() {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Under the InputFilter contract, a null result keeps the typed text and any other value
        // replaces it.
        return source != null && source.toString().contains(".") ? "" : null;
    }

    public PriceAlertInputFilter(int i) {
    }
}
