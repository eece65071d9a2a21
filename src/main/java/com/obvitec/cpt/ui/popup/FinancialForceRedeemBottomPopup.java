/*
 * Shows a bottom-sheet confirmation for redeeming a financial order early. onCreate fills the
 * header and fixed rows from the order, strikes through the accrued-interest row, wires the
 * buttons, asks FinancialUtil whether to show a weekend tip, and starts a background calculation
 * request. That request later fills the held-days, accrued and deduction rows. The acknowledgement
 * checkbox must be ticked before the redeem request is sent, and on success the caller's callback
 * runs before the sheet closes.
 */
package com.obvitec.cpt.ui.popup;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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
import com.obvitec.cpt.http.cptapi.FinancialRedeemCalcApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.util.FinancialFormat;
import com.obvitec.cpt.util.FinancialUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;

import okhttp3.Call;

/**
 * 理财产品强制赎回底部确认弹窗。
 */
public class FinancialForceRedeemBottomPopup extends BottomPopupView {

    public final AppActivity activity;
    public final FinancialOrderEntity order;
    /**
     * Runs only after a successful redeem response, and may be null.
     */
    public final Runnable successCallback;

    public FinancialForceRedeemBottomPopup(@NonNull AppActivity activity, FinancialOrderEntity order, Runnable successCallback) {
        super(activity);
        this.activity = activity;
        this.order = order;
        this.successCallback = successCallback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_financial_force_redeem;
    }

    @Override
    public void onCreate() {
        String currency = FinancialFormat.currency();
        TextView tvTitle = findViewById(R.id.popup_header_title);
        tvTitle.setText(R.string.financial_force_title);
        TextView tvSubtitle = findViewById(R.id.popup_header_subtitle);
        tvSubtitle.setText(order.getProductName() + " · WO-" + order.getOrderId());
        loadHeaderIcon(order.getPicFullPath());

        TextView tvProduct = findViewById(R.id.force_product);
        tvProduct.setText(getContext().getString(R.string.financial_force_product_value,
                order.getProductName(), FinancialFormat.rate2(order.getAnnualizedRate())));

        TextView tvPrincipal = findViewById(R.id.force_principal);
        tvPrincipal.setText(FinancialFormat.plain(order.getOrderAmount()) + " " + currency);
        // The arrival row shows the same principal as the principal row; the accrued interest does
        // not change it.
        TextView tvArrival = findViewById(R.id.force_arrival);
        tvArrival.setText(FinancialFormat.plain(order.getOrderAmount()) + " " + currency);
        TextView tvAccrued = findViewById(R.id.force_accrued);
        // The strike-through is set before the calculation arrives, so the accrued amount written
        // later also appears crossed out.
        tvAccrued.setPaintFlags(tvAccrued.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        ((ShapeTextView) findViewById(R.id.dialog_confirm)).setText(R.string.financial_force_confirm);

        findViewById(R.id.dialog_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.dialog_confirm).setOnClickListener(this::onConfirmClick);

        // The answer arrives through showWeekendTip, which can only make the tip visible.
        FinancialUtil.isWeekendInterestPending(activity, this::showWeekendTip);
        loadRedeemCalculation();
    }

    /**
     * Fills the rows that onCreate leaves at their layout defaults. If the response or its data is
     * null, or the request fails, those rows keep their default text.
     */
    public final void loadRedeemCalculation() {
        FinancialRedeemCalcApi api = new FinancialRedeemCalcApi();
        api.setOrderId(String.valueOf(order.getOrderId()));
        EasyHttp.post(activity)
                .api(api)
                .request(new HttpCallback<HttpData<FinancialRedeemCalcApi.Bean>>(activity) {
                    @Override
                    public void onSucceed(HttpData<FinancialRedeemCalcApi.Bean> data) {
                        if (data == null || data.getData() == null) return;
                        FinancialRedeemCalcApi.Bean bean = data.getData();
                        String currency = FinancialFormat.currency();
                        int heldDays = bean.getHoldingDays();
                        // Prefers the server's term length when it is positive and otherwise uses
                        // the order's own. For example, a server term of 0 with an order term of
                        // 30 shows 30.
                        int termDay = bean.getTermDay() > 0 ? bean.getTermDay()
                                : order.getTermDay();
                        TextView tvHeld = findViewById(R.id.force_held);
                        tvHeld.setText(getContext().getString(R.string.financial_force_held_value, heldDays, termDay));

                        // A null interest is treated as zero. The deduction row shows the negated
                        // value, so an interest of 1.25 yields the signed forms of 1.25 and -1.25.
                        BigDecimal accrued = bean.getOriginInterest() != null ? bean.getOriginInterest() : BigDecimal.ZERO;
                        TextView tvAccrued = findViewById(R.id.force_accrued);
                        tvAccrued.setText(FinancialFormat.signed(accrued) + " " + currency);
                        TextView tvDeduct = findViewById(R.id.force_deduct);
                        tvDeduct.setText(FinancialFormat.signed(accrued.negate()) + " " + currency);
                    }

                    // Silent request: no loading dialog and no error toast
                    @Override
                    public void onEnd(Call call) {}

                    @Override
                    public void onFail(Exception e) {}

                    @Override
                    public void onStart(Call call) {}
                });
    }

    public final void loadHeaderIcon(String picFullPath) {
        ImageView ivIcon = findViewById(R.id.popup_header_icon);
        if (!TextUtils.isEmpty(picFullPath)) {
            Glide.with(ivIcon).load(picFullPath).circleCrop().into(ivIcon);
        }
    }

    /**
     * Passing false does nothing, so the tip keeps whatever visibility the layout gave it.
     */
    public final void showWeekendTip(boolean show) {
        if (show) {
            findViewById(R.id.force_weekend_tip).setVisibility(View.VISIBLE);
        }
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        confirmRedeem();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * If the box is unchecked, a toast is shown and no request is made; the user must tick the box
     * and confirm again.
     */
    public final void confirmRedeem() {
        CheckBox cbConfirm = findViewById(R.id.force_confirm_check);
        if (!cbConfirm.isChecked()) {
            Toaster.show(R.string.financial_force_confirm_toast);
            return;
        }
        redeem();
    }

    /**
     * Sends the order id as a string. The toast, callback and dismiss happen only in onSucceed, so
     * this code closes the sheet only after a successful response.
     */
    public final void redeem() {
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
