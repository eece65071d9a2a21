/*
 * Bottom popup for choosing the settlement cycle: an incoming period of 1 ticks the weekly row,
 * and any other value ticks the monthly row. Tapping a row reports 1 for weekly or 2 for monthly
 * to the listener, then dismisses the popup even when no listener is set.
 */
package com.obvitec.cpt.ui.copytrade.signal;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.obvitec.cpt.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 结算周期单选底部弹层（1 = 周，其余 = 月）。
 */
public class SelectSignalPeriodBottomPopup extends BottomPopupView {

    public interface OnPeriodSelectedListener {
        void onPeriodSelected(int period);
    }

    public final int period;
    public final OnPeriodSelectedListener listener;

    public SelectSignalPeriodBottomPopup(@NonNull Context context,
                                            int period,
                                            OnPeriodSelectedListener listener) {
        super(context);
        this.period = period;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_bottomsheet_signal_period;
    }

    @Override
    public void onCreate() {
        // INVISIBLE rather than GONE keeps each tick's space reserved, so neither row's layout
        // shifts with the selection.
        findViewById(R.id.iv_check_period_weekly)
                .setVisibility(period == 1 ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.iv_check_period_monthly)
                .setVisibility(period != 1 ? View.VISIBLE : View.INVISIBLE);

        findViewById(R.id.row_period_weekly).setOnClickListener(v -> selectPeriod(1));
        findViewById(R.id.row_period_monthly).setOnClickListener(v -> selectPeriod(2));
    }

    public final void selectPeriod(int period) {
        if (listener != null) {
            listener.onPeriodSelected(period);
        }
        dismiss();
    }
}
