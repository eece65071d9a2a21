/*
 * Shows a summary of a pending funds transfer and reports when the user confirms it. The
 * constructor takes the source and target accounts, both amounts, a target type and a currency
 * pair. bindViews, run from onCreate, fills the views once from these values. targetType decides
 * whether the target account label or the target's id and holder name is shown. The rate row
 * appears only when the two accounts' base currencies differ. Confirm dismisses and then calls
 * onConfirm, while cancel and the close icon only dismiss.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.AccountTransferEntity;
import com.obvitec.cpt.entity.CurrencyEntity;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.lxj.xpopup.core.BottomPopupView;

import java.math.BigDecimal;

/**
 * desc   : 资金调度确认
 */
public class TransferConfirmBottomPopup extends BottomPopupView {

    public AccountTransferEntity fromAccount;
    public AccountTransferEntity toAccount;
    public String fromAmount;
    public String toAmount;
    /**
     * 0 selects the same-user target label and layout; 1 selects the different-user label and
     * shows the target's id and name rows.
     */
    public int targetType;
    /**
     * Supplies the base and quote codes and the deposit rate for the rate row, plus the quote code
     * used for the received-amount prefix.
     */
    public CurrencyEntity currency;
    public OnTransferConfirmListener listener;

    public TransferConfirmBottomPopup(@NonNull Context context, int targetType, AccountTransferEntity fromAccount,AccountTransferEntity toAccount,String fromAmount,String toAmount,CurrencyEntity currency, OnTransferConfirmListener listener) {
        super(context);
        this.targetType = targetType;
        this.fromAccount = fromAccount;
        this.toAccount = toAccount;
        this.fromAmount = fromAmount;
        this.toAmount = toAmount;
        this.currency = currency;
        this.listener = listener;
    }

    public TextView titleView;
    public ImageView closeIcon;
    public TextView fromAmountView;
    public TextView toAmountView;
    public TextView targetTypeView;
    public TextView fromAccountView;
    public TextView toAccountView;
    public LinearLayout toAccountLayout;
    public LinearLayout toAccountNameLayout;
    public TextView toAccountNameView;
    public LinearLayout toAccountIdLayout;
    public TextView toAmountIdView;
    public TextView transferFeeView;
    public TextView exceptReceiveView;
    public TextView realReceiveView;
    public ShapeTextView cancelButton;
    public ShapeTextView confirmButton;
    public TextView rateValueView;
    public LinearLayout rateLayout;

    private void bindViews() {
        titleView = findViewById(R.id.bottom_sheet_title);
        closeIcon = findViewById(R.id.bottom_close);
        targetTypeView = findViewById(R.id.target_type);
        fromAccountView = findViewById(R.id.from_account);
        fromAmountView = findViewById(R.id.from_amount);
        toAccountView = findViewById(R.id.to_account);
        toAmountView = findViewById(R.id.to_amount);
        toAccountLayout = findViewById(R.id.to_account_ll);
        toAccountNameLayout = findViewById(R.id.to_account_name_ll);
        toAccountNameView = findViewById(R.id.to_account_name);
        toAccountIdLayout = findViewById(R.id.to_account_id_ll);
        toAmountIdView = findViewById(R.id.to_amount_id);
        transferFeeView = findViewById(R.id.transfer_fee);
        exceptReceiveView = findViewById(R.id.except_receive);
        realReceiveView = findViewById(R.id.real_receive);
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_button);
        rateValueView = findViewById(R.id.rate_value);
        rateLayout = findViewById(R.id.rate_layout);

        closeIcon.setOnClickListener(v -> {
            dismiss();
        });

        confirmButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null)
                listener.onConfirm();
        });

        cancelButton.setOnClickListener(v -> {
            dismiss();
        });

        // Any value other than 0 or 1 leaves these rows as the layout defines them, while the type
        // label still takes the different-user text.
        if (targetType == 1) {
            toAccountLayout.setVisibility(GONE);
            toAccountIdLayout.setVisibility(VISIBLE);
            toAccountNameLayout.setVisibility(VISIBLE);
        } else if (targetType == 0) {
            toAccountLayout.setVisibility(VISIBLE);
            toAccountIdLayout.setVisibility(GONE);
            toAccountNameLayout.setVisibility(GONE);
        }
        targetTypeView.setText(targetType == 0 ? getContext().getString(R.string.transfer_target_same_user) : getContext().getString(R.string.transfer_target_different_user));
        fromAccountView.setText(formatAccountName(fromAccount));
        // The source amount is shown exactly as passed, while the target amount goes through
        // FormatUtil.formatBalance.
        fromAmountView.setText(fromAmount);
        toAccountView.setText(formatAccountName(toAccount));
        toAmountView.setText(FormatUtil.formatBalance(toAmount));

        // These views are filled for every target type, even when their rows are hidden, so
        // toAccount must be non-null.
        toAmountIdView.setText(toAccount.getId());
        toAccountNameView.setText(toAccount.getUserName());
        // The comparison ignores case, so "usd" and "USD" count as the same currency and the rate
        // row stays hidden.
        rateLayout.setVisibility(fromAccount.getBaseCurrency().equalsIgnoreCase(toAccount.getBaseCurrency()) ? GONE : VISIBLE);
        // The rate is cut, not rounded, to four decimals before removeTrailingZeros runs. For
        // example, base USD, quote EUR and rate 0.92347 give "USD/EUR  1:" followed by 0.9234
        // after that call. The text is set even when the row is hidden.
        rateValueView.setText(currency.getBase() + "/" + currency.getQuote() + "  1:" + FormatUtil.removeTrailingZeros(new BigDecimal(currency.getDepositRate()).setScale(4, BigDecimal.ROUND_FLOOR).toPlainString()));
        // The received amount is the formatted target amount, prefixed with the string ConfigUtil
        // returns for the quote currency.
        realReceiveView.setText(ConfigUtil.getInstance().getCurrencyPrefix(currency.getQuote()) + FormatUtil.formatBalance(toAmount));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_comfirm_transfer;
    }

    @Override
    public void onCreate() {
        bindViews();
    }

    /**
     * The checks run in order, so a type-4 account shows "W-" plus its id even if it is tagged
     * STOCK; id 1001 gives "W-1001". Otherwise a STOCK tag in any letter case gives the
     * stock-account label, type 1 shows the login, and anything else shows the id. A null tag
     * simply fails the STOCK test.
     */
    public final String formatAccountName(AccountTransferEntity accountTransferEntity){
        if(accountTransferEntity.getAccountType() == 4){
            return "W-"+accountTransferEntity.getId();
        }else if("STOCK".equalsIgnoreCase(accountTransferEntity.getTag())){
            return getContext().getString(R.string.stock_account);
        }else if(accountTransferEntity.getAccountType() == 1){
            return accountTransferEntity.getLogin();
        }
        return accountTransferEntity.getId();
    }

    /**
     * Called only from the confirm button, after the popup has been dismissed.
     */
    public interface OnTransferConfirmListener {
        void onConfirm();
    }
}
