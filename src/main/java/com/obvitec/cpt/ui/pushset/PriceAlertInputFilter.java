package com.obvitec.cpt.ui.pushset;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 价格提醒数值输入过滤器。
 *
 * 将输入规则委托给 {@link PriceAlertValueEditor#filter}。
 */
public final class PriceAlertInputFilter implements InputFilter {
    public PriceAlertInputFilter() {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Under the InputFilter contract, a null result keeps the typed text and any other value
        // replaces it.
        return PriceAlertValueEditor.filter(source, start, end, dest, dstart, dend);
    }

    public PriceAlertInputFilter(int i) {
    }
}
