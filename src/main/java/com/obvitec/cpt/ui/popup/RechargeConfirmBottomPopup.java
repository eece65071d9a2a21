/*
 * Shows a bottom sheet that restates a recharge before it goes ahead: the account, the amount in
 * the source currency, the rate between the two currencies, the amount to pay in the target
 * currency and, optionally, bank details. The constructor and setBankInfo only store strings.
 * Nothing is rendered until onCreate calls initViews, which binds the layout, fills the texts and
 * wires the close, cancel and confirm clicks. Confirm dismisses the sheet and then calls
 * OnRechargeComfirmListener.onConfirm, while close and cancel only dismiss it.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.util.FormatUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RechargeConfirmBottomPopup extends BottomPopupView {

    public String account;
    public String amount;
    public String fromCurrency;
    public String toCurrency;
    public String rate;
    public String payAmount;
    public OnRechargeComfirmListener listener;

    public TextView titleView;
    public ImageView closeView;
    public TextView accountView;
    public TextView amountView;
    public TextView exchangeRateView;
    public TextView payAmountView;
    public ShapeTextView cancelButton;
    public ShapeTextView confirmButton;
    public TextView tipView;
    public String bankName;
    public String bankNo;

    /**
     * Values are stored as given and formatted only later in initViews, so rate must parse as a
     * BigDecimal by then or building the views throws.
     */
    public RechargeConfirmBottomPopup(@NonNull Context context, String account, String amount, String fromCurrency, String toCurrency, String rate, String payAmount, @NonNull OnRechargeComfirmListener listener) {
        super(context);
        this.account = account;
        this.amount = amount;
        this.fromCurrency = fromCurrency;
        this.toCurrency = toCurrency;
        this.rate = rate;
        this.payAmount = payAmount;
        this.listener = listener;
    }

    /**
     * Called only from the confirm button, after dismissal of the sheet has been requested.
     */
    public interface OnRechargeComfirmListener {

        void onConfirm();
    }

    private void initViews() {
        titleView = findViewById(R.id.bottom_sheet_title);
        closeView = findViewById(R.id.bottom_close);
        accountView = findViewById(R.id.recharge_account);
        amountView = findViewById(R.id.recharge_amount);
        exchangeRateView = findViewById(R.id.recharge_exchange_rate);
        payAmountView = findViewById(R.id.recharge_pay_amount);
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_button);
        tipView = findViewById(R.id.tip1);
        View bankLayout = findViewById(R.id.recharge_bank_info);
        // Visibility depends on bankNo alone: a null bankNo hides the bank section, while a
        // non-null bankNo shows it even if bankName is null.
        bankLayout.setVisibility(bankNo == null ? View.GONE : View.VISIBLE);
        TextView bankNameView = findViewById(R.id.recharge_bank_name);
        bankNameView.setText(bankName);
        TextView bankNoView = findViewById(R.id.recharge_bank_no);
        bankNoView.setText(bankNo);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        accountView.setText(account);
        amountView.setText(amount + fromCurrency);
        // The rate is rounded to four decimals half-up before it goes through
        // FormatUtil.removeTrailingZeros, so 7.12345 becomes 7.1235 first. A null rate throws
        // NullPointerException and a non-numeric one throws NumberFormatException.
        exchangeRateView.setText(fromCurrency + "/" + toCurrency + " 1:" + FormatUtil.removeTrailingZeros(new BigDecimal(rate).setScale(4, RoundingMode.HALF_UP).toPlainString()));
        payAmountView.setText(payAmount + toCurrency);

        // The tip takes the same currency pair and rounded rate as two format arguments of
        // recharge_confirm_tips1, and the second argument already carries the leading space and
        // the 1: prefix.
        tipView.setText(getContext().getResources().getString(R.string.recharge_confirm_tips1, fromCurrency + "/" + toCurrency, " 1:" + FormatUtil.removeTrailingZeros(new BigDecimal(rate).setScale(4, RoundingMode.HALF_UP).toPlainString())));

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Dismissal is requested before onConfirm runs. The null check covers the public
                // listener field being cleared after construction.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_comfirm_recharge;
    }

    @Override
    public void onCreate() {
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Returns this so the call can be chained after the constructor. It has to run before the
     * popup is created, because initViews reads bankName and bankNo only once.
     */
    public RechargeConfirmBottomPopup setBankInfo(String bankName, String bankNo) {

        this.bankName = bankName;
        this.bankNo = bankNo;
        return this;
    }
}
