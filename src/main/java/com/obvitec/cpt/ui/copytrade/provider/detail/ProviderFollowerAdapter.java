/*
 * Binds one follower record into a list row. The row shows the follower name and uid joined with "
 * · " (each "--" when null), a status badge, the subscription and expiry times, money amounts
 * through SignalFormat, a copy-mode label with its value, and a trade count. convert passes the
 * badge to bindStatus and the mode to bindCopyMode; both set every text and color on each bind,
 * because rows are reused.
 */
package com.obvitec.cpt.ui.copytrade.provider.detail;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.SignalFollowerBean;
import com.obvitec.cpt.ui.copytrade.SignalFormat;

/**
 * Provider 详情 - 跟随列表适配器：跟随信息（名称·uid/状态/订阅与到期时间）、跟单资金、
 * 跟单模式（按固定手数/按跟随比例/按固定倍数）+ 对应数值、已付总额、跟单交易次数。
 */
public class ProviderFollowerAdapter extends BaseQuickAdapter<SignalFollowerBean, BaseViewHolder> {

    public ProviderFollowerAdapter() {
        super(R.layout.cpt_item_provider_follower);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SignalFollowerBean item) {
        // 跟随信息：跟随人名称 · 跟随人uid
        helper.setText(R.id.tv_fol_uid, (item.getFollowerName() == null ? "--" : item.getFollowerName())
            + " · " + (item.getFollowerUid() == null ? "--" : item.getFollowerUid()));

        bindStatus(helper, item);

        // The two times are set exactly as received, with no "--" placeholder, unlike the name and
        // uid.
        helper.setText(R.id.tv_fol_sub_time, item.getSubscribeTime());
        helper.setText(R.id.tv_fol_expire, item.getPeriodEnd());
        helper.setText(R.id.tv_fol_fund, SignalFormat.money(item.getFollowFund()));

        bindCopyMode(helper, item);

        helper.setText(R.id.tv_fol_paid, SignalFormat.money(item.getPaidTotal()));
        // The count is passed as a string into a unit format resource.
        helper.setText(R.id.tv_fol_trades, mContext.getString(R.string.copytrade_provider_detail_count_unit,
            String.valueOf(item.getCopyOrderCount())));
    }

    /**
     * 跟单模式标签与数值：1固定手数→copyLot；2固定倍数→copyMultiple + x；
     * 其他按跟随比例→followRatio + %。
     */
    public final void bindCopyMode(BaseViewHolder helper, SignalFollowerBean item) {
        // For example, mode 2 with copyMultiple 1.50 shows "1.5x", and mode 0 with followRatio
        // 100.00 shows "100%", since toPlainString avoids "1E+2". Any mode other than 1 or 2 falls
        // to the ratio branch.
        int mode = item.getCopyMode();
        int labelRes;
        String value;
        switch (mode) {
            case 1:
                labelRes = R.string.copytrade_provider_detail_mode_lot;
                // Mode 1 formats the lot through SignalFormat.price; the other modes write their
                // number plus a suffix and use "--" for null.
                value = SignalFormat.price(item.getCopyLot());
                break;
            case 2:
                labelRes = R.string.copytrade_provider_detail_mode_multiple;
                value = (item.getCopyMultiple() == null ? "--" : item.getCopyMultiple().stripTrailingZeros().toPlainString()) + "x";
                break;
            default:
                labelRes = R.string.copytrade_provider_detail_mode_ratio;
                value = (item.getFollowRatio() == null ? "--" : item.getFollowRatio().stripTrailingZeros().toPlainString()) + "%";
                break;
        }
        helper.setText(R.id.tv_fol_mode_label, labelRes);
        helper.setText(R.id.tv_fol_mode_value, value);
    }

    /**
     * 状态徽标：status=1 且 activationStatus=1→绿；status=1 且 activationStatus=0→警示色；否则灰。
     * 文字取 statusText，文字色与描边色跟随状态色。
     */
    public final void bindStatus(BaseViewHolder helper, SignalFollowerBean item) {
        ShapeTextView tv = helper.getView(R.id.tv_fol_status);
        int colorRes;
        // Green only when both flags are 1; status 1 with an activation value other than 0 or 1
        // gets the grey of the else branch.
        if (item.getStatus() == 1 && item.getActivationStatus() == 1) {
            colorRes = R.color.green_normal;
        } else if (item.getStatus() == 1 && item.getActivationStatus() == 0) {
            colorRes = R.color.warning_normal;
        } else {
            colorRes = R.color.text_subtext;
        }
        // A null or empty status text clears the badge, so recycled rows never keep the previous
        // follower's label.
        tv.setText(TextUtils.isEmpty(item.getStatusText()) ? "" : item.getStatusText());
        tv.setTextColor(getColorRes(colorRes));
        ShapeDrawableBuilder builder = tv.getShapeDrawableBuilder();
        int color = getColorRes(colorRes);
        // Only the stroke follows the status color; the fill set in the layout is left as it is.
        builder.setStrokeColor(color);
        builder.intoBackground();
    }

    public final String dashIfNull(String s) {
        // Null becomes "--"; an empty string is returned unchanged.
        return s == null ? "--" : s;
    }

    private int getColorRes(int colorRes) {
        // Resolves a color resource id to a color int through the adapter's context.
        return mContext.getResources().getColor(colorRes);
    }
}
