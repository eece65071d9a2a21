/*
 * Shows a trading symbol's contract details and its weekly quote and trade sessions, all taken
 * from one SymbolDetailEntity. initView looks up the key/value TextViews and the session list, and
 * hides the trade-info block when the AppConfig trade-info flag is off. An entity passed to
 * setSymbolDetailInfo is kept in mSymbolDetailEntity and pushed to the views either at once or
 * later from initData. refreshDetailInfo fills the text fields and refreshInfoAdapter fills the
 * session rows. The nested InfoAdapter turns each schedule entry into one row listing its non-zero
 * quote and trade time ranges.
 */
package com.obvitec.cpt.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.base.BaseAdapter;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppAdapter;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.ConSessions;
import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.widget.MeasureHeightRecyclerView;

public class SymbolDetailFragment extends AppFragment<MainActivity> {

    /**
     * Builds the fragment with an empty argument Bundle, so no data travels through arguments and
     * the entity must be supplied afterwards through setSymbolDetailInfo.
     */
    public static SymbolDetailFragment newInstance() {
        Bundle bundle = new Bundle();

        SymbolDetailFragment fragment = new SymbolDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The last entity received, null until setSymbolDetailInfo is called; both refresh methods
     * return without touching any view while it is null.
     */
    private SymbolDetailEntity mSymbolDetailEntity;

    private String[] WEEKDAYS = null;

    // Base layouts
    private RelativeLayout mSpreadLayout;
    private RelativeLayout mSwapTypeLayout;

    // Basic info views
    private TextView mTvSpreadKey, mTvSpreadValue;
    private TextView mTvDigitKey, mTvDigitValue;
    private TextView mTvStopLossDigitKey, mTvStopLossDigitValue;
    private TextView mTvAmountPerHandKey, mTvAmountPerHandValue;
    private TextView mTvPrepaymentCurrencyKey, mTvPrepaymentCurrencyValue;
    private TextView mTvLossProfitCalcModeKey, mTvLossProfitCalcModeValue;
    private TextView mTvPrepaymentCalcModeKey, mTvPrepaymentCalcModeValue;
    private TextView mTvInitPrepaymentKey, mTvInitPrepaymentValue;
    private TextView mTvKeepPrepaymentKey, mTvKeepPrepaymentValue;
    private TextView mTvLockPrepaymentKey, mTvLockPrepaymentValue;
    private TextView mTvPrepaymentRatioKey, mTvPrepaymentRatioValue;
    private TextView mTvTradeLimitKey, mTvTradeLimitValue;
    private TextView mTvExecutionKey, mTvExecutionValue;
    private TextView mTvGtcModeKey, mTvGtcModeValue;

    // Trading policy views
    private TextView mTvMinTradeAmountKey, mTvMinTradeAmountValue;
    private TextView mTvMaxTradeAmountKey, mTvMaxTradeAmountValue;
    private TextView mTvTradeAmountPerStepKey, mTvTradeAmountPerStepValue;

    // Swap info views
    private TextView mTvInStockCalcModeKey, mTvInStockCalcModeValue;
    private TextView mTvBuyStockFeeKey, mTvBuyStockFeeValue;
    private TextView mTvSellStockFeeKey, mTvSellStockFeeValue;
    private TextView m3DayFeeKey, m3DayFeeValue;

    // Trade info container
    private LinearLayout mTradeInfoLayout;
    private MeasureHeightRecyclerView mInfoRecycler;
    private InfoAdapter mInfoAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_symbol_detail;
    }

    /**
     * Must run before either refresh method, because they write into the views looked up here.
     * Only the value views get text later; the key views are looked up but keep the text from the
     * layout.
     */
    @Override
    public void initView() {
        // Find views
        mSpreadLayout = findViewById(R.id.spread_layout);
        mSwapTypeLayout = findViewById(R.id.swap_type_layout);

        // Basic info views
        mTvSpreadKey = findViewById(R.id.tv_spread_key);
        mTvSpreadValue = findViewById(R.id.tv_spread_value);
        mTvDigitKey = findViewById(R.id.tv_digit_key);
        mTvDigitValue = findViewById(R.id.tv_digit_value);
        mTvStopLossDigitKey = findViewById(R.id.tv_stop_loss_digit_key);
        mTvStopLossDigitValue = findViewById(R.id.tv_stop_loss_digit_value);
        mTvAmountPerHandKey = findViewById(R.id.tv_amount_per_hand_key);
        mTvAmountPerHandValue = findViewById(R.id.tv_amount_per_hand_value);
        mTvPrepaymentCurrencyKey = findViewById(R.id.tv_prepayment_currency_key);
        mTvPrepaymentCurrencyValue = findViewById(R.id.tv_prepayment_currency_value);
        mTvLossProfitCalcModeKey = findViewById(R.id.tv_loss_profit_calc_mode_key);
        mTvLossProfitCalcModeValue = findViewById(R.id.tv_loss_profit_calc_mode_value);
        mTvPrepaymentCalcModeKey = findViewById(R.id.tv_prepayment_calc_mode_key);
        mTvPrepaymentCalcModeValue = findViewById(R.id.tv_prepayment_calc_mode_value);
        mTvInitPrepaymentKey = findViewById(R.id.tv_init_prepayment_key);
        mTvInitPrepaymentValue = findViewById(R.id.tv_init_prepayment_value);
        mTvKeepPrepaymentKey = findViewById(R.id.tv_keep_prepayment_key);
        mTvKeepPrepaymentValue = findViewById(R.id.tv_keep_prepayment_value);
        mTvLockPrepaymentKey = findViewById(R.id.tv_lock_prepayment_key);
        mTvLockPrepaymentValue = findViewById(R.id.tv_lock_prepayment_value);
        mTvPrepaymentRatioKey = findViewById(R.id.tv_prepayment_ratio_key);
        mTvPrepaymentRatioValue = findViewById(R.id.tv_prepayment_ratio_value);
        mTvTradeLimitKey = findViewById(R.id.tv_trade_limit_key);
        mTvTradeLimitValue = findViewById(R.id.tv_trade_limit_value);
        mTvExecutionKey = findViewById(R.id.tv_execution_key);
        mTvExecutionValue = findViewById(R.id.tv_execution_value);
        mTvGtcModeKey = findViewById(R.id.tv_gtc_mode_key);
        mTvGtcModeValue = findViewById(R.id.tv_gtc_mode_value);

        // Trading policy views
        mTvMinTradeAmountKey = findViewById(R.id.tv_min_trade_amount_key);
        mTvMinTradeAmountValue = findViewById(R.id.tv_min_trade_amount_value);
        mTvMaxTradeAmountKey = findViewById(R.id.tv_max_trade_amount_key);
        mTvMaxTradeAmountValue = findViewById(R.id.tv_max_trade_amount_value);
        mTvTradeAmountPerStepKey = findViewById(R.id.tv_trade_amount_per_step_key);
        mTvTradeAmountPerStepValue = findViewById(R.id.tv_trade_amount_per_step_value);

        // Swap info views
        mTvInStockCalcModeKey = findViewById(R.id.tv_in_stock_calc_mode_key);
        mTvInStockCalcModeValue = findViewById(R.id.tv_in_stock_calc_mode_value);
        mTvBuyStockFeeKey = findViewById(R.id.tv_buy_stock_fee_key);
        mTvBuyStockFeeValue = findViewById(R.id.tv_buy_stock_fee_value);
        mTvSellStockFeeKey = findViewById(R.id.tv_sell_stock_fee_key);
        mTvSellStockFeeValue = findViewById(R.id.tv_sell_stock_fee_value);
        m3DayFeeKey = findViewById(R.id.tv_3_day_fee_key);
        m3DayFeeValue = findViewById(R.id.tv_3_day_fee_value);

        // Trade info
        mTradeInfoLayout = findViewById(R.id.trade_info_layout);
        mInfoRecycler = findViewById(R.id.info_recycler);

        // The trade-info section's visibility is set once here from the global config flag and is
        // not checked again when new data arrives.
        mTradeInfoLayout.setVisibility(AppConfig.isIsTradeInfoEnable() ? View.VISIBLE : View.GONE);

    }

    /**
     * Applies an entity that arrived before the views were ready; with no entity yet, every view
     * keeps its layout default.
     */
    @Override
    public void initData() {
        if (mSymbolDetailEntity != null) {
            refreshDetailInfo();
            refreshInfoAdapter();
        }
    }

    public void setSymbolDetailInfo(SymbolDetailEntity entity) {
        mSymbolDetailEntity = entity;
        // When isLoading() is false, only the field is stored and initData applies it. Otherwise
        // both the detail fields and the schedule list are refreshed here.
        if (!isLoading()) return;
        refreshDetailInfo();
        refreshInfoAdapter();
    }

    /**
     * Copies each displayed field of the entity into its value view. Getters that already return
     * text go in directly, numeric fields go through String.valueOf, and the amount fields pass
     * through FormatUtil.removeTrailingZeros first.
     */
    private void refreshDetailInfo() {
        if (mSymbolDetailEntity == null) return;

        // Base layouts visibility
        mSpreadLayout.setVisibility(mSymbolDetailEntity.getPlatform() == 1 ? View.VISIBLE : View.GONE);
        mSwapTypeLayout.setVisibility(mSymbolDetailEntity.getPlatform() == 1 ? View.VISIBLE : View.GONE);

        // Basic info fields
        mTvSpreadValue.setText(FormatUtil.removeTrailingZeros(mSymbolDetailEntity.getDisplaySpread()));
        mTvDigitValue.setText(String.valueOf(mSymbolDetailEntity.getDigits()));
        mTvStopLossDigitValue.setText(String.valueOf(mSymbolDetailEntity.getStopsLevel()));
        mTvAmountPerHandValue.setText(String.valueOf(mSymbolDetailEntity.getContractSize()));

        // Prepayment and profit calculation
        mTvPrepaymentCurrencyValue.setText(mSymbolDetailEntity.getMarginCurrency());
        mTvLossProfitCalcModeValue.setText(mSymbolDetailEntity.getProfitModeName());
        mTvPrepaymentCalcModeValue.setText(mSymbolDetailEntity.getMarginModeName());
        mTvInitPrepaymentValue.setText(FormatUtil.removeTrailingZeros(mSymbolDetailEntity.getMarginInitial()));
        mTvKeepPrepaymentValue.setText(FormatUtil.removeTrailingZeros(mSymbolDetailEntity.getMarginMaintenance()));
        mTvLockPrepaymentValue.setText(FormatUtil.removeTrailingZeros(mSymbolDetailEntity.getMarginHedged()));
        // The margin divider arrives as preformatted text from the entity and is passed through
        // FormatUtil.wrapLtr before display.
        mTvPrepaymentRatioValue.setText(FormatUtil.wrapLtr(mSymbolDetailEntity.getFormattedMarginDivider()));
        mTvTradeLimitValue.setText(mSymbolDetailEntity.getTradeLimitName());
        mTvExecutionValue.setText(mSymbolDetailEntity.getExemodeName());
        mTvGtcModeValue.setText(mSymbolDetailEntity.getGtcPendingName());

        // Trading policies
        if (mSymbolDetailEntity.getSecConf() != null) {
            mTvMinTradeAmountValue.setText(String.valueOf(mSymbolDetailEntity.getSecConf().getLotMinAmount()));
            mTvMaxTradeAmountValue.setText(String.valueOf(mSymbolDetailEntity.getSecConf().getLotMaxAmount()));
            mTvTradeAmountPerStepValue.setText(String.valueOf(mSymbolDetailEntity.getSecConf().getLotStepAmount()));
        }

        // Swap and fees
        mTvInStockCalcModeValue.setText(mSymbolDetailEntity.getSwapTypeName());
        // The swap values are not strings, so they are converted with String.valueOf before the
        // trailing zeros are stripped.
        mTvBuyStockFeeValue.setText(FormatUtil.removeTrailingZeros(String.valueOf(mSymbolDetailEntity.getSwapLong())));
        mTvSellStockFeeValue.setText(FormatUtil.removeTrailingZeros(String.valueOf(mSymbolDetailEntity.getSwapShort())));
        m3DayFeeValue.setText(mSymbolDetailEntity.getSwapRollover3daysName());
    }

    /**
     * The first call creates the adapter with getContext() and attaches it to the recycler. Every
     * later call only replaces the adapter's data, so the recycler keeps the same adapter for the
     * life of this fragment instance.
     */
    private void refreshInfoAdapter() {
        if (mSymbolDetailEntity == null) return;

        if (mInfoAdapter == null) {
            mInfoAdapter = new InfoAdapter(getContext(), 0);
            mInfoAdapter.setData(mSymbolDetailEntity.getTradeSchedule());
            mInfoRecycler.setAdapter(mInfoAdapter);
        } else {
            mInfoAdapter.setData(mSymbolDetailEntity.getTradeSchedule());
        }
    }

    /**
     * Holds a label string and its ConSessions with plain getters and setters. The adapter below
     * binds SymbolDetailEntity.TradeInfo, which is a different type from this class.
     */
    public class TradeInfo {
        public String duration;
        public ConSessions sessions;
        public TradeInfo(String duration, ConSessions sessions) {
            this.duration = duration;
            this.sessions = sessions;
        }

        public ConSessions getSessions() {
            return sessions;
        }

        public String getDuration() {
            return duration;
        }

        public void setSessions(ConSessions sessions) {
            this.sessions = sessions;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }
    }

    /**
     * Binds a list of SymbolDetailEntity.TradeInfo entries, one row per entry, with a single view
     * type.
     */
    public static class InfoAdapter extends AppAdapter<SymbolDetailEntity.TradeInfo> {

        public InfoAdapter(@NonNull Context context) {
            super(context);
        }

        // The extra argument is not used
        public InfoAdapter(Context context, int type) {
            super(context);
        }

        @Override
        public @NonNull BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is ignored, so every row inflates the same cpt_item_trade_info layout.
            return new ViewHolder();
        }

        /**
         * A non-static inner class, so it can call the adapter's getItem. Its four views are
         * looked up once in the constructor and reused on every bind.
         */
        public class ViewHolder extends AppAdapter<?>.ViewHolder {

            public final TextView durationView;
            public final TextView priceView;
            public final TextView tradeView;
            public final View dividerView;

            public ViewHolder() {
                super(R.layout.cpt_item_trade_info);
                durationView = itemView.findViewById(R.id.tv_info_duration);
                priceView = itemView.findViewById(R.id.tv_info_price);
                tradeView = itemView.findViewById(R.id.tv_info_trade);
                dividerView = itemView.findViewById(R.id.divider);
            }

            /**
             * Builds both session texts from empty strings on every bind, so a recycled row never
             * shows the previous item's ranges. A null ConSessions or a null session list leaves
             * that view with empty text.
             */
            @Override
            public void onBindView(int position) {
                durationView.setText(getItem(position).getTime());
                String quoteInfo = "";
                String tradeInfoBuilder = "";
                // 处理报价时间段
                if (getItem(position).getConSessions() != null && getItem(position).getConSessions().getQuote() != null) {
                    // Each session is written as HH:MM-HH:MM with two-digit zero padding, one
                    // range per line in list order. For example, open 9:5 and close 17:30 gives
                    // 09:05-17:30, and a following 18:00-23:59 session adds a second line.
                    for (ConSessions.ConSession quouteSession : getItem(position).getConSessions().getQuote()) {
                        // A session whose open and close hours and minutes are all zero adds no
                        // line. If every session is like that, the view gets an empty string.
                        if (quouteSession.getOpenHour() == 0 && quouteSession.getOpenMin() == 0
                                && quouteSession.getCloseHour() == 0 && quouteSession.getCloseMin() == 0) {
                            continue;
                        }
                        // The newline goes in only before the second and later ranges, so the text
                        // never starts or ends with a blank line.
                        if (!TextUtils.isEmpty(quoteInfo)) {
                            quoteInfo = quoteInfo + "\n";
                        }
                        quoteInfo = quoteInfo + String.format("%02d:%02d-%02d:%02d",
                                quouteSession.getOpenHour(),
                                quouteSession.getOpenMin(),
                                quouteSession.getCloseHour(),
                                quouteSession.getCloseMin());
                    }
                }
                priceView.setText(quoteInfo);

                // 处理交易时间段
                if (getItem(position).getConSessions() != null && getItem(position).getConSessions().getTrade() != null) {
                    // Follows the same rules as the quote loop: all-zero sessions are dropped and
                    // the rest are joined with newlines in list order.
                    for (ConSessions.ConSession tradeSession : getItem(position).getConSessions().getTrade()) {
                        if (tradeSession.getOpenHour() == 0 && tradeSession.getOpenMin() == 0
                                && tradeSession.getCloseHour() == 0 && tradeSession.getCloseMin() == 0) {
                            continue;
                        }
                        if (!TextUtils.isEmpty(tradeInfoBuilder)) {
                            tradeInfoBuilder = tradeInfoBuilder + "\n";
                        }
                        tradeInfoBuilder = tradeInfoBuilder + String.format("%02d:%02d-%02d:%02d",
                                tradeSession.getOpenHour(),
                                tradeSession.getOpenMin(),
                                tradeSession.getCloseHour(),
                                tradeSession.getCloseMin());
                    }
                }
                tradeView.setText(tradeInfoBuilder);

                // The divider is hidden on every row, including the last one.
                dividerView.setVisibility(View.GONE);
            }
        }
    }
}
