/*
 * Bottom sheet for editing the take-profit and stop-loss prices of one open position. bindViews
 * fills the header from the position. It seeds each counter with the saved non-zero TP or SL, or
 * else with a price one stops level away from the current price, and wires the confirm checks.
 * While the sheet is shown, a timer copies the latest bid or ask into the position, refills empty
 * counters and redraws both hints, so every check and estimate reads the position's most recently
 * set current price. On confirm, a positive price on the wrong side of its limit shows a toast;
 * otherwise the listener receives both counter values.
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
import com.obvitec.cpt.entity.HoldEntity;
import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.widget.CounterRowRightView;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;
import com.lxj.xpopup.core.BottomPopupView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Timer;
import java.util.TimerTask;

public class StopProfitLossBottomPopup extends BottomPopupView {

    /**
     * The position being edited; its current price is overwritten on every tick and is read by
     * every limit check and estimate below.
     */
    public HoldEntity holdEntity;
    public SymbolDetailEntity symbolDetail;
    /**
     * Null whenever no refresh is running; cancelPriceRefresh resets it so a later start creates a
     * fresh Timer.
     */
    public Timer priceTimer;

    public TextView ticketIdText;
    public ShapeTextView buySellView;
    public TextView symbolNameText;
    public TextView symbolDescText;
    public TextView costText;
    public TextView symbolPriceText;
    public TextView amountText;
    public TextView exceptProfitText;
    public TextView exceptLossText;
    public Button confirmButton;
    public TextView stopProfitIcon;
    public TextView stopLossIcon;

    public CounterRowRightView stopProfitCounter;
    public TextView stopProfitOldText;
    public CounterRowRightView stopLossCounter;
    public TextView stopLossOldText;

    /**
     * Called only from the confirm button, after both range checks pass.
     */
    public OnStopProfitLossListener listener;

    public interface OnStopProfitLossListener {
        void onConfirm(String stopProfitPrice, String stopLossPrice);
    }

    public StopProfitLossBottomPopup(@NonNull Context context, HoldEntity holdEntity,
                                     SymbolDetailEntity symbolDetail, OnStopProfitLossListener listener) {
        super(context);
        this.holdEntity = holdEntity;
        this.symbolDetail = symbolDetail;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_bottomsheet_stop_pl;
    }

    @Override
    public void onCreate() {
        bindViews();
    }

    @Override
    public void onDismiss() {
        cancelPriceRefresh();
    }

    @Override
    public void onShow() {
        startPriceRefresh();
    }

    // Refreshes the market price and the derived stop prices every 200 ms while shown.
    private void startPriceRefresh() {
        // Cancelling first keeps at most one timer alive when onShow runs again for the same
        // instance.
        cancelPriceRefresh();
        // onCreate runs bindViews before onShow, so the views are normally bound here; the null
        // checks skip the timer otherwise.
        if (isShow() && symbolPriceText != null && holdEntity != null) {
            priceTimer = new Timer();
            // The task first runs after 200 ms and then every 200 ms on the Timer's own background
            // thread, which is why all view work below is posted to the UI thread.
            priceTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (symbolPriceText != null && holdEntity != null) {
                        // A null ticker skips this tick entirely, leaving the price, counters and
                        // hints as they were.
                        TickerEntity ticker = QuotesCacheUtil.getInstance()
                                .getLatestTicker(holdEntity.getSymbol());
                        if (ticker != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Each tick refills an empty counter. A saved non-zero TP or SL
                                    // wins; otherwise the counter gets the computed default for
                                    // the current price.
                                    stopProfitOldText.setText(computeStopProfitPrice());
                                    // Only an empty counter is refilled: a typed price stays.
                                    if (!TextUtils.isEmpty(stopProfitCounter.editText.getText())) {
                                        // kept as typed
                                    } else if (!TextUtils.isEmpty(holdEntity.getTp())
                                            && BigDecimal.ZERO.compareTo(new BigDecimal(holdEntity.getTp())) != 0) {
                                        stopProfitCounter.setValue(new BigDecimal(holdEntity.getTp()));
                                    } else {
                                        stopProfitCounter.setValue(new BigDecimal(computeStopProfitPrice()));
                                    }

                                    stopLossOldText.setText(computeStopLossPrice());
                                    if (!TextUtils.isEmpty(stopLossCounter.editText.getText())) {
                                        // kept as typed
                                    } else if (!TextUtils.isEmpty(holdEntity.getSl())
                                            && BigDecimal.ZERO.compareTo(new BigDecimal(holdEntity.getSl())) != 0) {
                                        stopLossCounter.setValue(new BigDecimal(holdEntity.getSl()));
                                    } else {
                                        stopLossCounter.setValue(new BigDecimal(computeStopLossPrice()));
                                    }

                                    // Even commands are buy positions and close at the bid.
                                    holdEntity.setCurrentPrice(
                                            holdEntity.getCmd() % 2 == 0
                                                    ? ticker.getBid()
                                                    : ticker.getAsk());
                                    // The old-value texts and counter defaults above were computed
                                    // from the previous tick's price; only the hints below see the
                                    // price just stored.
                                    symbolPriceText.setText(holdEntity.getCurrentPrice());
                                    updateStopProfitHint();
                                    updateStopLossHint();
                                }
                            });
                        }
                    }
                }
            }, 200L, 200L);
        }
    }

    /**
     * Cancel stops all future runs of the task; a run already posted to the UI thread can still
     * land once.
     */
    private void cancelPriceRefresh() {
        if (priceTimer != null) {
            priceTimer.cancel();
            priceTimer = null;
        }
    }

    // Returns null when the stop-loss price is inside the stops level.
    private String buildStopLossText() {
        // An empty string leaves the hint blank; it covers a missing symbol detail, a zero or null
        // counter, and any parse failure caught below.
        if (symbolDetail != null && stopLossCounter.getValue() != null
                && stopLossCounter.getValue().compareTo(BigDecimal.ZERO) != 0) {
            try {
                // Unparsable open, current price or lots strings throw here and fall into the
                // catch, which also returns the empty string.
                BigDecimal openPrice = new BigDecimal(holdEntity.getOpenPrice());
                if (holdEntity.getCmd() % 2 == 0) {
                    // Buy example: current 1.1000 and stops level 0.0010 give a limit of 1.0990; a
                    // stop loss of 1.0995 compares greater and returns null, while 1.0990 itself
                    // passes.
                    BigDecimal stopLevel = new BigDecimal(holdEntity.getCurrentPrice())
                            .subtract(symbolDetail.getStopsLevelValue());
                    if (stopLossCounter.getValue().compareTo(stopLevel) > 0) {
                        return null;
                    }
                } else {
                    // Sell side mirrors the buy side: current 1.1000 plus 0.0010 gives 1.1010, and
                    // any stop loss below that returns null.
                    BigDecimal stopLevel = new BigDecimal(holdEntity.getCurrentPrice())
                            .add(symbolDetail.getStopsLevelValue());
                    if (stopLossCounter.getValue().compareTo(stopLevel) < 0) {
                        return null;
                    }
                }

                String lossValue = "--";
                if (symbolDetail != null) {
                    BigDecimal price = stopLossCounter.getValue();
                    BigDecimal lots = new BigDecimal(holdEntity.getLots());
                    BigDecimal contractSize = symbolDetail.getContractSize();
                    // The sign makes a move against the position negative for both sides.
                    BigDecimal sign = new BigDecimal(holdEntity.getCmd() % 2 == 0 ? 1 : -1);
                    BigDecimal exchangeRate = QuotesCacheUtil.getInstance()
                            .getExchangeRate(symbolDetail, 1);
                    // Buy example: open 1.1000, SL 1.0950, 0.5 lots, contract size 100000, rate 1
                    // gives -0.0050 × 0.5 × 100000 = -250.00. A sell with SL 1.1050 gives 0.0050 ×
                    // 0.5 × 100000 × -1, which is also -250.00.
                    lossValue = price.subtract(openPrice)
                            .multiply(lots)
                            .multiply(contractSize)
                            .multiply(sign)
                            .multiply(exchangeRate)
                            .setScale(2, RoundingMode.HALF_UP)
                            .toPlainString();
                }

                // On the valid path the hint color follows the sign of the value; the null returns
                // above leave the color to updateStopLossHint.
                exceptLossText.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(lossValue));
                return getContext().getString(R.string.except_loss,
                        ConfigUtil.getInstance().formatPercentChange(lossValue));
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    // Returns null when the stop-profit price is inside the stops level.
    private String buildStopProfitText() {
        if (symbolDetail != null && stopProfitCounter.getValue() != null
                && stopProfitCounter.getValue().compareTo(BigDecimal.ZERO) != 0) {
            try {
                BigDecimal openPrice = new BigDecimal(holdEntity.getOpenPrice());
                if (holdEntity.getCmd() % 2 == 0) {
                    // Buy example: current 1.1000 and stops level 0.0010 mean a take profit below
                    // 1.1010 returns null.
                    BigDecimal stopLevel = new BigDecimal(holdEntity.getCurrentPrice())
                            .add(symbolDetail.getStopsLevelValue());
                    if (stopProfitCounter.getValue().compareTo(stopLevel) < 0) {
                        return null;
                    }
                } else {
                    // Sell side: take profit must be at or below current minus the level, for
                    // example 1.0990 for current 1.1000.
                    BigDecimal stopLevel = new BigDecimal(holdEntity.getCurrentPrice())
                            .subtract(symbolDetail.getStopsLevelValue());
                    if (stopProfitCounter.getValue().compareTo(stopLevel) > 0) {
                        return null;
                    }
                }

                String profitValue = "--";
                if (symbolDetail != null) {
                    BigDecimal price = stopProfitCounter.getValue();
                    BigDecimal lots = new BigDecimal(holdEntity.getLots());
                    BigDecimal contractSize = symbolDetail.getContractSize();
                    BigDecimal sign = new BigDecimal(holdEntity.getCmd() % 2 == 0 ? 1 : -1);
                    BigDecimal exchangeRate = QuotesCacheUtil.getInstance()
                            .getExchangeRate(symbolDetail, 1);
                    // Same formula as the loss estimate: a buy with open 1.1000, TP 1.1100, 1 lot,
                    // contract size 100000 and rate 1 gives 0.0100 × 100000 = 1000.00.
                    profitValue = price.subtract(openPrice)
                            .multiply(lots)
                            .multiply(contractSize)
                            .multiply(sign)
                            .multiply(exchangeRate)
                            .setScale(2, RoundingMode.HALF_UP)
                            .toPlainString();
                }

                // As with the loss hint, the color is only set here on the valid path.
                exceptProfitText.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(profitValue));
                return getContext().getString(R.string.except_profit,
                        ConfigUtil.getInstance().formatPercentChange(profitValue));
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    /**
     * Default stop loss: the current price moved one stops level against the position, clamped to
     * "0" and cut to the symbol's digits.
     */
    private String computeStopLossPrice() {
        try {
            BigDecimal computedPrice;
            if (holdEntity.getCmd() % 2 == 0) {
                computedPrice = new BigDecimal(holdEntity.getCurrentPrice())
                        .subtract(symbolDetail.getStopsLevelValue());
            } else {
                computedPrice = new BigDecimal(holdEntity.getCurrentPrice())
                        .add(symbolDetail.getStopsLevelValue());
            }

            // A level larger than the price, for example on a buy, would go negative, so anything
            // at or below zero becomes "0".
            if (computedPrice.compareTo(BigDecimal.ZERO) <= 0) {
                return "0";
            }
            // FLOOR is used for both sides: a buy at 1.23456 with level 0.0005 and 4 digits gives
            // 1.23406, then 1.2340. A sell gives 1.23506, then 1.2350.
            return computedPrice.setScale(symbolDetail.getDigits(), RoundingMode.FLOOR).toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after any exception, for example a null symbol detail or an unparsable current
        // price; the current price string is returned unchanged.
        return holdEntity.getCurrentPrice();
    }

    /**
     * Default take profit: the current price moved one stops level in the position's favor,
     * clamped and rounded like the stop loss.
     */
    private String computeStopProfitPrice() {
        try {
            BigDecimal computedPrice;
            if (holdEntity.getCmd() % 2 == 0) {
                computedPrice = new BigDecimal(holdEntity.getCurrentPrice())
                        .add(symbolDetail.getStopsLevelValue());
            } else {
                computedPrice = new BigDecimal(holdEntity.getCurrentPrice())
                        .subtract(symbolDetail.getStopsLevelValue());
            }

            if (computedPrice.compareTo(BigDecimal.ZERO) <= 0) {
                return "0";
            }
            // Rounding goes away from the price so the result stays beyond the limit: a buy at
            // 1.23456 with level 0.0005 and 4 digits gives 1.23506, then CEILING 1.2351. A sell
            // gives 1.23406, then FLOOR 1.2340.
            return computedPrice.setScale(symbolDetail.getDigits(),
                    holdEntity.getCmd() % 2 == 0 ? RoundingMode.CEILING : RoundingMode.FLOOR).toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return holdEntity.getCurrentPrice();
    }

    /**
     * All views are looked up first because the counter listeners and setValue calls below can
     * trigger hint updates that touch them.
     */
    private void bindViews() {
        ticketIdText = findViewById(R.id.item_ticketid);
        confirmButton = findViewById(R.id.confirm_button);
        symbolNameText = findViewById(R.id.symbol_name);
        symbolDescText = findViewById(R.id.symbol_desc);
        buySellView = findViewById(R.id.buy_sell);
        costText = findViewById(R.id.cost);
        symbolPriceText = findViewById(R.id.symbol_price);
        amountText = findViewById(R.id.amount);
        exceptProfitText = findViewById(R.id.except_profit);
        exceptLossText = findViewById(R.id.except_loss);
        stopProfitOldText = findViewById(R.id.stop_profit_old_value);
        stopLossOldText = findViewById(R.id.stop_loss_old_value);
        stopProfitCounter = findViewById(R.id.stop_profit_counter);
        stopLossCounter = findViewById(R.id.stop_loss_counter);
        stopProfitIcon = findViewById(R.id.stop_profit_icon);
        stopLossIcon = findViewById(R.id.stop_loss_icon);

        // Starting colors only; each valid hint later recolors its text from the sign of the
        // estimate.
        exceptProfitText.setTextColor(UpDownColorUtil.getUpColor(getContext()));
        exceptLossText.setTextColor(UpDownColorUtil.getDownColor(getContext()));

        ticketIdText.setText("#" + holdEntity.getTicket());
        symbolNameText.setText(holdEntity.getSymbol());
        symbolDescText.setText(holdEntity.getSymbol());
        ShapeDrawableBuilder builder = buySellView.getShapeDrawableBuilder();
        // The gradient is cleared so the solid side color shows, and intoBackground applies the
        // built drawable to the view.
        builder.setSolidColor(holdEntity.getCmd() % 2 == 0
                ? UpDownColorUtil.getBuyColor(getContext())
                : UpDownColorUtil.getSellColor(getContext()));
        builder.setSolidGradientColors(null);
        builder.intoBackground();
        buySellView.setText(holdEntity.getCmd() % 2 == 0 ? "B" : "S");

        // The symbols mirror the limit rules: for a buy, TP is at or above the limit and SL at or
        // below it; for a sell, the two are swapped.
        stopProfitIcon.setText(holdEntity.getCmd() % 2 == 0
                ? getResources().getString(R.string.greater_equal)
                : getResources().getString(R.string.less_equal));
        stopLossIcon.setText(holdEntity.getCmd() % 2 == 0
                ? getResources().getString(R.string.less_equal)
                : getResources().getString(R.string.greater_equal));

        costText.setText(holdEntity.getOpenPrice());
        // Uses the position's current price as passed in; later ticks refresh these texts.
        stopProfitOldText.setText(computeStopProfitPrice());
        stopLossOldText.setText(computeStopLossPrice());

        String amountValue = new BigDecimal(holdEntity.getLots()).toPlainString();
        amountText.setText(amountValue);
        symbolPriceText.setText(holdEntity.getCurrentPrice());

        // When symbol detail is missing, -1 is passed in place of a digit count.
        stopProfitCounter.setDecimalMode(true, symbolDetail != null ? symbolDetail.getDigits() : -1);
        stopProfitCounter.setOnValueChangedListener(new CounterRowRightView.OnValueChangedListener() {
            @Override
            public void onValueChanged(BigDecimal value) {
                // Step follows the number of decimals of the entered value.
                if (!value.toPlainString().contains(".")) {
                    stopProfitCounter.setStep(BigDecimal.ONE);
                } else {
                    int decimals = value.scale();
                    stopProfitCounter.setStep(BigDecimal.ONE.divide(BigDecimal.TEN.pow(decimals)));
                }
                updateStopProfitHint();
            }
        });

        // Only a non-empty, non-zero saved TP is used; "0" or an empty string falls back to the
        // computed default.
        if (!TextUtils.isEmpty(holdEntity.getTp())
                && BigDecimal.ZERO.compareTo(new BigDecimal(holdEntity.getTp())) != 0) {
            stopProfitCounter.setValue(new BigDecimal(holdEntity.getTp()));
            // The saved TP is also stored as the counter's default value; the computed branch sets
            // no default.
            stopProfitCounter.setDefaultValue(new BigDecimal(holdEntity.getTp()));
        } else {
            stopProfitCounter.setValue(new BigDecimal(computeStopProfitPrice()));
        }

        stopLossCounter.setDecimalMode(true, symbolDetail != null ? symbolDetail.getDigits() : -1);
        stopLossCounter.setOnValueChangedListener(new CounterRowRightView.OnValueChangedListener() {
            @Override
            public void onValueChanged(BigDecimal value) {
                if (!value.toPlainString().contains(".")) {
                    stopLossCounter.setStep(BigDecimal.ONE);
                } else {
                    int decimals = value.scale();
                    stopLossCounter.setStep(BigDecimal.ONE.divide(BigDecimal.TEN.pow(decimals)));
                }
                updateStopLossHint();
            }
        });

        // Same seeding rule as take profit, applied to the saved SL.
        if (!TextUtils.isEmpty(holdEntity.getSl())
                && BigDecimal.ZERO.compareTo(new BigDecimal(holdEntity.getSl())) != 0) {
            stopLossCounter.setValue(new BigDecimal(holdEntity.getSl()));
            stopLossCounter.setDefaultValue(new BigDecimal(holdEntity.getSl()));
        } else {
            stopLossCounter.setValue(new BigDecimal(computeStopLossPrice()));
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String stopProfitParam = null;
                String stopLossParam = null;

                // Only strictly positive values become params, so a zero side skips its range
                // check below.
                if (stopProfitCounter.getValue().compareTo(BigDecimal.ZERO) > 0) {
                    stopProfitParam = stopProfitCounter.getValue().toPlainString();
                }
                if (stopLossCounter.getValue().compareTo(BigDecimal.ZERO) > 0) {
                    stopLossParam = stopLossCounter.getValue().toPlainString();
                }

                if (stopProfitParam != null) {
                    // On confirm, as in the hints, a value equal to the stops-level limit is
                    // accepted. Take profit must lie at or beyond current price ± the level.
                    if (holdEntity.getCmd() % 2 == 0
                            && stopProfitCounter.getValue().compareTo(new BigDecimal(holdEntity.getCurrentPrice())
                            .add(symbolDetail.getStopsLevelValue())) < 0) {
                        // On a failed check the toast is shown and the method returns, so the
                        // popup stays open and the listener is not called.
                        Toaster.show(R.string.sp_price_should_bigger_than_market_price);
                        return;
                    }
                    if (holdEntity.getCmd() % 2 == 1
                            && stopProfitCounter.getValue().compareTo(new BigDecimal(holdEntity.getCurrentPrice())
                            .subtract(symbolDetail.getStopsLevelValue())) > 0) {
                        Toaster.show(R.string.sp_price_should_smaller_than_market_price);
                        return;
                    }
                }

                // Stop loss must likewise lie at or beyond the limit on the losing side. Buys
                // must be at or below current price minus the level, and sells at or above current
                // price plus it.
                if (stopLossParam != null) {
                    if (holdEntity.getCmd() % 2 == 0
                            && stopLossCounter.getValue().compareTo(new BigDecimal(holdEntity.getCurrentPrice())
                            .subtract(symbolDetail.getStopsLevelValue())) > 0) {
                        Toaster.show(R.string.sl_price_should_smaller_than_market_price);
                        return;
                    }
                    if (holdEntity.getCmd() % 2 == 1
                            && stopLossCounter.getValue().compareTo(new BigDecimal(holdEntity.getCurrentPrice())
                            .add(symbolDetail.getStopsLevelValue())) < 0) {
                        Toaster.show(R.string.sl_price_should_bigger_than_market_price);
                        return;
                    }
                }

                // Both counter values are passed as plain strings whatever the params above held,
                // and the popup is not dismissed here.
                if (listener != null) {
                    listener.onConfirm(stopProfitCounter.getValue().toPlainString(),
                            stopLossCounter.getValue().toPlainString());
                }
            }
        });
    }

    /**
     * A null or non-positive counter hides the hint; otherwise it shows either the estimate or the
     * invalid message.
     */
    public final void updateStopLossHint() {
        if (stopLossCounter.getValue() == null || stopLossCounter.getValue().compareTo(BigDecimal.ZERO) <= 0) {
            exceptLossText.setVisibility(View.GONE);
            exceptLossText.setText("");
        } else {
            exceptLossText.setVisibility(View.VISIBLE);
            // Each call recomputes the text. On the valid path it also recolors the hint, so only
            // the null case needs the red color set below.
            exceptLossText.setText(buildStopLossText() == null
                    ? getContext().getResources().getString(R.string.stop_loss_invalid)
                    : buildStopLossText());
            if (buildStopLossText() == null) {
                exceptLossText.setTextColor(getContext().getResources().getColor(R.color.chart_red));
            }
        }
    }

    /**
     * Same flow as updateStopLossHint, using the take-profit counter, estimate and invalid
     * message.
     */
    public final void updateStopProfitHint() {
        if (stopProfitCounter.getValue() == null || stopProfitCounter.getValue().compareTo(BigDecimal.ZERO) <= 0) {
            exceptProfitText.setVisibility(View.GONE);
            exceptProfitText.setText("");
        } else {
            exceptProfitText.setVisibility(View.VISIBLE);
            exceptProfitText.setText(buildStopProfitText() == null
                    ? getContext().getResources().getString(R.string.stop_profit_invalid)
                    : buildStopProfitText());
            if (buildStopProfitText() == null) {
                exceptProfitText.setTextColor(getContext().getResources().getColor(R.color.chart_red));
            }
        }
    }
}
