/*
 * Runs the final wizard step: it collects the minimum follow fund and an optional follower limit,
 * stores both on the host activity and calls submit. The chevrons adjust each field with no upper
 * bound and never go below zero. initView refills the fields from values the host already holds.
 * Submit is refused while the minimum fund is not positive, whereas an empty or unparsable limit
 * is stored as null instead of blocking.
 */
package com.obvitec.cpt.ui.copytrade.signal;

import android.text.TextUtils;
import android.widget.EditText;

import com.obvitec.cpt.R;

import java.math.BigDecimal;

/**
 * 创建信号向导第 3 步：设置最低跟单资金 + 抄单人数上限，并提交创建。
 */
public class CreateSignalStep3Fragment extends CreateSignalStepFragment {

    /** Quick-adjust increment for the min-fund chevrons. */
    private static final BigDecimal MIN_FUND_STEP = new BigDecimal("100");

    /**
     * Follower-limit chevrons move by 10 and are floored at 0.
     */
    private static final int LIMIT_STEP = 10;

    private EditText mEtMinFund;
    private EditText mEtLimit;

    public static CreateSignalStep3Fragment newInstance() {
        return new CreateSignalStep3Fragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_create_signal_step3;
    }

    @Override
    public void initView() {
        mEtMinFund = findViewById(R.id.et_min_fund);
        mEtLimit = findViewById(R.id.et_follower_limit);

        findViewById(R.id.iv_min_fund_up).setOnClickListener(v -> stepMinFund(true));
        findViewById(R.id.iv_min_fund_down).setOnClickListener(v -> stepMinFund(false));
        findViewById(R.id.iv_follower_limit_up).setOnClickListener(v -> stepLimit(true));
        findViewById(R.id.iv_follower_limit_down).setOnClickListener(v -> stepLimit(false));

        findViewById(R.id.btn_prev).setOnClickListener(v -> host().goPrev());
        findViewById(R.id.btn_submit).setOnClickListener(v -> onSubmit());

        if (host().getMinFollowFund() != null) {
            mEtMinFund.setText(host().getMinFollowFund().toPlainString());
        }
        if (host().getFollowerLimit() != null) {
            mEtLimit.setText(String.valueOf(host().getFollowerLimit()));
        }
    }

    @Override
    public void initData() { }

    private void stepMinFund(boolean up) {
        // An empty or invalid field counts as 0, so the first up press shows 100 and a down press
        // stays at 0. 50 down gives -50, which is floored to 0.
        BigDecimal current = parse();
        if (current == null) {
            current = BigDecimal.ZERO;
        }
        BigDecimal next = up ? current.add(MIN_FUND_STEP) : current.subtract(MIN_FUND_STEP);
        if (next.compareTo(BigDecimal.ZERO) < 0) {
            next = BigDecimal.ZERO;
        }
        mEtMinFund.setText(next.stripTrailingZeros().toPlainString());
        mEtMinFund.setSelection(mEtMinFund.length());
    }

    private void stepLimit(boolean up) {
        // An unreadable limit starts from 0 before stepping, so a down press on it shows 0.
        int current = parseInt(mEtLimit);
        int next = up ? current + LIMIT_STEP : current - LIMIT_STEP;
        if (next < 0) {
            next = 0;
        }
        mEtLimit.setText(String.valueOf(next));
        mEtLimit.setSelection(mEtLimit.length());
    }

    /**
     * Empty text and any NumberFormatException, for example "2.5" or a value beyond int range,
     * both give 0.
     */
    private int parseInt(EditText et) {
        try {
            String raw = et.getText() == null ? "" : et.getText().toString().trim();
            return raw.isEmpty() ? 0 : Integer.parseInt(raw);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void onSubmit() {
        // A zero, negative, empty or non-numeric amount stops submission with a toast. The fund is
        // stored before the limit is parsed.
        BigDecimal min = parse();
        if (min == null || min.compareTo(BigDecimal.ZERO) <= 0) {
            toast(R.string.copytrade_signal_create_tip_min);
            return;
        }
        host().setMinFollowFund(min);

        // A blank limit means no cap and is stored as null. Unparsable text is also stored as null
        // rather than rejected.
        String limitStr = mEtLimit.getText() == null ? "" : mEtLimit.getText().toString().trim();
        if (TextUtils.isEmpty(limitStr)) {
            host().setFollowerLimit(null);
        } else {
            try {
                host().setFollowerLimit(Integer.parseInt(limitStr));
            } catch (NumberFormatException e) {
                host().setFollowerLimit(null);
            }
        }

        // Submit runs only after both values have been written to the host.
        host().submit();
    }

    private BigDecimal parse() {
        try {
            String raw = mEtMinFund.getText() == null ? "" : mEtMinFund.getText().toString().trim();
            return raw.isEmpty() ? null : new BigDecimal(raw);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
