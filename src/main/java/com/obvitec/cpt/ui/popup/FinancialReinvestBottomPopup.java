/*
 * Shows a bottom sheet for reinvesting an existing financial order into a new term. onCreate fills
 * the header and summary rows from the held order, taking the new principal as the order amount
 * plus its total earnings. It then sends that sum to the interest-calculation request, whose reply
 * fills the daily and term interest rows. The confirm button posts a rebuy request for the same
 * order id; on success it shows a toast, runs the caller's callback and dismisses. Both requests
 * are bound to the activity passed in.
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
import com.obvitec.cpt.http.cptapi.FinancialInterestCalcApi;
import com.obvitec.cpt.http.cptapi.FinancialReBuyApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.util.FinancialFormat;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;

import okhttp3.Call;

import org.joda.time.LocalDate;

public class FinancialReinvestBottomPopup extends BottomPopupView {

    /**
     * Hosting activity, also passed to EasyHttp and to each HttpCallback so both requests are tied
     * to it.
     */
    public final AppActivity activity;
    public final FinancialOrderEntity order;
    /**
     * Run after a successful rebuy and before the popup dismisses; may be null.
     */
    public final Runnable callback;

    public FinancialReinvestBottomPopup(@NonNull AppActivity activity, FinancialOrderEntity order, Runnable callback) {
        super(activity);
        this.activity = activity;
        this.order = order;
        this.callback = callback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_financial_reinvest;
    }

    @Override
    public void onCreate() {
        String currency = FinancialFormat.currency();
        int termDay = order.getTermDay();
        // Null amounts, earnings and rate become zero so the sum and formatting below never see
        // null; for example, an amount of 1000 with null earnings gives a new principal of 1000.
        BigDecimal principal = order.getOrderAmount() == null ? BigDecimal.ZERO : order.getOrderAmount();
        BigDecimal lastInterest = order.getTotalEarnings() == null ? BigDecimal.ZERO : order.getTotalEarnings();
        // New principal, shown in the summary and sent for interest calculation: for example, 1000
        // + 12.5 gives 1012.5.
        BigDecimal totalPrincipal = principal.add(lastInterest);
        // Shown first as a placeholder; the interest reply may replace it with the server's rate.
        BigDecimal rate = order.getAnnualizedRate() == null ? BigDecimal.ZERO : order.getAnnualizedRate();

        ((TextView) findViewById(R.id.popup_header_title))
                .setText(getContext().getString(R.string.financial_reinvest_title, order.getProductName()));
        ((TextView) findViewById(R.id.popup_header_subtitle))
                .setText(getContext().getString(R.string.financial_reinvest_term_fixed, termDay));
        // The header icon is loaded by URL here, and left unchanged when the URL is empty.
        loadHeaderIcon(order.getPicFullPath());
        ((TextView) findViewById(R.id.reinvest_rate)).setText(FinancialFormat.rate2(rate));
        ((TextView) findViewById(R.id.reinvest_term)).setText(getContext().getString(R.string.financial_reinvest_term_days, termDay));
        // Uses the device's local date: interest starts tomorrow and expiry is termDay days after
        // that, so with termDay 30 the dates are today + 1 and today + 31.
        LocalDate today = LocalDate.now();
        ((TextView) findViewById(R.id.reinvest_interest_date)).setText(today.plusDays(1).toString("yyyy-MM-dd"));
        ((TextView) findViewById(R.id.reinvest_exp_date)).setText(today.plusDays(1).plusDays(termDay).toString("yyyy-MM-dd"));
        ((TextView) findViewById(R.id.reinvest_principal)).setText(FinancialFormat.plain(principal) + " " + currency);
        ((TextView) findViewById(R.id.reinvest_last_interest)).setText(FinancialFormat.signed(lastInterest) + " " + currency);
        ((TextView) findViewById(R.id.reinvest_total_principal)).setText(FinancialFormat.plain(totalPrincipal) + " " + currency);
        ((ShapeTextView) findViewById(R.id.dialog_confirm)).setText(R.string.financial_reinvest_confirm);
        findViewById(R.id.dialog_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.dialog_confirm).setOnClickListener(this::onConfirmClick);
        // Started last, so the static rows and click listeners are already set before the reply
        // can update the rate and interest rows.
        loadInterest(totalPrincipal, currency);
    }

    /**
     * A null or empty URL leaves the icon as the layout defines it; otherwise Glide loads the
     * image cropped to a circle.
     */
    private void loadHeaderIcon(String url) {
        ImageView icon = findViewById(R.id.popup_header_icon);
        if (!TextUtils.isEmpty(url)) {
            Glide.with(icon).load(url).circleCrop().into(icon);
        }
    }

    /**
     * Dismisses without sending any request; the tracking call reports the click after it has been
     * handled.
     */
    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only starts the rebuy request; the popup stays open until that request succeeds.
     */
    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        reBuy();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Posts a rebuy for this order's id, sent as text through String.valueOf. Only onSucceed is
     * overridden here, so dismissal happens solely on success.
     */
    public final void reBuy() {
        FinancialReBuyApi api = new FinancialReBuyApi();
        api.setOrderId(String.valueOf(order.getOrderId()));
        EasyHttp.post(activity)
                .api(api)
                .request(new HttpCallback<HttpData<FinancialOrderEntity>>(activity) {
                    @Override
                    public void onSucceed(HttpData<FinancialOrderEntity> data) {
                        Toaster.show(R.string.financial_reinvest_success);
                        // The callback runs before dismiss, so the caller can refresh its data
                        // while the popup is still attached.
                        if (callback != null) {
                            callback.run();
                        }
                        dismiss();
                    }
                });
    }

    /**
     * Asks the server for the interest on amount for this order's product. The amount is sent with
     * toPlainString so it never uses exponent notation; for example, 1E+3 is sent as 1000.
     */
    public final void loadInterest(BigDecimal amount, String currency) {
        FinancialInterestCalcApi api = new FinancialInterestCalcApi();
        api.setProductId(order.getProductId());
        api.setOrderAmount(amount.toPlainString());
        EasyHttp.post(activity)
                .api(api)
                .request(new HttpCallback<HttpData<FinancialInterestCalcApi.Bean>>(activity) {
                    @Override
                    public void onSucceed(HttpData<FinancialInterestCalcApi.Bean> data) {
                        // A missing body leaves the rate, daily interest and term interest rows as
                        // onCreate set them.
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        FinancialInterestCalcApi.Bean bean = data.getData();
                        // The rate is overwritten only when the reply carries one; otherwise the
                        // order's own rate from onCreate stays.
                        if (bean.getAnnualizedRate() != null) {
                            ((TextView) findViewById(R.id.reinvest_rate)).setText(FinancialFormat.rate2(bean.getAnnualizedRate()));
                        }
                        ((TextView) findViewById(R.id.reinvest_daily_interest))
                                .setText(FinancialFormat.signed(bean.getDailyInterest()) + " " + currency);
                        ((TextView) findViewById(R.id.reinvest_term_interest))
                                .setText(FinancialFormat.signed(bean.getFixedTermInterest()) + " " + currency);
                    }

                    // onEnd, onFail and onStart are overridden with empty bodies, so this lookup
                    // runs with none of the base callback's handling for those events.
                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onFail(Exception e) {
                    }

                    @Override
                    public void onStart(Call call) {
                    }
                });
    }
}
