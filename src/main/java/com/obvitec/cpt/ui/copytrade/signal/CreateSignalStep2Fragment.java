/*
 * Runs the second wizard step, where the user picks a settlement cycle and a charge mode and each
 * choice is written to the host activity. Mode 1 is the monthly fee and mode 2 is profit share.
 * initView restores values the host already holds, then selectMode shows one of the two fee
 * blocks. The chevrons adjust the visible field through stepValue, and either settle row opens a
 * period popup whose callback is applySettle. onNext checks only the current mode's field, stores
 * it (the profit rate converted from percent to a fraction), clears the other fee on the host and
 * advances.
 */
package com.obvitec.cpt.ui.copytrade.signal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obvitec.cpt.R;
import com.lxj.xpopup.XPopup;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 创建信号向导第 2 步：设置结算周期与收费模式。
 *
 * <p>收费模式在「月度收费」与「分润收费」之间二选一（segmented 切换）；
 * 两者互斥：
 * <ul>
 *   <li>月度收费 → 填月费，不填分润比例（{@code chargeMode=1}）</li>
 *   <li>分润收费 → 填分润比例，不填月费（{@code chargeMode=2}）</li>
 * </ul>
 */
public class CreateSignalStep2Fragment extends CreateSignalStepFragment {

    /**
     * Subscription length in days stored on the host: 7 for the weekly cycle (cycle 1) and 30 for
     * any other cycle.
     */
    private static final int SUB_PERIOD_WEEKLY = 7;
    private static final int SUB_PERIOD_MONTHLY = 30;

    /** Starting value; the down chevron clamps here. */
    private static final BigDecimal MONTHLY_FEE_MIN = new BigDecimal("10");
    /**
     * Inclusive upper bound, applied both by the up chevron and by onNext; a typed value outside
     * 10..500 stays in the field but is rejected when moving on.
     */
    private static final BigDecimal MONTHLY_FEE_MAX = new BigDecimal("500");
    private static final BigDecimal MONTHLY_FEE_STEP = BigDecimal.ONE;
    /**
     * Profit share is entered as a whole percent, so 5..50 here means 0.05..0.50 once stored on
     * the host.
     */
    private static final BigDecimal PROFIT_RATE_MIN = new BigDecimal("5");
    private static final BigDecimal PROFIT_RATE_MAX = new BigDecimal("50");
    private static final BigDecimal PROFIT_RATE_STEP = BigDecimal.ONE;

    private TextView mSegMonthly;
    private TextView mSegProfit;
    private View mBlockMonthly;
    private View mBlockProfit;
    private EditText mEtMonthly;
    private EditText mEtProfit;
    /** 结算周期选择器，两套收费块各一份，始终保持选中值同步。 */
    private TextView mTvSettle;
    private TextView mTvSettleProfit;

    public static CreateSignalStep2Fragment newInstance() {
        return new CreateSignalStep2Fragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_create_signal_step2;
    }

    @Override
    public void initView() {
        mSegMonthly = findViewById(R.id.seg_fee_monthly);
        mSegProfit = findViewById(R.id.seg_fee_profit);
        mBlockMonthly = findViewById(R.id.block_monthly);
        mBlockProfit = findViewById(R.id.block_profit);
        mEtMonthly = findViewById(R.id.et_monthly_fee);
        mEtProfit = findViewById(R.id.et_profit_rate);

        mTvSettle = findViewById(R.id.tv_sig_settle);
        mTvSettleProfit = findViewById(R.id.tv_sig_settle_profit);

        mSegMonthly.setOnClickListener(v -> selectMode(1));
        mSegProfit.setOnClickListener(v -> selectMode(2));

        findViewById(R.id.iv_monthly_fee_up).setOnClickListener(v -> stepMonthlyFee(true));
        findViewById(R.id.iv_monthly_fee_down).setOnClickListener(v -> stepMonthlyFee(false));
        findViewById(R.id.iv_profit_rate_up).setOnClickListener(v -> stepProfitRate(true));
        findViewById(R.id.iv_profit_rate_down).setOnClickListener(v -> stepProfitRate(false));

        findViewById(R.id.ll_sig_settle).setOnClickListener(v -> onSelectSettle());
        findViewById(R.id.ll_sig_settle_profit).setOnClickListener(v -> onSelectSettle());

        findViewById(R.id.btn_prev).setOnClickListener(v -> host().goPrev());
        findViewById(R.id.btn_next).setOnClickListener(v -> onNext());

        // Host values are reloaded on each initView, so coming back from step 3 shows what was
        // entered. The monthly fee is shown as stored.
        if (host().getMonthlyFee() != null) {
            mEtMonthly.setText(host().getMonthlyFee().toPlainString());
        }
        // The host keeps the rate as a fraction. Multiplying by 100 and stripping zeros turns
        // 0.2500 into 25 for display.
        if (host().getProfitShareRate() != null) {
            mEtProfit.setText(host().getProfitShareRate()
                    .multiply(new BigDecimal("100"))
                    .stripTrailingZeros().toPlainString());
        }

        // applySettle also writes to the host, so the subscription days get set even if the user
        // never opens the picker.
        applySettle(host().getSettleCycle());

        // 默认：月度收费。
        int mode = host().getChargeMode() == 0 ? 1 : host().getChargeMode();
        // selectMode writes the mode back to the host, and onNext reads it there to decide which
        // field to check.
        selectMode(mode);
    }

    /** 包含更新 host 存入字段、同步两套 UI。 */
    private void applySettle(int cycle) {
        // Cycle 1 is weekly; any other value, including 0, is treated as monthly for both the day
        // count and the label.
        host().setSettleCycle(cycle);
        host().setSubPeriodDays(cycle == 1 ? SUB_PERIOD_WEEKLY : SUB_PERIOD_MONTHLY);
        int textRes = (cycle == 1) ? R.string.signal_settle_weekly : R.string.signal_settle_monthly;
        mTvSettle.setText(textRes);
        mTvSettleProfit.setText(textRes);
    }

    @Override
    public void initData() { }

    /**
     * Both blocks keep their text while hidden, so switching modes does not erase the other field.
     * onNext simply ignores the field of the inactive mode.
     */
    private void selectMode(int mode) {
        host().setChargeMode(mode);
        boolean isMonthly = mode == 1;
        mSegMonthly.setSelected(isMonthly);
        mSegProfit.setSelected(!isMonthly);
        mBlockMonthly.setVisibility(isMonthly ? android.view.View.VISIBLE : android.view.View.GONE);
        mBlockProfit.setVisibility(isMonthly ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    private void stepMonthlyFee(boolean up) {
        stepValue(mEtMonthly, up, MONTHLY_FEE_MIN, MONTHLY_FEE_MAX, MONTHLY_FEE_STEP);
    }

    private void stepProfitRate(boolean up) {
        stepValue(mEtProfit, up, PROFIT_RATE_MIN, PROFIT_RATE_MAX, PROFIT_RATE_STEP);
    }

    /**
     * Moves the field's number by step and clamps it to [min, max]; an empty or unparsable field
     * jumps straight to min. For the monthly fee: 10 down gives 9, clamped back to 10; 500 up
     * gives 501, clamped to 500; "abc" gives 10. A null max leaves the upper side open.
     */
    private void stepValue(EditText et, boolean up, BigDecimal min, BigDecimal max, BigDecimal step) {
        BigDecimal current = parse(et);
        BigDecimal next;
        if (current == null) {
            next = min;
        } else {
            next = up ? current.add(step) : current.subtract(step);
            next = next.max(min);
            if (max != null) {
                next = next.min(max);
            }
        }
        // Stripping zeros shows 12.50 + 1 as 13.5. setSelection puts the cursor back at the end
        // after the text is replaced.
        et.setText(next.stripTrailingZeros().toPlainString());
        et.setSelection(et.length());
    }

    /**
     * The popup receives the current cycle so it can tick the matching row. It calls applySettle
     * with the chosen cycle, which updates the host and both labels.
     */
    private void onSelectSettle() {
        new XPopup.Builder(getContext())
                .asCustom(new SelectSignalPeriodBottomPopup(getContext(),
                        host().getSettleCycle(), this::applySettle))
                .show();
    }

    private void onNext() {
        // Only the active mode's field is checked, so an out-of-range value left in the hidden
        // block never stops the user from advancing.
        if (host().getChargeMode() == 2) {
            BigDecimal rate = parse(mEtProfit);
            if (rate == null || rate.compareTo(PROFIT_RATE_MIN) < 0
                    || rate.compareTo(PROFIT_RATE_MAX) > 0) {
                toast(R.string.copytrade_signal_create_profit_note);
                return;
            }
            // 向导内以「百分比」录入，存入 host 时换算为小数比率（25 → 0.25）。
            host().setProfitShareRate(rate.divide(new BigDecimal("100"), 4, RoundingMode.HALF_UP));
            // Four-place HALF_UP rounding stores a typed 12.345 as 0.1235. Clearing the monthly
            // fee leaves only one charge mode's value set on the host.
            host().setMonthlyFee(null);
        } else {
            BigDecimal fee = parse(mEtMonthly);
            if (fee == null || fee.compareTo(MONTHLY_FEE_MIN) < 0
                    || fee.compareTo(MONTHLY_FEE_MAX) > 0) {
                toast(R.string.copytrade_signal_create_monthly_note);
                return;
            }
            // The fee is stored as typed, for example 25.50. The profit rate is cleared so that
            // only one charge mode's value stays set on the host.
            host().setMonthlyFee(fee);
            host().setProfitShareRate(null);
        }
        host().goNext();
    }

    /**
     * Returns null for empty, whitespace-only or non-numeric text, and callers treat null as
     * missing. BigDecimal also rejects grouping commas such as "1,000".
     */
    private BigDecimal parse(EditText et) {
        try {
            String raw = et.getText() == null ? "" : et.getText().toString().trim();
            return raw.isEmpty() ? null : new BigDecimal(raw);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
