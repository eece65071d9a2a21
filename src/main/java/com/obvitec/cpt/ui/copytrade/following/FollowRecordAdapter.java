/*
 * Binds each follow record to a list row with four parts. The first is a result badge whose text
 * and border colour depend on the copy result type. The second is a trade summary line and the
 * third is a time and position-route line. The last is a reason line, shown for results other than
 * type 0. getResultColor maps type 0 to green, type 3 to a warning colour and every other type to
 * red, and that one colour is shared by the badge and the reason line.
 */
package com.obvitec.cpt.ui.copytrade.following;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.OrderFollowBean;
import com.obvitec.cpt.ui.copytrade.SignalFormat;

/** 跟单记录列表适配器 */
public class FollowRecordAdapter extends BaseQuickAdapter<OrderFollowBean, BaseViewHolder> {

    public FollowRecordAdapter() {
        super(R.layout.cpt_item_follow_record);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OrderFollowBean item) {
        helper.setText(R.id.tv_rec_name, item.getSignalName());

        // 复制结果标签：徽章样式
        ShapeTextView tvResult = helper.getView(R.id.tv_rec_result);
        // The colour is worked out once and reused for the badge text, its border and the reason
        // text.
        int type = item.getCopyResultType();
        int color = getResultColor(type);
        // When there is no type name, the raw code is shown, e.g. "2".
        tvResult.setText(TextUtils.isEmpty(item.getCopyResultTypeName()) ? String.valueOf(type) : item.getCopyResultTypeName());
        tvResult.setTextColor(color);
        ShapeDrawableBuilder builder = tvResult.getShapeDrawableBuilder();
        builder.setStrokeColor(color);
        // Rebuilds the background so the new stroke colour is applied to the view.
        builder.intoBackground();

        // 第二行：交易概要 品种 · 交易方向 · 开仓手数(Lot) · 报单类型。
        StringBuilder symbolLine = new StringBuilder();
        // Each part is added only if present; appendSeparator puts " · " only between parts, so a
        // missing symbol does not leave a leading dot.
        if (!TextUtils.isEmpty(item.getSymbol())) {
            symbolLine.append(item.getSymbol());
        }
        if (!TextUtils.isEmpty(item.getDirectionName())) {
            appendSeparator(symbolLine);
            symbolLine.append(item.getDirectionName());
        }
        if (item.getOpenVolume() != null) {
            appendSeparator(symbolLine);
            // Stripping zeros turns a volume of 0.10 into "0.1" before it goes into the formatted
            // string.
            symbolLine.append(mContext.getString(R.string.copytrade_record_volume,
                    item.getOpenVolume().stripTrailingZeros().toPlainString()));
        }
        if (!TextUtils.isEmpty(item.getOrderTypeName())) {
            appendSeparator(symbolLine);
            symbolLine.append(item.getOrderTypeName());
        }
        helper.setText(R.id.tv_rec_symbol_line, symbolLine.toString());

        // 第三行：时间 + 仓位路由；未跟单（position 为 0）时标注未复制。
        StringBuilder meta = new StringBuilder();
        meta.append(SignalFormat.hms(item.getEventTime()));
        // A zero position means the trade was not copied, so the line shows only the source route
        // plus a not-copied note; otherwise it shows both the source and target positions.
        if (item.getPosition() == 0) {
            appendSeparator(meta);
            meta.append(mContext.getString(R.string.copytrade_record_route_src,
                            String.valueOf(item.getCopyPosition())));
            appendSeparator(meta);
            meta.append(mContext.getString(R.string.copytrade_record_not_copied));
        } else {
            appendSeparator(meta);
            meta.append(mContext.getString(R.string.copytrade_record_route,
                    String.valueOf(item.getCopyPosition()),
                    String.valueOf(item.getPosition())));
        }
        helper.setText(R.id.tv_rec_meta_line, meta.toString());

        // 过滤/失败原因
        String reason = item.getErrorReason();
        // Type 3 shows its skip reason in place of the error reason.
        if (item.getCopyResultType() == 3) {
            reason = item.getSkipReasonName();
        }
        // Type 0 never shows a reason, and other types show it only when it is non-empty, in the
        // badge colour.
        if (item.getCopyResultType() != 0 && !TextUtils.isEmpty(reason)) {
            helper.setGone(R.id.tv_rec_error, true);
            helper.setText(R.id.tv_rec_error, reason);
            helper.setTextColor(R.id.tv_rec_error, color);
        } else {
            helper.setGone(R.id.tv_rec_error, false);
        }
    }

    /**
     * Returns the same builder; it adds nothing when the builder is empty.
     */
    public final StringBuilder appendSeparator(StringBuilder builder) {
        if (builder.length() > 0) {
            builder.append(" · ");
        }
        return builder;
    }

    /**
     * Any type other than 0 or 3, including unknown codes, falls through to red.
     */
    public final int getResultColor(int type) {
        int colorRes;
        if (type == 0) {
            colorRes = R.color.green_normal;
        } else if (type == 3) {
            colorRes = R.color.warning_normal;
        } else {
            colorRes = R.color.color_DC5955;
        }
        return mContext.getResources().getColor(colorRes);
    }
}
