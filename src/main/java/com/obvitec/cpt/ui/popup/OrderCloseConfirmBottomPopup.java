/*
 * Shows a bottom sheet that summarises an order and asks the user to confirm closing it. The
 * constructor stores the display values and the listener. initViews, run from onCreate after the
 * layout named by getImplLayoutId exists, turns the numeric order type, direction and position
 * mode into localized labels and fills the rows. Only the confirm button notifies the listener,
 * passing whether the checkbox is ticked. The close icon and the cancel button just dismiss.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OrderCloseConfirmBottomPopup extends BottomPopupView {
    /**
     * Set from the constructor's type argument. Only the values 1 and 2 change the output,
     * switching the direction label to the long or short wording.
     */
    public int positionMode;
    public TextView ticketIdText;
    public TextView titleText;
    public ImageView closeButton;
    public ShapeTextView cancelButton;
    public ShapeTextView confirmButton;
    public ShapeCheckBox noMoreCheckBox;
    public TextView tradingPairText;
    public TextView orderTypeText;
    public TextView orderAmountText;
    public ShapeTextView orderDirectionButton;
    public String tradingPair;
    public int orderType;
    public String amount;
    /**
     * A direction of 0 is read as buy, and every other value is treated as sell.
     */
    public int direction;
    public OnOrderConfirmListener listener;

    public OrderCloseConfirmBottomPopup(@NonNull Context context, int type, String tradingPair, int orderType, String amount,
                                        int direction, OnOrderConfirmListener l) {
        super(context);
        this.positionMode = type;
        this.tradingPair = tradingPair;
        this.orderType = orderType;
        this.amount = amount;
        this.direction = direction;
        this.listener = l;
    }

    private void initViews() {
        ticketIdText = (TextView) findViewById(R.id.item_ticketid);
        titleText = (TextView)findViewById(R.id.bottom_sheet_title);
        closeButton = (ImageView)findViewById(R.id.bottom_close);
        cancelButton = (ShapeTextView)findViewById(R.id.cancel_button);
        confirmButton = (ShapeTextView)findViewById(R.id.confirm_button);
        tradingPairText = (TextView)findViewById(R.id.order_tradingpair_name);
        orderTypeText = (TextView)findViewById(R.id.order_type);
        orderAmountText = (TextView)findViewById(R.id.order_amount);
        orderDirectionButton = (ShapeTextView)findViewById(R.id.order_direction);
        noMoreCheckBox = (ShapeCheckBox)findViewById(R.id.order_no_more_checkbox);

        // The close icon and the cancel button only dismiss, so the listener hears nothing when
        // the user backs out.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The checkbox is read at click time, so the flag matches the box's state when confirm is
        // pressed. Dismiss is requested before the listener runs.
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                if(listener != null) {
                    listener.onConfirm(noMoreCheckBox.isChecked());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Codes 1 and 2 map to the market and limit labels. Any other code, including 0 or an
        // unexpected value, falls through to the stop-loss label.
        String orderTypeStr;
        if(orderType == 1) {
            orderTypeStr = getContext().getString(R.string.market_order);
        } else if(orderType == 2) {
            orderTypeStr = getContext().getString(R.string.limit_order);
        } else {
            orderTypeStr = getContext().getString(R.string.stop_loss_order);
        }
        String orderDirectionStr;
        // Example: direction 1 with positionMode 2 shows sell_short. The same direction with
        // positionMode 0 shows plain sell.
        if(direction == 0) {
            orderDirectionStr = getContext().getString(((this.positionMode == 1)||(this.positionMode == 2))? R.string.buy_long:R.string.buy);
        } else {
            orderDirectionStr = getContext().getString(((this.positionMode == 1)||(this.positionMode == 2))?R.string.sell_short:R.string.sell);
        }
        tradingPairText.setText(tradingPair);
        orderTypeText.setText(orderTypeStr);
        // The unit string is appended to the amount exactly as it was passed in, with no number
        // formatting, unlike the open-order popup.
        orderAmountText.setText(amount + getContext().getString(R.string.amount_hand_unit));
        orderDirectionButton.setText(orderDirectionStr);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_comfirm_close_order;
    }

    @Override
    public void onCreate() {
        initViews();
    }

    /**
     * nomore carries the checkbox state, and is true when the box was ticked as confirm was
     * pressed.
     */
    public interface OnOrderConfirmListener {
        void onConfirm(boolean nomore);
    }
}
