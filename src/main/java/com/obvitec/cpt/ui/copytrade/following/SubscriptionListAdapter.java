/*
 * Binds subscription rows in one of two modes fixed at construction: active subscriptions or ended
 * ones. The flag picks both the row layout and the bind method, so one adapter instance renders
 * only one kind. Active rows branch on isMonthlyFee for the charge badge, the billing progress
 * block, the primary and secondary amounts, and the second metric cell. History rows show the
 * period, total paid, signed profit and an end-status badge. Money and date text comes from
 * SignalFormat; the adapter only registers the "more" button click and leaves its handling to the
 * caller.
 */
package com.obvitec.cpt.ui.copytrade.following;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.SubscriptionListBean;
import com.obvitec.cpt.ui.copytrade.SignalFormat;

import java.math.BigDecimal;

public class SubscriptionListAdapter extends BaseQuickAdapter<SubscriptionListBean, BaseViewHolder> {

    /**
     * The two layouts use different view ids, so the bind method in convert must always match the
     * layout chosen in the constructor.
     */
    public final boolean isHistory;

    public SubscriptionListAdapter(boolean isHistory) {
        super(isHistory ? R.layout.cpt_item_subscription_history : R.layout.cpt_item_subscription);
        this.isHistory = isHistory;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SubscriptionListBean item) {
        if (isHistory) {
            bindHistoryItem(holder, item);
        } else {
            bindActiveItem(holder, item);
        }
    }

    // ========== 订阅中 ==========

    public final void bindActiveItem(BaseViewHolder holder, SubscriptionListBean item) {
        holder.setText(R.id.tv_sub_name, item.getSignalName());

        // 运行状态
        ShapeTextView tvStatus = holder.getView(R.id.tv_sub_status);
        boolean activated = item.isActivated();
        // One color drives both the status text and its outline, so the two always match.
        int statColor = colorOf(activated ? R.color.green_normal : R.color.warning_normal);
        tvStatus.setText(activated ? R.string.copytrade_sub_status_running : R.string.copytrade_sub_status_paused);
        tvStatus.setTextColor(statColor);
        ShapeDrawableBuilder sb = tvStatus.getShapeDrawableBuilder();
        sb.setStrokeColor(statColor);
        // Changes to the shape builder show only after intoBackground rebuilds the view's
        // background.
        sb.intoBackground();

        // 收费
        ShapeTextView tvCharge = holder.getView(R.id.tv_sub_charge);
        if (item.isMonthlyFee()) {
            tvCharge.setText(mContext.getString(R.string.copytrade_charge_monthly, SignalFormat.money(item.getMonthlyFee())));
            tvCharge.setTextColor(colorOf(R.color.brand_skyaqua));
            ShapeDrawableBuilder cb = tvCharge.getShapeDrawableBuilder();
            cb.setSolidColor(colorOf(R.color.brand_skyaqua_10));
            // Gradient colors are cleared so that the plain solid fill set above is the one drawn.
            cb.setSolidGradientColors(null);
            cb.intoBackground();
        } else {
            tvCharge.setText(mContext.getString(R.string.copytrade_charge_profit, formatPercent(item.getProfitShareRatePercent())));
            tvCharge.setTextColor(colorOf(R.color.green_normal));
            ShapeDrawableBuilder cb = tvCharge.getShapeDrawableBuilder();
            cb.setSolidColor(colorOf(R.color.status_rise_10));
            cb.setSolidGradientColors(null);
            cb.intoBackground();
        }

        // 计费区：包月显示计费周期进度，分润隐藏
        boolean monthly = item.isMonthlyFee();
        // For this holder the boolean means visible, so the billing block shows only for
        // monthly-fee rows.
        holder.setGone(R.id.ll_sub_billing, monthly);
        if (monthly) {
            bindBillingProgress(holder, item);
        }

        // 主区
        int winColor = getProfitColor(SignalFormat.sign(item.getSumWin()));
        if (monthly) {
            // 包月：累计收益 + 下次计费
            holder.setText(R.id.tv_sub_primary_label, R.string.copytrade_sub_cum_return);
            holder.setText(R.id.tv_sub_secondary_label, R.string.copytrade_sub_next_charge);
            holder.setText(R.id.tv_sub_secondary_value, SignalFormat.mmdd(item.getNextRenewTime()));
        } else {
            // 分润：累计净收益 + 累计分佣
            holder.setText(R.id.tv_sub_primary_label, R.string.copytrade_sub_cum_net);
            holder.setText(R.id.tv_sub_secondary_label, R.string.copytrade_sub_paid_comm);
            holder.setText(R.id.tv_sub_secondary_value, SignalFormat.money(item.getSumPaidComm()));
        }
        holder.setText(R.id.tv_sub_primary_value, SignalFormat.signedMoney(item.getSumWin()));
        holder.setTextColor(R.id.tv_sub_primary_value, winColor);

        // 4 格度量：订阅于 / 剩余天数或本月成交 / 跟单模式 / 开仓
        holder.setText(R.id.tv_sub_meta1_label, mContext.getString(R.string.copytrade_sub_meta_since));
        holder.setText(R.id.tv_sub_meta1_value, SignalFormat.ymd(item.getSubscribeTime()));
        holder.setText(R.id.tv_sub_meta4_label, mContext.getString(R.string.copytrade_sub_meta_open));
        holder.setText(R.id.tv_sub_meta4_value, formatDealCount(item.getOpenCnt()) + " " + mContext.getString(R.string.copytrade_unit_count));
        // meta2：包月为剩余天数；分润为本月盈利成交数
        if (monthly) {
            holder.setText(R.id.tv_sub_meta2_label, mContext.getString(R.string.copytrade_sub_meta_remaining));
            holder.setText(R.id.tv_sub_meta2_value, formatRemainingDays(item.getRemainingDays()));
        } else {
            holder.setText(R.id.tv_sub_meta2_label, mContext.getString(R.string.copytrade_sub_meta_month_win));
            holder.setText(R.id.tv_sub_meta2_value, formatDealCount(item.getMonthWinCnt()) + " " + mContext.getString(R.string.copytrade_unit_count));
        }
        // meta3：跟单模式 / 参数
        holder.setText(R.id.tv_sub_meta3_label, mContext.getString(getCopyModeLabel(item.getCopyMode())));
        holder.setText(R.id.tv_sub_meta3_value, formatCopyValue(item));

        // 「…」按钮点击交由外部处理
        holder.addOnClickListener(R.id.iv_sub_more);
    }

    // ========== 历史（紧凑单行）==========

    public final void bindHistoryItem(BaseViewHolder holder, SubscriptionListBean item) {
        holder.setText(R.id.tv_hist_name, item.getSignalName());
        holder.setText(R.id.tv_hist_period, SignalFormat.ym(item.getPeriodStart()) + " ~ " + SignalFormat.ym(item.getPeriodEnd()));
        holder.setText(R.id.tv_hist_total_paid, SignalFormat.money(item.getTotalPaid()));

        // 损益
        holder.setText(R.id.tv_hist_profit, SignalFormat.signedMoney(item.getSumWin()));
        holder.setTextColor(R.id.tv_hist_profit, getProfitColor(SignalFormat.sign(item.getSumWin())));

        // 终止状态
        ShapeTextView tvStatus = holder.getView(R.id.tv_hist_status);
        int color; int resId;
        // Status 4, 5 and 3 map to the delisted, forced and cancelled labels; any other value
        // falls back to the expired label in the muted color.
        switch (item.getStatus()) {
            case 4:  color = colorOf(R.color.warning_normal);     resId = R.string.copytrade_hist_status_delisted; break;
            case 5:  color = colorOf(R.color.color_DC5955);         resId = R.string.copytrade_hist_status_force;    break;
            case 3:  color = colorOf(R.color.text_subtext);         resId = R.string.copytrade_hist_status_cancelled; break;
            default: color = colorOf(R.color.text_subtext);         resId = R.string.copytrade_hist_status_expired;  break;
        }
        tvStatus.setText(resId);
        tvStatus.setTextColor(color);
        ShapeDrawableBuilder sb = tvStatus.getShapeDrawableBuilder();
        sb.setStrokeColor(color);
        sb.intoBackground();
    }

    // ========== 辅助 ==========

    private int colorOf(int resId) { return mContext.getResources().getColor(resId); }

    /**
     * 计费周期进度：已计（周期总天数 − 剩余天数）/ 周期总天数；剩余天数缺失按 0 计，零时长时进度为空。
     * 总天数由 periodStart/periodEnd 差得，剩余取 remainingDays。
     * 进度条用 weight 分两段（已计 / 剩余）。
     */
    public final void bindBillingProgress(BaseViewHolder holder, SubscriptionListBean item) {
        // Example: a 30-day period with 12 days remaining gives elapsed 18, label 18/30, and fill
        // and rest weights of 18 and 12. A null remaining count makes elapsed equal total, which
        // draws a full bar.
        int total = SignalFormat.daysBetween(item.getPeriodStart(), item.getPeriodEnd());
        int remaining = item.getRemainingDays() == null ? 0 : item.getRemainingDays().intValue();
        int elapsed = total - remaining;
        // The clamp keeps elapsed within 0..total when remainingDays is larger than the period or
        // negative; 40 remaining of 30 shows 0/30.
        if (elapsed < 0) elapsed = 0;
        if (elapsed > total) elapsed = total;
        holder.setText(R.id.tv_sub_billing_days, mContext.getString(R.string.copytrade_sub_billing_days, elapsed, total));
        float elapsedW = total > 0 ? elapsed : 0f;
        // With a zero-length period the fill gets weight 0 and the rest gets 1, so the bar draws
        // as fully unused instead of two zero weights.
        float remainingW = total > 0 ? (total - elapsed) : 1f;
        setViewWeight(holder.getView(R.id.v_sub_progress_fill), elapsedW);
        setViewWeight(holder.getView(R.id.v_sub_progress_rest), remainingW);
    }

    /** 设置 LinearLayout 子 View 的 weight，复用原 LayoutParams。 */
    private void setViewWeight(View v, float weight) {
        // The cast assumes both progress views sit directly inside a LinearLayout. Setting the
        // params again makes the view lay out with the new weight.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
        lp.weight = weight;
        v.setLayoutParams(lp);
    }

    public final String getResString(int resId) { return mContext.getString(resId); }

    public final String formatPercent(BigDecimal v) {
        if (v == null) return "--";
        // stripTrailingZeros turns 20.50 into 20.5. toPlainString then keeps a whole value such as
        // 20, which stripTrailingZeros leaves as 2E+1, printed as 20 instead of exponent form.
        return v.stripTrailingZeros().toPlainString() + "%";
    }

    /** 成交次数文案。 */
    public final String formatDealCount(long v) {
        // The count is passed as text into the deals format string.
        return mContext.getString(R.string.copytrade_unit_deals, String.valueOf(v));
    }

    /** 跟单参数值（用于 meta3 槽位）：fund%(如"20%") / lot(如"1.5") / multiple(如"2×")。 */
    public final String formatCopyValue(SubscriptionListBean item) {
        // Mode 0 and any unknown mode fall back to the fund percentage. This is the same fallback
        // as getCopyModeLabel, so the label and the value in meta3 always agree.
        switch (item.getCopyMode()) {
            case 1: // 固定手数
                return item.getCopyLot() == null ? "--" : item.getCopyLot().stripTrailingZeros().toPlainString();
            case 2: // 倍数
                return item.getCopyMultiple() == null ? "--" : item.getCopyMultiple().stripTrailingZeros().toPlainString() + "×";
            case 0: // 按基金百分比
            default:
                return formatPercent(item.getFollowFund());
        }
    }

    /** 跟单模式文案：1 固定手数 / 2 按开仓倍数 / 其余按基金百分比。 */
    public final int getCopyModeLabel(int mode) {
        switch (mode) {
            case 1: return R.string.copytrade_copymode_lot;
            case 2: return R.string.copytrade_copymode_multiple;
            case 0:
            default: return R.string.copytrade_copymode_fund;
        }
    }

    /** 剩余天数文案，null 时显示 "--"。 */
    public final String formatRemainingDays(Long days) {
        // A null count still goes through the days format string, with "--" in place of the
        // number.
        return mContext.getString(R.string.copytrade_unit_days, days == null ? "--" : String.valueOf(days));
    }

    /** 损益颜色：正为 green_normal、负为 color_DC5955、零为默认文字色。 */
    private int getProfitColor(int sign) {
        // The sign argument comes from SignalFormat.sign; only its sign matters, and zero gets the
        // regular text color.
        if (sign > 0) return colorOf(R.color.green_normal);
        if (sign < 0) return colorOf(R.color.color_DC5955);
        return colorOf(R.color.text_conventional_1);
    }
}
