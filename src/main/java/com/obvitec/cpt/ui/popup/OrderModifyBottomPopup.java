/*
 * A bottom-sheet popup for editing a pending order's price, trigger price, take-profit and
 * stop-loss before handing them to a listener. The constructor stores the order, symbol detail and
 * listener, and onCreate binds the views, fills the counters from the order and wires their change
 * listeners. While the sheet is shown, a 200 ms timer copies the latest cached ticker price into
 * the order and refreshes the profit and loss hints, and onDismiss stops it. The confirm button
 * validates the values against the order kind (trigger, stop-limit or plain, chosen by cmd) and
 * side (cmd parity), then reports them as plain strings. The order object is shared state: the
 * timer overwrites its current price, and the confirm checks read that value.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.jalvitra.klinechart.utils.UpDownColorUtil;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.OrderEntity;
import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.widget.CounterRowRightView;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;
import com.lxj.xpopup.core.BottomPopupView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Timer;
import java.util.TimerTask;

public class OrderModifyBottomPopup extends BottomPopupView {

    public Button confirmButton;

    public TextView symbolNameText;
    public TextView symbolDescText;
    public ShapeTextView buySellText;
    public CounterRowRightView priceCounter;
    public CounterRowRightView triggerPriceCounter;
    public View priceLayout;
    public View triggerPriceLayout;
    public TextView symbolPriceText;
    public TextView amountText;
    public TextView exceptProfitText;
    public TextView exceptLossText;
    public TextView stopProfitOldText;
    public TextView stopLossOldText;
    public TextView stopProfitIconText;
    public TextView stopLossIconText;
    public CounterRowRightView stopProfitCounter;
    public CounterRowRightView stopLossCounter;
    public TextView ticketIdText;

    /**
     * Read throughout and mutated by the refresh timer, which overwrites its current price. An
     * even cmd is the buy side, shown as "B", and an odd cmd is the sell side; values 4/5 and 6/7
     * also select the order kind.
     */
    public OrderEntity order;
    /**
     * May be null: the message methods check for it, and the boundary-price methods end in their
     * catch blocks and return "0" in that case.
     */
    public SymbolDetailEntity symbolDetail;
    /**
     * Optional; when null, confirm still runs every validation but reports nothing.
     */
    public OnModifyOrderListener modifyListener;

    // 价格刷新相关
    public Timer refreshTimer;

    /**
     * For trigger and stop-limit kinds, price carries the trigger price, and limitPrice carries
     * the limit price only for stop-limit (null otherwise). The profit and loss values are sent as
     * plain strings.
     */
    public interface OnModifyOrderListener {
        void onModifyConfirmed(String price, String limitPrice, String stopProfit, String stopLoss);
    }

    /**
     * Only stores references; views are bound later in onCreate, so order must be non-null by then
     * because initViews dereferences it.
     */
    public OrderModifyBottomPopup(@NonNull Context context,
                                  OrderEntity order,
                                  SymbolDetailEntity symbolDetail,
                                  OnModifyOrderListener listener) {
        super(context);
        this.order = order;
        this.symbolDetail = symbolDetail;
        this.modifyListener = listener;
    }

    @Override
    public int getImplLayoutId() {
        // This layout must contain every id that initViews looks up.
        return R.layout.cpt_bottomsheet_order_modify;
    }

    @Override
    public void onCreate() {
        // Binding happens here rather than in the constructor because the layout is only inflated
        // by this point.
        initViews();
    }

    @Override
    public void onShow() {
        // Showing the sheet starts live price updates; onDismiss stops them.
        startPriceRefresh();
    }

    @Override
    public void onDismiss() {
        // Cancelling on dismiss keeps ticks from reaching views of a closed sheet.
        stopPriceRefresh();
    }

    /**
     * 启动价格刷新定时器，每200ms更新一次当前价格
     */
    private void startPriceRefresh() {
        // Cancels any earlier timer first, so a repeated onShow never leaves two timers running.
        stopPriceRefresh();
        if (!isShow() || symbolPriceText == null || order == null) return;
        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own background thread, so it only reads the cache here and
                // posts any view work to the UI thread.
                if (symbolPriceText == null || order == null) return;
                TickerEntity ticker = QuotesCacheUtil.getInstance().getLatestTicker(order.getSymbol());
                if (ticker != null) {
                    // TextView updates must happen on the UI thread, hence the hop through the
                    // activity.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Buy-side orders (even cmd) track the ask and sell-side orders track
                            // the bid. For example, cmd 2 takes ticker.getAsk(). The stored value
                            // is what the confirm checks compare against.
                            order.setCurrentPrice(order.getCmd() % 2 == 0 ? ticker.getAsk(): ticker.getBid());
                            symbolPriceText.setText(order.getCurrentPrice());
                            updateStopProfitHint();
                            updateStopLossHint();
                        }
                    });
                }
            }
        }, 200, 200);
    }

    /**
     * 停止价格刷新定时器
     */
    private void stopPriceRefresh() {
        // Setting the field to null lets startPriceRefresh create a fresh timer next time, because
        // a cancelled Timer cannot be rescheduled.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    private void initViews() {
        // Every field is assigned here before any listener or compute method touches it, and later
        // methods assume these views are non-null.
        confirmButton = findViewById(R.id.confirm_button);
        symbolNameText = (TextView) findViewById(R.id.symbol_name);
        symbolDescText = (TextView) findViewById(R.id.symbol_desc);
        buySellText = (ShapeTextView) findViewById(R.id.buy_sell);
        priceCounter = findViewById(R.id.price_counter);
        triggerPriceCounter = findViewById(R.id.trigger_price_counter);
        priceLayout = findViewById(R.id.price_layout);
        triggerPriceLayout = findViewById(R.id.trigger_price_layout);
        symbolPriceText = (TextView) findViewById(R.id.symbol_price);
        amountText = (TextView) findViewById(R.id.amount);
        exceptProfitText = (TextView) findViewById(R.id.except_profit);
        exceptLossText = (TextView) findViewById(R.id.except_loss);
        stopProfitOldText = (TextView) findViewById(R.id.stop_profit_old_value);
        stopLossOldText = (TextView) findViewById(R.id.stop_loss_old_value);
        stopProfitIconText = (TextView) findViewById(R.id.stop_profit_icon);
        stopLossIconText = (TextView) findViewById(R.id.stop_loss_icon);
        stopProfitCounter = findViewById(R.id.stop_profit_counter);
        stopLossCounter = findViewById(R.id.stop_loss_counter);
        ticketIdText = (TextView) findViewById(R.id.item_ticketid);

        // These are only the initial colours; computeStopProfitMessage, computeStopLossMessage and
        // the invalid-hint path recolour the texts by value.
        exceptProfitText.setTextColor(UpDownColorUtil.getUpColor(getContext()));
        exceptLossText.setTextColor(UpDownColorUtil.getDownColor(getContext()));

        symbolNameText.setText(order.getSymbol());
        symbolDescText.setText(order.getSymbol());

        // Cmd parity picks both the label and the badge colour: even gives "B" with the buy
        // colour, odd gives "S" with the sell colour.
        buySellText.setText(order.getCmd() % 2 == 0 ? "B" : "S");
        ShapeDrawableBuilder buySellBuilder = buySellText.getShapeDrawableBuilder();
        buySellBuilder.setSolidColor(order.getCmd() % 2 == 0 ? UpDownColorUtil.getBuyColor(getContext()): UpDownColorUtil.getSellColor(getContext()));
        // Clearing the gradient lets the solid colour show, and intoBackground applies the rebuilt
        // drawable to the view.
        buySellBuilder.setSolidGradientColors(null);
        buySellBuilder.intoBackground();

        // Buy orders need take-profit at or above and stop-loss at or below the boundary, so the
        // signs are ≥ and ≤. Sell orders swap them.
        stopProfitIconText.setText(order.getCmd() % 2 == 0 ? getResources().getString(R.string.greater_equal) : getResources().getString(R.string.less_equal));
        stopLossIconText.setText(order.getCmd() % 2 == 0 ? getResources().getString(R.string.less_equal) : getResources().getString(R.string.greater_equal));
        symbolPriceText.setText(order.getCurrentPrice());
        ticketIdText.setText("#" + order.getTicket());
        // Shows the nearest allowed take-profit and stop-loss prices for the edited price; both
        // price counters' listeners refresh these texts.
        stopProfitOldText.setText(computeStopProfitPrice());
        stopLossOldText.setText(computeStopLossPrice());

        // toPlainString avoids exponent notation: a lots string of "1E+1" is shown as "10". An
        // unparsable lots string throws here.
        BigDecimal bigDecimal = new BigDecimal(order.getLots());
        amountText.setText(bigDecimal.toPlainString());

        priceCounter.setDecimalMode(true, -1);
        priceCounter.setOnValueChangedListener(new CounterRowRightView.OnValueChangedListener() {
            @Override
            public void onValueChanged(BigDecimal value) {
                // The step follows the typed precision. For example, 1.2345 has scale 4, so the
                // step is 1 / 10^4 = 0.0001, and 12 has no dot, so the step is 1. The divisor is
                // always a power of ten, so the exact divide cannot throw.
                if (!value.toPlainString().contains(".")) {
                    priceCounter.setStep(BigDecimal.ONE);
                } else {
                    int digits = value.scale();
                    BigDecimal stepValue = BigDecimal.ONE.divide(BigDecimal.TEN.pow(digits));
                    priceCounter.setStep(stepValue);
                }
                // A new price moves both boundaries, so the reference texts are recomputed.
                stopProfitOldText.setText(computeStopProfitPrice());
                stopLossOldText.setText(computeStopLossPrice());
            }
        });

        triggerPriceCounter.setDecimalMode(true, -1);
        triggerPriceCounter.setOnValueChangedListener(new CounterRowRightView.OnValueChangedListener() {
            @Override
            public void onValueChanged(BigDecimal value) {
                if (!value.toPlainString().contains(".")) {
                    triggerPriceCounter.setStep(BigDecimal.ONE);
                } else {
                    int digits = value.scale();
                    BigDecimal stepValue = BigDecimal.ONE.divide(BigDecimal.TEN.pow(digits));
                    triggerPriceCounter.setStep(stepValue);
                }
                stopProfitOldText.setText(computeStopProfitPrice());
                stopLossOldText.setText(computeStopLossPrice());
            }
        });

        // Trigger kinds (cmd 4/5) show only the trigger counter, stop-limit kinds (6/7) show both
        // counters, and every other cmd shows only the price counter.
        boolean isTrigger = isTriggerOrder();
        boolean isStopLimit = isStopLimitOrder();
        triggerPriceLayout.setVisibility(isTrigger || isStopLimit ? View.VISIBLE : View.GONE);
        priceLayout.setVisibility(isTrigger ? View.GONE : View.VISIBLE);

        // For stop-limit orders, the price counter holds the limit price, so it is relabelled
        // accordingly.
        if (isStopLimit) {
            priceCounter.setTitle(getResources().getString(R.string.entrust_limit_price));
            priceCounter.setHint(getResources().getString(R.string.entrust_limit_price));
        } else {
            priceCounter.setTitle(getResources().getString(R.string.price));
            priceCounter.setHint(getResources().getString(R.string.price));
        }

        // The trigger counter starts from the order's open price; parseDecimal turns an empty or
        // bad value into zero, which the confirm checks reject.
        if (isTrigger || isStopLimit) {
            BigDecimal triggerPrice = parseDecimal(order.getOpenPrice());
            triggerPriceCounter.setDefaultValue(triggerPrice);
            triggerPriceCounter.setValue(triggerPrice);
        }
        // Uses the same source as the fallback in getCurrentPrice: priceTrigger for stop-limit
        // orders, open price otherwise. The price counter is filled even when hidden for trigger
        // kinds.
        BigDecimal basePrice = parseDecimal(isStopLimit ? order.getPriceTrigger() : order.getOpenPrice());
        priceCounter.setDefaultValue(basePrice);
        priceCounter.setValue(basePrice);

        // Decimal places follow the symbol's digits when the detail is known.
        stopProfitCounter.setDecimalMode(true, symbolDetail != null ? symbolDetail.getDigits() : -1);
        stopLossCounter.setDecimalMode(true, symbolDetail != null ? symbolDetail.getDigits() : -1);
        stopProfitCounter.setOnValueChangedListener(new CounterRowRightView.OnValueChangedListener() {
            @Override
            public void onValueChanged(BigDecimal value) {
                if (!value.toPlainString().contains(".")) {
                    stopProfitCounter.setStep(BigDecimal.ONE);
                } else {
                    int digits = value.scale();
                    BigDecimal stepValue = BigDecimal.ONE.divide(BigDecimal.TEN.pow(digits));
                    stopProfitCounter.setStep(stepValue);
                }
                // After the step is adjusted, the expected-profit hint is recomputed for the new
                // value.
                updateStopProfitHint();
            }
        });
        stopLossCounter.setOnValueChangedListener(new CounterRowRightView.OnValueChangedListener() {
            @Override
            public void onValueChanged(BigDecimal value) {
                if (!value.toPlainString().contains(".")) {
                    stopLossCounter.setStep(BigDecimal.ONE);
                } else {
                    int digits = value.scale();
                    BigDecimal stepValue = BigDecimal.ONE.divide(BigDecimal.TEN.pow(digits));
                    stopLossCounter.setStep(stepValue);
                }
                updateStopLossHint();
            }
        });
        // An existing take-profit is loaded only if it is non-empty and non-zero. For example,
        // "0.00" compares equal to zero and counts as none. In that case only the default is set
        // to the suggested boundary and no value is set. A non-numeric tp throws here.
        if (!TextUtils.isEmpty(order.getTp()) && BigDecimal.ZERO.compareTo(new BigDecimal(order.getTp())) != 0) {
            stopProfitCounter.setDefaultValue(new BigDecimal(order.getTp()));
            stopProfitCounter.setValue(new BigDecimal(order.getTp()));
        } else {
            stopProfitCounter.setDefaultValue(new BigDecimal(computeStopProfitPrice()));
        }
        // Same rule as take-profit: a zero or empty stop-loss leaves the counter without a value
        // and only sets the suggested boundary as its default.
        if (!TextUtils.isEmpty(order.getSl()) && BigDecimal.ZERO.compareTo(new BigDecimal(order.getSl())) != 0) {
            stopLossCounter.setDefaultValue(new BigDecimal(order.getSl()));
            stopLossCounter.setValue(new BigDecimal(order.getSl()));
        } else {
            stopLossCounter.setDefaultValue(new BigDecimal(computeStopLossPrice()));
        }

        // Validation order: active price, then kind-specific checks, then take-profit and
        // stop-loss distances. The first failure shows a toast and returns without calling the
        // listener.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For trigger kinds, this is the trigger price; for all others, including
                // stop-limit, it is the price counter. This value is the base for the take-profit
                // and stop-loss distance checks below.
                BigDecimal price = findActiveCounter().getValue();
                if (price == null || price.compareTo(BigDecimal.ZERO) <= 0) {
                    Toaster.show(R.string.please_input_price_value);
                    return;
                }
                boolean isTrigger = isTriggerOrder();
                boolean isStopLimit = isStopLimitOrder();
                if (isTrigger) {
                    BigDecimal trigger = triggerPriceCounter.getValue();
                    if (trigger == null || trigger.compareTo(BigDecimal.ZERO) <= 0) {
                        Toaster.show(R.string.please_input_price_value);
                        return;
                    }
                    // Checked against the live price written by the refresh timer. For example,
                    // with a live price of 1.2000, a buy trigger of 1.1990 is rejected, and a sell
                    // trigger above 1.2000 is rejected.
                    if (order.getCmd() % 2 == 0 && trigger.compareTo(new BigDecimal(order.getCurrentPrice())) < 0) {
                        Toaster.show(R.string.trigger_price_should_bigger_than_bid);
                        return;
                    }
                    if (order.getCmd() % 2 == 1 && trigger.compareTo(new BigDecimal(order.getCurrentPrice())) > 0) {
                        Toaster.show(R.string.trigger_price_should_smaller_than_ask);
                        return;
                    }
                } else if (isStopLimit) {
                    BigDecimal limit = priceCounter.getValue();
                    BigDecimal trigger = triggerPriceCounter.getValue();
                    if (limit == null || limit.compareTo(BigDecimal.ZERO) <= 0) {
                        Toaster.show(R.string.please_input_price_value);
                        return;
                    }
                    if (trigger == null || trigger.compareTo(BigDecimal.ZERO) <= 0) {
                        Toaster.show(R.string.please_input_trigger_price_value);
                        return;
                    }
                    // A buy stop-limit needs limit ≤ trigger and a sell needs limit ≥ trigger. For
                    // example, a buy with trigger 1.2100 and limit 1.2150 is rejected.
                    if (order.getCmd() % 2 == 0 && limit.compareTo(trigger) > 0) {
                        Toaster.show(R.string.limit_price_should_not_higher_than_trigger);
                        return;
                    }
                    if (order.getCmd() % 2 == 1 && limit.compareTo(trigger) < 0) {
                        Toaster.show(R.string.limit_price_should_not_lower_than_trigger);
                        return;
                    }
                    if (order.getCmd() % 2 == 0 && trigger.compareTo(new BigDecimal(order.getCurrentPrice())) < 0) {
                        Toaster.show(R.string.trigger_price_should_bigger_than_bid);
                        return;
                    }
                    if (order.getCmd() % 2 == 1 && trigger.compareTo(new BigDecimal(order.getCurrentPrice())) > 0) {
                        Toaster.show(R.string.trigger_price_should_smaller_than_ask);
                        return;
                    }
                } else {
                    // For plain limit orders, a buy price must not exceed the live price and a
                    // sell price must not fall below it.
                    BigDecimal limit = priceCounter.getValue();
                    if (limit == null || limit.compareTo(BigDecimal.ZERO) <= 0) {
                        Toaster.show(R.string.please_input_price_value);
                        return;
                    }
                    if (order.getCmd() % 2 == 0 && limit.compareTo(new BigDecimal(order.getCurrentPrice())) > 0) {
                        Toaster.show(R.string.price_should_smaller_than_bid);
                        return;
                    }
                    if (order.getCmd() % 2 == 1 && limit.compareTo(new BigDecimal(order.getCurrentPrice())) < 0) {
                        Toaster.show(R.string.price_should_bigger_than_ask);
                        return;
                    }
                }
                // Buy side: a set take-profit must be strictly above price + stops level and a set
                // stop-loss strictly below price − stops level. For example, with price 1.2000 and
                // level 0.0010, take-profit must exceed 1.2010 and stop-loss must be under 1.1990.
                // Zero or empty values skip the check.
                if (order.getCmd() % 2 == 0) {
                    if (stopProfitCounter.getValue() != null && stopProfitCounter.getValue().compareTo(BigDecimal.ZERO) > 0) {
                        if (stopProfitCounter.getValue().compareTo(price.add(symbolDetail.getStopsLevelValue())) <= 0) {
                            Toaster.show(R.string.sp_price_should_bigger_than_order_price);
                            return;
                        }
                    }
                    if (stopLossCounter.getValue() != null && stopLossCounter.getValue().compareTo(BigDecimal.ZERO) > 0) {
                        if (stopLossCounter.getValue().compareTo(price.subtract(symbolDetail.getStopsLevelValue())) >= 0) {
                            Toaster.show(R.string.sl_price_should_smaller_than_order_price);
                            return;
                        }
                    }
                }
                // Sell side mirrors the buy rules: take-profit must be below price − level and
                // stop-loss above price + level.
                if (order.getCmd() % 2 == 1) {
                    if (stopProfitCounter.getValue() != null && stopProfitCounter.getValue().compareTo(BigDecimal.ZERO) > 0) {
                        if (stopProfitCounter.getValue().compareTo(price.subtract(symbolDetail.getStopsLevelValue())) >= 0) {
                            Toaster.show(R.string.sp_price_should_smaller_than_order_price);
                            return;
                        }
                    }
                    if (stopLossCounter.getValue() != null && stopLossCounter.getValue().compareTo(BigDecimal.ZERO) > 0) {
                        if (stopLossCounter.getValue().compareTo(price.add(symbolDetail.getStopsLevelValue())) <= 0) {
                            Toaster.show(R.string.sl_price_should_bigger_than_order_price);
                            return;
                        }
                    }
                }
                if (modifyListener != null) {
                    String priceStr;
                    String limitStr = null;
                    // Maps the counters to listener arguments in the same way that
                    // findActiveCounter chooses the active counter.
                    if (isTriggerOrder()) {
                        priceStr = triggerPriceCounter.getValue().toPlainString();
                    } else if (isStopLimitOrder()) {
                        priceStr = triggerPriceCounter.getValue().toPlainString();
                        limitStr = priceCounter.getValue().toPlainString();
                    } else {
                        priceStr = priceCounter.getValue().toPlainString();
                    }

                    modifyListener.onModifyConfirmed(priceStr, limitStr,
                            stopProfitCounter.getValue().toPlainString(),
                            stopLossCounter.getValue().toPlainString());
                }
            }
        });
    }

    /**
     * 获取当前正在编辑的价格计数器
     *
     * @return 当前正在编辑的价格计数器
     */
    public final CounterRowRightView findActiveCounter() {
        // Only cmd 4/5 edit the trigger counter as the main price; stop-limit orders use the limit
        // price counter here.
        if(isTriggerOrder()) {
            return triggerPriceCounter;
        }else {
            return priceCounter;
        }
    }

    /**
     * 获取当前正在编辑的价格，用于计算止盈止损价格
     *
     * @return 当前正在编辑的价格
     */
    public final BigDecimal getCurrentPrice() {
        // Returns the price being edited, not the live market price. When the counter has no
        // value, it falls back to the order field used to fill the counter initially.
        BigDecimal price = findActiveCounter().getValue();
        if (price != null) {
            return price;
        } else {
            return parseDecimal(isStopLimitOrder() ? order.getPriceTrigger() : order.getOpenPrice());
        }
    }

    /**
     * 计算止损提示信息
     *
     * @return 止损提示信息
     */
    public final String computeStopLossMessage() {
        // Returns "" when there is no symbol detail, no value or a zero value. It returns null
        // when the stop-loss is on the wrong side of the boundary, and the formatted expected loss
        // otherwise.
        if (symbolDetail == null || stopLossCounter.getValue() == null) {
            return "";
        }
        if (stopLossCounter.getValue().compareTo(BigDecimal.ZERO) != 0) {
            try {
                BigDecimal stopLossPrice;
                BigDecimal currentPrice = getCurrentPrice();
                if (order.getCmd() % 2 == 0) {
                    // Buy boundary is price − stops level, and a stop-loss above it returns null.
                    // If the edited price equals zero, the boundary becomes 1 instead.
                    stopLossPrice = currentPrice.equals(BigDecimal.ZERO) ? BigDecimal.ONE : currentPrice.subtract(symbolDetail.getStopsLevelValue());
                    if (stopLossCounter.getValue().compareTo(stopLossPrice) > 0) {
                        return null;
                    }
                } else {
                    stopLossPrice = currentPrice.equals(BigDecimal.ZERO) ? BigDecimal.ONE : currentPrice.add(symbolDetail.getStopsLevelValue());
                    if (stopLossCounter.getValue().compareTo(stopLossPrice) < 0) {
                        return null;
                    }
                }
                String expectLossStr = "--";
                if (symbolDetail != null) {
                    // Expected result = (stop-loss − price) × lots × contract size × side sign ×
                    // exchange rate, rounded to 2 places half-up. For example, a buy at 1.2000
                    // with stop-loss 1.1900, 0.5 lots, contract 100000 and rate 1 gives −500.00.
                    expectLossStr = stopLossCounter.getValue().subtract(currentPrice)
                            .multiply(new BigDecimal(order.getLots()))
                            .multiply(symbolDetail.getContractSize())
                            .multiply(new BigDecimal(order.getCmd() % 2 == 0 ? 1 : -1))
                            .multiply(QuotesCacheUtil.getInstance().getExchangeRate(symbolDetail, 1))
                            .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                }
                // Recolours the text by the value's sign, overriding the initial down colour.
                exceptLossText.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(expectLossStr));
                return getContext().getString(R.string.except_loss, FormatUtil.wrapLtr(ConfigUtil.getInstance().formatPercentChange(expectLossStr)));
            } catch (Exception e) {
                // Any parse or arithmetic failure degrades to an empty message instead of
                // propagating.
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    /**
     * 计算止盈提示信息
     *
     * @return 止盈提示信息
     */
    public final String computeStopProfitMessage() {
        // Same contract as computeStopLossMessage: "" when there is nothing to show, null when the
        // take-profit is on the wrong side of its boundary, otherwise a formatted expected profit.
        if (symbolDetail == null || stopProfitCounter.getValue() == null) {
            return "";
        }
        if (stopProfitCounter.getValue().compareTo(BigDecimal.ZERO) != 0) {
            try {
                BigDecimal stopProfitPrice;
                BigDecimal currentPrice = getCurrentPrice();
                if (order.getCmd() % 2 == 0) {
                    // Buy boundary is price + stops level, and a take-profit below it returns
                    // null. Sell uses price − level, and a take-profit above it returns null.
                    stopProfitPrice = currentPrice.equals(BigDecimal.ZERO) ? BigDecimal.ONE : currentPrice.add(symbolDetail.getStopsLevelValue());
                    if (stopProfitCounter.getValue().compareTo(stopProfitPrice) < 0) {
                        return null;
                    }
                } else {
                    stopProfitPrice = currentPrice.equals(BigDecimal.ZERO) ? BigDecimal.ONE : currentPrice.subtract(symbolDetail.getStopsLevelValue());
                    if (stopProfitCounter.getValue().compareTo(stopProfitPrice) > 0) {
                        return null;
                    }
                }
                String expectProfitStr = "--";
                if (symbolDetail != null) {
                    // Same formula as the loss side. For example, a buy at 1.2000 with take-profit
                    // 1.2100, 0.5 lots, contract 100000 and rate 1 gives 500.00. For a sell, the
                    // −1 sign flips it.
                    expectProfitStr = stopProfitCounter.getValue().subtract(currentPrice)
                            .multiply(new BigDecimal(order.getLots()))
                            .multiply(symbolDetail.getContractSize())
                            .multiply(new BigDecimal(order.getCmd() % 2 == 0 ? 1 : -1))
                            .multiply(QuotesCacheUtil.getInstance().getExchangeRate(symbolDetail, 1))
                            .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                }
                exceptProfitText.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(expectProfitStr));
                return getContext().getString(R.string.except_profit, FormatUtil.wrapLtr(ConfigUtil.getInstance().formatPercentChange(expectProfitStr)));
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    /**
     * 计算止损价格
     *
     * @return 止损价格
     */
    public final String computeStopLossPrice() {
        // Gives the nearest allowed stop-loss: price − level for buy and price + level for sell.
        // Non-positive results return "0". FLOOR rounding to the symbol digits turns 1.20105 with
        // 4 digits into 1.2010. Any exception, including a null symbolDetail, also returns "0".
        try {
            BigDecimal currentPrice = getCurrentPrice();
            BigDecimal stopLossPrice;
            if (order.getCmd() % 2 == 0) {
                stopLossPrice = currentPrice.subtract(symbolDetail.getStopsLevelValue());
            } else {
                stopLossPrice = currentPrice.add(symbolDetail.getStopsLevelValue());
            }
            if (stopLossPrice.compareTo(BigDecimal.ZERO) <= 0) {
                return "0";
            }
            return stopLossPrice.setScale(symbolDetail.getDigits(), RoundingMode.FLOOR).toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 计算止盈价格
     *
     * @return 止盈价格
     */
    public final String computeStopProfitPrice() {
        // Mirror of computeStopLossPrice: price + level for buy and price − level for sell. For
        // example, a sell at 1.2000 with level 0.0010 and 4 digits gives 1.1990.
        try {
            BigDecimal currentPrice = getCurrentPrice();
            BigDecimal stopProfitPrice;
            if (order.getCmd() % 2 == 0) {
                stopProfitPrice = currentPrice.add(symbolDetail.getStopsLevelValue());
            } else {
                stopProfitPrice = currentPrice.subtract(symbolDetail.getStopsLevelValue());
            }
            if (stopProfitPrice.compareTo(BigDecimal.ZERO) <= 0) {
                return "0";
            }
            return stopProfitPrice.setScale(symbolDetail.getDigits(), RoundingMode.FLOOR).toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 判断是否是触发订单
     *
     * @return 是否是触发订单
     */
    public final boolean isTriggerOrder() {
        // Cmd 4 and 5 are the kinds whose main editable price is the trigger price.
        return order.getCmd() == 4 || order.getCmd() == 5;
    }

    /**
     * 判断是否是带触发价的限价订单
     *
     * @return 是否是带触发价的限价订单
     */
    public final boolean isStopLimitOrder() {
        // Cmd 6 and 7 carry both a trigger price and a limit price.
        return order.getCmd() == 6 || order.getCmd() == 7;
    }

    /**
     * 更新止损提示信息
     */
    public final void updateStopLossHint() {
        // The hint appears only for a positive stop-loss. A null message means out of range, so
        // the invalid text is shown in red. computeStopLossMessage is re-evaluated on each call
        // here, and each call can also recolour the text.
        if (stopLossCounter.getValue() != null && stopLossCounter.getValue().compareTo(BigDecimal.ZERO) > 0) {
            exceptLossText.setVisibility(View.VISIBLE);
            exceptLossText.setText(computeStopLossMessage() == null ? getContext().getResources().getString(R.string.stop_loss_invalid) : computeStopLossMessage());
            if (computeStopLossMessage() == null) {
                exceptLossText.setTextColor(getContext().getResources().getColor(R.color.chart_red));
            }
        } else {
            exceptLossText.setVisibility(View.GONE);
            exceptLossText.setText("");
        }
    }

    /**
     * 更新止盈提示信息
     */
    public final void updateStopProfitHint() {
        // Same display rule for take-profit: visible only for a positive value, with the invalid
        // text in red when the message is null, and hidden and cleared otherwise.
        if (stopProfitCounter.getValue() != null && stopProfitCounter.getValue().compareTo(BigDecimal.ZERO) > 0) {
            exceptProfitText.setVisibility(View.VISIBLE);
            exceptProfitText.setText(computeStopProfitMessage() == null ? getContext().getResources().getString(R.string.stop_profit_invalid) : computeStopProfitMessage());
            if (computeStopProfitMessage() == null) {
                exceptProfitText.setTextColor(getContext().getResources().getColor(R.color.chart_red));
            }
        } else {
            exceptProfitText.setVisibility(View.GONE);
            exceptProfitText.setText("");
        }
    }

    // 空值或无法解析时返回 0
    public final BigDecimal parseDecimal(String value) {
        // TextUtils.isEmpty covers both null and "". Zero results are rejected by the confirm
        // checks because they require positive prices.
        if (TextUtils.isEmpty(value)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value);
        } catch (Exception ignored) {
            return BigDecimal.ZERO;
        }
    }
}
