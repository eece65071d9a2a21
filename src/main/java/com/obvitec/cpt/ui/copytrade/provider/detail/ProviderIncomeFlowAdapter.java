/*
 * Binds one income-flow record per row, filling shared order and status fields and then one of two
 * panels chosen by the adapter-wide mode: mode 2 shows the profit-share panel, any other value the
 * monthly-fee panel. Both panels set their labels from string resources on every bind and pass raw
 * values through shared formatters. These turn nulls into "--", add '#' to ids, prefix logins with
 * an MT4#/MT5# tag, and split accounts and timestamps over two lines. Settlement and charge status
 * codes map to fixed texts, and settlement also to a colored chip style.
 */
package com.obvitec.cpt.ui.copytrade.provider.detail;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.IncomeFlowItemBean;
import com.obvitec.cpt.ui.copytrade.SignalFormat;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * 提供者详情 - 收益流水适配器。
 *
 * <p>对应 item 布局 {@code cpt_item_provider_income}。mode 为 2 时显示收益分成面板，否则显示套餐月费面板。
 */
public class ProviderIncomeFlowAdapter extends BaseQuickAdapter<IncomeFlowItemBean, BaseViewHolder> {

    /**
     * Shared by all rows and read on each bind, so rows already bound keep their panel until they
     * are bound again.
     */
    public int mode = 1;

    public ProviderIncomeFlowAdapter() {
        super(R.layout.cpt_item_provider_income);
    }

    /** 设置当前渲染模式（2 为收益分成，其余为套餐月费）。 */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IncomeFlowItemBean item) {
        helper.setText(R.id.tv_inc_order, valueOrDash(item.getOrderNo()));
        helper.setText(R.id.tv_inc_charge_status, chargeStatusText(item.getChargeStatus()));
        bindSettleStatus(helper, item.getSettleStatus());

        // Both panels are set on every bind because a recycled row may still show the other one.
        boolean usingProfitPanel = mode == 2;
        helper.getView(R.id.ll_inc_monthly).setVisibility(usingProfitPanel ? View.GONE : View.VISIBLE);
        helper.getView(R.id.ll_inc_profit).setVisibility(usingProfitPanel ? View.VISIBLE : View.GONE);

        if (usingProfitPanel) {
            bindProfitView(helper, item);
        } else {
            bindMonthlyView(helper, item);
        }
    }

    /** 绑定套餐月费面板。 */
    public final void bindMonthlyView(BaseViewHolder helper, IncomeFlowItemBean item) {
        helper.setText(R.id.tv_inc_m_follower_label, getCleanString(R.string.copytrade_provider_detail_income_follower));
        helper.setText(R.id.tv_inc_m_name_label, getCleanString(R.string.copytrade_provider_detail_income_name));
        helper.setText(R.id.tv_inc_m_account_label, getCleanString(R.string.copytrade_provider_detail_income_account));
        helper.setText(R.id.tv_inc_m_charge_time_label, getCleanString(R.string.copytrade_provider_detail_income_charge_time));
        helper.setText(R.id.tv_inc_m_period_label, getCleanString(R.string.copytrade_provider_detail_income_period));
        helper.setText(R.id.tv_inc_m_amount_label, getCleanString(R.string.copytrade_provider_detail_income_monthly_fee));

        helper.setText(R.id.tv_inc_m_follower, formatFollowerId(item.getFollowerUserId()));
        helper.setText(R.id.tv_inc_m_name, valueOrDash(item.getFollowerName()));
        helper.setText(R.id.tv_inc_m_account, formatAccount(item));
        helper.setText(R.id.tv_inc_m_charge_time, formatTime(item.getChargeTime()));
        // Period shows as the start date, a tilde and a line break, then the end date.
        helper.setText(R.id.tv_inc_m_period, SignalFormat.ymd(item.getPeriodStart()) + "~\n" + SignalFormat.ymd(item.getPeriodEnd()));
        helper.setText(R.id.tv_inc_m_amount, SignalFormat.money(item.getAmount()));
    }

    /** 绑定收益分成面板。 */
    public final void bindProfitView(BaseViewHolder helper, IncomeFlowItemBean item) {
        helper.setText(R.id.tv_inc_p_follower_label, getCleanString(R.string.copytrade_provider_detail_income_follower));
        helper.setText(R.id.tv_inc_p_name_label, getCleanString(R.string.copytrade_provider_detail_income_name));
        helper.setText(R.id.tv_inc_p_account_label, getCleanString(R.string.copytrade_provider_detail_income_account));
        helper.setText(R.id.tv_inc_p_leader_label, getCleanString(R.string.copytrade_provider_detail_income_leader));
        helper.setText(R.id.tv_inc_p_follower_ticket_label, getCleanString(R.string.copytrade_provider_detail_income_follow_ticket));
        helper.setText(R.id.tv_inc_p_symbol_label, getCleanString(R.string.copytrade_provider_detail_income_symbol));
        helper.setText(R.id.tv_inc_p_charge_time_label, getCleanString(R.string.copytrade_provider_detail_income_charge_time));
        helper.setText(R.id.tv_inc_p_close_time_label, getCleanString(R.string.copytrade_provider_detail_income_close_time));
        helper.setText(R.id.tv_inc_p_rate_label, getCleanString(R.string.copytrade_provider_detail_income_rate));

        helper.setText(R.id.tv_inc_p_follower, formatFollowerId(item.getFollowerUserId()));
        helper.setText(R.id.tv_inc_p_name, valueOrDash(item.getFollowerName()));
        helper.setText(R.id.tv_inc_p_account, formatAccount(item));
        // Ticket numbers go through the same '#' prefixing as follower ids.
        helper.setText(R.id.tv_inc_p_leader, formatFollowerId(item.getLeaderTicket()));
        helper.setText(R.id.tv_inc_p_follower_ticket, formatFollowerId(item.getFollowerTicket()));
        helper.setText(R.id.tv_inc_p_symbol, valueOrDash(item.getSymbol()));
        helper.setText(R.id.tv_inc_p_charge_time, formatTime(item.getChargeTime()));
        helper.setText(R.id.tv_inc_p_close_time, formatTime(item.getCloseTime()));
        // A null rate shows "--"; otherwise trailing zeros are dropped and plain notation is used,
        // so 12.50 becomes "12.5%" and a value like 1E+1 becomes "10%".
        helper.setText(R.id.tv_inc_p_rate, item.getShareRate() == null
                ? "--" : item.getShareRate().stripTrailingZeros().toPlainString() + "%");
        // 首个空格前的前缀染成 text_subtext 色
        helper.setText(R.id.tv_inc_p_net, colorFirstWord(mContext.getString(
                R.string.copytrade_provider_detail_income_net, formatMoneyOrDash(item.getNetProfit()))));
        // Net profit shows "--" when null, while the share amount is passed straight to
        // SignalFormat.money; both formatted strings go through colorFirstWord.
        helper.setText(R.id.tv_inc_p_amount, colorFirstWord(mContext.getString(
                R.string.copytrade_provider_detail_income_share, SignalFormat.money(item.getAmount()))));
    }

    /** 结算状态：1、2 显示彩色文字加浅色底，其余显示灰色文字加灰色描边。 */
    public final void bindSettleStatus(BaseViewHolder helper, int status) {
        ShapeTextView tv = helper.getView(R.id.tv_inc_settle);
        int textRes, colorRes;
        boolean withBorder;
        // Codes 1 and 2 get their own text and color; every other code, including 0 and negatives,
        // falls to the settle_0 text in text_subtext.
        switch (status) {
            case 1:
                textRes = R.string.copytrade_provider_detail_settle_1; colorRes = R.color.green_normal; withBorder = true; break;
            case 2:
                textRes = R.string.copytrade_provider_detail_settle_2; colorRes = R.color.color_DC5955; withBorder = true; break;
            default:
                textRes = R.string.copytrade_provider_detail_settle_0; colorRes = R.color.text_subtext; withBorder = false; break;
        }
        tv.setText(textRes);
        tv.setTextColor(resolveColor(colorRes));
        // Despite its name, withBorder selects a filled tinted background with no stroke, and the
        // other branch draws a transparent fill with a thin gray stroke; each branch sets fill,
        // gradient and stroke so a recycled chip does not keep the previous row's style.
        if (withBorder) {
            // Only statuses 1 (green) and 2 reach here, so status 1 gets the rise tint and status
            // 2 the fall tint.
            int borderRes = colorRes == R.color.green_normal ? R.color.status_rise_10 : R.color.status_fall_10;
            ShapeDrawableBuilder b = tv.getShapeDrawableBuilder();
            b.setSolidColor(resolveColor(borderRes));
            b.setSolidGradientColors(null);
            b.setStrokeSize(0);
            b.intoBackground();
        } else {
            ShapeDrawableBuilder b = tv.getShapeDrawableBuilder();
            b.setSolidColor(0);
            b.setSolidGradientColors(null);
            b.setStrokeSize(mContext.getResources().getDimensionPixelSize(R.dimen.dp_0_5));
            b.setStrokeColor(resolveColor(R.color.text_subtext));
            b.intoBackground();
        }
    }

    public final String chargeStatusText(int status) {
        // Codes 1, 2 and 4 have their own texts; any other code, including 3, shows the charge_0
        // text.
        switch (status) {
            case 1:
                return mContext.getString(R.string.copytrade_provider_detail_charge_1);
            case 2:
                return mContext.getString(R.string.copytrade_provider_detail_charge_2);
            case 4:
                return mContext.getString(R.string.copytrade_provider_detail_charge_4);
            default:
                return mContext.getString(R.string.copytrade_provider_detail_charge_0);
        }
    }

    /** 取字符串（格式参数置空），去掉 '#' 与首尾空白后用作标签。 */
    private String getCleanString(@StringRes int resId) {
        // Formats the resource with an empty argument, removes every '#', and trims both before
        // and after so no stray space is left where a removed '#' sat at either end.
        return mContext.getString(resId, "").trim().replace("#", "").trim();
    }

    private int resolveColor(@ColorRes int colorRes) {
        Resources r = mContext.getResources();
        return r.getColor(colorRes);
    }

    /** 把字符串首个空格前的部分染成 text_subtext 色。 */
    public final CharSequence colorFirstWord(String full) {
        int sp = full.indexOf(' ');
        // With no space (-1) or a space at index 0 there is nothing to color, so the plain string
        // is returned; for "ab cd" the span covers indexes 0 to 2, i.e. "ab".
        if (sp <= 0) return full;
        SpannableString s = new SpannableString(full);
        s.setSpan(new ForegroundColorSpan(resolveColor(R.color.text_subtext)), 0, sp, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    // =============== 字段格式化 ===============

    /** 合并平台+登录号:已带 MT4#/MT5# 前缀直接用，否则按 followerPlatform(1/4/MT4=MT4,2/5/MT5=MT5)补前缀，缺失则仅登录号。 */
    public final String resolveFollowerLogin(IncomeFlowItemBean item) {
        String login = valueOrDash(item.getFollowerLogin()).trim();
        // A null login becomes "--" and is returned at once without a prefix.
        if ("--".equals(login)) return login;
        String upper = login.toUpperCase(Locale.US);
        // The prefix check ignores case but returns the login as given.
        if (upper.startsWith("MT4#") || upper.startsWith("MT5#")) return login; // 已含前缀
        String plat = item.getFollowerPlatform();
        if (plat != null) {
            String p = plat.trim().toUpperCase(Locale.US);
            // The platform is matched after trimming and upper-casing, so login "12345" with
            // platform " mt5 " or "2" becomes "MT5#12345"; a null or unknown platform leaves the
            // login bare.
            switch (p) {
                case "MT4": case "1": case "4": return "MT4#" + login;
                case "MT5": case "2": case "5": return "MT5#" + login;
                default: break;
            }
        }
        return login;
    }

    /** 账号两行：第一行平台，第二行从 '#' 起的登录号；没有平台前缀则原样。 */
    public final String formatAccount(IncomeFlowItemBean item) {
        String login = resolveFollowerLogin(item);
        int hash = login.indexOf('#');
        // Splits before the '#', which stays on the second line: "MT5#12345" becomes "MT5" and
        // "#12345"; a '#' at index 0, or none, keeps one line.
        if (hash > 0) {
            return login.substring(0, hash) + "\n" + login.substring(hash);
        }
        return login;
    }

    public final String formatMoneyOrDash(java.math.BigDecimal v) {
        return v == null ? "--" : SignalFormat.money(v);
    }

    private String valueOrDash(String v) {
        return v == null ? "--" : v;
    }

    /** "yyyy-MM-dd HH:mm:ss" 拆成日期、时间两行；否则原样。 */
    public final String formatTime(String v) {
        String s = valueOrDash(v);
        // Only strings of at least 19 characters with a space at index 10 are split into the first
        // 10 characters and everything after the space; "--" and other shapes come back unchanged.
        if (s.length() < 19 || s.charAt(10) != ' ') return s;   // 不是标准格式
        return s.substring(0, 10) + '\n' + s.substring(11);
    }

    /** ID 字段统一加 '#' 前缀。 */
    public final String formatFollowerId(String v) {
        String s = valueOrDash(v).trim();
        // "--" and values already starting with '#' are returned as they are, so ids are never
        // double-prefixed; others are trimmed and prefixed, e.g. "88" becomes "#88".
        if ("--".equals(s) || s.startsWith("#")) return s;
        return "#" + s;
    }

}
