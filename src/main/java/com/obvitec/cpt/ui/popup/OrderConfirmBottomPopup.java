/*
 * Shows a bottom sheet that summarises a new order (pair, type, amount, prices, direction, stop
 * levels and margin) before the user confirms it. The constructor stores every value. initViews,
 * run from onCreate after the layout named by getImplLayoutId exists, maps the numeric order type
 * and direction to labels and decides which price rows are visible. It also colours the direction
 * badge. Only the confirm button notifies the listener, passing the checkbox state. The close icon
 * and the cancel button just dismiss.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.jalvitra.klinechart.utils.UpDownColorUtil;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.util.FormatUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OrderConfirmBottomPopup extends BottomPopupView {
    public int positionMode;
    public TextView stopProfitText;
    public TextView stopLossText;
    public TextView marginText;
    public TextView titleText;
    public ImageView closeButton;
    public ShapeTextView cancelButton;
    public ShapeTextView confirmButton;
    public ShapeCheckBox noMoreCheckBox;
    public TextView tradingPairText;
    public TextView orderTypeText;
    public TextView amountText;
    public ShapeTextView directionButton;
    public String tradingPair;
    public int orderType;
    /**
     * Both prices are always written to their text views; whether their rows are visible depends
     * only on orderType.
     */
    public String price;
    public String triggerPrice;
    public String amount;
    public int direction;
    public String stopProfit;
    public String stopLoss;
    public String margin;
    public OnOrderConfirmListener listener;
    public LinearLayout priceLayout;
    public TextView priceText;
    public TextView priceLabelText;
    public LinearLayout triggerPriceLayout;
    public TextView triggerPriceText;

    /**
     * positionMode is taken from the type argument. Nothing is displayed until onCreate, so every
     * stored value must be set by then.
     */
    public OrderConfirmBottomPopup(@NonNull Context context, int type, String tradingPair, int orderType, String price, String triggerPrice, String amount,
                                   int direction, String stopProfit, String stopLoss, String margin, OnOrderConfirmListener l) {
        super(context);
        this.positionMode = type;
        this.tradingPair = tradingPair;
        this.orderType = orderType;
        this.price = price;
        this.triggerPrice = triggerPrice;
        this.amount = amount;
        this.direction = direction;
        this.stopProfit = stopProfit;
        this.stopLoss = stopLoss;
        this.margin = margin;
        this.listener = l;
    }

    private void initViews() {
        titleText = (TextView)findViewById(R.id.bottom_sheet_title);
        closeButton = (ImageView)findViewById(R.id.bottom_close);
        cancelButton = (ShapeTextView)findViewById(R.id.cancel_button);
        confirmButton = (ShapeTextView)findViewById(R.id.confirm_button);
        tradingPairText = (TextView)findViewById(R.id.order_tradingpair_name);
        orderTypeText = (TextView)findViewById(R.id.order_type);
        amountText = (TextView)findViewById(R.id.order_amount);
        directionButton = (ShapeTextView)findViewById(R.id.order_direction);
        stopProfitText = (TextView)findViewById(R.id.stop_profit_price);
        stopLossText = (TextView)findViewById(R.id.stop_loss_price);
        marginText = (TextView)findViewById(R.id.order_except_margin);
        noMoreCheckBox = (ShapeCheckBox)findViewById(R.id.order_no_more_checkbox);
        priceText = findViewById(R.id.order_price);
        priceLayout = findViewById(R.id.order_price_layout);
        priceLabelText = findViewById(R.id.order_price_label);
        triggerPriceText = findViewById(R.id.order_trigger_price);
        triggerPriceLayout = findViewById(R.id.order_trigger_price_layout);

        // The close icon and the cancel button only dismiss, and the listener is not told.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Dismiss is requested first. Then the checkbox is read and its state is passed
                // on.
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


        // Codes 1, 2 and 4 name the market, limit and stop-limit orders. Code 3 and every other
        // value fall through to the stop label, whereas the close-order popup falls back to a
        // stop-loss label.
        String orderTypeStr;
        if(orderType == 1) {
            orderTypeStr = getContext().getString(R.string.market_order);
        } else if(orderType == 2) {
            orderTypeStr = getContext().getString(R.string.limit_order);
        } else if(orderType == 4) {
            orderTypeStr = getContext().getString(R.string.stop_limit_order);
        } else {
            orderTypeStr = getContext().getString(R.string.stop_order);
        }
        String orderDirectionStr;
        if(direction == 0) {
            // A positionMode of 1 or 2 shows the literal letter B or S instead of the localized
            // word. Any other mode shows the buy or sell string.
            orderDirectionStr = ((this.positionMode == 1)||(this.positionMode == 2)) ? "B":getContext().getString(R.string.buy);
        } else {
            orderDirectionStr = ((this.positionMode == 1)||(this.positionMode == 2))?"S" : getContext().getString(R.string.sell);
        }
        tradingPairText.setText(tradingPair);
        orderTypeText.setText(orderTypeStr);
        // The amount passes through FormatUtil.formatBalance before the unit is appended, while
        // margin below gets only a USD suffix.
        amountText.setText(FormatUtil.formatBalance(amount) + getContext().getString(R.string.amount_hand_unit));

        priceText.setText(this.price);
        triggerPriceText.setText(triggerPrice);

        // Worked cases: type 1 hides both rows. Type 2 shows only the price, labelled
        // order_price_colon. Type 3 shows only the trigger price. Type 4 shows both and labels the
        // price entrust_limit_price. Any other value hides both rows.
        boolean showTriggerPrice = ((orderType == 3)||(orderType == 4));
        boolean showPrice = ((orderType == 2)||(orderType == 4));
        triggerPriceLayout.setVisibility(showTriggerPrice ? View.VISIBLE :View.GONE);
        priceLayout.setVisibility(showPrice ? View.VISIBLE :View.GONE);
        priceLabelText.setText(orderType == 4 ? R.string.entrust_limit_price : R.string.order_price_colon);

        directionButton.setText(orderDirectionStr);
        // The badge colour follows direction alone: 0 gets the buy colour and any other value the
        // sell colour, whatever positionMode is.
        ShapeDrawableBuilder builder = directionButton.getShapeDrawableBuilder();
        int color;
        if(direction == 0) {
            color = UpDownColorUtil.getBuyColor(this.getContext());
        } else {
            color = UpDownColorUtil.getSellColor(this.getContext());
        }
        builder.setSolidColor(color);
        // Clearing the pressed colour leaves no separate pressed tint. intoBackground then applies
        // the builder's changes to the badge; without it the new colours would not show.
        builder.setSolidPressedColor(null);
        builder.intoBackground();
        stopProfitText.setText(stopProfit);
        stopLossText.setText(stopLoss);
        // Margin is joined to USD with no space, as the stock-account popup does with its amount.
        marginText.setText(margin + "USD");
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_comfirm_order;
    }

    @Override
    public void onCreate() {
        initViews();
    }

    /**
     * nomore is the checkbox state at the moment confirm was pressed.
     */
    public interface OnOrderConfirmListener {
        void onConfirm(boolean nomore);
    }
}
