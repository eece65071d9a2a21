/*
 * Binds each SignalPositionBean to a row that shows the symbol, the formatted ratio and a
 * horizontal bar. The bar is two views in a LinearLayout whose weights are the clamped ratio and
 * its remainder, so together they always fill the track. The fill colour cycles through barColors
 * by row position, not row data.
 */
package com.obvitec.cpt.ui.copytrade.detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.SignalPositionBean;
import com.obvitec.cpt.ui.copytrade.SignalFormat;

import java.math.BigDecimal;

/**
 * @desc: 持仓列表：品种名 + 仓位比例 + 比例柱状块
 */
public class SignalPositionsAdapter extends BaseQuickAdapter<SignalPositionBean, BaseViewHolder> {

    /** 柱状块调色板（多个品种循环取色） */
    public static final int[] barColors = {
            0xFF13B36E, 0xFF33CCFF, 0xFF6366F1, 0xFFFF9316, 0xFFDC5955,
    };

    public SignalPositionsAdapter() {
        // Every row inflates cpt_item_signal_position, which must contain the symbol, ratio and
        // two bar views used below.
        super(R.layout.cpt_item_signal_position);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SignalPositionBean item) {
        holder.setText(R.id.tv_position_symbol, item.getSymbol());
        // The text shows the raw ratio while the bar uses the clamped one, so a ratio of 1.5
        // prints as given but fills the whole bar.
        holder.setText(R.id.tv_position_ratio, SignalFormat.percent(item.getRatio(), false));

        // 比例 -> 柱状块两段权重（用 LinearLayout.LayoutParams.weight 实现）
        float ratio = clampRatio(item.getRatio());
        View fill = holder.getView(R.id.view_bar_fill);
        setBarWeight(fill, ratio);
        // The remainder takes 1 - ratio; for 0.3 the fill weighs 0.3 and the rest weighs 0.7.
        setBarWeight(holder.getView(R.id.view_bar_rest), 1f - ratio);

        // 每个品种一个颜色（按列表位置取色，循环复用）
        int idx = Math.max(0, holder.getAdapterPosition() - getHeaderLayoutCount());
        // Assumes view_bar_fill is a ShapeView; any other view type fails this cast.
        ShapeDrawableBuilder builder = ((ShapeView) fill).getShapeDrawableBuilder();
        // Wraps every five rows; the row at data index 7 takes colour index 2.
        builder.setSolidColor(barColors[idx % barColors.length]);
        builder.setSolidGradientColors(null);
        // The builder changes reach the view only when intoBackground applies them.
        builder.intoBackground();
    }

    /**
     * Null or negative ratios give 0 and values above 1 give 1, so 1.2 becomes 1; the float
     * conversion may round very precise values.
     */
    public final float clampRatio(BigDecimal ratio) {
        if (ratio == null) {
            return 0f;
        }
        float r = ratio.floatValue();
        if (r < 0f) {
            return 0f;
        }
        return Math.min(r, 1f);
    }

    public final void setBarWeight(View view, float weight) {
        // The cast requires the view's parent to be a LinearLayout; weights have no effect
        // elsewhere.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = weight;
        view.setLayoutParams(params);
    }
}
