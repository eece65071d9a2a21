/*
 * Binds each MySignalListBean to a signal card. Every item gets a color strip chosen by its
 * position, an account line and a status badge; the rest depends on the apply audit status. When
 * that status is 1, the card shows only a review hint and binding returns early. Otherwise it
 * fills in the subscriber, income, symbol, minimum fund and fee fields. Visibility and colors are
 * set on every bind in both directions because BaseQuickAdapter reuses holders across items.
 */
package com.obvitec.cpt.ui.copytrade.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.MySignalListBean;
import com.obvitec.cpt.ui.copytrade.SignalFormat;

/**
 * 信号方首页「我的信号」卡片 Adapter。
 *
 * 根据 applyAuditStatus 动态切换卡片内容：
 *   审核中（=1）：显示提示文案，隐藏指标区、分隔线与底部条
 *   其余状态    ：显示指标区、分隔线、底部条与费用信息
 */
public class ProviderSignalAdapter extends BaseQuickAdapter<MySignalListBean, BaseViewHolder> {

    /** 循环 4 套主题色 */
    public static final int[] accentColors = {
            R.color.brand_skyaqua,
            R.color.warning_normal,
            R.color.color_DC5955,
            R.color.green_normal
    };

    /**
     * All cards share one item layout, and switching between the review and normal states is done
     * by visibility, not by view types.
     */
    public ProviderSignalAdapter() {
        super(R.layout.cpt_item_provider_signal);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MySignalListBean item) {
        // 信号名称
        holder.setText(R.id.tv_sig_name, item.getSignalName());

        // 顶部色条按位置循环配色
        int color = resolveColor(accentColors[holder.getLayoutPosition() % accentColors.length]);
        // The strip index is the layout position mod 4, e.g. position 5 gives accentColors[1];
        // clearing the gradient lets the solid color show, and intoBackground applies the rebuilt
        // drawable.
        ShapeDrawableBuilder accentBuilder = ((ShapeView) holder.getView(R.id.v_sig_accent)).getShapeDrawableBuilder();
        accentBuilder.setSolidColor(color);
        accentBuilder.setSolidGradientColors(null);
        accentBuilder.intoBackground();

        // 账户信息（公共）
        bindAccount(holder, item);

        // 状态文字（公共）
        bindStatus(holder, item);

        // 根据 applyAuditStatus 切换卡片内容
        boolean isReviewing = item.getApplyAuditStatus() == 1;
        // All four views are set on each bind, since a recycled holder may still carry the other
        // state's visibility.
        holder.getView(R.id.tv_sig_review_hint).setVisibility(isReviewing ? View.VISIBLE : View.GONE);
        holder.getView(R.id.ll_sig_metrics).setVisibility(isReviewing ? View.GONE : View.VISIBLE);
        holder.getView(R.id.v_sig_divider).setVisibility(isReviewing ? View.GONE : View.VISIBLE);
        holder.getView(R.id.ll_sig_footer).setVisibility(isReviewing ? View.GONE : View.VISIBLE);

        // Review cards stop here; their metric and fee views keep whatever an earlier item wrote,
        // but stay hidden.
        if (isReviewing) {
            return;
        }

        // 以下为非审核中时渲染的指标
        // 订阅 / 可订阅
        String subscribableText = item.getFollowerLimit() > 0
                ? String.valueOf(item.getFollowerLimit())
                : mContext.getString(R.string.copytrade_provider_home_unlimited);
        // For example, 8 subscribers with a limit of 20 shows "8 / 20"; a limit of 0 or below
        // shows the unlimited label instead of a number.
        holder.setText(R.id.tv_sig_subs, item.getSubscriberCount() + " / " + subscribableText);

        // 月收益
        holder.setText(R.id.tv_sig_income, SignalFormat.money(item.getMonthIncome()));

        // 主营品种
        String symbols = item.getMainSymbols();
        // A null or empty symbol string shows "--".
        holder.setText(R.id.tv_sig_symbols, TextUtils.isEmpty(symbols) ? "--" : symbols);

        // 最低跟单资金
        holder.setText(R.id.tv_sig_min,
                mContext.getString(R.string.signal_min_fund, SignalFormat.money(item.getMinFollowFund())));

        // 费用信息
        bindFee(holder, item);
    }

    /**
     * 账户信息：平台 / 交易服务器 · 账号
     */
    public final void bindAccount(BaseViewHolder holder, MySignalListBean item) {
        TextView tvAccount = holder.getView(R.id.tv_sig_account);
        long login = item.getLogin();
        // A login of 0 or below hides the line entirely; any other login shows it again below,
        // which matters for recycled holders.
        if (login <= 0) {
            tvAccount.setVisibility(View.GONE);
            return;
        }
        StringBuilder sb = new StringBuilder();
        String platform = platformLabel(item.getPlatform());
        if (!platform.isEmpty()) {
            sb.append(platform);
        }
        if (!TextUtils.isEmpty(item.getTradeServer())) {
            if (sb.length() > 0) sb.append(" / ");
            sb.append(item.getTradeServer());
        }
        // Builds "platform / server · login" and drops missing parts, e.g. platform 2, server
        // "Demo", login 1001 gives "MT5 / Demo · 1001", while a login with neither part shows only
        // "1001".
        if (sb.length() > 0) sb.append(" · ");
        sb.append(login);
        tvAccount.setText(sb.toString());
        tvAccount.setVisibility(View.VISIBLE);
    }

    /**
     * 状态文字 + 对应颜色
     */
    public final void bindStatus(BaseViewHolder holder, MySignalListBean item) {
        ShapeTextView tvStatus = holder.getView(R.id.tv_sig_status);

        int statusColorRes;
        // Any audit, offboard or apply review, wins amber first, then status 2 gives green, and
        // everything else is grey; the same color goes to both the text and the badge outline.
        if (item.isUnderOffboardAudit() || item.getApplyAuditStatus() == 1) {
            statusColorRes = R.color.warning_normal;
        } else if (item.getStatus() == 2) {
            statusColorRes = R.color.green_normal;
        } else {
            statusColorRes = R.color.text_subtext;
        }

        // A null or empty status text is shown as an empty string.
        tvStatus.setText(TextUtils.isEmpty(item.getStatusView()) ? "" : item.getStatusView());
        tvStatus.setTextColor(resolveColor(statusColorRes));
        ShapeDrawableBuilder builder = tvStatus.getShapeDrawableBuilder();
        builder.setStrokeColor(resolveColor(statusColorRes));
        builder.intoBackground();
    }

    /**
     * 费用信息：chargeMode 2=利润分成(绿色)，其余为月度(蓝色)
     */
    public final void bindFee(BaseViewHolder holder, MySignalListBean item) {
        ShapeTextView tvFee = holder.getView(R.id.tv_sig_fee);

        // chargeMode 2 shows the profit share rate in green on a light rise tint; every other mode
        // shows the monthly fee in sky aqua on its light tint.
        if (item.getChargeMode() == 2) {
            tvFee.setText(mContext.getString(R.string.copytrade_provider_home_fee_profit,
                    SignalFormat.percent(item.getProfitShareRate(), false)));
            tvFee.setTextColor(resolveColor(R.color.green_normal));
            ShapeDrawableBuilder builder = tvFee.getShapeDrawableBuilder();
            builder.setSolidColor(resolveColor(R.color.status_rise_10));
            builder.setSolidGradientColors(null);
            builder.intoBackground();
        } else {
            tvFee.setText(mContext.getString(R.string.copytrade_provider_home_fee_monthly,
                    SignalFormat.money(item.getMonthlyFee())));
            tvFee.setTextColor(resolveColor(R.color.brand_skyaqua));
            ShapeDrawableBuilder builder = tvFee.getShapeDrawableBuilder();
            builder.setSolidColor(resolveColor(R.color.brand_skyaqua_10));
            builder.setSolidGradientColors(null);
            builder.intoBackground();
        }
    }

    private String platformLabel(int platform) {
        // Codes 1 and 2 map to MT4 and MT5; any other code gives an empty label, which bindAccount
        // leaves out.
        return platform == 1 ? "MT4" : (platform == 2 ? "MT5" : "");
    }

    /**
     * 解析颜色资源
     */
    private int resolveColor(int colorRes) {
        // Turns a color resource id into the color int that the TextViews and shape builders take.
        return mContext.getResources().getColor(colorRes);
    }
}
