/*
 * Bottom sheet with two single-choice chip groups: a return-rate threshold and seat availability.
 * Each group keeps a chip array and a parallel option array in the same index order. A tap copies
 * the option into selectedReturn or selectedSub, then restyles the group by comparing each option
 * with that selection. Reset sets both to null, which matches the "any" option at index 0. Confirm
 * passes both to the listener and dismisses. The arrays are created in onCreate, so the refresh
 * methods must not run before it.
 */
package com.obvitec.cpt.ui.copytrade.market;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.math.BigDecimal;

/**
 * 跟单信号筛选底部弹窗：收益率阈值 / 订阅名额。
 * <ul>
 *   <li>收益率：不限 / 20% / 50% / 100%。</li>
 *   <li>订阅名额：不限 / 名额有剩 / 名额已满。</li>
 * </ul>
 * 点击「确认」时把当前选择回调给调用方，「重置」恢复为不限。
 */
public class SignalFilterBottomPopup extends BottomPopupView {

    /**
     * Thresholds are fractions, so 0.20 stands for 20%. Selection is matched with
     * BigDecimal.equals, which also compares scale. An incoming 0.2 therefore would not match
     * 0.20, and no return chip would be highlighted.
     */
    public static final BigDecimal RETURN_20 = new BigDecimal("0.20");
    public static final BigDecimal RETURN_50 = new BigDecimal("0.50");
    public static final BigDecimal RETURN_100 = new BigDecimal("1.00");

    /** 筛选确认回调：returnRate 为收益率阈值（null 表示不限）；subFilter 1=名额有剩 / 2=名额已满 / null=不限 */
    public interface OnFilterConfirmListener {
        void onFilterConfirm(BigDecimal returnRate, Integer subFilter);
    }

    public final OnFilterConfirmListener confirmListener;

    /**
     * null means no threshold and matches the null at index 0 of returnOptions.
     */
    public BigDecimal selectedReturn;
    public Integer selectedSub;

    public ShapeTextView[] returnChipViews;
    /**
     * Index i here belongs to returnChipViews[i]; subOptions pairs with subChipViews the same way.
     */
    public BigDecimal[] returnOptions;
    public ShapeTextView[] subChipViews;
    public Integer[] subOptions;

    public SignalFilterBottomPopup(@NonNull Context context,
                                   BigDecimal selectedReturn,
                                   Integer selectedSub,
                                   OnFilterConfirmListener confirmListener) {
        super(context);
        this.selectedReturn = selectedReturn;
        this.selectedSub = selectedSub;
        this.confirmListener = confirmListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_signal_filter;
    }

    @Override
    public void onCreate() {
        returnChipViews = new ShapeTextView[]{
                findViewById(R.id.chip_return_any),
                findViewById(R.id.chip_return_20),
                findViewById(R.id.chip_return_50),
                findViewById(R.id.chip_return_100)
        };
        returnOptions = new BigDecimal[]{ null, RETURN_20, RETURN_50, RETURN_100 };
        for (int i = 0; i < returnChipViews.length; i++) {
            // The lambda captures this per-iteration copy of the loop index.
            final int idx = i;
            returnChipViews[i].setOnClickListener(v -> {
                selectedReturn = returnOptions[idx];
                refreshReturnChips();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        subChipViews = new ShapeTextView[]{
                findViewById(R.id.chip_sub_any),
                findViewById(R.id.chip_sub_available),
                findViewById(R.id.chip_sub_full)
        };
        subOptions = new Integer[]{ null, 1, 2 };
        for (int i = 0; i < subChipViews.length; i++) {
            final int idx = i;
            subChipViews[i].setOnClickListener(v -> {
                selectedSub = subOptions[idx];
                refreshSubChips();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // Highlights the selection passed to the constructor before any tap.
        refreshReturnChips();
        refreshSubChips();

        findViewById(R.id.btn_filter_reset).setOnClickListener(v -> {
            selectedReturn = null;
            selectedSub = null;
            refreshReturnChips();
            refreshSubChips();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.btn_filter_confirm).setOnClickListener(v -> {
            // The raw selection is sent, with null for "any". The listener runs before dismiss.
            if (confirmListener != null) {
                confirmListener.onFilterConfirm(selectedReturn, selectedSub);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void refreshReturnChips() {
        for (int i = 0; i < returnChipViews.length; i++) {
            styleChip(returnChipViews[i], equalsNullSafe(returnOptions[i], selectedReturn));
        }
    }

    public final void refreshSubChips() {
        for (int i = 0; i < subChipViews.length; i++) {
            styleChip(subChipViews[i], equalsNullSafe(subOptions[i], selectedSub));
        }
    }

    public final void styleChip(ShapeTextView chip, boolean selected) {
        ShapeDrawableBuilder builder = chip.getShapeDrawableBuilder();
        // Only the stroke color changes: the selected chip uses the main button color and the
        // others use the line color.
        builder.setStrokeColor(ContextCompat.getColor(getContext(),
                selected ? R.color.button_main_button : R.color.line));
        builder.intoBackground();
    }

    public final boolean equalsNullSafe(Object a, Object b) {
        // Two nulls count as equal, so a null selection highlights the first chip in each group.
        return a == null ? b == null : a.equals(b);
    }
}
