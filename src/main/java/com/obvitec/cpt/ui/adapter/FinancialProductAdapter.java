/*
 * Binds financial product cards: circular icon, name, a term label, an annual rate, a buy range, a
 * sold-out tag and an action button with three states. kycCompleted, actionListener and
 * selectedKey are set through setters and read when a row binds or is clicked. The setters do not
 * notify, so callers must refresh rows to see changes. The rate is a single percentage, or a
 * mixed-size span for tiered products.
 */
package com.obvitec.cpt.ui.adapter;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.FinancialProductEntity;
import com.obvitec.cpt.util.FinancialFormat;
import com.obvitec.cpt.util.FormatUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class FinancialProductAdapter extends BaseQuickAdapter<FinancialProductEntity, BaseViewHolder> {

    /**
     * When null, button clicks are only reported to analytics.
     */
    public OnProductActionListener actionListener;
    public boolean kycCompleted;
    public String selectedKey;

    /**
     * Groups thousands and keeps at most two decimals, so 12345.678 prints as "12,345.68" and 1000
     * as "1,000".
     */
    public final DecimalFormat amountFormat = new DecimalFormat("#,##0.##");

    public FinancialProductAdapter() {
        super(R.layout.cpt_item_financial_product);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FinancialProductEntity item) {
        ImageView iconView = holder.getView(R.id.iv_product_icon);
        Glide.with(iconView)
                .load(item.getPicFullPath())
                .circleCrop()
                .into(iconView);

        holder.setText(R.id.tv_item_name, item.getProductName());
        // Term type 2 gets the current-term label; every other value gets the fixed-term label.
        if (item.getTermType() == 2) {
            holder.setText(R.id.tv_item_subtitle, mContext.getString(R.string.financial_term_current));
        } else {
            holder.setText(R.id.tv_item_subtitle, mContext.getString(R.string.financial_term_fixed));
        }

        bindRate(holder.getView(R.id.tv_item_rate), item);
        holder.setTextColor(R.id.tv_item_rate, resolveColor(R.color.common_text_color));

        // Both bounds go through formatCurrency, so a null bound shows as zero with the currency
        // sign.
        String buyRange = mContext.getString(R.string.financial_buy_range,
                formatCurrency(item.getMinBuyAmount()),
                formatCurrency(item.getMaxUserAmount()));
        holder.setText(R.id.tv_item_range, buyRange);

        ShapeTextView topRateView = holder.getView(R.id.tv_item_top_rate);

        if (selectedKey != null) {
            selectedKey.equals(item.getProductId());
        }
        // the top-rate tag is always hidden
        topRateView.setVisibility(View.GONE);

        // One flag drives both the tag and the button state below.
        boolean fullySubscribed = item.isFullySubscribed();
        ShapeTextView tagView = holder.getView(R.id.tv_item_tag);
        if (fullySubscribed) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(R.string.financial_tag_soldout);
        } else {
            tagView.setVisibility(View.GONE);
        }

        ShapeTextView actionView = holder.getView(R.id.tv_item_action);
        // Sold-out is checked first, so a sold-out product that also needs KYC shows the sold-out
        // state.
        if (fullySubscribed) {
            actionView.setText(R.string.financial_action_soldout);
            actionView.setTextColor(resolveColor(R.color.button_main_button_text));
            ShapeDrawableBuilder builder = actionView.getShapeDrawableBuilder();
            // Every branch sets fill, gradient, stroke color and stroke size, so a recycled row
            // never keeps another state's fill or border.
            builder.setSolidColor(resolveColor(R.color.common_stroke_day_black_night_account_trans30));
            builder.setSolidGradientColors(null);
            builder.setStrokeColor(0);
            builder.setStrokeSize(0);
            builder.intoBackground();
        } else if (item.isNeedKyc() && !kycCompleted) {
            actionView.setText(R.string.financial_action_kyc);
            actionView.setTextColor(resolveColor(R.color.yellow_verify_normal));
            ShapeDrawableBuilder builder = actionView.getShapeDrawableBuilder();
            // A transparent fill with a half-dp yellow stroke gives the KYC button an outlined
            // look.
            builder.setSolidColor(0);
            builder.setSolidGradientColors(null);
            builder.setStrokeColor(resolveColor(R.color.yellow_verify_normal));
            builder.setStrokeSize(getResources().getDimensionPixelSize(R.dimen.dp_0_5));
            builder.intoBackground();
        } else {
            actionView.setText(R.string.financial_action_buy);
            actionView.setTextColor(resolveColor(R.color.button_main_button_text));
            ShapeDrawableBuilder builder = actionView.getShapeDrawableBuilder();
            builder.setSolidColor(resolveColor(R.color.button_main_button));
            builder.setSolidGradientColors(null);
            builder.setStrokeColor(0);
            builder.setStrokeSize(0);
            builder.intoBackground();
        }

        // actionListener is read at click time, so a listener set after binding still receives
        // clicks.
        actionView.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onProductAction(item);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Null becomes zero, then two decimals HALF_UP: 1.005 gives "1.01" and 3 gives "3.00".
     */
    public final String formatAmount(BigDecimal value) {
        BigDecimal finalValue = value == null ? BigDecimal.ZERO : value;
        return finalValue.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * For example, 5.5 becomes "5.50%" before the direction wrapping.
     */
    private String formatPercent(BigDecimal value) {
        BigDecimal finalValue = value == null ? BigDecimal.ZERO : value;
        String rateText = finalValue.setScale(2, RoundingMode.HALF_UP).toPlainString() + "%";
        return FormatUtil.wrapLtr(rateText);
    }

    public final String formatCurrency(BigDecimal value) {
        BigDecimal finalValue = value == null ? BigDecimal.ZERO : value;
        // Uses amountFormat, so unlike formatAmount it drops trailing zeros and groups thousands.
        return FormatUtil.wrapLtr(FinancialFormat.currencySignal() + amountFormat.format(finalValue));
    }

    private int resolveColor(int colorRes) {
        // Resolves the color through Resources without a theme.
        return getResources().getColor(colorRes);
    }

    private Resources getResources() {
        return mContext.getResources();
    }

    public final void bindRate(TextView rateView, FinancialProductEntity item) {
        // Non-tiered products show one percentage built by formatPercent.
        if (!item.isTieredRate()) {
            rateView.setText(formatPercent(item.getAnnualizedRate()));
            return;
        }
        int lowSize = getResources().getDimensionPixelSize(R.dimen.sp_13);
        int bigSize = getResources().getDimensionPixelSize(R.dimen.sp_17);
        int middleSize = getResources().getDimensionPixelSize(R.dimen.sp_21);
        Typeface numberFont = ResourcesCompat.getFont(mContext, R.font.misans_medium);

        SpanUtils utils = SpanUtils.with(rateView);
        // U+202A starts a left-to-right embedding, closed by U+202C in the last segment, and
        // U+FF5E is the fullwidth tilde. With tiers 3 and 8, the text reads "3.00%～8.00%".
        utils.append("\u202a" + formatAmount(item.getMinTierRate()) + "%\uff5e");
        // Each setFontSize or setTypeface applies to the segment appended just before it. The
        // minimum stays small, the maximum number is largest and the closing "%" is in between.
        utils.setFontSize(lowSize);
        utils.append(formatAmount(item.getMaxTierRate()));
        utils.setFontSize(middleSize);
        utils.setTypeface(numberFont);
        utils.append("%\u202c");
        utils.setFontSize(bigSize);
        utils.setTypeface(numberFont);
        // create builds the span and sets it on rateView, because the builder was started with
        // that view.
        utils.create();
    }

    public void setKycCompleted(boolean kycCompleted) {
        this.kycCompleted = kycCompleted;
    }

    public void setActionListener(OnProductActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
    }

    public interface OnProductActionListener {
        void onProductAction(FinancialProductEntity entity);
    }
}
