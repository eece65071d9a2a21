/*
 * Shows each analysis result's indicator value as a chip whose background tint and text color
 * depend on resultValue. "1" and "-1" take opposite colors, and any other value is grey. Which of
 * green or red each one uses flips with UpDownColorUtil.isGreenColorRose. Every branch clears the
 * gradient before intoBackground, so the solid tint set in that branch is the one applied.
 */
package com.obvitec.cpt.ui.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.jalvitra.klinechart.utils.UpDownColorUtil;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.KlineAnalysisResultEntity;

import java.util.List;

/**
 * KLine指标适配
 */
public class KLineIndicatorResultAdapter extends BaseQuickAdapter<KlineAnalysisResultEntity, BaseViewHolder> {

    public KLineIndicatorResultAdapter(List<KlineAnalysisResultEntity> data) {
        super(R.layout.cpt_item_kline_analysis_indicator_result, data);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, KlineAnalysisResultEntity entity) {
        helper.setText(R.id.tvIndicator, entity.getIndicatorValue());

        ShapeTextView shapeTextView = helper.getView(R.id.tvIndicator);
        ShapeDrawableBuilder shapeDrawableBuilder = shapeTextView.getShapeDrawableBuilder();

        // The comparison is on strings, so a numeric value such as "1.0" falls through to the grey
        // default.
        switch (entity.getResultValue()) {
            case "1":
                // "1" takes green when isGreenColorRose is true and red otherwise, using the _10
                // variant for the background and the full color for the text.
                shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(mContext, UpDownColorUtil.isGreenColorRose(mContext) ? R.color.common_green_10 : R.color.common_red_10));
                shapeDrawableBuilder.setSolidGradientColors(null);
                shapeDrawableBuilder.intoBackground();
                helper.setTextColor(R.id.tvIndicator, ContextCompat.getColor(mContext, UpDownColorUtil.isGreenColorRose(mContext) ? R.color.common_green : R.color.common_red));
                break;
            case "-1":
                // "-1" is the mirror case: red when isGreenColorRose is true, and green otherwise.
                shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(mContext, UpDownColorUtil.isGreenColorRose(mContext) ? R.color.common_red_10 : R.color.common_green_10));
                shapeDrawableBuilder.setSolidGradientColors(null);
                shapeDrawableBuilder.intoBackground();
                helper.setTextColor(R.id.tvIndicator, ContextCompat.getColor(mContext, UpDownColorUtil.isGreenColorRose(mContext) ? R.color.common_red : R.color.common_green));
                break;
            default:
                // Any other value, such as "0", gets the grey background and grey text.
                shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(mContext, R.color.color_A1A1A1_10));
                shapeDrawableBuilder.setSolidGradientColors(null);
                shapeDrawableBuilder.intoBackground();
                helper.setTextColor(R.id.tvIndicator, ContextCompat.getColor(mContext, R.color.color_A1A1A1));
                break;
        }
    }
}
