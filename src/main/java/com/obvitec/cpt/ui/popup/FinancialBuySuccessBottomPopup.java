/*
 * Shows a bottom sheet confirming a successful financial purchase: a tick animation that plays
 * once, a subtitle built from the product name and term, the order amount with its currency, an
 * order number, the interest date and the annual rate. Every value comes from the order passed to
 * the constructor and is filled in once in onCreate. Close only dismisses the sheet; the
 * view-orders button notifies the optional listener and then dismisses.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.FinancialOrderEntity;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.UserUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FinancialBuySuccessBottomPopup extends BottomPopupView {

    public final FinancialOrderEntity order;
    public final OnViewOrdersListener viewOrdersListener;

    public interface OnViewOrdersListener {
        void onViewOrders();
    }

    public FinancialBuySuccessBottomPopup(@NonNull Context context, FinancialOrderEntity order, OnViewOrdersListener viewOrdersListener) {
        super(context);
        this.order = order;
        this.viewOrdersListener = viewOrdersListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_financial_buy_success;
    }

    @Override
    public void onCreate() {
        LottieAnimationView lottieView = findViewById(R.id.success_lottie);
        lottieView.setAnimation(R.raw.success_tick);
        lottieView.setRepeatCount(0);
        lottieView.playAnimation();

        // Uses the financial account's base currency when an account exists and its currency is
        // non-empty. Otherwise it falls back to USD, so a null account gives an amount ending in "
        // USD".
        String currency = UserUtil.getInstance().getFinancialAccount() != null && !TextUtils.isEmpty(UserUtil.getInstance().getFinancialAccount().getBaseCurrency())
                ? UserUtil.getInstance().getFinancialAccount().getBaseCurrency()
                : "USD";

        StringBuilder subtitle = new StringBuilder();
        if (!TextUtils.isEmpty(order.getProductName())) {
            subtitle.append(order.getProductName());
        }
        // A missing term description is replaced by a short label chosen from the term type.
        // TERM_TYPE_CURRENT picks the current label and any other value picks the fixed label.
        String termDesc = order.getTermTypeDesc();
        if (TextUtils.isEmpty(termDesc)) {
            termDesc = getContext().getString(order.getTermType() == TERM_TYPE_CURRENT
                    ? R.string.financial_term_current_short
                    : R.string.financial_term_fixed_short);
        }
        // The two parts are joined with " · " only when both are present. For example, name "A"
        // with term "B" gives "A · B", while an empty name gives just "B".
        if (!TextUtils.isEmpty(termDesc)) {
            if (subtitle.length() > 0) {
                subtitle.append(" · ");
            }
            subtitle.append(termDesc);
        }
        TextView tvSubtitle = findViewById(R.id.success_subtitle);
        tvSubtitle.setText(subtitle.toString());

        TextView tvAmount = findViewById(R.id.success_amount);
        // A null amount is passed to formatBalance as "0"; otherwise the plain string form of the
        // amount is formatted.
        tvAmount.setText(FormatUtil.formatBalance(plainAmount(order.getOrderAmount())) + " " + currency);

        TextView tvOrderNo = findViewById(R.id.success_order_no);
        tvOrderNo.setText("WO-" + order.getOrderId());

        TextView tvInterestDate = findViewById(R.id.success_interest_date);
        tvInterestDate.setText(TextUtils.isEmpty(order.getInterestDate()) ? "--" : order.getInterestDate());

        TextView tvRate = findViewById(R.id.success_rate);
        tvRate.setText(formatRate(order.getAnnualizedRate()));

        findViewById(R.id.success_close).setOnClickListener(this::onCloseClick);
        findViewById(R.id.success_view_orders).setOnClickListener(this::onViewOrdersClick);
    }

    /**
     * toPlainString avoids scientific notation, so a value such as 1E+3 reaches the formatter as
     * "1000".
     */
    private String plainAmount(BigDecimal amount) {
        return amount == null ? "0" : amount.toPlainString();
    }

    /**
     * Rounds the rate to two decimals half-up, so 5.125 becomes "5.13%", then passes the text
     * through FormatUtil.wrapLtr. A null rate shows "--".
     */
    private String formatRate(BigDecimal rate) {
        if (rate == null) {
            return "--";
        }
        return FormatUtil.wrapLtr(rate.setScale(2, RoundingMode.HALF_UP).toPlainString() + "%");
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onViewOrdersClick(View view) {
        if (viewOrdersListener != null) {
            viewOrdersListener.onViewOrders();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final int TERM_TYPE_CURRENT = 2;
}
