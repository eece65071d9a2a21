/*
 * Renders a signal's fee tab from a SignalDetailBean without a request of its own. A chargeMode of
 * 2 selects the profit-share texts, and any other value selects the monthly-fee texts. initData
 * and onDetailReady both go through bindDetail, which rewrites the same views on every call, so a
 * later detail simply replaces an earlier one. bindDescParagraph builds the header paragraph,
 * which has a styled title and an indented first line.
 */
package com.obvitec.cpt.ui.copytrade.detail;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.SignalDetailBean;
import com.obvitec.cpt.ui.copytrade.SignalFormat;

public class SignalFeeFragment extends SignalDetailTabFragment{
    /**
     * Packs the signal id into the fragment arguments through argsOf; creating the fragment with
     * the bare constructor leaves those arguments unset.
     */
    public static SignalFeeFragment newInstance(long signalId) {
        SignalFeeFragment fragment = new SignalFeeFragment();
        fragment.setArguments(argsOf(signalId));
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_signal_fee;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Binds whatever detail the host holds now; when that is null, bindDetail returns and
        // onDetailReady is the later route to fill the tab.
        bindDetail(getHostDetail());
    }

    @Override
    public void onDetailReady(SignalDetailBean detail) {
        bindDetail(detail);
    }

    /**
     * 填充顶部说明：把加粗标题 + 描述拼成一段文字，首行左缩进 22dp。
     */
    private void bindDescParagraph(String title, String body) {
        TextView tv = findViewById(R.id.tv_fee_desc);
        // Returns quietly when the layout has no tv_fee_desc view.
        if (tv == null) {
            return;
        }
        String safeTitle = TextUtils.isEmpty(title) ? "" : title;
        // The separator is added only after a non-empty title, so an empty title leaves just the
        // body with nothing in front of it.
        String separator = safeTitle.isEmpty() ? "" : getString(R.string.signal_fee_desc_sep);
        String safeBody = TextUtils.isEmpty(body) ? "" : body;
        String full = new StringBuilder(safeTitle).append(separator).append(safeBody).toString();
        SpannableString span = new SpannableString(full);
        // The title span covers indexes 0 to the title length only; with a 4-character title the
        // style covers 0..4, and the separator and body stay in the default style.
        if (!safeTitle.isEmpty()) {
            Typeface medium = ResourcesCompat.getFont(requireContext(), R.font.misans_medium);
            // getFont may return null when the font cannot be loaded, and a bold StyleSpan is then
            // used so the title still stands out.
            Object titleSpan = (medium != null) ? new TypefaceSpan(medium) : new StyleSpan(Typeface.BOLD);
            span.setSpan(titleSpan, 0, safeTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 首行左缩进，续行不缩进
        int indent = dp(22);
        // The margin span covers the whole text from index 0, so it still holds the paragraph when
        // the title is empty and the body starts the text.
        span.setSpan(new LeadingMarginSpan.Standard(indent, 0), 0, full.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(span);
    }

    private int dp(float value) {
        // Converts dp to pixels with the display density and truncates the result; 22dp at density
        // 2.75 gives 60.5, which becomes 60.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                value, getResources().getDisplayMetrics());
    }

    private void bindDetail(SignalDetailBean detail) {
        // A null detail or a missing view leaves nothing to bind, so this may be reached from
        // either entry point in any order.
        if (detail == null || getView() == null) {
            return;
        }
        // Only chargeMode 2 counts as profit share; 0 and any unknown code fall into the monthly
        // branch.
        final boolean isSplit = detail.getChargeMode() == 2;
        final int greenColor = R.color.green_normal;
        final int skyColor = R.color.brand_skyaqua;

        if (isSplit) {
            // The rate is formatted once and reused on the large card and in the detail row.
            String rate = SignalFormat.percent(detail.getProfitShareRate(), false);
            bindDescParagraph(getString(R.string.signal_fee_desc_title), getString(R.string.signal_fee_desc_body));
            setText(R.id.tv_fee_rate, rate);
            setFeeRateColor(greenColor);
            setText(R.id.tv_fee_rate_label, getString(R.string.signal_fee_card_rate));
            setText(R.id.tv_fee_rate_hint, getString(R.string.signal_fee_card_rate_desc));
            // settleName maps cycle 1 to weekly and cycle 2 to monthly, and anything else to "--".
            setText(R.id.tv_fee_settle, settleName(detail.getSettleCycle()));
            setText(R.id.tv_fee_settle_hint, getString(R.string.signal_fee_card_settle_desc));
            // 亏损卡片固定显示 $0
            setText(R.id.tv_fee_loss, "$0");
            setText(R.id.tv_fee_loss_label, getString(R.string.signal_fee_card_loss));
            setText(R.id.tv_fee_loss_hint, getString(R.string.signal_fee_card_loss_desc));
            setText(R.id.tv_fee_trigger_row, getString(R.string.signal_fee_row_trigger_v));
            setText(R.id.tv_fee_rate_row_label, getString(R.string.signal_fee_row_rate));
            // The rate is inserted into the signal_fee_rate_value format string rather than shown
            // raw.
            setText(R.id.tv_fee_rate_row, getString(R.string.signal_fee_rate_value, rate));
            setText(R.id.tv_fee_settle_row, settleName(detail.getSettleCycle()));
            // Both branches set both detail blocks, so a rebind that switches mode hides the block
            // of the previous mode.
            setRowVisible(R.id.ll_fee_detail_share, true);
            setRowVisible(R.id.ll_fee_detail_monthly, false);
        } else {
            // The monthly fee is formatted once, then shown on the card and in the amount row,
            // where a space and the per-month unit follow it.
            String monthly = SignalFormat.money(detail.getMonthlyFee());
            bindDescParagraph(getString(R.string.signal_fee_desc_title_monthly), getString(R.string.signal_fee_desc_body_monthly));
            setText(R.id.tv_fee_rate, monthly);
            // The colour of the main figure marks the mode: green for a share rate and sky aqua
            // for a monthly fee.
            setFeeRateColor(skyColor);
            setText(R.id.tv_fee_rate_label, getString(R.string.signal_fee_card_monthly));
            setText(R.id.tv_fee_rate_hint, getString(R.string.signal_fee_card_monthly_desc));
            // In this branch the settle and loss cards show fixed monthly texts instead of values
            // from the detail.
            setText(R.id.tv_fee_settle, getString(R.string.signal_fee_card_settle_v_monthly));
            setText(R.id.tv_fee_settle_hint, getString(R.string.signal_fee_card_settle_desc_monthly));
            setText(R.id.tv_fee_loss, getString(R.string.signal_fee_card_rule_v));
            setText(R.id.tv_fee_loss_label, getString(R.string.signal_fee_card_rule));
            setText(R.id.tv_fee_loss_hint, getString(R.string.signal_fee_card_rule_desc));
            setText(R.id.tv_fee_m_amount, monthly + " " + getString(R.string.signal_detail_fee_unit_month));
            setRowVisible(R.id.ll_fee_detail_share, false);
            setRowVisible(R.id.ll_fee_detail_monthly, true);
        }
    }

    private void setRowVisible(int id, boolean visible) {
        View row = findViewById(id);
        // Rows missing from the layout are skipped.
        if (row != null) {
            row.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void setFeeRateColor(int colorRes) {
        TextView tv = findViewById(R.id.tv_fee_rate);
        if (tv != null) {
            // colorRes is a resource id and is resolved to an actual colour with the fragment's
            // context before it is applied.
            tv.setTextColor(ContextCompat.getColor(requireContext(), colorRes));
        }
    }

    private String settleName(int settleCycle) {
        // Cycle code 1 is weekly, 2 is monthly, and every other value shows "--".
        if (settleCycle == 1) {
            return getString(R.string.signal_settle_weekly);
        }
        if (settleCycle == 2) {
            return getString(R.string.signal_settle_monthly);
        }
        return "--";
    }
}
