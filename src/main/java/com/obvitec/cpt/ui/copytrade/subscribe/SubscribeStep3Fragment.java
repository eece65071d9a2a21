/*
 * Final subscribe step: shows a read-only summary of the signal detail and of the draft settings
 * held by the host, then confirms through a popup whose callback calls host().doSubscribe().
 * bindSummary runs from initData and again from onDetailReady, and it returns early while the
 * detail or the view is missing, so whichever call comes second fills the screen. copyModeText,
 * slipText and symbolSummaryText turn host state into display text and use "--" for missing
 * values.
 */
package com.obvitec.cpt.ui.copytrade.subscribe;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.CopyTradeAccountBean;
import com.obvitec.cpt.entity.SignalDetailBean;
import com.obvitec.cpt.ui.copytrade.SignalFormat;
import com.lxj.xpopup.XPopup;

public class SubscribeStep3Fragment extends SubscribeStepFragment {

    public static SubscribeStep3Fragment newInstance() {
        return new SubscribeStep3Fragment();
    }

    /**
     * 绑定一行信息：标签 + 值
     */
    private void bindRow(int rowId, int labelRes, String value) {
        // Each row is an included layout that reuses the same label and value ids. A null value
        // shows "--", but an empty string is shown as-is, unlike setText.
        View row = null == getView() ? null : getView().findViewById(rowId);
        if (null == row) {
            return;
        }
        ((TextView) row.findViewById(R.id.tv_info_label)).setText(labelRes);
        ((TextView) row.findViewById(R.id.tv_info_value)).setText(null == value ? "--" : value);
    }

    /**
     * 跟随模式展示文案。
     */
    private String copyModeText() {
        // Mode 1 shows a fixed lot such as "… 0.5 <lot unit>" and mode 2 a multiplier such as
        // "×2". Modes 3 and 4 both show the fund percent, such as "20%", and differ only in the
        // balance or equity suffix.
        CopyTradeSubscribeActivity host = host();
        int mode = host.getCopyMode();
        switch (mode) {
            case 1:
                return getString(R.string.copytrade_sub_mode_fixed) + " "
                        + (null == host.getCopyLot() ? "--"
                        : host.getCopyLot().toPlainString() + " "
                        + getString(R.string.copytrade_sub_lot_unit));
            case 2:
                return getString(R.string.copytrade_sub_mode_multiple) + " ×"
                        + (null == host.getCopyMultiple() ? "--"
                        : host.getCopyMultiple().toPlainString());
            case 3:
                return getString(R.string.copytrade_sub_mode_fund) + " "
                        + (null == host.getFollowFund() ? "--"
                        : host.getFollowFund().toPlainString() + "%")
                        + " · " + getString(R.string.copytrade_sub_fund_balance);
            case 4:
                return getString(R.string.copytrade_sub_mode_fund) + " "
                        + (null == host.getFollowFund() ? "--"
                        : host.getFollowFund().toPlainString() + "%")
                        + " · " + getString(R.string.copytrade_sub_fund_equity);
            default:
                return "--";
        }
    }

    /**
     * 以「 · 」连接两段文本；缺失段省略，两段均缺失时返回 --。
     */
    private String joinDot(String provider, String server) {
        boolean providerEmpty = TextUtils.isEmpty(provider);
        boolean serverEmpty = TextUtils.isEmpty(server);
        if (providerEmpty && serverEmpty) {
            return "--";
        }
        if (providerEmpty) {
            return server;
        }
        if (serverEmpty) {
            return provider;
        }
        return provider + " · " + server;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_subscribe_step3;
    }

    /**
     * 设置文本（目标缺失静默跳过）。
     */
    private void setText(int viewId, String value) {
        // Treats null and empty strings alike, showing "--" for both.
        TextView view = null == getView() ? null : getView().findViewById(viewId);
        if (null != view) {
            view.setText(TextUtils.isEmpty(value) ? "--" : value);
        }
    }

    /**
     * 弹出信号跟单确认弹窗；详情缺失时阻断。
     */
    private void showConfirmPopup() {
        SignalDetailBean detail = host().getDetail();
        if (null == detail) {
            toast(R.string.load_userinfo_fail);
            return;
        }
        // Charge mode 2 is profit share, shown as a percent; every other value is treated as a
        // monthly fee.
        boolean feeMode = detail.getChargeMode() == 2;
        String feeText = feeMode
                ? getString(R.string.signal_market_fee_profit) + " "
                + SignalFormat.percent(detail.getProfitShareRate(), false)
                : getString(R.string.signal_market_fee_monthly) + " "
                + SignalFormat.money(detail.getMonthlyFee());
        // The separate monthly fee is passed only in monthly mode and is null for profit share.
        String monthlyFeeText = feeMode ? null : SignalFormat.money(detail.getMonthlyFee());
        XPopup.Builder builder = new XPopup.Builder(getContext());
        SubscribeConfirmBottomPopup popup = new SubscribeConfirmBottomPopup(
                getContext(),
                detail.getSignalName(),
                detail.getProviderName(),
                feeText,
                copyModeText(),
                slipText(),
                monthlyFeeText,
                () -> host().doSubscribe());
        // Same default-settings assignment as the symbol popup in step 2.
        popup.popupInfo = builder.popupInfo;
        popup.show();
    }

    /**
     * Only modes 1, 3 and 4 are matched; any other value, including 0 and 2, shows standard, which
     * matches step 2 restoring 0 as 2. Custom with pips 2.5 gives "… 2.5 pips".
     */
    private String slipText() {
        switch (host().getPriceDiffMode()) {
            case 1:
                return getString(R.string.copytrade_sub_slip_strict) + " "
                        + getString(R.string.copytrade_sub_slip_strict_v);
            case 3:
                return getString(R.string.copytrade_sub_slip_loose) + " "
                        + getString(R.string.copytrade_sub_slip_loose_v);
            case 4:
                return getString(R.string.copytrade_sub_slip_custom) + " "
                        + (null == host().getPriceDiffPips() ? "--"
                        : host().getPriceDiffPips().toPlainString()) + " pips";
            default:
                return getString(R.string.copytrade_sub_slip_standard) + " "
                        + getString(R.string.copytrade_sub_slip_standard_v);
        }
    }

    /**
     * 品种过滤摘要：为空或无有效项时显示全部品种，否则按半角逗号分隔统计品种数。
     */
    private String symbolSummaryText() {
        String filter = host().getSymbolFilter();
        if (TextUtils.isEmpty(filter)) {
            return getString(R.string.copytrade_sub_symbol_all);
        }
        int count = 0;
        // For example, "EURUSD, XAUUSD" counts 2, while " , " counts 0 and falls back to all
        // symbols.
        for (String part : filter.split(",")) {
            if (!part.trim().isEmpty()) {
                count++;
            }
        }
        return count == 0 ? getString(R.string.copytrade_sub_symbol_all)
                : getString(R.string.copytrade_sub_symbol_count, count);
    }

    /**
     * 渲染策略摘要与跟单设置汇总。
     */
    public void bindSummary() {
        // Needs both the detail and an inflated view, because every field is looked up through
        // getView().
        SignalDetailBean detail = host().getDetail();
        if (null == detail || null == getView()) {
            return;
        }
        boolean feeMode = detail.getChargeMode() == 2;
        String feeLabel = getString(feeMode ? R.string.signal_market_fee_profit
                : R.string.signal_market_fee_monthly);
        String fee = feeMode ? SignalFormat.percent(detail.getProfitShareRate(), false)
                : SignalFormat.money(detail.getMonthlyFee());

        // 策略摘要：策略名 + 提供者 · 服务器 + 4 格 KPI
        setText(R.id.tv_sum_name, detail.getSignalName());
        CopyTradeAccountBean account = host().getSelectedAccount();
        setText(R.id.tv_sum_sub, joinDot(detail.getProviderName(),
                null == account ? null : account.getServerName()));
        TextView ret30d = getView().findViewById(R.id.tv_kpi_return);
        ret30d.setText(SignalFormat.percent(detail.getReturn30d(), true));
        // Red when isFall reports a drop for the 30-day return, otherwise green.
        ret30d.setTextColor(ContextCompat.getColor(requireContext(),
                SignalFormat.isFall(detail.getReturn30d())
                        ? R.color.color_DC5955 : R.color.green_normal));
        setText(R.id.tv_kpi_drawdown, SignalFormat.percent(detail.getMaxDrawdown(), false));
        setText(R.id.tv_kpi_winrate, SignalFormat.percent(detail.getWinRate(), false));
        setText(R.id.tv_kpi_followers, String.valueOf(detail.getSubscriberCount()));

        // 信号基础信息段
        bindRow(R.id.row_si_charge_mode, R.string.copytrade_sub_row_charge_mode, feeLabel);
        bindRow(R.id.row_si_fee, feeMode ? R.string.copytrade_bill_share
                : R.string.copytrade_sub_row_fee, fee);
        bindRow(R.id.row_si_min_fund, R.string.copytrade_sub_row_min_fund,
                SignalFormat.money(detail.getMinFollowFund()));
        // A null limit shows as unlimited; otherwise the count is shown against the limit, such as
        // "12/50".
        bindRow(R.id.row_si_subscribers, R.string.copytrade_sub_row_subscribers,
                null == detail.getFollowerLimit()
                        ? getString(R.string.signal_filter_unlimited)
                        : detail.getSubscriberCount() + "/" + detail.getFollowerLimit());
        // A null value shows "--"; otherwise, for example, "30 <day unit>".
        bindRow(R.id.row_si_run_days, R.string.copytrade_sub_row_run_days,
                null == detail.getRunningDays() ? "--"
                        : detail.getRunningDays() + " "
                        + getString(R.string.copytrade_sub_lot_unit_day));

        // 跟单设置段
        bindRow(R.id.row_sum_provider, R.string.copytrade_sub_row_provider, detail.getProviderName());
        // The settings section repeats the charge mode as one combined "label value" string.
        bindRow(R.id.row_sum_charge, R.string.copytrade_sub_row_charge_mode, feeLabel + " " + fee);
        bindRow(R.id.row_sum_copy_mode, R.string.copytrade_sub_row_copy_mode, copyModeText());
        bindRow(R.id.row_sum_slip, R.string.copytrade_sub_row_slip, slipText());
        bindRow(R.id.row_sum_symbol, R.string.copytrade_sub_row_symbol, symbolSummaryText());
    }

    @Override
    public void initData() {
        // Renders with whatever detail is already loaded; if it arrives later, onDetailReady
        // renders again.
        bindSummary();
    }

    @Override
    public void initView() {
        findViewById(R.id.btn_prev).setOnClickListener(view -> host().goPrev());
        findViewById(R.id.btn_confirm).setOnClickListener(view -> showConfirmPopup());
    }

    @Override
    public void onDetailReady(SignalDetailBean detail) {
        bindSummary();
    }
}
