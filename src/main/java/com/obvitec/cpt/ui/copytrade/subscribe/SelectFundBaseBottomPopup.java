/*
 * Shows a two-row bottom sheet for picking the fund base and marks the current choice with a check
 * icon. Tapping a row reports its code to the listener, using 3 for balance and 4 for equity, and
 * then closes the sheet.
 */
package com.obvitec.cpt.ui.copytrade.subscribe;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.obvitec.cpt.R;
import com.lxj.xpopup.core.BottomPopupView;

public class SelectFundBaseBottomPopup extends BottomPopupView {

    public interface OnFundBaseSelectedListener {
        void onFundBaseSelected(int base);
    }

    public final OnFundBaseSelectedListener listener;
    /**
     * Any value other than 4, including 0 or an unknown code, shows the balance row as checked.
     */
    public final int selectedType;

    public SelectFundBaseBottomPopup(@NonNull Context context, int selectedType, OnFundBaseSelectedListener listener) {
        super(context);
        this.selectedType = selectedType;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_bottomsheet_fund_base;
    }

    @Override
    public void onCreate() {
        // 资金基准：3 为余额，4 为净值
        findViewById(R.id.iv_check_balance).setVisibility(
                selectedType == 4 ? View.INVISIBLE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps the icon's space, so both rows keep the same width
        // whichever one is checked.
        findViewById(R.id.iv_check_equity).setVisibility(
                selectedType == 4 ? View.VISIBLE : View.INVISIBLE);

        // Each row reports its fixed code even if it was already selected, so the listener may get
        // back the value it started with. The sheet is dismissed after the callback, or alone when
        // the listener is null.
        findViewById(R.id.row_fund_balance).setOnClickListener(v -> {
            if (listener != null) listener.onFundBaseSelected(3);
            dismiss();
        });
        findViewById(R.id.row_fund_equity).setOnClickListener(v -> {
            if (listener != null) listener.onFundBaseSelected(4);
            dismiss();
        });
    }
}
