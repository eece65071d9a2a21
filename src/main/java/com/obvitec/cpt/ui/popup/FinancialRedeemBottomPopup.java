/*
 * Shows a bottom-sheet confirmation for applying to redeem a financial order. onCreate fills the
 * header, accrued interest, principal and expected arrival from the order, wires the buttons, and
 * asks FinancialUtil whether to show a weekend tip. Confirm sends the redeem request at once, and
 * on success a toast is shown, the optional callback runs and the sheet dismisses.
 */
package com.obvitec.cpt.ui.popup;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.FinancialOrderEntity;
import com.obvitec.cpt.http.cptapi.FinancialOrderRedeemApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.util.FinancialFormat;
import com.obvitec.cpt.util.FinancialUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;

/**
 * 理财产品申请赎回底部确认弹窗。
 */
public class FinancialRedeemBottomPopup extends BottomPopupView {

    public final AppActivity activity;
    public final FinancialOrderEntity order;
    public final Runnable successCallback;

    public FinancialRedeemBottomPopup(@NonNull AppActivity activity, FinancialOrderEntity order, Runnable successCallback) {
        super(activity);
        this.activity = activity;
        this.order = order;
        this.successCallback = successCallback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_financial_redeem;
    }

    @Override
    public void onCreate() {
        String currency = FinancialFormat.currency();
        TextView tvTitle = findViewById(R.id.popup_header_title);
        tvTitle.setText(getContext().getString(R.string.financial_redeem_title, order.getProductName()));
        TextView tvSubtitle = findViewById(R.id.popup_header_subtitle);
        // Shows the term description exactly as given, with no fallback label; a null description
        // shows as empty text.
        tvSubtitle.setText(order.getTermTypeDesc());
        loadHeaderIcon(order.getPicFullPath());

        TextView tvAccrued = findViewById(R.id.redeem_accrued_interest);
        // Passes the raw total earnings, so how a null is displayed is left to
        // FinancialFormat.signed.
        tvAccrued.setText(FinancialFormat.signed(order.getTotalEarnings()) + " " + currency);

        TextView tvAmount = findViewById(R.id.redeem_amount_input);
        // The redeem request sends only the order id, so this principal amount is for display
        // only.
        tvAmount.setText(FinancialFormat.plain(order.getOrderAmount()));

        // Arrival is principal plus earnings, where a null principal counts as zero and null
        // earnings are skipped. For example, 500 plus 7.5 gives 507.5, and 500 with no earnings
        // gives 500.
        BigDecimal orderAmount = order.getOrderAmount() != null ? order.getOrderAmount() : BigDecimal.ZERO;
        BigDecimal totalArrival = orderAmount;
        if (order.getTotalEarnings() != null) {
            totalArrival = totalArrival.add(order.getTotalEarnings());
        }
        TextView tvArrival = findViewById(R.id.redeem_total_arrival);
        tvArrival.setText(FinancialFormat.plain(totalArrival) + " " + currency);

        ((ShapeTextView) findViewById(R.id.dialog_confirm)).setText(R.string.financial_redeem_confirm);

        findViewById(R.id.dialog_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.dialog_confirm).setOnClickListener(this::onConfirmClick);

        FinancialUtil.isWeekendInterestPending(activity, this::showWeekendTip);
    }

    private void loadHeaderIcon(String picFullPath) {
        ImageView ivIcon = findViewById(R.id.popup_header_icon);
        if (!TextUtils.isEmpty(picFullPath)) {
            Glide.with(ivIcon).load(picFullPath).circleCrop().into(ivIcon);
        }
    }

    /**
     * Only reveals the tip; false leaves the layout's default visibility in place.
     */
    private void showWeekendTip(boolean show) {
        if (show) {
            findViewById(R.id.redeem_weekend_tip).setVisibility(View.VISIBLE);
        }
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        redeem();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The toast, callback and dismiss all run only in onSucceed, with the callback running before
     * the sheet is dismissed.
     */
    private void redeem() {
        FinancialOrderRedeemApi api = new FinancialOrderRedeemApi();
        api.setOrderId(String.valueOf(order.getOrderId()));
        EasyHttp.post(activity)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(activity) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        Toaster.show(R.string.financial_redeem_success);
                        if (successCallback != null) {
                            successCallback.run();
                        }
                        dismiss();
                    }
                });
    }
}
