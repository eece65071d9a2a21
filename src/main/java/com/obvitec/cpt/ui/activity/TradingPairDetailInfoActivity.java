/*
 * Shows the settings of one trading symbol, such as spread, digits, margin, lot limits and swaps,
 * together with a day-by-day table of quote and trade session hours. start() puts the symbol and
 * an int category into the Intent, and initData reads them back. initData then takes one of three
 * request paths, depending on the login state and on whether ConfigUtil already holds a default
 * trade environment. Every path that succeeds ends in requestDetailInfo, which sends
 * TradingPairDetailApi, caches the answer in ConfigUtil and hands it to refreshUI. refreshUI fills
 * the value TextViews and builds an InfoAdapter of TradeInfo rows from WEEKDAYS, which initData
 * builds before any request starts.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppAdapter;
import com.obvitec.cpt.entity.ConSessions;
import com.obvitec.cpt.entity.DefaultTradeEnvEntity;
import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.http.cptapi.ConfigStringReader;
import com.obvitec.cpt.http.cptapi.ConfigTextReader;
import com.obvitec.cpt.http.cptapi.DefaultTradeEnvApi;
import com.obvitec.cpt.http.cptapi.TradingPairDetailApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.MeasureHeightRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class TradingPairDetailInfoActivity extends AppActivity {
    /**
     * Extra keys shared by start() and initData; the category is read with a default of 1 when the
     * extra is absent.
     */
    private static final String INTENT_KEY_SYMBOL = "symbol";
    private static final String INTENT_KEY_CATEGORY = "symbol_app_category";

    private TextView mTitleView;
    private Toolbar mTbTitle;
    private AppCompatImageView mIvHistory;
    private AppCompatImageView mIvCustomer;
    private TextView mTvSpreadKey;
    private TextView mTvSpreadValue;
    private TextView mTvDigitKey;
    private TextView mTvDigitValue;
    private TextView mTvStopLossDigitKey;
    private TextView mTvStopLossDigitValue;
    private TextView mTvAmountPerHandKey;
    private TextView mTvAmountPerHandValue;
    private TextView mTvPrepaymentCurrencyKey;
    private TextView mTvPrepaymentCurrencyValue;
    private TextView mTvLossProfitCalcModeKey;
    private TextView mTvLossProfitCalcModeValue;
    private TextView mTvPrepaymentCalcModeKey;
    private TextView mTvPrepaymentCalcModeValue;
    private TextView mTvInitPrepaymentKey;
    private TextView mTvInitPrepaymentValue;
    private TextView mTvKeepPrepaymentKey;
    private TextView mTvKeepPrepaymentValue;
    private TextView mTvLockPrepaymentKey;
    private TextView mTvLockPrepaymentValue;
    private TextView mTvPrepaymentRatioKey;
    private TextView mTvPrepaymentRatioValue;
    private TextView mTvTradeLimitKey;
    private TextView mTvTradeLimitValue;
    private TextView mTvExecutionKey;
    private TextView mTvExecutionValue;
    private TextView mTvGtcModeKey;
    private TextView mTvGtcModeValue;
    private TextView mTvMinTradeAmountKey;
    private TextView mTvMinTradeAmountValue;
    private TextView mTvMaxTradeAmountKey;
    private TextView mTvMaxTradeAmountValue;
    private TextView mTvTradeAmountPerStepKey;
    private TextView mTvTradeAmountPerStepValue;
    private TextView mTvInStockCalcModeKey;
    private TextView mTvInStockCalcModeValue;
    private TextView mTvBuyStockFeeKey;
    private TextView mTvBuyStockFeeValue;
    private TextView mTvSellStockFeeKey;
    private TextView mTvSellStockFeeValue;
    private TextView m3DayFeeKey;
    private TextView m3DayFeeValue;
    private MeasureHeightRecyclerView mInfoRecycler;
    private AppCompatImageView mIvBack;
    /**
     * Symbol passed through start(); it is shown in the title and is also part of the cache key
     * and the request.
     */
    private String mSymbol;
    private InfoAdapter mInfoAdapter;
    /**
     * Set only on the default-environment path: platform from SecondaryConfigValue, env from
     * ConfigStringReader and an empty account id.
     */
    private String mDefaultPlatform;
    private String mDefaultEnv;
    private String mDefaultAccountId;
    /**
     * Localized day names from Sunday (index 0) to Saturday (index 6), filled in initData;
     * refreshUI labels the i-th ConSessions entry with WEEKDAYS[i].
     */
    private String[] WEEKDAYS = null;
    /**
     * 1 or 2 selects the active trading account, 3 or 4 the stock account; any other value leaves
     * every request parameter except the symbol empty.
     */
    private int mSymbolCategory;

    /**
     * Entry point for opening the screen; the category decides which account the detail request is
     * tied to.
     */
    public static void start(Context context, int symbolCategory, String symbol) {
        Intent intent = new Intent(context, TradingPairDetailInfoActivity.class);
        intent.putExtra(INTENT_KEY_SYMBOL, symbol);
        intent.putExtra(INTENT_KEY_CATEGORY, symbolCategory);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application or service context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_tradingpair_detail_info;
    }

    @Override
    public void initView() {
        mTitleView = findViewById(R.id.tv_title);
        mTbTitle = findViewById(R.id.tb_title);
        mIvHistory = findViewById(R.id.iv_history);
        mIvCustomer = findViewById(R.id.iv_customer);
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
        mTvMinTradeAmountKey = findViewById(R.id.tv_min_trade_amount_key);
        mTvMinTradeAmountValue = findViewById(R.id.tv_min_trade_amount_value);
        mTvMaxTradeAmountKey = findViewById(R.id.tv_max_trade_amount_key);
        mTvMaxTradeAmountValue = findViewById(R.id.tv_max_trade_amount_value);
        mTvTradeAmountPerStepKey = findViewById(R.id.tv_trade_amount_per_step_key);
        mTvTradeAmountPerStepValue = findViewById(R.id.tv_trade_amount_per_step_value);
        mTvInStockCalcModeKey = findViewById(R.id.tv_in_stock_calc_mode_key);
        mTvInStockCalcModeValue = findViewById(R.id.tv_in_stock_calc_mode_value);
        mTvBuyStockFeeKey = findViewById(R.id.tv_buy_stock_fee_key);
        mTvBuyStockFeeValue = findViewById(R.id.tv_buy_stock_fee_value);
        mTvSellStockFeeKey = findViewById(R.id.tv_sell_stock_fee_key);
        mTvSellStockFeeValue = findViewById(R.id.tv_sell_stock_fee_value);
        m3DayFeeKey = findViewById(R.id.tv_3_day_fee_key);
        m3DayFeeValue = findViewById(R.id.tv_3_day_fee_value);
        mInfoRecycler = findViewById(R.id.info_recycler);
        mIvBack = findViewById(R.id.iv_back);
        // Lets ImmersionBar pad the toolbar so it sits below the status bar instead of under it.
        ImmersionBar.setTitleBar(this, mTbTitle);
        // Only the back and customer-service icons get click handling; onClick tells them apart by
        // reference.
        setOnClickListener(mIvBack, mIvCustomer);
    }

    @Override
    public void initData() {
        // Built here, from string resources, before any request is sent, so the weekday labels
        // exist by the time refreshUI runs.
        WEEKDAYS = new String[]{
                getString(R.string.sunday),
                getString(R.string.monday),
                getString(R.string.tuesday),
                getString(R.string.wednesday),
                getString(R.string.thursday),
                getString(R.string.friday),
                getString(R.string.saturday),
        };
        mSymbol = getIntent().getStringExtra(INTENT_KEY_SYMBOL);
        // Without a category extra the value 1 is used, which takes the trading-account branch of
        // requestDetailInfo.
        mSymbolCategory = getIntent().getIntExtra(INTENT_KEY_CATEGORY, 1);
        mTitleView.setText(getString(R.string.symbol_detail, mSymbol));
        // A logged-in user who has no active account also falls through to the default-environment
        // branches below.
        if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getActiveAccount() != null) {
            requestDetailInfo();
        } else if (ConfigUtil.getInstance().getDefaultTradeEnv() == null) {
            // No cached default yet: fetch it first, and that callback continues with
            // requestDefaultEnvDetailInfo.
            requestDefaultAccountEnv();
        } else {
            requestDefaultEnvDetailInfo();
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Handles back and help-center clicks; the analytics call afterwards runs for every click,
        // whichever branch matched.
        if (view == mIvBack) {
            finish();
        } else if (view == mIvCustomer) {
            openHelpCenter();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    /**
     * Fills each value view from the entity and replaces the session list adapter; it is called
     * only from the success callback of requestDetailInfo.
     */
    private void refreshUI(SymbolDetailEntity entity) {
        mTvSpreadValue.setText(entity.getDisplaySpread());
        mTvDigitValue.setText(String.valueOf(entity.getDigits()));
        mTvStopLossDigitValue.setText(String.valueOf(entity.getStopsLevel()));
        mTvAmountPerHandValue.setText(String.valueOf(entity.getContractSize()));
        mTvPrepaymentCurrencyValue.setText(entity.getMarginCurrency());
        mTvLossProfitCalcModeValue.setText(entity.getProfitModeName());
        mTvPrepaymentCalcModeValue.setText(entity.getMarginModeName());
        mTvInitPrepaymentValue.setText(entity.getMarginInitial());
        mTvKeepPrepaymentValue.setText(entity.getMarginMaintenance());
        mTvLockPrepaymentValue.setText(entity.getMarginHedged());
        mTvPrepaymentRatioValue.setText(String.valueOf(entity.getFormattedMarginDivider()));
        mTvTradeLimitValue.setText(entity.getTradeLimitName());
        mTvExecutionValue.setText(entity.getExemodeName());
        mTvGtcModeValue.setText(entity.getGtcPendingName());

        // Without secConf the min, max and step views keep whatever text they already had.
        if (entity.getSecConf() != null) {
            mTvMinTradeAmountValue.setText(String.valueOf(entity.getSecConf().getLotMinAmount()));
            mTvMaxTradeAmountValue.setText(String.valueOf(entity.getSecConf().getLotMaxAmount()));
            mTvTradeAmountPerStepValue.setText(String.valueOf(entity.getSecConf().getLotStepAmount()));
        }

        mTvInStockCalcModeValue.setText(entity.getSwapTypeName());
        mTvBuyStockFeeValue.setText(String.valueOf(entity.getSwapLong()));
        mTvSellStockFeeValue.setText(String.valueOf(entity.getSwapShort()));
        m3DayFeeValue.setText(entity.getSwapRollover3daysName());

        // A new adapter is made on every refresh, so an entity without sessions leaves the list
        // empty instead of showing old rows.
        mInfoAdapter = new InfoAdapter(this);
        if (entity.getConSessions() != null) {
            // 遍历所有的 ConSession
            List<TradeInfo> infoList = new ArrayList<>();
            for (int i = 0; i < entity.getConSessions().size(); i++) {
                // Pairs the entry at position i with the day at the same index, e.g. entry 0
                // becomes the Sunday row and entry 6 the Saturday row.
                TradeInfo info = new TradeInfo(WEEKDAYS[i], entity.getConSessions().get(i));
                infoList.add(info);
            }
            mInfoAdapter.setData(infoList);
        }
        mInfoRecycler.setAdapter(mInfoAdapter);
    }

    /**
     * Fetches the default trade environment and stores it in ConfigUtil twice, once as the trading
     * default and once as the stock default, before continuing with the default detail request.
     */
    private void requestDefaultAccountEnv() {
        EasyHttp.get(this).api(new DefaultTradeEnvApi()).request(new HttpCallback<HttpData<DefaultTradeEnvApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<DefaultTradeEnvApi.Bean> result) {
                // 拿到默认环境信息
                DefaultTradeEnvApi.Bean bean = result == null ? null : result.getData();
                if (bean != null) {
                    // The two stored entries share env, platform and business type; only the group
                    // differs, getGroup for the trading default and getStockGroup for the stock
                    // one.
                    ConfigUtil.getInstance().setDefaultTradeEnv(new DefaultTradeEnvEntity(bean.getEnv(), bean.getPlatform(), bean.getGroup(), bean.getBusinessType()));
                    ConfigUtil.getInstance().setDefaultTradeStockEnv(new DefaultTradeEnvEntity(bean.getEnv(), bean.getPlatform(), bean.getStockGroup(), bean.getBusinessType()));
                    // Runs only after both defaults are stored, because the stock branch of
                    // requestDetailInfo reads getDefaultTradeStockEnv when there is no stock
                    // account.
                    requestDefaultEnvDetailInfo();
                } else {
                    // A missing bean ends the flow with a toast, and no detail request is sent.
                    toast(R.string.params_error);
                }
            }
        });
    }

    /**
     * Default-environment path: records the default values in the fields, then runs the same
     * detail request as the logged-in path, which picks its parameters again by category.
     */
    private void requestDefaultEnvDetailInfo() {
        mDefaultPlatform = SecondaryConfigValue.getSecondaryConfigValue();
        mDefaultEnv = ConfigStringReader.read();
        mDefaultAccountId = "";
        requestDetailInfo();
    }

    /**
     * Builds TradingPairDetailApi from account id, env, platform and group chosen by category.
     * Each value comes from the matching account when it exists, or otherwise from the configured
     * defaults.
     */
    private void requestDetailInfo() {
        String actualPlatform = "";
        String actualEnv = "";
        String actualAccount = "";
        String actualLevel = "";
        // Categories 1 and 2 use the trading account, 3 and 4 the stock account;
        // without a logged-in account the default environment is used.
        if (mSymbolCategory == 1 || mSymbolCategory == 2) {
            // Without an active account the account id stays an empty string, while env, group and
            // platform take their default sources below.
            if (UserUtil.getInstance().getActiveAccount() != null) {
                actualAccount = UserUtil.getInstance().getActiveAccount().getId();
            }
            if (UserUtil.getInstance().getActiveAccount() != null) {
                actualEnv = UserUtil.getInstance().getActiveAccount().getTradeServer();
            } else {
                actualEnv = ConfigStringReader.read();
            }
            if (UserUtil.getInstance().getActiveAccount() != null) {
                actualLevel = UserUtil.getInstance().getActiveAccount().getGroupName();
            } else {
                actualLevel = ConfigTextReader.read();
            }
            if (UserUtil.getInstance().getActiveAccount() != null) {
                actualPlatform = UserSecondaryValue.getUserSecondaryValue();
            } else {
                actualPlatform = SecondaryConfigValue.getSecondaryConfigValue();
            }
        } else if (mSymbolCategory == 3 || mSymbolCategory == 4) {
            // The stock branch reads its fallbacks from ConfigUtil's stock default entity rather
            // than from the readers used by the trading branch.
            if (UserUtil.getInstance().getStockAccount() != null) {
                actualAccount = UserUtil.getInstance().getStockAccount().getId();
            }
            if (UserUtil.getInstance().getStockAccount() != null) {
                actualEnv = UserUtil.getInstance().getStockAccount().getTradeServer();
            } else {
                actualEnv = ConfigUtil.getInstance().getDefaultTradeStockEnv().getEnv();
            }
            if (UserUtil.getInstance().getStockAccount() != null) {
                actualLevel = String.valueOf(UserUtil.getInstance().getStockAccount().getGroupName());
            } else {
                actualLevel = String.valueOf(ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup());
            }
            if (UserUtil.getInstance().getStockAccount() != null) {
                actualPlatform = String.valueOf(UserUtil.getInstance().getStockAccount().getPlatform());
            } else {
                actualPlatform = String.valueOf(ConfigUtil.getInstance().getDefaultTradeStockEnv().getPlatform());
            }
        }

        // Copies that the anonymous callback can capture: Java only lets inner classes capture
        // locals that are effectively final, and the actual* variables are reassigned in the
        // branches above.
        String cacheAccountId = actualAccount;
        String cacheEnv = actualEnv;
        String cachePlatform = actualPlatform;
        String cacheGroup = actualLevel;
        TradingPairDetailApi api = new TradingPairDetailApi();
        api.setAccountId(actualAccount);
        api.setEnv(actualEnv);
        api.setPlatform(actualPlatform);
        api.setGroup(actualLevel);
        api.setSymbol(mSymbol);
        // The response is cached under the same account, symbol, env, platform and group that were
        // sent, so the cache entry matches this request.
        EasyHttp.get(this).api(api).request(new HttpCallback<HttpData<SymbolDetailEntity>>(this) {
            @Override
            public void onSucceed(HttpData<SymbolDetailEntity> result) {
                // A response without data changes nothing: no cache write and no UI refresh.
                if (result.getData() != null) {
                    ConfigUtil.getInstance().cacheSymbolDetail(result.getData(), cacheAccountId, mSymbol, cacheEnv, cachePlatform, cacheGroup);
                    refreshUI(result.getData());
                }
            }
        });
    }

    /**
     * One row of the session list: a weekday label and that day's ConSessions, which may be null.
     */
    public class TradeInfo {
        public String weekday;
        public ConSessions sessions;

        public TradeInfo(String weekday, ConSessions sessions) {
            this.weekday = weekday;
            this.sessions = sessions;
        }

        public ConSessions getSessions() {
            return sessions;
        }

        public String getWeekday() {
            return weekday;
        }

        public void setSessions(ConSessions sessions) {
            this.sessions = sessions;
        }

        public void setWeekday(String weekday) {
            this.weekday = weekday;
        }
    }

    /**
     * Shows one row per TradeInfo, with the day name, its quote sessions and its trade sessions.
     */
    public static class InfoAdapter extends AppAdapter<TradeInfo> {

        public InfoAdapter(@NonNull Context context) {
            super(context);
        }

        /**
         * Takes an int that it does not use and behaves like the single-argument constructor.
         */
        public InfoAdapter(Context context, int ignored) {
            super(context);
        }

        @NonNull
        @Override
        public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        /**
         * Each holder inflates cpt_item_trade_info and keeps its three text views.
         */
        public class ViewHolder extends BaseAdapter<?>.ViewHolder {
            public final TextView priceView;
            public final TextView tradeView;
            public final TextView durationView;

            public ViewHolder() {
                super(R.layout.cpt_item_trade_info);
                durationView = itemView.findViewById(R.id.tv_info_duration);
                priceView = itemView.findViewById(R.id.tv_info_price);
                tradeView = itemView.findViewById(R.id.tv_info_trade);
            }

            @Override
            public void onBindView(int position) {
                // Duration view shows the day label; the price and trade views list that day's
                // quote and trade windows.
                durationView.setText(getItem(position).getWeekday());
                ConSessions sessions = getItem(position).getSessions();
                StringBuilder priceBuilder = new StringBuilder();
                // With null sessions or a null quote list, the price view is set to an empty
                // string, which also clears any text left from a recycled row.
                if (sessions != null && getItem(position).getSessions().getQuote() != null) {
                    for (ConSessions.ConSession session : getItem(position).getSessions().getQuote()) {
                        // Zero-pads hours and minutes, e.g. open 9:0 and close 17:30 become
                        // "09:00-17:30".
                        priceBuilder.append(String.format("%02d:%02d-%02d:%02d", session.getOpenHour(), session.getOpenMin(), session.getCloseHour(), session.getCloseMin()));
                        // Adds a newline after every window except the last, found by comparing
                        // the session's list index with size - 1, so each window sits on its own
                        // line with no trailing blank line.
                        if (getItem(position).getSessions().getQuote().indexOf(session) < getItem(position).getSessions().getQuote().size() - 1) {
                            priceBuilder.append("\n");
                        }
                    }
                }
                priceView.setText(priceBuilder.toString());
                StringBuilder tradeBuilder = new StringBuilder();
                // Same formatting as the quote list, applied to the trade windows; a null list
                // leaves the view empty.
                if (getItem(position).getSessions() != null && getItem(position).getSessions().getTrade() != null) {
                    for (ConSessions.ConSession session : getItem(position).getSessions().getTrade()) {
                        tradeBuilder.append(String.format("%02d:%02d-%02d:%02d", session.getOpenHour(), session.getOpenMin(), session.getCloseHour(), session.getCloseMin()));
                        if (getItem(position).getSessions().getTrade().indexOf(session) < getItem(position).getSessions().getTrade().size() - 1) {
                            tradeBuilder.append("\n");
                        }
                    }
                }
                tradeView.setText(tradeBuilder.toString());
                // Hides the divider on the last row and shows it on all others, so recycled
                // holders always get the right visibility.
                itemView.findViewById(R.id.divider).setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }
        }
    }
}
