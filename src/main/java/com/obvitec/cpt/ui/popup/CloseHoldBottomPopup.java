/*
 * Shows a bottom sheet for closing an open position, either wholly or by a chosen lot amount, and
 * reports the chosen amount through OnCloseHoldListener. onCreate builds the views once from the
 * hold. In partial mode it links the lot counter and a 0–100% seek bar, so each one drives the
 * other and the proportional profit is recomputed. onShow starts a 200 ms timer that reads the
 * latest cached ticker off the main thread and posts price and profit updates back to it;
 * onDismiss cancels that timer. The confirm button checks the amount, notifies the listener,
 * stores the no-more-alert choice and dismisses.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.github.jalvitra.klinechart.utils.UpDownColorUtil;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.HoldEntity;
import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.util.BigDecimalUtils;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.widget.CounterRowRightView;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;
import com.lxj.xpopup.core.BottomPopupView;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

public class CloseHoldBottomPopup extends BottomPopupView {

    /**
     * Position being closed; its symbol, lots, open price and profit feed the displayed values,
     * and the refresh timer updates its profit in place.
     */
    public HoldEntity hold;
    /**
     * May be null; the seek bar then falls back to a lot cap of 1000 and a lot step of 0.01.
     */
    public SymbolDetailEntity symbolDetail;
    /**
     * Read only in initViews, to pick the full-close or partial-close layout.
     */
    public boolean closeAll;
    public OnCloseHoldListener listener;

    public TextView titleView;
    public Button confirmButton;
    public TextView symbolNameView;
    public TextView symbolDescView;
    public ShapeTextView buySellView;
    public TextView costView;
    public TextView symbolPriceView;
    public TextView profitValueView;
    public RelativeLayout closeAllLayout;
    public RelativeLayout closePartLayout;
    public CounterRowRightView handCounter;
    public TextView handCounterText;
    public ShapeCheckBox orderNoMoreCheckbox;
    public LinearLayout orderNoMoreLayout;
    public IndicatorSeekBar lotsSeekBar;
    // True while the user is dragging the seek bar
    public boolean seeking;

    /**
     * Non-null only between startRefresh and stopRefresh; startRefresh calls stopRefresh first, so
     * this popup never runs two timers at once.
     */
    public Timer refreshTimer;

    public CloseHoldBottomPopup(@NonNull Context context,
                                HoldEntity hold,
                                SymbolDetailEntity symbolDetail,
                                boolean closeAll,
                                OnCloseHoldListener listener) {
        super(context);
        this.hold = hold;
        this.symbolDetail = symbolDetail;
        this.closeAll = closeAll;
        this.listener = listener;
    }

    private void initViews() {
        titleView = findViewById(R.id.bottom_sheet_title);
        confirmButton = findViewById(R.id.confirm_button);
        symbolNameView = findViewById(R.id.symbol_name);
        symbolDescView = findViewById(R.id.symbol_desc);
        buySellView = findViewById(R.id.buy_sell);
        costView = findViewById(R.id.cost);
        symbolPriceView = findViewById(R.id.symbol_price);
        handCounter = findViewById(R.id.hand_counter);
        profitValueView = findViewById(R.id.profit_value);
        closeAllLayout = findViewById(R.id.close_all_volumn_layout);
        closePartLayout = findViewById(R.id.close_part_volumn_layout);
        handCounterText = findViewById(R.id.hand_counter_text);
        orderNoMoreCheckbox = findViewById(R.id.order_no_more_checkbox);
        orderNoMoreLayout = findViewById(R.id.order_no_more_layout);
        lotsSeekBar = findViewById(R.id.lots_seekbar);

        symbolNameView.setText(hold.getSymbol());
        symbolDescView.setText(hold.getSymbol());
        ShapeDrawableBuilder builder = buySellView.getShapeDrawableBuilder();
        // An even cmd is shown as a buy (buy colour, "B") and an odd one as a sell (sell colour,
        // "S").
        builder.setSolidColor(hold.getCmd() % 2 == 0 ?
                UpDownColorUtil.getBuyColor(getContext()) :
                UpDownColorUtil.getSellColor(getContext()));
        builder.setSolidGradientColors(null);
        builder.intoBackground();
        buySellView.setText(hold.getCmd() % 2 == 0 ? "B" : "S");
        costView.setText(hold.getOpenPrice());
        profitValueView.setText("--");

        // The first price comes from the quote cache; if no ticker is cached yet, "--" stays until
        // the refresh timer finds one.
        TickerEntity ticker = QuotesCacheUtil.getInstance().getLatestTicker(hold.getSymbol());
        symbolPriceView.setText(ticker != null ? ticker.getBid() : "--");

        // Held lots, e.g. "2.00"; this is the counter's upper bound and the divisor when profit is
        // scaled to a partial amount.
        BigDecimal maxHand = new BigDecimal(hold.getLots());

        if (closeAll) {
            titleView.setText(R.string.close_all);
            closePartLayout.setVisibility(View.GONE);
            closeAllLayout.setVisibility(View.VISIBLE);
            orderNoMoreLayout.setVisibility(View.VISIBLE);
            // In full-close mode the amount is fixed at all held lots, shown with two decimals,
            // and the counter is locked against typing and the +/- buttons.
            handCounterText.setText(maxHand.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            handCounter.setDecimalMode(true, 2);
            handCounter.setValue(maxHand);
            handCounter.setInputEnabled(false);
            handCounter.setButtonsEnabled(false);
            // Net profit text is preferred when a net calculation exists; otherwise the raw profit
            // string is shown.
            profitValueView.setText(FormatUtil.wrapLtr(
                    hold.getProfitCalcNet() != null
                            ? hold.getProfitNetText()
                            : hold.getProfit()
            ));
            lotsSeekBar.setVisibility(View.GONE);
        } else {
            titleView.setText(R.string.close_part);
            closePartLayout.setVisibility(View.VISIBLE);
            closeAllLayout.setVisibility(View.GONE);
            orderNoMoreLayout.setVisibility(View.GONE);
            handCounter.setDecimalMode(true, 2);
            handCounter.setOnValueChangedListener(new CounterRowRightView.OnValueChangedListener() {
                @Override
                public void onValueChanged(BigDecimal value) {
                    // The step follows the precision of the current value: 0.25 has scale 2, so
                    // the step becomes 1/10^2 = 0.01, while a whole value such as 3 steps by 1.
                    if (value.toPlainString().contains(".")) {
                        int decimalIndex = value.scale();
                        handCounter.setStep(BigDecimal.ONE.divide(BigDecimal.TEN.pow(decimalIndex)));
                    } else {
                        handCounter.setStep(BigDecimal.ONE);
                    }

                    // Profit is scaled by the share of lots being closed: with 2.00 lots, profit
                    // 30 and value 0.50, the result is 0.50 × 30 / 2.00 = 7.50.
                    profitValueView.setText(FormatUtil.wrapLtr(
                            value.multiply(
                                    hold.getProfitCalcNet() == null ?
                                            new BigDecimal(hold.getProfit()) : hold.getProfitCalcNet()
                            ).divide(maxHand, 2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    ));
                    // The seek bar mirrors the counter as a percentage of held lots, e.g. 0.50 ×
                    // 100 / 2.00 = 25.00 gives progress 25; a zero lot count or a parse failure is
                    // only logged.
                    try {
                        lotsSeekBar.setProgress(Float.parseFloat(value.multiply(new BigDecimal("100"))
                                .divide(new BigDecimal(hold.getLots()), 2, BigDecimal.ROUND_HALF_UP).toPlainString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Partial mode starts at all held lots, bounded between zero and the held lots.
            handCounter.setDefaultValue(maxHand);
            handCounter.setValue(maxHand);
            handCounter.setMinValue(BigDecimal.ZERO);

            handCounter.setMaxValue(new BigDecimal(hold.getLots()));
            lotsSeekBar.setVisibility(View.VISIBLE);
            lotsSeekBar.setMin(0);
            lotsSeekBar.setMax(100);
            lotsSeekBar.setTickValues(new float[]{0,25,50,75,100});
            lotsSeekBar.customTickTexts(new String[]{"0%","25%","50%","75%","100%"});
            lotsSeekBar.customTickTextsTypeface(ResourcesCompat.getFont(getContext(), R.font.misans_regular));
            lotsSeekBar.setIndicatorTextFormat("${PROGRESS}%");

            try {
                BigDecimal totalLots = new BigDecimal(hold.getLots());
                lotsSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                    @Override
                    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                        // Clearing the flag here ends the window in which onSeeking may change the
                        // counter.
                        seeking = false;
                    }

                    @Override
                    public void onSeeking(SeekParams seekParams) {
                        // Only drags begun by the user change the counter, so progress set from
                        // the counter's own listener is not pushed back into it.
                        if (!seeking) {
                            return;
                        }

                        // With a missing or zero lot total no percentage can be applied, so the
                        // counter is left unchanged.
                        if (hold == null || hold.getLots() == null || totalLots == null || totalLots.compareTo(BigDecimal.ZERO) == 0) {
                            return;
                        }

                        String seekValue = String.valueOf(lotsSeekBar.getProgress());
                        try {
                            BigDecimal seekDecimalValue = new BigDecimal(seekValue);
                            // Lots are capped by the symbol's maximum lot amount (default 1000)
                            // and rounded to as many places as its lot step has (default 0.01, two
                            // places): at 50% with 2.00 lots, 2.00 × 50 / 100 = 1.00.
                            BigDecimal maxHand = totalLots.min(new BigDecimal(symbolDetail != null && symbolDetail.getSecConf() != null ? symbolDetail.getSecConf().getLotMaxAmount() : "1000"));
                            int volumeDecimals = BigDecimalUtils.getDecimalPlaces(String.valueOf(
                                    symbolDetail != null && symbolDetail.getSecConf() != null ? symbolDetail.getSecConf().getLotStepAmount() : "0.01"));
                            // Progress below 100 takes that percentage of the capped amount; at
                            // 100 the capped amount is set directly at the step's precision.
                            if (seekDecimalValue.compareTo(new BigDecimal("100")) < 0) {
                                handCounter.setValue(maxHand.multiply(seekDecimalValue).divide(new BigDecimal("100"), volumeDecimals, BigDecimal.ROUND_HALF_UP));
                            } else {
                                handCounter.setValue(maxHand.setScale(volumeDecimals, BigDecimal.ROUND_HALF_UP));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                        seeking = true;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero or negative amounts are rejected with a toast, and the popup stays open.
                if (handCounter.getValue().compareTo(BigDecimal.ZERO) <= 0) {
                    Toaster.show(R.string.input_hand_amount);
                    return;
                }

                if (listener != null) {
                    listener.onConfirm(handCounter.getValue().toPlainString());
                }

                // The checkbox state is saved on every confirm, including partial closes where its
                // layout is hidden.
                ConfigUtil.getInstance().setCloseNoMoreAlert(orderNoMoreCheckbox.isChecked());

                dismiss();
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_bottomsheet_close_hold;
    }

    @Override
    public void onCreate() {
        initViews();
    }

    @Override
    public void onShow() {
        startRefresh();
    }

    @Override
    public void onDismiss() {
        stopRefresh();
    }

    public final void startRefresh() {
        stopRefresh();
        // Nothing is scheduled before the views exist or while the popup is not showing; onShow
        // calls this once it is shown.
        if (!isShow() || symbolPriceView == null || hold == null) {
            return;
        }
        refreshTimer = new Timer();
        // The task runs every 200 ms after a 200 ms delay on the timer's own thread; the cache
        // lookup happens there, and all hold and view changes are posted to the UI thread.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (symbolPriceView == null || hold == null) {
                    return;
                }
                TickerEntity ticker = QuotesCacheUtil.getInstance().getLatestTicker(hold.getSymbol());
                if (ticker == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    // The hold's profit is recalculated from the fresh quote before it is
                    // displayed.
                    hold.updateProfitFromQuote(ticker, symbolDetail);
                    symbolPriceView.setText(ticker.getBid());
                    if (handCounter == null || handCounter.getValue() == null) {
                        profitValueView.setText(FormatUtil.wrapLtr(hold.getProfitCalcNet() != null
                                ? hold.getProfitNetText()
                                : hold.getProfit()));
                    } else {
                        // Same proportional formula as the counter listener, so the shown profit
                        // follows both price ticks and the chosen amount.
                        profitValueView.setText(FormatUtil.wrapLtr(handCounter.getValue().multiply(
                                hold.getProfitCalcNet() == null ? new BigDecimal(hold.getProfit()) : hold.getProfitCalcNet()
                        ).divide(new BigDecimal(hold.getLots()), 2, BigDecimal.ROUND_HALF_UP).toPlainString()));
                    }
                });
            }
        }, 200, 200);
    }

    public final void stopRefresh() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Receives the confirmed amount as a plain decimal string such as "1.00", before the popup
     * dismisses.
     */
    public interface OnCloseHoldListener {
        void onConfirm(String handValue);
    }

}
