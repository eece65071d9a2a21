/*
 * Fills the provider tab from the SignalDetailBean alone, with no request of its own. initView
 * colours each 《…》 title in the agreement text once. bindDetail runs from initData and
 * onDetailReady and rewrites every provider field. A chargeMode of 2 selects profit-share wording,
 * and null or empty fields mostly show "--".
 */
package com.obvitec.cpt.ui.copytrade.detail;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.SignalDetailBean;
import com.obvitec.cpt.ui.copytrade.SignalFormat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @desc: 供应方信息：供应方信息 / 结算文案用详情字段填充，不单独请求接口。
 */
public class SignalProviderFragment extends SignalDetailTabFragment{

    public static SignalProviderFragment newInstance(long signalId) {
        // Packs the signal id into the arguments through argsOf, as the other detail tabs do.
        SignalProviderFragment fragment = new SignalProviderFragment();
        fragment.setArguments(argsOf(signalId));
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_signal_provider;
    }

    @Override
    public void initView() {
        TextView tvAgreement = findViewById(R.id.tv_provider_agreement);
        if (tvAgreement != null) {
            // The agreement text is static, so it is styled once here and not on each detail
            // update.
            tvAgreement.setText(highlightBrackets(getString(R.string.signal_provider_agreement)));
        }
    }

    @Override
    public void initData() {
        bindDetail(getHostDetail());
    }

    @Override
    public void onDetailReady(SignalDetailBean detail) {
        bindDetail(detail);
    }

    private void bindDetail(SignalDetailBean detail) {
        // Skips binding when there is no detail yet or the view is gone, which lets both entry
        // points call this at any time.
        if (detail == null || getView() == null) {
            return;
        }
        // Only code 2 is profit share; every other chargeMode takes the monthly wording and
        // figures.
        final boolean isSplit = detail.getChargeMode() == 2;

        // 「需要支付的费用」标题 + 大数字 + 单位
        String feeTypeName = isSplit ? getString(R.string.signal_market_fee_profit)
                : getString(R.string.signal_market_fee_monthly);
        // The label joins the base fee label and the fee type with " · ", so it reads like "fee
        // label · fee type".
        setText(R.id.tv_provider_fee_label, getString(R.string.signal_provider_fee_label) + " · " + feeTypeName);
        // Looked up once so both branches can colour the figure; a missing view skips only the
        // colouring.
        TextView tvFeeAmount = findViewById(R.id.tv_provider_fee_amount);
        if (isSplit) {
            // Profit share shows the share rate as a percent in green with a profit unit.
            setText(R.id.tv_provider_fee_amount, SignalFormat.percent(detail.getProfitShareRate(), false));
            setText(R.id.tv_provider_fee_unit, getString(R.string.signal_detail_fee_unit_profit));
            if (tvFeeAmount != null) {
                tvFeeAmount.setTextColor(getResources().getColor(R.color.green_normal));
            }
        } else {
            // Monthly mode shows the fee as money in sky aqua with a per-month unit.
            setText(R.id.tv_provider_fee_amount, SignalFormat.money(detail.getMonthlyFee()));
            setText(R.id.tv_provider_fee_unit, getString(R.string.signal_detail_fee_unit_month));
            if (tvFeeAmount != null) {
                tvFeeAmount.setTextColor(getResources().getColor(R.color.brand_skyaqua));
            }
        }

        // 结算周期
        setText(R.id.tv_provider_settle_value, settleName(detail.getSettleCycle()));
        // The minimum follow fund is always shown as money, whatever the charge mode.
        setText(R.id.tv_provider_min_fund_value, SignalFormat.money(detail.getMinFollowFund()));
        // quotaText gives remaining and total places, or the unlimited text when there is no
        // follower limit.
        setText(R.id.tv_provider_quota_value, quotaText(detail));

        // 供应方名称
        setText(R.id.tv_provider_name, TextUtils.isEmpty(detail.getProviderName())
                ? "--" : detail.getProviderName());

        // 托管信号数
        setText(R.id.tv_provider_managed_value, detail.getManagedSignals() == null ? "--"
                : SignalFormat.count(detail.getManagedSignals()));

        // 跟随订阅（累计跟随订阅用户）
        setText(R.id.tv_provider_followers_value, detail.getTotalFollowers() == null ? "--"
                : SignalFormat.count(detail.getTotalFollowers()));

        // 是否认证用户
        bindCertified(detail.getProviderCertified());
    }

    /**
     * 「是否认证用户」：有值显示「是」/「否」并染色，为空显示「--」。
     */
    private void bindCertified(Boolean certified) {
        // Returns without change when the layout lacks the certified view.
        TextView tv = findViewById(R.id.tv_provider_certified_value);
        if (tv == null) {
            return;
        }
        // An unknown status shows "--" in the ordinary text colour, not as a plain no.
        if (certified == null) {
            tv.setText("--");
            tv.setTextColor(getResources().getColor(R.color.text_conventional_1));
            return;
        }
        // Unboxing is done only after the null check above, so it cannot throw here.
        boolean yes = certified;
        tv.setText(getString(yes ? R.string.signal_provider_certified_yes : R.string.signal_provider_certified_no));
        tv.setTextColor(getResources().getColor(yes ? R.color.green_normal : R.color.text_subtext));
    }

    /**
     * 高亮《...》文本（含书名号）。
     */
    private CharSequence highlightBrackets(String text) {
        SpannableString span = new SpannableString(text);
        // Each 《 is matched up to the next 》, so "x《A》y《B》" yields two separate spans and a 《 with
        // no closing mark is left unstyled.
        Matcher matcher = Pattern.compile("《[^》]*》").matcher(text);
        int color = getResources().getColor(R.color.brand_skyaqua);
        while (matcher.find()) {
            // Each match gets its own span object, because one span instance can cover only one
            // range.
            span.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    private String quotaText(SignalDetailBean detail) {
        Integer limit = detail.getFollowerLimit();
        // A null limit means no cap and shows the unlimited text.
        if (limit == null) {
            return getString(R.string.signal_filter_unlimited);
        }
        // Remaining places are clamped at zero; a limit of 100 with 120 subscribers shows 0 of 100
        // rather than a negative number.
        int remain = Math.max(0, limit - detail.getSubscriberCount());
        return getString(R.string.signal_followers_ratio, String.valueOf(remain), String.valueOf(limit));
    }

    private String settleName(int settleCycle) {
        // Same codes as the fee tab (1 weekly, 2 monthly, otherwise "--"), but with the provider
        // tab's own strings.
        if (settleCycle == 1) {
            return getString(R.string.signal_provider_settle_weekly);
        }
        if (settleCycle == 2) {
            return getString(R.string.signal_provider_settle_monthly);
        }
        return "--";
    }
}
