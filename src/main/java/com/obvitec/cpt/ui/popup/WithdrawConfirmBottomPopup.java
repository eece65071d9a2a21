/*
 * Bottom sheet asking the user to confirm a withdrawal before it is submitted. The constructor
 * only stores the display strings and the listener. When the popup framework calls onCreate,
 * initViews binds the layout, fills in the texts and wires the buttons. setParentCenter changes
 * the labels, but only if it is called before onCreate. Cancel and the close icon dismiss the
 * sheet. Confirm only notifies the listener and leaves the sheet open.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;

public class WithdrawConfirmBottomPopup extends BottomPopupView {

    public TextView titleText;
    public ImageView closeIcon;

    public TextView accountTitleText, amountTitleText;

    public TextView accountText, amountText, feeText, mamFeeText, exchangeRateText, receiveAmountText, receiveAccountText;
    public ShapeTextView cancelButton, confirmButton;

    public LinearLayout mamLayout;
    public TextView tip1Text, tip2Text;
    /**
     * Raw display values as given by the caller. Amounts are shown with the currency code appended
     * directly, with no separator, and exchangeRate must parse as a BigDecimal or initViews
     * throws.
     */
    public String accountName, amount, baseCurrency, quoteCurrency, exchangeRate, receiveAmount, fee, mamFee, receiveAccount;
    public boolean mamVisible;
    public OnWithdrawComfirmListener listener;
    /**
     * Read once in initViews to pick the parent-center or default wording, so it has no effect
     * after onCreate.
     */
    public boolean parentCenter;

    public WithdrawConfirmBottomPopup(@NonNull Context context, String accountName, String amount, String baseCurrency, String quoteCurrency,
                                      String exchangeRate, String fee, boolean mamVisible, String mamFee, String receiveAccount, String receiveAmount,
                                      @NonNull OnWithdrawComfirmListener listener) {
        super(context);
        this.accountName = accountName;
        this.amount = amount;
        this.baseCurrency = baseCurrency;
        this.quoteCurrency = quoteCurrency;
        this.exchangeRate = exchangeRate;
        this.receiveAmount = receiveAmount;
        this.fee = fee;
        this.mamFee = mamFee;
        this.mamVisible = mamVisible;
        this.receiveAccount = receiveAccount;
        this.listener = listener;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_comfirm_withdraw;
    }

    /**
     * Binds every view, then fills each one from the stored fields. Views are only valid from here
     * on, so this cannot run from the constructor, before the layout is inflated.
     */
    private void initViews() {
        titleText = findViewById(R.id.bottom_sheet_title);
        closeIcon = findViewById(R.id.bottom_close);
        accountText = findViewById(R.id.withdraw_account);
        amountText = findViewById(R.id.withdraw_amount);
        exchangeRateText = findViewById(R.id.withdraw_exchange_rate);
        receiveAmountText = findViewById(R.id.withdraw_receive_amount);
        feeText = findViewById(R.id.withdraw_fee);
        mamFeeText = findViewById(R.id.withdraw_mam_fee);
        receiveAccountText = findViewById(R.id.withdraw_receive_account);
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_button);
        mamLayout = findViewById(R.id.mam_layout);
        tip1Text = findViewById(R.id.tip1);
        tip2Text = findViewById(R.id.tip2);
        accountTitleText = findViewById(R.id.tvWithdrawAccountTitle);
        amountTitleText = findViewById(R.id.tvWithdrawAmountTitle);
        // The MAM fee row is removed from the layout entirely when hidden, not just made
        // invisible.
        mamLayout.setVisibility(mamVisible ? VISIBLE : GONE);
        closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        feeText.setText(fee + baseCurrency);
        mamFeeText.setText(mamFee + baseCurrency);
        receiveAccountText.setText(receiveAccount);
        accountText.setText(accountName);
        amountText.setText(amount + baseCurrency);
        // The rate is rounded to 4 places with half-up rounding before it is passed to
        // FormatUtil.removeTrailingZeros. For example, "7.123456" becomes "7.1235".
        String rate = new BigDecimal(exchangeRate).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString();
        String printRate = FormatUtil.removeTrailingZeros(rate);
        exchangeRateText.setText(baseCurrency + "/" + quoteCurrency + " " + "1:" + printRate);
        receiveAmountText.setText(FormatUtil.formatBalance(receiveAmount) + quoteCurrency);
        // tip1 repeats the rate but without removeTrailingZeros, so a rate of "7.1" shows as "
        // 1:7.1000" here.
        tip1Text.setText(getContext().getResources().getString(R.string.withdraw_confirm_tips1,
                baseCurrency + "/" + quoteCurrency, " 1:" + new BigDecimal(exchangeRate).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString()));
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Each branch sets the same four labels, so the texts never depend on layout defaults.
        if (parentCenter) {
            accountTitleText.setText(R.string.parent_center_withdraw_account_colon);
            amountTitleText.setText(R.string.parent_center_withdraw_amount_colon);
            titleText.setText(R.string.parent_center_confirm_withdraw);
            confirmButton.setText(R.string.parent_center_finance_detail_nav_withdraw);
        } else {
            accountTitleText.setText(R.string.withdraw_account_colon);
            amountTitleText.setText(R.string.withdraw_amount_colon);
            titleText.setText(R.string.confirm_withdraw);
            confirmButton.setText(R.string.withdraw);
        }

        String tips2 = getResources().getString(R.string.withdraw_confirm_tips2);
        // The split point is a full-width comma for Chinese and an ASCII comma otherwise. If
        // neither is found, indexOf gives -1: the first part is then empty and no text is coloured
        // red.
        int dot = tips2.indexOf(",");
        if (ConfigUtil.getInstance().isChinese(getContext())) {
            dot = tips2.indexOf("，");
        } else {
            dot = tips2.indexOf(",");
        }
        // Everything up to and including the comma is coloured required_red, and the rest keeps
        // the default colour.
        SpanUtils.with(tip2Text).append(tips2.substring(0, dot + 1))
                .setForegroundColor(getResources().getColor(R.color.required_red)).append(tips2.substring(dot + 1)).create();
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The confirm button does not dismiss the sheet. Closing it after a confirm is
                // left to the listener.
                if (listener != null) {
                    listener.onConfirm();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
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
     * Returns this so the call can be chained before the popup is shown.
     */
    public WithdrawConfirmBottomPopup setParentCenter(boolean parentCenter) {
        this.parentCenter = parentCenter;
        return this;
    }

    public interface OnWithdrawComfirmListener {
        void onConfirm();
    }

}
