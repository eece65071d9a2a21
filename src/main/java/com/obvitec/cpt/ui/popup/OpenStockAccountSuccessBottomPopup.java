/*
 * Shows a bottom sheet with an amount and an expiry time from a StockOpenMoneyConfigApi.Bean and
 * reports the user's response through an OnConfirmListener. The constructor only stores the bean
 * and listener. The views are looked up and filled in onCreate through initViews, once the layout
 * named by getImplLayoutId exists. Each button asks the popup to dismiss and then calls onConfirm
 * or onCancel. onDismiss forwards dismissals too, so a listener may hear onDismiss as well as a
 * button callback.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.http.cptapi.StockOpenMoneyConfigApi;
import com.obvitec.cpt.util.FormatUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OpenStockAccountSuccessBottomPopup extends BottomPopupView {
    public TextView moneyText;
    public TextView validTimeText;
    public ShapeTextView confirmButton;
    public ShapeTextView cancelButton;
    public OnConfirmListener listener;
    public StockOpenMoneyConfigApi.Bean config;

    /**
     * Nothing is read from config here because the views do not exist yet; a null bean would only
     * fail later, inside initViews.
     */
    public OpenStockAccountSuccessBottomPopup(@NonNull Context context, StockOpenMoneyConfigApi.Bean config, OnConfirmListener l) {
        super(context);
        this.listener = l;
        this.config = config;
    }

    private void initViews() {
        moneyText = (TextView)findViewById(R.id.open_stock_account_money);
        validTimeText = (TextView)findViewById(R.id.open_stock_account_valid_time);
        confirmButton = (ShapeTextView)findViewById(R.id.confirm_button);
        cancelButton = (ShapeTextView)findViewById(R.id.cancel_button);
        // The amount is joined directly to the literal USD with no space between them.
        moneyText.setText(config.getAmount() + "USD");
        try {
            // The pattern expects a date, a literal T, then hours, minutes and seconds. The output
            // swaps the T for a space, so a value in exactly that shape only changes its separator
            // before FormatUtil.wrapLtr is applied.
            org.joda.time.format.DateTimeFormatter formatter = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss");
            org.joda.time.LocalDateTime dateTime = org.joda.time.LocalDateTime.parse(config.getExpireTime(), formatter);
            validTimeText.setText(FormatUtil.wrapLtr(dateTime.toString("yyyy-MM-dd HH:mm:ss")));
        } catch(Exception e) {
            // Any parse failure, such as fractional seconds or a zone suffix that the fixed
            // pattern does not accept, falls back to the raw string, which is shown without the
            // wrapLtr wrapping.
            e.printStackTrace();
            validTimeText.setText(config.getExpireTime());
        }
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Dismiss is requested before the listener runs, and the click is tracked only
                // after the listener returns.
                dismiss();
                if(OpenStockAccountSuccessBottomPopup.this.listener != null) {
                    OpenStockAccountSuccessBottomPopup.this.listener.onConfirm();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                if(OpenStockAccountSuccessBottomPopup.this.listener != null) {
                    OpenStockAccountSuccessBottomPopup.this.listener.onCancel();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_open_stock_account_success;
    }

    @Override
    public void onCreate() {
        initViews();
    }

    /**
     * Forwarded whenever the popup is dismissed, including dismissals started by either button, so
     * the listener can receive this in addition to onConfirm or onCancel.
     */
    @Override
    public void onDismiss() {
        if(this.listener != null) {
            this.listener.onDismiss();
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
        void onCancel();
        void onDismiss();
    }
}
