/*
 * Runs a trading screen that shows the current symbol's live ask and bid prices. The user picks
 * buy or sell, an entrust type, prices, lots and optional stop-profit and stop-loss; the inputs
 * are checked against quotes and symbol-detail rules, and an open-order request is posted. Symbol
 * detail and account data come from HTTP requests. Each request captures the account version, the
 * account key and, for detail, the symbol and a serial number, so a late reply for an earlier
 * account or symbol is dropped. While the fragment is resumed, a 500 ms timer pushes quotes into
 * the form and recomputes margin and expected profit and loss. EventBus events for account,
 * symbol, login, colour and trade changes reset or repaint the form. A three-page pager lists
 * holdings, pending orders and closed trades.
 */
package com.obvitec.cpt.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.github.jalvitra.klinechart.utils.UpDownColorUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.BaseRequest;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.NestedViewPager;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.app.TitleBarFragment;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.OrderTypeEntity;
import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.entity.SymbolTypeKeyValueEntity;
import com.obvitec.cpt.event.BuySellColorEvent;
import com.obvitec.cpt.event.CurrentAccountEvent;
import com.obvitec.cpt.event.CurrentSymbolEvent;
import com.obvitec.cpt.event.HoldPositionEvent;
import com.obvitec.cpt.event.LoginEvent;
import com.obvitec.cpt.event.OrderEntrustEvent;
import com.obvitec.cpt.event.StockSwitchEvent;
import com.obvitec.cpt.event.TradeEvent;
import com.obvitec.cpt.event.TradeModeEvent;
import com.obvitec.cpt.event.UpDownColorEvent;
import com.obvitec.cpt.http.cptapi.AccountTradeApi;
import com.obvitec.cpt.http.cptapi.ConfigIntReader;
import com.obvitec.cpt.http.cptapi.ConfigStringReader;
import com.obvitec.cpt.http.cptapi.ConfigTextReader;
import com.obvitec.cpt.http.cptapi.TradeOpenApi;
import com.obvitec.cpt.http.cptapi.TradingPairDetailApi;
import com.obvitec.cpt.http.cptapi.TradingPairListV2Api;
import com.obvitec.cpt.http.cptapi.UserIntReader;
import com.obvitec.cpt.http.cptapi.UserStringReader;
import com.obvitec.cpt.http.cptapi.UserTextReader;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.activity.ConfigLevelValue;
import com.obvitec.cpt.ui.activity.DemoSplashActivity;
import com.obvitec.cpt.ui.activity.KLineTabsActivity;
import com.obvitec.cpt.ui.activity.LoginActivity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.OrderListActivity;
import com.obvitec.cpt.ui.activity.PrimaryConfigValue;
import com.obvitec.cpt.ui.activity.RechargeTypeActivity;
import com.obvitec.cpt.ui.activity.RegistCompleteActivity;
import com.obvitec.cpt.ui.activity.SecondaryConfigValue;
import com.obvitec.cpt.ui.activity.SimulateMainActivity;
import com.obvitec.cpt.ui.activity.UserAccountLongStringAccessor;
import com.obvitec.cpt.ui.activity.UserAccountNameAccessor;
import com.obvitec.cpt.ui.activity.UserAccountStringAccessor;
import com.obvitec.cpt.ui.activity.UserLevelValue;
import com.obvitec.cpt.ui.activity.UserSecondaryValue;
import com.obvitec.cpt.ui.popup.ChooseOrderTypeBottomPopup;
import com.obvitec.cpt.ui.popup.ChooseSymbolBottomPopup;
import com.obvitec.cpt.ui.popup.DateRangePickerBottomPopup;
import com.obvitec.cpt.ui.popup.OrderConfirmBottomPopup;
import com.obvitec.cpt.ui.popup.SelectAccountBottomPopup;
import com.obvitec.cpt.ui.popup.TradeAddBottomPopup;
import com.obvitec.cpt.util.BigDecimalUtils;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.TopTipsUtils;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.CounterRowRightView;
import com.obvitec.cpt.widget.XCollapsingToolbarLayout;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

/**
 * Fragment behind the trade form and the hold/order/close pager. It also receives
 * collapsing-toolbar scrim callbacks and pager page callbacks. Its onClick dispatches the buttons
 * registered in initView. Nearly every method reads shared mutable state: mCurrentSymbol,
 * mSymbolDetailEntity, mCurrentTradeMode and mEntrustType. Changing one of them is normally
 * followed by refreshBuyOrSellButton, refreshExceptPL and calucateMargin.
 */
public class TradeFragment extends TitleBarFragment<MainActivity> implements
        XCollapsingToolbarLayout.OnScrimsListener,
        ViewPager.OnPageChangeListener {

    /**
     * Operation codes sent as the TradeOpenApi type. Buy variants are the even values 0, 2, 4 and
     * 6, and sell variants are the odd values 1, 3, 5 and 7. submitOpenOrder combines the buy/sell
     * direction with mEntrustType to pick one of them, and doSubmitOrder's success text tests
     * membership in these values to label a trade as buy or sell.
     */
    public static final int TYPE_OP_BUY = 0;
    public static final int TYPE_OP_SELL = 1;
    public static final int TYPE_OP_BUY_LIMIT = 2;
    public static final int TYPE_OP_SELL_LIMIT = 3;
    public static final int TYPE_OP_BUY_STOP = 4;
    public static final int TYPE_OP_SELL_STOP = 5;
    public static final int TYPE_OP_BUY_STOP_LIMIT = 6;
    public static final int TYPE_OP_SELL_STOP_LIMIT = 7;

    /**
     * Entrust type codes held in mEntrustType. They decide which price rows are visible, which
     * counter supplies the entrust price, and which operation code submitOpenOrder picks. Unknown
     * values leave op at -1, which submitOpenOrder rejects with a params_error toast.
     */
    public static final int ENTRUST_TYPE_MARKET = 1;
    public static final int ENTRUST_TYPE_LIMIT = 2;
    public static final int ENTRUST_TYPE_STOP = 3;
    public static final int ENTRUST_TYPE_STOP_LIMIT = 4;

    public static final int SYMBOL_CATEGOTY_FOREX = 0;
    public static final int SYMBOL_CATEGOTY_STOCK = 1;

    private XCollapsingToolbarLayout mCollapsingToolbarLayout;
    private Toolbar mToolbar;
    private SmartRefreshLayout mRefreshLayout;

    private DrawableTextView mTvTradeChooseAccount;
    private ImageView mTransferIcon;
    private ImageView mLastestPriceView;
    private ShapeLinearLayout mSellTypeLayout;
    private ShapeLinearLayout mBuyTypeLayout;
    private ShapeRelativeLayout mOrderTypeSelector;
    private ImageView mOrderTypeIcon;
    private TextView mOrderTypeName;
    private TextView mEntrustHint;
    private ShapeRelativeLayout mTradePriceLayout;
    private ShapeRelativeLayout mTradeTriggerPriceLayout;
    private ShapeRelativeLayout mTradeAmountLayout;
    private ShapeRelativeLayout mStopProfitLayout;
    private ShapeRelativeLayout mStopLossLayout;

    private TextView mModeBuyView;
    private TextView mModeSellView;

    private ShapeTextView mAccountTagView;
    private ImageView mTradeTradingPairSwitch;
    private TextView mTradeTradingPairName;
    private ShapeTextView mTradeDianchaView;
    private TextView mTradeRoseView;
    private ImageView mTradeKlineView;
    private TextView mTradeBuyPrice;
    private TextView mTradeSellPrice;
    private DrawableTextView mExitSimulateTrade;

    private TextView mNeedMarinView;
    private TextView mBalanceAvailable;

    private ImageView mOrderListView;

    private ShapeTextView mSymbolCategory;

    private CounterRowRightView mPriceCounterView;
    private CounterRowRightView mTriggerPriceCounterView;
    private CounterRowRightView mStopProfitCounterView;
    private CounterRowRightView mStopLossCounterView;
    private CounterRowRightView mHandCounterView;
    private ShapeTextView mTradeBuyButton;
    private ShapeTextView mTradeSellButton;

    private ShapeTextView mRechargeButton;

    private IndicatorSeekBar mLotsSeekBar;
    private TextView mMaxLotsView;
    /**
     * Largest lot count the free margin can cover, written by calucateMargin. The seek bar maps
     * its 0–100 progress onto the smaller of this value and the symbol's lot maximum. While it is
     * zero, seeking does nothing, and a negative value is shown as 0 in the max-lots text.
     */
    private BigDecimal mTotalValidLots = BigDecimal.ZERO;

    private OrderConfirmBottomPopup mOrderConfirmPopup;

    private SelectAccountBottomPopup mSelectAccountPopup;

    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    private HoldFragment mHoldFragment;
    private OrderFragment mOrderFragment;
    private CloseFragment mCloseFragment;

    private SymbolEntity mCurrentSymbol;
    private SymbolDetailEntity mSymbolDetailEntity;
    private ShapeCheckBox mStopPlCheckbox;
    private LinearLayout mStopPlLayout;
    private TextView mStopProfitLimitValue;
    private TextView mExceptProfit;
    private TextView mStopLossLimitValue;
    private TextView mExceptLoss;
    private ShapeTextView mTradeBuySellButton;

    private View mLv03VerifyTip;

    /**
     * Timer started by autoRefreshListData and cancelled by clearTimer; at most one instance is
     * kept in this field.
     */
    private Timer mRefreshTimer = null;
    /**
     * Ticks since the timer started, at 500 ms per tick. Account data reloads when the count is a
     * multiple of 120 (every 60 s) and symbol detail when it is a multiple of 60 (every 30 s). The
     * count starts at 0, so both reload on the first tick.
     */
    private long mRefreshCount = 0;
    /**
     * Chosen direction, TYPE_OP_BUY or TYPE_OP_SELL. Code that compares it with TYPE_OP_BUY treats
     * any other value as the sell side.
     */
    private int mCurrentTradeMode = TYPE_OP_BUY;

    /**
     * Chosen entrust type. It starts as market, and refreshEntrustType is the setter that also
     * updates the visible rows.
     */
    private int mEntrustType = ENTRUST_TYPE_MARKET;

    private ShapeTextView mTradeHoldTab;
    private View mTradeHoldTabLine;

    private ShapeTextView mTradeOrderTab;
    private View mTradeOrderTabLine;

    private ShapeTextView mTradeCloseTab;
    private View mTradeCloseTabLine;
    private ImageView mEquityArrow;

    private LinearLayout mTradeButtonLayout;
    private ShapeTextView mLoginButton;

    private NestedViewPager mVpTradePager;
    /**
     * Copied from the "isSimulate" argument in initView. It is passed on to the symbol picker and
     * the K-line screen.
     */
    private boolean mIsSimulateTrade;
    private LinearLayout mTradeContentLayout;

    /**
     * Shimmer placeholders currently shown. While the list is non-empty, showDialog is suppressed
     * so a loading dialog does not appear on top of them.
     */
    private List<SkeletonScreen> mSkeletonScreens = new ArrayList<>();

    private ShapeLinearLayout mEquityLayout;
    private AppCompatTextView mItemAssetsEquity;
    private TextView mItemAssetsStorage;
    private TextView mItemAssetsBenefitMoney;
    private TextView mItemAssetsPrepay;
    private TextView mItemAssetsHoldPl;
    private TextView mItemAssetsMarginRatio;
    private TextView mItemAssetsBalance;
    private LinearLayout mItemAssetsExpandLayout;
    /**
     * Account version for which mSymbolDetailEntity was loaded. -1 marks "not loaded", which makes
     * isCurrentTradeReady return false and keeps the trade button in its loading state.
     */
    private long mLoadedDetailAccountVersion = -1L;
    /**
     * Incremented by each requestSymbolDetail call. A reply is applied only when the serial it
     * captured still equals this field, so only the newest detail request can win.
     */
    private long mDetailRequestSerial = 0L;
    /**
     * Account key and symbol matching mSymbolDetailEntity. Together with
     * mLoadedDetailAccountVersion they let isCurrentTradeReady confirm that the detail belongs to
     * what is on screen now.
     */
    private String mLoadedDetailAccountKey;
    private String mLoadedDetailSymbol;
    /**
     * Last margin figure from calucateMargin as a plain decimal string, or empty. It feeds the
     * confirm popup, the free-margin check for limit and stop-limit orders, and the submit
     * tracking event.
     */
    private String mNeedMargin;
    /**
     * Set when the CFD and forex list replies arrive. checkDefaultSymbol acts only after both are
     * true, and onResume clears them before requesting the lists again.
     */
    private boolean mCFDListLoaded;
    private boolean mForexListLoaded;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. This lets onSeeking ignore
     * progress changes that do not come from the user's finger.
     */
    private boolean mIsSeekBarDragging = false;

    /**
     * Builds the fragment with the simulate flag stored under "isSimulate", where initView reads
     * it back. Creating the fragment another way leaves getArguments null, and initView would then
     * fail.
     */
    public static TradeFragment newInstance(boolean isSimulateTrade) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSimulate", isSimulateTrade);
        TradeFragment tradeFragment = new TradeFragment();
        tradeFragment.setArguments(bundle);
        return tradeFragment;
    }

    /**
     * Layout inflated by the base fragment before initView looks up the views.
     */
    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_trade;
    }

    /**
     * Looks up the views, wires counters, refresh, seek bar and clicks, and applies the initial
     * entrust type, colours and buy mode. It then shows the skeleton, which stays until symbol
     * detail loads.
     */
    @Override
    public void initView() {
        // Registered here and unregistered in onDestroyView. The @Subscribe handlers below can
        // therefore fire any time between view creation and view destruction.
        EventBus.getDefault().register(this);
        mIsSimulateTrade = getArguments().getBoolean("isSimulate", false);
        mTradeContentLayout = findViewById(R.id.trade_content_layout);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mTradePriceLayout = findViewById(R.id.trade_price_layout);
        mTradeTriggerPriceLayout = findViewById(R.id.trade_trigger_price_layout);
        mOrderTypeSelector = findViewById(R.id.order_type_selector);
        mOrderTypeIcon = findViewById(R.id.order_type_icon);
        mOrderTypeName = findViewById(R.id.order_type_name);
        mEntrustHint = findViewById(R.id.trade_entrust_hint);
        mTradeAmountLayout = findViewById(R.id.trade_amount_layout);
        mStopProfitLayout = findViewById(R.id.stop_profit_layout);
        mStopLossLayout = findViewById(R.id.stop_loss_layout);

        mLastestPriceView = findViewById(R.id.trade_price_lastest);
        mExitSimulateTrade = findViewById(R.id.tv_home_back);
        mLoginButton = findViewById(R.id.btn_login);
        mTradeButtonLayout = findViewById(R.id.trade_btn_layout);

        mCollapsingToolbarLayout = findViewById(R.id.ctl_trade_bar);
        mToolbar = findViewById(R.id.tb_trade_title);
        mAccountTagView = findViewById(R.id.account_tag);
        mTvTradeChooseAccount = findViewById(R.id.tv_trade_choose_account);
        mTradeTradingPairSwitch = findViewById(R.id.trade_trading_pair_switch);
        mTradeTradingPairName = findViewById(R.id.trade_trading_pair_name);
        mTradeBuyPrice = findViewById(R.id.trade_buy_price);
        mTradeSellPrice = findViewById(R.id.trade_sell_price);
        mTradeKlineView = findViewById(R.id.trade_kline);
        mStopPlCheckbox = findViewById(R.id.stop_pl_checkbox);
        mTransferIcon = findViewById(R.id.transfer_icon);

        mLv03VerifyTip = findViewById(R.id.ll_lv03_verify_tip);

        mBalanceAvailable = findViewById(R.id.balance_available);

        mStopPlLayout = findViewById(R.id.stop_pl_layout);
        mStopProfitLimitValue = findViewById(R.id.stop_profit_greater_value);
        mExceptProfit = findViewById(R.id.except_profit);
        mStopLossLimitValue = findViewById(R.id.stop_loss_less_value);
        mExceptLoss = findViewById(R.id.except_loss);

        mTradeHoldTab = findViewById(R.id.trade_hold_tab);
        mTradeHoldTabLine = findViewById(R.id.trade_hold_tab_line);

        mTradeOrderTab = findViewById(R.id.trade_order_tab);
        mTradeOrderTabLine = findViewById(R.id.trade_order_tab_line);

        mTradeCloseTab = findViewById(R.id.trade_close_tab);
        mTradeCloseTabLine = findViewById(R.id.trade_close_tab_line);
        mVpTradePager = findViewById(R.id.trade_pager);

        mHandCounterView = findViewById(R.id.trade_hand_counter);
        mPriceCounterView = findViewById(R.id.trade_price_counter);
        mTriggerPriceCounterView = findViewById(R.id.trade_trigger_price_counter);
        mStopProfitCounterView = findViewById(R.id.trade_stop_profit_counter);
        mStopLossCounterView = findViewById(R.id.trade_stop_loss_counter);

        mTradeBuyButton = findViewById(R.id.trade_buy_button);
        mTradeSellButton = findViewById(R.id.trade_sell_button);

        mTradeBuySellButton = findViewById(R.id.trade_sell_buy_button);

        mLotsSeekBar = findViewById(R.id.lots_seekbar);
        mModeBuyView = findViewById(R.id.buy_type);
        mModeSellView = findViewById(R.id.sell_type);
        mNeedMarinView = findViewById(R.id.need_margin);

        mOrderListView = findViewById(R.id.order_list);

        mBuyTypeLayout = findViewById(R.id.buy_type_layout);
        mSellTypeLayout = findViewById(R.id.sell_type_layout);

        mEquityLayout = findViewById(R.id.equity_layout);
        mEquityArrow = findViewById(R.id.equity_arrow);
        mItemAssetsExpandLayout = findViewById(R.id.item_assets_expand_layout);
        mItemAssetsBalance = findViewById(R.id.item_assets_balance);
        mItemAssetsHoldPl = findViewById(R.id.item_assets_hold_pl);
        mItemAssetsStorage = findViewById(R.id.item_assets_storage);
        mItemAssetsBenefitMoney = findViewById(R.id.item_assets_benefit_money);
        mItemAssetsPrepay = findViewById(R.id.item_assets_prepay);
        mItemAssetsMarginRatio = findViewById(R.id.item_assets_margin_ratio);
        mItemAssetsEquity = findViewById(R.id.account_equity_view);

        mTradeDianchaView = findViewById(R.id.trade_diancha);
        mRechargeButton = findViewById(R.id.trade_recharge);
        mTradeRoseView = findViewById(R.id.trade_quotes_rose);
        mSymbolCategory = findViewById(R.id.symbol_category);
        mMaxLotsView = findViewById(R.id.max_lots);

        // Applies the market layout before data exists. refreshExceptPL then shows empty profit
        // and loss and placeholder limits such as ">--", because no symbol detail is loaded yet,
        // and calucateMargin returns at once.
        refreshEntrustType(mEntrustType);
        // Both colour handlers ignore their event argument, so passing null simply applies the
        // current colour scheme. The pager is not built yet at this point, so their child-page
        // forwarding is skipped.
        onUpDownColorChanged(null);
        onBuySellColorChanged(null);

        // Pads the toolbar for the status bar so the collapsing header sits below it.
        ImmersionBar.setTitleBar(getAttachActivity(), mToolbar);
        mCollapsingToolbarLayout.setScrimsListener(this);

        // Draws a 1 dp stroke around the price row while its counter has focus and removes it on
        // blur. The four listeners below repeat this for their own rows.
        mPriceCounterView.setOnValueFocusChangeListener((v, hasFocus) -> {
            ShapeDrawableBuilder builder = mTradePriceLayout.getShapeDrawableBuilder();
            builder.setStrokeSize(hasFocus ? getResources().getDimensionPixelSize(R.dimen.dp_1) : 0);
            builder.intoBackground();
        });
        // Adjusts the +/- step to the decimals the user typed. For example, 150 gives a step of 1
        // and 1.2345 (scale 4) gives 1 / 10^4 = 0.0001. Dividing ONE by a power of ten has an
        // exact result, so divide without a scale cannot throw here. Price feeds both the expected
        // profit and loss and the margin, so both are recomputed.
        mPriceCounterView.setOnValueChangedListener(value -> {
            if (!value.toPlainString().contains(".")) {
                mPriceCounterView.setStep(BigDecimal.ONE);
            } else {
                int precision = value.scale();
                mPriceCounterView.setStep(BigDecimal.ONE.divide(BigDecimal.TEN.pow(precision)));
            }
            refreshExceptPL();
            calucateMargin();
        });

        mTriggerPriceCounterView.setOnValueFocusChangeListener((v, hasFocus) -> {
            ShapeDrawableBuilder builder = mTradeTriggerPriceLayout.getShapeDrawableBuilder();
            builder.setStrokeSize(hasFocus ? getResources().getDimensionPixelSize(R.dimen.dp_1) : 0);
            builder.intoBackground();
        });
        // Same step rule as the price counter. The trigger price becomes the entrust price for
        // stop orders, so margin and profit/loss depend on it too.
        mTriggerPriceCounterView.setOnValueChangedListener(value -> {
            if (!value.toPlainString().contains(".")) {
                mTriggerPriceCounterView.setStep(BigDecimal.ONE);
            } else {
                int precision = value.scale();
                mTriggerPriceCounterView.setStep(BigDecimal.ONE.divide(BigDecimal.TEN.pow(precision)));
            }
            refreshExceptPL();
            calucateMargin();
        });

        mStopProfitCounterView.setOnValueFocusChangeListener((v, hasFocus) -> {
            ShapeDrawableBuilder builder = mStopProfitLayout.getShapeDrawableBuilder();
            builder.setStrokeSize(hasFocus ? getResources().getDimensionPixelSize(R.dimen.dp_1) : 0);
            builder.intoBackground();
        });
        // Stop-profit changes affect the expected-profit text and the limit hints but not the
        // margin, so calucateMargin is not called.
        mStopProfitCounterView.setOnValueChangedListener(value -> {
            if (!value.toPlainString().contains(".")) {
                mStopProfitCounterView.setStep(BigDecimal.ONE);
            } else {
                int precision = value.scale();
                mStopProfitCounterView.setStep(BigDecimal.ONE.divide(BigDecimal.TEN.pow(precision)));
            }
            refreshExceptPL();
        });

        mStopLossCounterView.setOnValueFocusChangeListener((v, hasFocus) -> {
            ShapeDrawableBuilder builder = mStopLossLayout.getShapeDrawableBuilder();
            builder.setStrokeSize(hasFocus ? getResources().getDimensionPixelSize(R.dimen.dp_1) : 0);
            builder.intoBackground();
        });
        // Same step rule as above. Only the expected-loss text depends on this value.
        mStopLossCounterView.setOnValueChangedListener(value -> {
            if (!value.toPlainString().contains(".")) {
                mStopLossCounterView.setStep(BigDecimal.ONE);
            } else {
                int precision = value.scale();
                mStopLossCounterView.setStep(BigDecimal.ONE.divide(BigDecimal.TEN.pow(precision)));
            }
            refreshExceptPL();
        });

        // Stroke highlight for the lots row while its counter is focused.
        mHandCounterView.setOnValueFocusChangeListener((v, hasFocus) -> {
            ShapeDrawableBuilder builder = mTradeAmountLayout.getShapeDrawableBuilder();
            builder.setStrokeSize(hasFocus ? getResources().getDimensionPixelSize(R.dimen.dp_1) : 0);
            builder.intoBackground();
        });
        // Default lot format of 2 decimals and step 0.01, used until dealSymbolDetail replaces the
        // step with the symbol's own lot step.
        mHandCounterView.setDecimalMode(true, 2);
        mHandCounterView.setStep(new BigDecimal("0.01"));
        // Lots scale both the expected profit/loss and the required margin.
        mHandCounterView.setOnValueChangedListener(value -> {
            refreshExceptPL();
            calucateMargin();
        });

        // Hides the stop-profit/stop-loss rows when unchecked. submitOpenOrder also ignores their
        // values unless the box is checked.
        mStopPlCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> mStopPlLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE));

        // Pull-to-refresh. It reloads the pair lists if ConfigUtil says they are not loaded, then
        // accounts, account figures, symbol detail and the visible pager page. The spinner is
        // stopped by requestSymbolDetail, through its cache path, its onEnd callback or its
        // null-symbol early return.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!ConfigUtil.getInstance().isTradingPairsLoaded()) {
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).refreshTradingPairLists();
                    } else if (getActivity() instanceof SimulateMainActivity) {
                        ((SimulateMainActivity) getActivity()).refreshTradingPairLists();
                    }
                }
                // A null callback is passed, so the fetched account list is not handled here. The
                // timer later pushes UserUtil's account list into an open account popup.
                UserUtil.getInstance().fetchAllAccounts(null);
                requestAccountTrade();
                requestSymbolDetail();
                // false refreshes only the page currently shown, not all three.
                refreshAllViewPagerData(false);
            }
        });

        // Progress is a percentage from 0 to 100 of the maximum allowed lots, not a lot count.
        mLotsSeekBar.setMin(0.0F);
        mLotsSeekBar.setMax(100.0F);
        mLotsSeekBar.setUserSeekAble(true);
        // Converts finger-driven progress into a lot value in the lots counter. Lots changed in
        // the counter do not move the bar.
        mLotsSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                mIsSeekBarDragging = false;
            }

            @Override
            public void onSeeking(SeekParams seekParams) {

                // Ignores progress changes made while no touch is in progress.
                if (!mIsSeekBarDragging) {
                    return;
                }

                // Without a margin-based maximum, percentages have nothing to scale, so the lots
                // stay as they are.
                if (mTotalValidLots == null || mTotalValidLots.compareTo(BigDecimal.ZERO) == 0) {
                    return;
                }

                // Reads the float progress as a string so BigDecimal parses its decimal text, and
                // drops a trailing percent sign if one is present.
                String progressStr = String.valueOf(mLotsSeekBar.getProgressFloat());
                LogUtils.w("progress is " + progressStr);
                BigDecimal progress = new BigDecimal(progressStr.endsWith("%") ?
                        progressStr.substring(0, progressStr.length() - 1) : progressStr);
                try {
                    // Caps the lots at the symbol's lot maximum, or at 1000 when no detail config
                    // is loaded. For example, valid lots 3.456, lot max 50 and progress 25 give
                    // 3.456 × 25 / 100 = 0.864, which rounds half-up to 0.86. At 100 % the cap
                    // itself is used, rounded to 3.46.
                    BigDecimal maxHands = mTotalValidLots.min(new BigDecimal(mSymbolDetailEntity != null &&
                            mSymbolDetailEntity.getSecConf() != null ? mSymbolDetailEntity.getSecConf().getLotMaxAmount() : "1000"));
                    if (progress.compareTo(new BigDecimal("100")) < 0) {
                        mHandCounterView.setValue(maxHands.multiply(progress).divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP));
                    } else {
                        mHandCounterView.setValue(maxHands.setScale(2, BigDecimal.ROUND_HALF_UP));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                mIsSeekBarDragging = true;
            }
        });

        // Tapping the header drops focus from the input being edited and hides the keyboard.
        mCollapsingToolbarLayout.setOnClickListener(view -> {
            if (getActivity() != null && getActivity().getCurrentFocus() != null) {
                getActivity().getCurrentFocus().clearFocus();
            }
            hideKeyboard(view);
        });

        // Marks buy as the starting direction before the pager and click handlers are set up.
        refreshCurrentTradeMode(TYPE_OP_BUY);
        // Must run before any child-page forwarding. Later code casts pager items 0, 1 and 2 to
        // the hold, order and close fragments.
        initViewPager();
        setOnClickListener(mOrderTypeSelector, mRechargeButton, mOrderListView, mTradeBuySellButton,
                mLastestPriceView, mBuyTypeLayout, mSellTypeLayout, mTransferIcon, mExitSimulateTrade,
                mTradeBuyButton, mTradeSellButton, mLoginButton, mEquityLayout, mTradeKlineView,
                mTvTradeChooseAccount, mTradeTradingPairSwitch, mTradeTradingPairName,
                mTradeHoldTab, mTradeOrderTab, mTradeCloseTab, mAccountTagView, mLv03VerifyTip);

        // Placeholder over the trade content until the first symbol detail, cached or fetched,
        // calls hideSkeleton.
        showSkeleton();
    }

    /**
     * Called after initView. It applies the login state, then loads the symbol that ConfigUtil
     * currently holds as if a symbol-change event had arrived.
     */
    @Override
    public void initData() {
        refreshLoginState();
        onCurrentSymbolChanged(null);
    }

    /**
     * Clears focus from the five counters so no input is left active when the screen returns. If
     * no symbol is selected yet, it reloads both pair lists so checkDefaultSymbol can pick one.
     * Finally it restarts the refresh timer that onPause stopped.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mHandCounterView != null) {
            mHandCounterView.clearFocus();
        }
        if (mPriceCounterView != null) {
            mPriceCounterView.clearFocus();
        }
        if (mTriggerPriceCounterView != null) {
            mTriggerPriceCounterView.clearFocus();
        }
        if (mStopProfitCounterView != null) {
            mStopProfitCounterView.clearFocus();
        }
        if (mStopLossCounterView != null) {
            mStopLossCounterView.clearFocus();
        }
        // Both flags are reset first so checkDefaultSymbol waits for the two fresh replies rather
        // than acting on an older pair.
        if (ConfigUtil.getInstance().getCurrentSymbol() == null) {
            mForexListLoaded = false;
            mCFDListLoaded = false;
            requestForexTradingPairList();
            requestCFDTradingPairList(null);
        }
        autoRefreshListData();
    }

    /**
     * Logged out: shows the login button in place of the trade controls and hides the account tag,
     * balance and equity. INVISIBLE keeps the layout space for balance and equity. Logged in:
     * shows the single buy/sell button and fills in the account figures. mTradeButtonLayout is
     * hidden in both states.
     */
    private void refreshLoginState() {
        if (!UserUtil.getInstance().isLoggedIn()) {
            mAccountTagView.setVisibility(View.GONE);
            mTvTradeChooseAccount.setText(R.string.login);
            mLoginButton.setVisibility(View.VISIBLE);
            mTradeButtonLayout.setVisibility(View.GONE);
            mTradeBuySellButton.setVisibility(View.GONE);
            mBalanceAvailable.setVisibility(View.INVISIBLE);
            mEquityLayout.setVisibility(View.INVISIBLE);
            return;
        }

        // Fills account texts before the views are made visible, so no blank figures flash.
        refreshAccountInfo();

        mLoginButton.setVisibility(View.GONE);
        mTradeButtonLayout.setVisibility(View.GONE);
        mTradeBuySellButton.setVisibility(View.VISIBLE);
        mBalanceAvailable.setVisibility(View.VISIBLE);
        mEquityLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the 500 ms refresh loop. It cancels any running timer first, so at most one loop
     * exists, and does nothing if the fragment is not resumed. Timer callbacks run on a background
     * thread, so the work is posted to the UI thread. There, each tick refreshes the button state,
     * quotes and account texts, and an open account popup. Every 60 and 120 ticks it also
     * re-requests symbol detail and account data.
     */
    private void autoRefreshListData() {
        clearTimer();
        if (!isResumed()) {
            return;
        }
        mRefreshTimer = new Timer();
        mRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Skips the tick if the fragment is leaving or has lost its activity, and also
                // unless isLoading() is true.
                if (isDetached() || isRemoving() ||
                        !isLoading() || getActivity() == null) {
                    return;
                }
                ((AppActivity) getActivity()).runOnUiThread(() -> {
                    // mRefreshCount starts at 0, so the first tick requests account data at once
                    // and then every 120 × 500 ms = 60 s.
                    if (mRefreshCount % 120 == 0) {
                        requestAccountTrade();
                    }

                    // Symbol detail is re-requested on the first tick and every 60 × 500 ms = 30
                    // s. requestSymbolDetail briefly marks the detail as not loaded while its
                    // request is in flight.
                    if (mRefreshCount % 60 == 0) {
                        requestSymbolDetail();
                    }

                    // Incremented on the UI thread, where clearTimer also resets it, so the modulo
                    // checks see a consistent count.
                    ++mRefreshCount;
                    refreshBuyOrSellButton();
                    onQuotesUpdate();
                    // Keeps an open account picker in step with UserUtil's account list while the
                    // timer runs.
                    if (mSelectAccountPopup != null &&
                            mSelectAccountPopup.isShow()) {
                        mSelectAccountPopup.setAccounts(UserUtil.getInstance().getAllAccounts());
                    }
                });
            }
        }, 0, 500);

    }

    /**
     * Stops the loop and zeroes the tick count, so the next start requests account and detail data
     * on its first tick.
     */
    private void clearTimer() {
        mRefreshCount = 0;
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
    }

    public void refreshAccountList() {
    }

    /**
     * Shows the verification tip when a logged-in user's KYC level is not "Lv03" (compared
     * case-insensitively) and the host activity reports that face verification is needed. In every
     * other case the tip is hidden.
     */
    public void refreshVideoBanner() {
        if (getAttachActivity() == null) {
            return;
        }
        if (UserUtil.getInstance().isLoggedIn()
                && UserUtil.getInstance().getUserInfo() != null
                && !"Lv03".equalsIgnoreCase(UserUtil.getInstance().getUserInfo().getKycLevel())) {
            mLv03VerifyTip.setVisibility(getAttachActivity().getCreditCardFace() != null &&
                    getAttachActivity().getCreditCardFace().getNeedFace() ?
                    View.VISIBLE : View.GONE);
        } else {
            mLv03VerifyTip.setVisibility(View.GONE);
        }
    }

    /**
     * Applies a newly loaded symbol detail. The lot counter gets the symbol's step and maximum
     * with a floor of 0, then the button, expected profit/loss and margin are recomputed against
     * the new detail. A null detail leaves the form untouched.
     */
    private void dealSymbolDetail() {
        if (mSymbolDetailEntity == null) {
            return;
        }
        // Without a sec config the lot counter keeps its previous step and limits. The default set
        // in initView and resetTradeForm is step 0.01.
        if (mSymbolDetailEntity.getSecConf() != null) {
            mHandCounterView.setDecimalMode(true, 2);
            mHandCounterView.setStep(new BigDecimal(mSymbolDetailEntity.getSecConf().getLotStepAmount()));
            mHandCounterView.setMaxValue(new BigDecimal(mSymbolDetailEntity.getSecConf().getLotMaxAmount()));
            mHandCounterView.setMinValue(BigDecimal.ZERO);
        }

        // Recomputed after the limits change so the button leaves its loading state and margin
        // uses the new contract figures.
        refreshBuyOrSellButton();
        refreshExceptPL();
        calucateMargin();
    }

    /**
     * Puts the form back to defaults for mCurrentSymbol; callers must ensure that field is
     * non-null. Prices are cleared, lots become 1.00, and if a bid is known the price counter
     * takes the bid as both default and value. Stop-profit and stop-loss defaults are set at the
     * entrust price ± the stops level. For example, buying at 1.10500 with a stops level of
     * 0.00050 gives a stop-profit default of 1.10550 and a stop-loss default of 1.10450.
     */
    private void resetTradeForm() {
        mPriceCounterView.setValue(null);
        mTriggerPriceCounterView.setValue(null);
        mStopProfitCounterView.setValue(null);
        mStopLossCounterView.setValue(null);
        mHandCounterView.setDecimalMode(true, 2);
        // setScale(2) makes the value 1.00, matching the two-decimal lot mode.
        mHandCounterView.setValue(BigDecimal.ONE.setScale(2, BigDecimal.ROUND_HALF_UP));
        // An empty bid leaves the price counters without default values; new BigDecimal would
        // throw on it.
        if (!TextUtils.isEmpty(mCurrentSymbol.getBid())) {
            mPriceCounterView.setDefaultValue(new BigDecimal(mCurrentSymbol.getBid()));
            mPriceCounterView.setValue(new BigDecimal(mCurrentSymbol.getBid()));
            mTriggerPriceCounterView.setDefaultValue(new BigDecimal(mCurrentSymbol.getBid()));

            // getPriceByTradeModeAndEntrustType can return zero when no ticker is cached yet. The
            // defaults then sit at ± the stops level around zero. Parsing errors are swallowed so
            // the rest of the reset still runs.
            try {
                BigDecimal entrustPrice = getPriceByTradeModeAndEntrustType();
                BigDecimal stopsLevelValue = (mSymbolDetailEntity != null ? mSymbolDetailEntity.getStopsLevelValue() : BigDecimal.ZERO);
                mStopProfitCounterView.setDefaultValue(mCurrentTradeMode == TYPE_OP_BUY ?
                        entrustPrice.add(stopsLevelValue) : entrustPrice.subtract(stopsLevelValue));
                mStopLossCounterView.setDefaultValue(mCurrentTradeMode == TYPE_OP_BUY ?
                        entrustPrice.subtract(stopsLevelValue) : entrustPrice.add(stopsLevelValue));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Price precision follows the symbol's digits. It is set after the values so the decimal
        // mode applies to later typing.
        mPriceCounterView.setDecimalMode(true, mCurrentSymbol.getDigits());
        mTriggerPriceCounterView.setDecimalMode(true, mCurrentSymbol.getDigits());
        mStopProfitCounterView.setDecimalMode(true, mCurrentSymbol.getDigits());
        mStopLossCounterView.setDecimalMode(true, mCurrentSymbol.getDigits());
        mHandCounterView.setDecimalMode(true, 2);
        mHandCounterView.setStep(new BigDecimal("0.01"));
    }

    /**
     * Computes the maximum affordable lots (mTotalValidLots) and the margin needed for the current
     * lots, then shows both. The entrust price is ask or bid for market orders, the trigger price
     * for stop orders, and the price counter for limit and stop-limit. The formula is chosen by
     * getMarginMode when getPlatform() is 1, and otherwise by getMarginModeMt5. A failure inside
     * the formulas leaves needMargin empty. A mode value matched by no branch leaves needMargin
     * empty and mTotalValidLots at its previous value.
     */
    private void calucateMargin() {
        if (mSymbolDetailEntity == null) {
            return;
        }
        // Conversion factor for this symbol from the quotes cache, applied to both results.
        BigDecimal exchangeRate = QuotesCacheUtil.getInstance().getExchangeRate(mSymbolDetailEntity, 2);
        String needMargin = "";
        // Logged out or without an account, no margin is computed. The margin view is then
        // cleared, and the max-lots text uses the earlier mTotalValidLots.
        if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getCurrentAccount() != null) {
            try {
                BigDecimal entrustPrice = BigDecimal.ZERO;
                // Market orders price at the live quote side the order would fill on: ask for buy,
                // bid for sell.
                if (mEntrustType == ENTRUST_TYPE_MARKET) {
                    if (mCurrentTradeMode == TYPE_OP_BUY) {
                        entrustPrice = new BigDecimal(mCurrentSymbol.getAsk());
                    } else if (mCurrentTradeMode == TYPE_OP_SELL) {
                        entrustPrice = new BigDecimal(mCurrentSymbol.getBid());
                    }
                } else {
                    // Stop orders are valued at their trigger. Limit and stop-limit orders use the
                    // limit price counter, which may be null and then make the formulas throw into
                    // the catch below.
                    if (mEntrustType == ENTRUST_TYPE_STOP) {
                        entrustPrice = mTriggerPriceCounterView.getValue();
                    } else {
                        entrustPrice = mPriceCounterView.getValue();
                    }
                }
                // The lots counter value used by every needMargin formula below.
                BigDecimal lots = mHandCounterView.getValue();
                // Platform 1 uses getMarginMode. Other platforms use getMarginModeMt5, whose codes
                // map to the same five formulas in a different order.
                if (mSymbolDetailEntity.getPlatform() == 1) {
                    if(mSymbolDetailEntity.getMarginMode() == 0) {
                        // Mode 0 (leverage-based). valid = freeMargin / contractSize ×
                        // accountLeverage / (marginRatio × rate), rounding down at 6 decimals. For
                        // example, 1000 / 100000 = 0.010000, × 100 = 1.000000, / (1 × 1) =
                        // 1.000000 lot. Rounding down keeps the maximum from overshooting the free
                        // margin.
                        mTotalValidLots = new BigDecimal(UserUtil.getInstance().getCurrentAccount().getFreeMargin())
                                .divide(mSymbolDetailEntity.getContractSize(), 6, BigDecimal.ROUND_DOWN)
                                .multiply(new BigDecimal(UserUtil.getInstance().getCurrentAccount().getLeverage()))
                                .divide(new BigDecimal(mSymbolDetailEntity.getMarginRatio()).multiply(exchangeRate), 6, BigDecimal.ROUND_DOWN);
                        // Mode 0 margin = lots × contractSize / accountLeverage × marginRatio ×
                        // rate. For example, 0.5 × 100000 / 100 = 500.000000, × 1 × 1 =
                        // 500.000000.
                        needMargin = lots.multiply(mSymbolDetailEntity.getContractSize())
                                .divide(new BigDecimal(UserUtil.getInstance().getCurrentAccount().getLeverage()), 6 ,BigDecimal.ROUND_HALF_UP)
                                .multiply(new BigDecimal(mSymbolDetailEntity.getMarginRatio())).setScale(6, BigDecimal.ROUND_HALF_UP)
                                .multiply(exchangeRate).toPlainString();
                    } else if(mSymbolDetailEntity.getMarginMode() == 1) {
                        // Mode 1 uses price and no leverage. valid = freeMargin / contractSize /
                        // entrustPrice / (marginRatio × rate). For example, with free margin
                        // 10000, contract 100, price 2000 and ratio 0.05, the result is 10000 /
                        // 100 / 2000 / 0.05 = 1 lot.
                        mTotalValidLots = new BigDecimal(UserUtil.getInstance().getCurrentAccount().getFreeMargin())
                                .divide(mSymbolDetailEntity.getContractSize(), 6, BigDecimal.ROUND_DOWN)
                                .divide(entrustPrice, 6, BigDecimal.ROUND_DOWN)
                                .divide(new BigDecimal(mSymbolDetailEntity.getMarginRatio()).multiply(exchangeRate), 6, BigDecimal.ROUND_DOWN);
                        // Mode 1 margin = lots × contractSize × entrustPrice × marginRatio × rate.
                        // For example, 1 × 100 × 2000 × 0.05 = 10000.
                        needMargin = lots.multiply(mSymbolDetailEntity.getContractSize()).multiply(entrustPrice)
                                .multiply(new BigDecimal(mSymbolDetailEntity.getMarginRatio())).setScale(6, BigDecimal.ROUND_HALF_UP)
                                .multiply(exchangeRate).toPlainString();
                    } else if(mSymbolDetailEntity.getMarginMode() == 2) {
                        // Mode 2 uses a fixed initial margin per lot. valid = freeMargin /
                        // (marginInitial × marginRatio × rate). For example, 1000 / (500 × 1 × 1)
                        // = 2 lots.
                        mTotalValidLots = new BigDecimal(UserUtil.getInstance().getCurrentAccount().getFreeMargin())
                                .divide(new BigDecimal(mSymbolDetailEntity.getMarginInitial()).multiply(new BigDecimal(mSymbolDetailEntity.getMarginRatio())).multiply(exchangeRate), 6, BigDecimal.ROUND_DOWN);
                        // Mode 2 margin = lots × marginInitial × marginRatio × rate, with no
                        // dependence on price or leverage.
                        needMargin = lots.multiply(new BigDecimal(mSymbolDetailEntity.getMarginInitial()).multiply(new BigDecimal(mSymbolDetailEntity.getMarginRatio()))).setScale(6, BigDecimal.ROUND_HALF_UP)
                                .multiply(exchangeRate).toPlainString();
                    } else if(mSymbolDetailEntity.getMarginMode() == 3) {
                        // Mode 3 divides by the symbol detail's own leverage rather than the
                        // account's. valid = freeMargin / (contractSize × price / symbolLeverage ×
                        // marginRatio × rate).
                        mTotalValidLots = new BigDecimal(UserUtil.getInstance().getCurrentAccount().getFreeMargin())
                                .divide(mSymbolDetailEntity.getContractSize().multiply(entrustPrice).divide(new BigDecimal(mSymbolDetailEntity.getLeverage()), 6, BigDecimal.ROUND_DOWN).multiply(BigDecimal.ONE).multiply(new BigDecimal(mSymbolDetailEntity.getMarginRatio())).multiply(exchangeRate), 6, BigDecimal.ROUND_DOWN);
                        // Mode 3 margin = lots × contractSize × price / symbolLeverage ×
                        // marginRatio × rate. Unlike the other branches, this result is not
                        // re-scaled to 6 decimals before the rate is applied.
                        needMargin = lots.multiply(mSymbolDetailEntity.getContractSize()).multiply(entrustPrice)
                                .divide(new BigDecimal(mSymbolDetailEntity.getLeverage()), 6, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal.ONE).multiply(new BigDecimal(mSymbolDetailEntity.getMarginRatio())).multiply(exchangeRate).toPlainString();
                    } else if(mSymbolDetailEntity.getMarginMode() == 4) {
                        // Mode 4 combines price and account leverage. valid = freeMargin /
                        // contractSize / price / (marginRatio × rate) × accountLeverage.
                        mTotalValidLots = new BigDecimal(UserUtil.getInstance().getCurrentAccount().getFreeMargin())
                                .divide(mSymbolDetailEntity.getContractSize(), 6, BigDecimal.ROUND_DOWN)
                                .divide(entrustPrice, 6, BigDecimal.ROUND_DOWN)
                                .divide(new BigDecimal(mSymbolDetailEntity.getMarginRatio()).multiply(exchangeRate), 6, BigDecimal.ROUND_DOWN)
                                .multiply(new BigDecimal(UserUtil.getInstance().getCurrentAccount().getLeverage()));
                        // Mode 4 margin = lots × contractSize × price / accountLeverage ×
                        // marginRatio × rate.
                        needMargin = lots.multiply(mSymbolDetailEntity.getContractSize()).multiply(entrustPrice)
                                .divide(new BigDecimal(UserUtil.getInstance().getCurrentAccount().getLeverage()), 6, BigDecimal.ROUND_HALF_UP)
                                .multiply(new BigDecimal(mSymbolDetailEntity.getMarginRatio())).setScale(6, BigDecimal.ROUND_HALF_UP)
                                .multiply(exchangeRate).toPlainString();
                    }
                } else {
                    // This Mt5 code 0 uses the same leverage formula as platform mode 0.
                    if(mSymbolDetailEntity.getMarginModeMt5() == 0) {
                        mTotalValidLots = new BigDecimal(UserUtil.getInstance().getCurrentAccount().getFreeMargin())
                                .divide(mSymbolDetailEntity.getContractSize(), 6, BigDecimal.ROUND_DOWN)
                                .multiply(new BigDecimal(UserUtil.getInstance().getCurrentAccount().getLeverage()))
                                .divide(new BigDecimal(mSymbolDetailEntity.getMarginRatio()).multiply(exchangeRate), 6, BigDecimal.ROUND_DOWN);
                        needMargin = lots.multiply(mSymbolDetailEntity.getContractSize())
                                .divide(new BigDecimal(UserUtil.getInstance().getCurrentAccount().getLeverage()), 6 ,BigDecimal.ROUND_HALF_UP)
                                .multiply(new BigDecimal(mSymbolDetailEntity.getMarginRatio())).setScale(6, BigDecimal.ROUND_HALF_UP)
                                .multiply(exchangeRate).toPlainString();
                    } else if(mSymbolDetailEntity.getMarginModeMt5() == 1) {
                        // This Mt5 code 1 uses the fixed initial-margin formula of platform mode
                        // 2.
                        mTotalValidLots = new BigDecimal(UserUtil.getInstance().getCurrentAccount().getFreeMargin())
                                .divide(new BigDecimal(mSymbolDetailEntity.getMarginInitial()).multiply(new BigDecimal(mSymbolDetailEntity.getMarginRatio())).multiply(exchangeRate), 6, BigDecimal.ROUND_DOWN);
                        needMargin = lots.multiply(new BigDecimal(mSymbolDetailEntity.getMarginInitial()).multiply(new BigDecimal(mSymbolDetailEntity.getMarginRatio()))).setScale(6, BigDecimal.ROUND_HALF_UP)
                                .multiply(exchangeRate).toPlainString();
                    } else if(mSymbolDetailEntity.getMarginModeMt5() == 2) {
                        // This Mt5 code 2 uses the price-based formula of platform mode 1.
                        mTotalValidLots = new BigDecimal(UserUtil.getInstance().getCurrentAccount().getFreeMargin())
                                .divide(mSymbolDetailEntity.getContractSize(), 6, BigDecimal.ROUND_DOWN)
                                .divide(entrustPrice, 6, BigDecimal.ROUND_DOWN)
                                .divide(new BigDecimal(mSymbolDetailEntity.getMarginRatio()).multiply(exchangeRate), 6, BigDecimal.ROUND_DOWN);
                        needMargin = lots.multiply(mSymbolDetailEntity.getContractSize()).multiply(entrustPrice)
                                .multiply(new BigDecimal(mSymbolDetailEntity.getMarginRatio())).setScale(6, BigDecimal.ROUND_HALF_UP)
                                .multiply(exchangeRate).toPlainString();
                    } else if(mSymbolDetailEntity.getMarginModeMt5() == 3) {
                        // This Mt5 code 3 uses the symbol-leverage formula of platform mode 3.
                        mTotalValidLots = new BigDecimal(UserUtil.getInstance().getCurrentAccount().getFreeMargin())
                                .divide(mSymbolDetailEntity.getContractSize().multiply(entrustPrice).divide(new BigDecimal(mSymbolDetailEntity.getLeverage()), 6, BigDecimal.ROUND_DOWN).multiply(BigDecimal.ONE).multiply(new BigDecimal(mSymbolDetailEntity.getMarginRatio())).multiply(exchangeRate), 6, BigDecimal.ROUND_DOWN);
                        needMargin = lots.multiply(mSymbolDetailEntity.getContractSize()).multiply(entrustPrice)
                                .divide(new BigDecimal(mSymbolDetailEntity.getLeverage()), 6, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal.ONE).multiply(new BigDecimal(mSymbolDetailEntity.getMarginRatio())).multiply(exchangeRate).toPlainString();
                    } else if(mSymbolDetailEntity.getMarginModeMt5() == 4) {
                        // This Mt5 code 4 uses the price-and-account-leverage formula of platform
                        // mode 4.
                        mTotalValidLots = new BigDecimal(UserUtil.getInstance().getCurrentAccount().getFreeMargin())
                                .divide(mSymbolDetailEntity.getContractSize(), 6, BigDecimal.ROUND_DOWN)
                                .divide(entrustPrice, 6, BigDecimal.ROUND_DOWN)
                                .divide(new BigDecimal(mSymbolDetailEntity.getMarginRatio()).multiply(exchangeRate), 6, BigDecimal.ROUND_DOWN)
                                .multiply(new BigDecimal(UserUtil.getInstance().getCurrentAccount().getLeverage()));
                        needMargin = lots.multiply(mSymbolDetailEntity.getContractSize()).multiply(entrustPrice)
                                .divide(new BigDecimal(UserUtil.getInstance().getCurrentAccount().getLeverage()), 6, BigDecimal.ROUND_HALF_UP)
                                .multiply(new BigDecimal(mSymbolDetailEntity.getMarginRatio())).setScale(6, BigDecimal.ROUND_HALF_UP)
                                .multiply(exchangeRate).toPlainString();
                    }
                }
            } catch (Exception e) {
                // Division by zero, for example a zero entrust price or leverage, or an unparsable
                // number string lands here. needMargin then stays empty.
                e.printStackTrace();
            }
        }

        try {
            // The displayed maximum is min(valid lots, lot max or 1000), the same cap the seek bar
            // uses, with negatives shown as 0.
            BigDecimal maxHands = mTotalValidLots.min(new BigDecimal(mSymbolDetailEntity != null &&
                    mSymbolDetailEntity.getSecConf() != null ? mSymbolDetailEntity.getSecConf().getLotMaxAmount() : "1000"));
            mMaxLotsView.setText(getString(R.string.max_lots_hands, FormatUtil.formatBalance(maxHands.compareTo(BigDecimal.ZERO) < 0 ? "0" : maxHands.toPlainString())));
            // Stored even when empty, so later checks that test TextUtils.isEmpty(mNeedMargin)
            // skip the margin comparison.
            mNeedMargin = TextUtils.isEmpty(needMargin) ? "" : needMargin ;
            // The currency suffix is read only when needMargin is non-empty, which happens only
            // when an account exists, so getCurrentAccount is not null at that point.
            mNeedMarinView.setText(TextUtils.isEmpty(needMargin) ? "" : FormatUtil.formatBalance(needMargin) + UserUtil.getInstance().getCurrentAccount().getBaseCurrency());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when a current account exists and UserIntReader.read() returns 1. It removes stop-limit
     * from the order-type list and switches an active stop-limit back to market on account change.
     */
    private boolean isMt4Account() {
        return UserUtil.getInstance().getCurrentAccount() != null && UserIntReader.read() == 1;
    }

    /**
     * Loads CFD pairs. A null subCategory asks for the top level, which stores symbols and
     * categories, marks the CFD list loaded and lets checkDefaultSymbol run. When more than one
     * sub-category comes back, one further call is made per category key, and the result of each
     * is stored with setCfdSubSymbols under that key.
     */
    private void requestCFDTradingPairList(Integer subCategory) {
        // Captured before the request. A reply arriving after the account version or key has
        // changed is discarded, so another account's list does not overwrite the store.
        final long accountVersion = UserUtil.getInstance().getUserVersion();
        final String accountKey = ConfigUtil.getInstance().getAccountKey();
        BaseRequest request =
                EasyHttp.post(this);
        TradingPairListV2Api tradingPairListV2Api = new TradingPairListV2Api();
        tradingPairListV2Api.setAppCategory(2);
        // The account-side readers are used when an account is selected, and the config-side
        // readers when none is.
        tradingPairListV2Api.setAccountId(UserUtil.getInstance().getCurrentAccount() != null ? UserAccountNameAccessor.getAccountName() : null);
        tradingPairListV2Api.setEnv(UserUtil.getInstance().getCurrentAccount() != null ? UserTextReader.read() : ConfigStringReader.read());
        tradingPairListV2Api.setGroup(UserUtil.getInstance().getCurrentAccount() != null ? UserStringReader.read() : ConfigTextReader.read());
        tradingPairListV2Api.setPlatform(UserUtil.getInstance().getCurrentAccount() != null ? UserIntReader.read() : ConfigIntReader.read());
        request.api(tradingPairListV2Api)
                .request(new HttpCallback<HttpData<TradingPairListV2Api.Bean>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<TradingPairListV2Api.Bean> result) {
                        if (accountVersion != UserUtil.getInstance().getUserVersion() ||
                                !TextUtils.equals(accountKey, ConfigUtil.getInstance().getAccountKey())) {
                            return;
                        }
                        if (result == null) {
                            return;
                        }

                        // Top-level reply. mCFDListLoaded becomes true even when the reply had no
                        // symbols, so an empty CFD list does not block symbol selection.
                        if (subCategory == null) {
                            if (result.getData() != null &&
                                    result.getData().getSymbols() != null &&
                                    !result.getData().getSymbols().isEmpty()) {
                                ConfigUtil.getInstance().setCfdSymbols(result.getData().getSymbols());
                                ConfigUtil.getInstance().setCfdCategories(result.getData().getSubCategories());
                            }
                            mCFDListLoaded = true;
                            checkDefaultSymbol();
                            // A single sub-category gets no extra request, since the top-level
                            // list already covers it.
                            if (result.getData() != null &&
                                    result.getData().getSubCategories() != null &&
                                    result.getData().getSubCategories().size() > 1) {
                                for (SymbolTypeKeyValueEntity value : result.getData().getSubCategories()) {
                                    requestCFDTradingPairList(value.getKey());
                                }
                            }
                        } else {
                            // Sub-category replies with no symbols leave the stored sub-list
                            // unchanged.
                            if (result.getData() != null &&
                                    result.getData().getSymbols() != null &&
                                    !result.getData().getSymbols().isEmpty()) {
                                ConfigUtil.getInstance().setCfdSubSymbols(subCategory, result.getData().getSymbols());
                            }
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Loads forex pairs with app category 1. Unlike the CFD loader, an empty or missing reply
     * leaves mForexListLoaded false, so checkDefaultSymbol waits until a non-empty forex list
     * arrives.
     */
    private void requestForexTradingPairList() {
        final long accountVersion = UserUtil.getInstance().getUserVersion();
        final String accountKey = ConfigUtil.getInstance().getAccountKey();
        BaseRequest request = EasyHttp.post(this);
        TradingPairListV2Api tradingPairListV2Api = new TradingPairListV2Api();
        tradingPairListV2Api.setAppCategory(1);
        tradingPairListV2Api.setAccountId(UserUtil.getInstance().getCurrentAccount() != null ? UserAccountNameAccessor.getAccountName() : null);
        tradingPairListV2Api.setEnv(UserUtil.getInstance().getCurrentAccount() != null ? UserTextReader.read() : ConfigStringReader.read());
        tradingPairListV2Api.setGroup(UserUtil.getInstance().getCurrentAccount() != null ? UserStringReader.read() : ConfigTextReader.read());
        tradingPairListV2Api.setPlatform(UserUtil.getInstance().getCurrentAccount() != null ? UserIntReader.read() : ConfigIntReader.read());
        request.api(tradingPairListV2Api)
                .request(new HttpCallback<HttpData<TradingPairListV2Api.Bean>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<TradingPairListV2Api.Bean> result) {
                        if (accountVersion != UserUtil.getInstance().getUserVersion() ||
                                !TextUtils.equals(accountKey, ConfigUtil.getInstance().getAccountKey())) {
                            return;
                        }
                        if (result == null) {
                            return;
                        }

                        // An empty forex list stores nothing and does not mark the list as loaded.
                        if (result.getData() == null ||
                                result.getData().getSymbols() == null ||
                                result.getData().getSymbols().isEmpty()) {
                            return;
                        }

                        ConfigUtil.getInstance().setForexSymbols(result.getData().getSymbols());
                        ConfigUtil.getInstance().setForexCategories(result.getData().getSubCategories());
                        mForexListLoaded = true;
                        checkDefaultSymbol();
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Chooses a symbol once both lists are in. If none is selected, or the selected one is not in
     * the combined forex and CFD list, MainActivity.DEFAULT_SYMBOL is chosen. If the default is
     * not listed and no symbol is selected, the first listed symbol is used. A selected but
     * unlisted symbol stays selected when the default is absent. onCurrentSymbolChanged is called
     * directly so the form updates at once.
     */
    private void checkDefaultSymbol() {
        if (!mForexListLoaded || !mCFDListLoaded) {
            return;
        }
        ArrayList<SymbolEntity> allSymbols = new ArrayList<>();
        allSymbols.addAll(ConfigUtil.getInstance().getForexSymbols());
        allSymbols.addAll(ConfigUtil.getInstance().getCfdSymbols());

        if (allSymbols.isEmpty()) {
            return;
        }
        // Symbols are matched by their symbol code string, not by object identity.
        boolean isSymbolExist = ConfigUtil.getInstance().getCurrentSymbol() != null && allSymbols
                .stream().anyMatch(m -> m.getSymbol().equals(ConfigUtil.getInstance().getCurrentSymbol().getSymbol()));

        if (!isSymbolExist || ConfigUtil.getInstance().getCurrentSymbol() == null) {
            for (SymbolEntity symbol : allSymbols) {
                if (symbol.getSymbol().equals(MainActivity.DEFAULT_SYMBOL)) {
                    ConfigUtil.getInstance().setCurrentSymbol(symbol);
                    onCurrentSymbolChanged(null);
                    break;
                }
            }

            if (ConfigUtil.getInstance().getCurrentSymbol() == null && !allSymbols.isEmpty()) {
                ConfigUtil.getInstance().setCurrentSymbol(allSymbols.get(0));
                onCurrentSymbolChanged(null);
            }
        }

    }

    /**
     * Fetches fresh figures for the current account. It does nothing when logged out or without an
     * account. A reply is ignored if the user version changed meanwhile. Otherwise the figures
     * update the live or the demo account according to simulate mode, and the account texts are
     * repainted.
     */
    public void requestAccountTrade() {
        if (!UserUtil.getInstance().isLoggedIn() ||
                UserUtil.getInstance().getCurrentAccount() == null) {
            return;
        }
        final long accountVersion = UserUtil.getInstance().getUserVersion();
        BaseRequest request =
                EasyHttp.get(this);
        AccountTradeApi accountTradeApi = new AccountTradeApi();
        accountTradeApi.setAccountId(UserUtil.getInstance().getCurrentAccount().getId());
        request.api(accountTradeApi)
                .request(new HttpCallback<HttpData<AccountEntity>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<AccountEntity> result) {
                        // Only the user version is compared here, not the account key as the
                        // pair-list and detail requests do.
                        if (accountVersion != UserUtil.getInstance().getUserVersion()) {
                            return;
                        }
                        if (result != null && result.getData() != null) {
                            if (!ConfigUtil.getInstance().isSimulateMode()) {
                                UserUtil.getInstance().updateCurrentAccount(result.getData());
                            } else {
                                UserUtil.getInstance().updateDemoAccount(result.getData());
                            }
                        }
                        // Runs even when the reply had no data, repainting from whatever account
                        // UserUtil holds.
                        refreshAccountInfo();
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    /**
     * Repaints the header and asset texts from UserUtil's current account. It skips the work if
     * the fragment has no context, is detached or removing, or isLoading() is false. Simulate mode
     * swaps the account picker, tag and transfer icon for an exit button. Without an account it
     * shows a zero USD balance and "Demo" or the login label.
     */
    private void refreshAccountInfo() {
        if (getContext() == null ||
                isDetached() ||
                isRemoving() ||
                !isLoading()) {
            return;
        }

        if (UserUtil.getInstance().getCurrentAccount() != null) {
            if (ConfigUtil.getInstance().isSimulateMode()) {
                mExitSimulateTrade.setVisibility(View.VISIBLE);
                mTvTradeChooseAccount.setVisibility(View.GONE);
                mAccountTagView.setVisibility(View.GONE);
                mTransferIcon.setVisibility(View.GONE);
            } else {
                mExitSimulateTrade.setVisibility(View.GONE);
                mTvTradeChooseAccount.setVisibility(View.VISIBLE);
                mAccountTagView.setVisibility(View.VISIBLE);
                mTransferIcon.setVisibility(View.VISIBLE);
            }
            // The picker shows the account's login number. The tag shows "MAM" for MAM accounts
            // and the account's own tag otherwise.
            mTvTradeChooseAccount.setText(String.valueOf(UserUtil.getInstance().getCurrentAccount().getLogin()));
            mAccountTagView.setText(UserUtil.getInstance().getCurrentAccount().isMamAccount() ? "MAM" : UserUtil.getInstance().getCurrentAccount().getTag());
            // 可用资金:
            mBalanceAvailable.setText(getString(R.string.balance_available,
                    FormatUtil.formatBalance(UserUtil.getInstance().getCurrentAccount().getFreeMargin()),
                    TextUtils.isEmpty(UserUtil.getInstance().getCurrentAccount().getBaseCurrency()) ? "" : UserAccountStringAccessor.getAccountString()));
            // The plain setText above is replaced by this two-colour span: the label in hint
            // colour and the amount in normal text colour.
            SpanUtils spanUtils = SpanUtils.with(mBalanceAvailable);
            spanUtils.append(getString(R.string.available_balance_colon));
            spanUtils.setForegroundColor(getResources().getColor(R.color.common_text_hint_color));
            spanUtils.append(FormatUtil.formatBalance(UserUtil.getInstance().getCurrentAccount().getFreeMargin()) + (TextUtils.isEmpty(UserUtil.getInstance().getCurrentAccount().getBaseCurrency()) ? "" : UserAccountStringAccessor.getAccountString()));
            spanUtils.setForegroundColor(getResources().getColor(R.color.common_text_color));
            spanUtils.create();
            // 总资产:
            mItemAssetsEquity.setText(FormatUtil.formatBalance(UserUtil.getInstance().getCurrentAccount().getEquity()));

            // 资产展开
            // 结余
            mItemAssetsBalance.setText(FormatUtil.formatBalance(UserUtil.getInstance().getCurrentAccount().getBalanceOrDefault()));
            // 浮动盈亏
            mItemAssetsHoldPl.setText(FormatUtil.wrapLtr(TextUtils.isEmpty(UserUtil.getInstance().getCurrentAccount().getPositionProfit()) ? "0.00" : FormatUtil.formatBalance(UserUtil.getInstance().getCurrentAccount().getPositionProfit())));
            // 库存费
            mItemAssetsStorage.setText(FormatUtil.formatBalance(UserUtil.getInstance().getCurrentAccount().getStorage()));
            mItemAssetsBenefitMoney.setText(FormatUtil.formatBalance(UserUtil.getInstance().getCurrentAccount().getMargin()));
            // 可用资金
            mItemAssetsPrepay.setText(FormatUtil.formatBalance(UserUtil.getInstance().getCurrentAccount().getFreeMargin()));
            // 账户保证金率
            mItemAssetsMarginRatio.setText(FormatUtil.wrapLtr(UserUtil.getInstance().getCurrentAccount().getMarginLevel() == null ? "0.00%" : new BigDecimal(UserUtil.getInstance().getCurrentAccount().getMarginLevel()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "%"));

        } else {
            mExitSimulateTrade.setVisibility(View.GONE);
            mTvTradeChooseAccount.setVisibility(View.VISIBLE);
            // 可用资金：
            SpanUtils spanUtils = SpanUtils.with(mBalanceAvailable);
            spanUtils.append(getString(R.string.available_balance_colon));
            spanUtils.setForegroundColor(getResources().getColor(R.color.common_text_hint_color));
            spanUtils.append(FormatUtil.formatBalance("0") + "USD");
            spanUtils.setForegroundColor(getResources().getColor(R.color.common_text_color));
            spanUtils.create();

            // With no current account, a logged-in user sees "Demo" in the picker and a logged-out
            // user sees the login label.
            mTvTradeChooseAccount.setText(UserUtil.getInstance().isLoggedIn() ? "Demo" : getResources().getString(R.string.login));
            mAccountTagView.setVisibility(View.GONE);
        }

    }

    /**
     * Applies a ticker to the current symbol and the price header. The work is posted to the UI
     * thread, which runs it at once when the caller is already there, as the timer path is. Ask,
     * bid, high, low and rose are copied into mCurrentSymbol, so later reads of getAsk/getBid see
     * the live quote. Only counter defaults are updated, so values the user typed are kept.
     * Profit/loss and margin are then recomputed.
     */
    private void updateCurrentSymbolData(final TickerEntity ticker) {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (mCurrentSymbol == null ||
                    mTradeBuyPrice == null ||
                    mTradeSellPrice == null) {
                return;
            }
            // 实时价格
            mCurrentSymbol.setAsk(ticker.getAsk());
            mCurrentSymbol.setAsk(ticker.getAsk());
            mCurrentSymbol.setBid(ticker.getBid());
            mCurrentSymbol.setBid(ticker.getBid());
            mCurrentSymbol.setHigh(ticker.getHigh());
            mCurrentSymbol.setLow(ticker.getLow());
            mCurrentSymbol.setHigh(ticker.getHigh());
            mCurrentSymbol.setLow(ticker.getLow());
            // 涨跌幅
            mCurrentSymbol.setRose(ticker.getRose());
            // Prices are rounded half-up to the symbol's digits, for example ask "1.234567" with 5
            // digits shows 1.23457. Rose is a fraction: 0.01234 × 100 = 1.234, which shows 1.23%,
            // and an empty rose shows 0.00%.
            try {

                // 实时价格
                mTradeBuyPrice.setText(new BigDecimal(ticker.getAsk()).setScale(mCurrentSymbol.getDigits(), BigDecimal.ROUND_HALF_UP).toPlainString());
                mTradeSellPrice.setText(new BigDecimal(ticker.getBid()).setScale(mCurrentSymbol.getDigits(), BigDecimal.ROUND_HALF_UP).toPlainString());
                // 点差
                mTradeDianchaView.setText(ticker.getSpreadDiff());
                // 涨跌幅
                mTradeRoseView.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(ticker.getRose()));
                mTradeRoseView.setText(FormatUtil.wrapLtr(new BigDecimal(TextUtils.isEmpty(ticker.getRose()) ? "0" : ticker.getRose()).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP) + "%"));
                // Defaults follow the bid, so an empty counter proposes the live price without
                // changing entered values.
                mPriceCounterView.setDefaultValue(new BigDecimal(mCurrentSymbol.getBid()));
                mTriggerPriceCounterView.setDefaultValue(new BigDecimal(mCurrentSymbol.getBid()));

                // Stop defaults sit one stops level beyond the entrust price on the profit and
                // loss sides, as in resetTradeForm.
                BigDecimal entrustPrice = getPriceByTradeModeAndEntrustType();
                BigDecimal stopsLevelValue = (mSymbolDetailEntity != null ? mSymbolDetailEntity.getStopsLevelValue() : BigDecimal.ZERO);
                mStopProfitCounterView.setDefaultValue(mCurrentTradeMode == TYPE_OP_BUY ?
                        entrustPrice.add(stopsLevelValue) : entrustPrice.subtract(stopsLevelValue));
                mStopLossCounterView.setDefaultValue(mCurrentTradeMode == TYPE_OP_BUY ?
                        entrustPrice.subtract(stopsLevelValue) : entrustPrice.add(stopsLevelValue));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs outside the try so a bad ticker string still leaves the profit/loss and margin
            // texts current.
            refreshExceptPL();
            calucateMargin();
        });
    }

    /**
     * Timer entry point. It forwards quotes to the visible child page when that page is holdings
     * (0) or orders (1); the closed page gets nothing. It applies the cached ticker if the
     * ticker's symbol code matches. It repaints account figures, and refreshes stop profit/loss if
     * the stop box is checked.
     */
    public void onQuotesUpdate() {
        if (mCurrentSymbol == null) {
            return;
        }

        // getItem returns the fragment added at that index in initViewPager. The casts rely on
        // hold being 0 and orders being 1.
        if (mVpTradePager != null) {
            if (mVpTradePager.getCurrentItem() == 0) {
                ((HoldFragment) mPagerAdapter.getItem(mVpTradePager.getCurrentItem())).onQuotesUpdate();
            } else if (mVpTradePager.getCurrentItem() == 1) {
                ((OrderFragment) mPagerAdapter.getItem(mVpTradePager.getCurrentItem())).onQuotesUpdate();
            }
        }

        // The cache is queried by symbol code, and the code is compared again before applying so a
        // mismatched ticker cannot overwrite the current symbol's prices.
        TickerEntity ticker = QuotesCacheUtil.getInstance().getLatestTicker(mCurrentSymbol.getSymbol());
        if (ticker != null &&
                ticker.getSymbol().equals(mCurrentSymbol.getSymbol())) {
            updateCurrentSymbolData(ticker);
        }
        refreshAccountInfo();
        if (mStopPlCheckbox.isChecked()) {
            refreshExceptPL();
        }
    }

    /**
     * Loads the trading rules for the current symbol under the current account. The captured
     * account version, key, symbol and a new serial identify this request. The loaded marker is
     * cleared first, so the trade button shows loading until detail arrives. A cached detail for
     * the same parameters is applied at once and marked loaded, and the network request still runs
     * to replace it. Only the reply passing isCurrentDetailRequest is applied and cached.
     */
    public void requestSymbolDetail() {
        // Without a symbol nothing can load. The pull-to-refresh spinner is stopped here because
        // no request will stop it.
        if (mCurrentSymbol == null) {
            mRefreshLayout.finishRefresh();
            return;
        }
        final String symbol = mCurrentSymbol.getSymbol();
        final String accountId = UserUtil.getInstance().getCurrentAccount() == null ? "" : UserAccountNameAccessor.getAccountName();
        final String env = UserUtil.getInstance().getCurrentAccount() == null ? ConfigStringReader.read() : UserTextReader.read();
        final String companyId = UserUtil.getInstance().getCurrentAccount() == null ? SecondaryConfigValue.getSecondaryConfigValue() : UserSecondaryValue.getUserSecondaryValue();
        final String level = UserUtil.getInstance().getCurrentAccount() == null ? ConfigLevelValue.read() : UserLevelValue.getUserLevelValue();
        final long accountVersion = UserUtil.getInstance().getUserVersion();
        final String accountKey = ConfigUtil.getInstance().getAccountKey();
        // Pre-increment, so this request's serial is the new current one and any reply from an
        // earlier call fails isCurrentDetailRequest.
        final long requestSerial = ++mDetailRequestSerial;
        // Marks the detail as not matching the current account. refreshBuyOrSellButton then
        // disables the button, which stays disabled until the cache or the reply sets the version
        // again.
        mLoadedDetailAccountVersion = -1L;
        refreshBuyOrSellButton();

        // The cache key is account, symbol, env, company id and level, the same values the request
        // sends.
        SymbolDetailEntity cacheDetail = ConfigUtil.getInstance().loadSymbolDetail(
                accountId,
                symbol,
                env,
                companyId,
                level
        );
        if (cacheDetail != null) {
            mSymbolDetailEntity = cacheDetail;
            mLoadedDetailAccountVersion = accountVersion;
            mLoadedDetailAccountKey = accountKey;
            mLoadedDetailSymbol = symbol;
            dealSymbolDetail();
            mRefreshLayout.finishRefresh();
            hideSkeleton();
        }

        BaseRequest request =
                EasyHttp.get(this);
        TradingPairDetailApi tradingPairDetailApi = new TradingPairDetailApi();
        tradingPairDetailApi.setAccountId(accountId);
        tradingPairDetailApi.setEnv(env);
        // companyId is sent as the platform field and level as the group field.
        tradingPairDetailApi.setPlatform(companyId);
        tradingPairDetailApi.setGroup(level);
        tradingPairDetailApi.setSymbol(symbol);
        request.api(tradingPairDetailApi)
                .request(new HttpCallback<HttpData<SymbolDetailEntity>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {
                        // onEnd runs after success and after failure, so the spinner and skeleton
                        // are cleared even if the request fails.
                        mRefreshLayout.finishRefresh();
                        hideSkeleton();
                    }

                    @Override
                    public void onSucceed(HttpData<SymbolDetailEntity> result) {
                        // Replies from an older request, or for a different account version, key
                        // or symbol, are dropped without touching the form.
                        if (!isCurrentDetailRequest(accountVersion, accountKey, symbol, requestSerial)) {
                            return;
                        }
                        if (result == null || result.getData() == null) {
                            return;
                        }

                        // The reply replaces the detail, is cached for the next call, and is
                        // marked as loaded for exactly the parameters it was requested with.
                        mSymbolDetailEntity = result.getData();
                        ConfigUtil.getInstance().cacheSymbolDetail(
                                mSymbolDetailEntity,
                                accountId,
                                symbol,
                                env,
                                companyId,
                                level
                        );
                        mLoadedDetailAccountVersion = accountVersion;
                        mLoadedDetailAccountKey = accountKey;
                        mLoadedDetailSymbol = symbol;
                        dealSymbolDetail();
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    /**
     * Builds the three child pages at fixed indexes: 0 holdings, 1 orders and 2 closed trades.
     * Other methods cast getItem results by these indexes, so the addFragment order must stay as
     * it is. The hold tab starts selected to match page 0.
     */
    private void initViewPager() {
        mTradeHoldTab.setSelected(true);
        mTradeHoldTabLine.setVisibility(View.VISIBLE);
        mTradeOrderTab.setSelected(false);
        mTradeOrderTabLine.setVisibility(View.GONE);
        mTradeCloseTab.setSelected(false);
        mTradeCloseTabLine.setVisibility(View.GONE);
        // The child fragment manager ties the pages to this fragment's lifecycle.
        mPagerAdapter = new FragmentPagerAdapter<>(getChildFragmentManager());
        mHoldFragment = HoldFragment.newInstance(0);
        mPagerAdapter.addFragment(mHoldFragment, getString(R.string.trade_hold));
        mOrderFragment = OrderFragment.newInstance(0);
        mPagerAdapter.addFragment(mOrderFragment, getString(R.string.trade_order));
        mCloseFragment = CloseFragment.newInstance(0);
        mPagerAdapter.addFragment(mCloseFragment, getString(R.string.trade_close));
        mVpTradePager.setAdapter(mPagerAdapter);
        mVpTradePager.addOnPageChangeListener(this);
    }

    /**
     * Lists the entrust types with the current one marked selected. Choosing one goes through
     * refreshEntrustType, so visibility and calculations follow it. Focus and keyboard are cleared
     * first so the bottom sheet is not pushed up by the keyboard.
     */
    private void showOrderTypeBottomPopup() {
        clearInputFocus();
        ArrayList<OrderTypeEntity> orderTypeEntities = new ArrayList<>();
        orderTypeEntities.add(new OrderTypeEntity(getString(R.string.market_price_order), ENTRUST_TYPE_MARKET, R.drawable.ic_order_market, getString(R.string.market_order_desc), mEntrustType == ENTRUST_TYPE_MARKET));
        orderTypeEntities.add(new OrderTypeEntity(getString(R.string.limit_price_order), ENTRUST_TYPE_LIMIT, R.drawable.ic_order_limit, getString(R.string.limit_order_desc), mEntrustType == ENTRUST_TYPE_LIMIT));
        orderTypeEntities.add(new OrderTypeEntity(getString(R.string.stop_order), ENTRUST_TYPE_STOP, R.drawable.ic_order_stop, getString(R.string.stop_order_desc), mEntrustType == ENTRUST_TYPE_STOP));
        // mt4 账户去掉止损限价
        if (!isMt4Account()) {
            orderTypeEntities.add(new OrderTypeEntity(getString(R.string.stop_limit_order), ENTRUST_TYPE_STOP_LIMIT, R.drawable.ic_order_stop_limit, getString(R.string.stop_limit_order_desc), mEntrustType == ENTRUST_TYPE_STOP_LIMIT));
        }

        // Shared popup settings: slide in from the bottom, do not move with or open the keyboard,
        // and let touches pass through.
        XPopup.Builder builder = new XPopup.Builder(getAttachActivity());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.isViewMode = false;
        popupInfo.isMoveUpToKeyboard = popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.isTouchThrough = true;
        BasePopupView popupView = new ChooseOrderTypeBottomPopup(getAttachActivity(), getString(R.string.select_order_type), orderTypeEntities, new ChooseOrderTypeBottomPopup.OnListener() {
            @Override
            public void onItemSelected(OrderTypeEntity entity) {
                refreshEntrustType(entity.getType());
            }

            @Override
            public void onDismiss() {
            }
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * Lets the user pick any symbol. Categories 1 and 2 become the current symbol for this screen.
     * Categories 3 and 4 are stored as the US or HK stock symbol and open the stock trade screen,
     * with StockSwitchEvent 0 or 1 choosing its tab. The picker opens on the current symbol's
     * category, or 0 without one.
     */
    private void showSelectSymbolDialog() {
        clearInputFocus();
        XPopup.Builder builder = new XPopup.Builder(getAttachActivity());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.isViewMode = false;
        popupInfo.isMoveUpToKeyboard = popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.isTouchThrough = true;
        BasePopupView popupView = new ChooseSymbolBottomPopup(getAttachActivity(),
                getString(R.string.select_symbol),
                mCurrentSymbol != null ? mCurrentSymbol.getAppCategory() : 0,
                mIsSimulateTrade,
                new ChooseSymbolBottomPopup.OnSymbolSelectedListener() {
                    @Override
                    public void onSymbolSelected(SymbolEntity symbol) {
                        if(symbol.getAppCategory() == 1 || symbol.getAppCategory() == 2) {
                            ConfigUtil.getInstance().setCurrentSymbol(symbol);
                        } else if(symbol.getAppCategory() == 3) {
                            // Stock symbols do not replace the current forex/CFD symbol; this
                            // screen keeps its own symbol.
                            ConfigUtil.getInstance().setCurrentUsStockSymbol(symbol);
                            MainActivity.start(getContext(), TradeStocksFragment.class);
                            EventBus.getDefault().post(new StockSwitchEvent(0));
                        } else if(symbol.getAppCategory() == 4) {
                            ConfigUtil.getInstance().setCurrentHkStockSymbol(symbol);
                            MainActivity.start(getContext(), TradeStocksFragment.class);
                            EventBus.getDefault().post(new StockSwitchEvent(1));
                        }
                    }
                });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * Date-range picker for the closed-trades page. The selected range is applied only when page 2
     * is showing, and then covers the whole days from 00:00:00 on the start date to 23:59:59 on
     * the end date.
     */
    private void showTimeRangePopupDialog() {
        clearInputFocus();
        XPopup.Builder builder = new XPopup.Builder(getAttachActivity());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.isViewMode = false;
        popupInfo.isMoveUpToKeyboard = popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.isTouchThrough = true;
        // Picker bounds run from year 2000 to the current year; the remaining numeric arguments
        // are passed to the popup as given.
        BasePopupView popupView = new DateRangePickerBottomPopup(getAttachActivity(), 2000, LocalDate.now().getYear(), 90, 2,
                new DateRangePickerBottomPopup.OnListener() {
                    @Override
                    public void onDateRangeSelected(String startDate, String endDate) {
                        if (mVpTradePager != null && mVpTradePager.getCurrentItem() == 2) {
                            String startTime = startDate + " 00:00:00";
                            String endTime = endDate + " 23:59:59";
                            ((CloseFragment) mPagerAdapter.getItem(2)).setTimeRange(startTime, endTime);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * Removes focus from the focused input and hides the soft keyboard before a popup opens.
     */
    private void clearInputFocus() {
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            getActivity().getCurrentFocus().clearFocus();
        }
        KeyboardUtils.hideSoftInput(getAttachActivity());
    }

    /**
     * Shows a summary before sending. op is the full operation code sent on confirm, and opType is
     * the buy/sell direction shown in the popup. Account version, key and symbol are captured at
     * opening. If any has changed, or the detail is no longer ready, confirming does nothing, so
     * an order cannot go to an account or symbol switched while the popup was open.
     */
    private void showConfirmOrderPopup(final int op, final int opType, String price, String triggerPrice,
                                       String stopProfit, String stopLoss) {
        clearInputFocus();
        final long accountVersion = UserUtil.getInstance().getUserVersion();
        final String accountKey = ConfigUtil.getInstance().getAccountKey();
        final String symbolCode = mCurrentSymbol.getSymbol();
        // Market orders show no price. Other types show the entered price and trigger, the lots,
        // the stop values and the last computed margin.
        mOrderConfirmPopup = new OrderConfirmBottomPopup(getContext(),
                mCurrentSymbol.getAppCategory(),
                mCurrentSymbol.getDisplayName(),
                mEntrustType,
                mEntrustType == ENTRUST_TYPE_MARKET ? null : price,
                triggerPrice,
                mHandCounterView.getValue().toPlainString(),
                opType,
                stopProfit,
                stopLoss,
                TextUtils.isEmpty(mNeedMargin) ? "" : FormatUtil.formatBalance(mNeedMargin),
                new OrderConfirmBottomPopup.OnOrderConfirmListener() {
                    @Override
                    public void onConfirm(boolean dontShowAgain) {
                        if (accountVersion == UserUtil.getInstance().getUserVersion() &&
                                TextUtils.equals(accountKey, ConfigUtil.getInstance().getAccountKey()) &&
                                mCurrentSymbol != null &&
                                TextUtils.equals(symbolCode, mCurrentSymbol.getSymbol()) &&
                                isCurrentTradeReady()) {
                            // Ticking "don't show again" turns the confirmation off, so later
                            // submits skip this popup.
                            UserUtil.getInstance().setOrderSecondConfirmAlert(!dontShowAgain);
                            doSubmitOrder(op, price, triggerPrice, stopProfit, stopLoss);
                        }
                    }
                });
        XPopup.Builder builder = new XPopup.Builder(getContext());
        mOrderConfirmPopup.popupInfo = builder.popupInfo;
        mOrderConfirmPopup.show();
    }

    /**
     * True when this reply belongs to the newest detail request and the account version, account
     * key and current symbol code all still match the values captured when it was sent.
     */
    private boolean isCurrentDetailRequest(long accountVersion, String accountKey, String symbol, long requestSerial) {
        return requestSerial == mDetailRequestSerial &&
                accountVersion == UserUtil.getInstance().getUserVersion() &&
                TextUtils.equals(accountKey, ConfigUtil.getInstance().getAccountKey()) &&
                mCurrentSymbol != null &&
                TextUtils.equals(symbol, mCurrentSymbol.getSymbol());
    }

    /**
     * Gate for trading. The pair lists must be loaded, and mSymbolDetailEntity must have been
     * loaded for the current user version, account key and symbol. The symbol must also appear in
     * the stored forex or CFD list. Otherwise it returns false, and the button shows loading and
     * submits are refused.
     */
    private boolean isCurrentTradeReady() {
        if (mCurrentSymbol == null || mSymbolDetailEntity == null ||
                !ConfigUtil.getInstance().isTradingPairsLoaded() ||
                mLoadedDetailAccountVersion != UserUtil.getInstance().getUserVersion() ||
                !TextUtils.equals(mLoadedDetailAccountKey, ConfigUtil.getInstance().getAccountKey()) ||
                !TextUtils.equals(mLoadedDetailSymbol, mCurrentSymbol.getSymbol())) {
            return false;
        }

        for (SymbolEntity symbol : ConfigUtil.getInstance().getForexSymbols()) {
            if (TextUtils.equals(symbol.getSymbol(), mCurrentSymbol.getSymbol())) {
                return true;
            }
        }
        for (SymbolEntity symbol : ConfigUtil.getInstance().getCfdSymbols()) {
            if (TextUtils.equals(symbol.getSymbol(), mCurrentSymbol.getSymbol())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Repaints expected profit, expected loss and the stop-price limits. exceptProfit or
     * exceptLoss returning null means the stop price is on the wrong side of its limit, and the
     * invalid message is shown in red. An empty string clears the text. Titles and hints embed the
     * limit, for example "(>1.10550)".
     */
    private void refreshExceptPL() {
        if (mExceptProfit == null ||
                mExceptLoss == null ||
                mStopProfitLimitValue == null ||
                mStopLossLimitValue == null ||
                getContext() == null) {
            return;
        }
            // exceptProfit() is called once for the text and again for the colour, so both use the
            // same inputs.
            mExceptProfit.setText(exceptProfit() == null ? getString(R.string.stop_profit_invalid) : exceptProfit());
            mExceptProfit.setTextColor(exceptProfit() == null ? getColor(R.color.chart_red) : UpDownColorUtil.getUpColor(getContext()));
            mExceptLoss.setText(exceptLoss() == null ? getString(R.string.stop_loss_invalid) : exceptLoss());
            mExceptLoss.setTextColor(exceptLoss() == null ? getColor(R.color.chart_red) : UpDownColorUtil.getDownColor(getContext()));
            // The limit is shown both beside the row and inside the counter's title and hint.
            mStopProfitLimitValue.setText(getStopProfitLimit());
            mStopProfitCounterView.setTitle(getString(R.string.stop_profit_price) + "(" + getStopProfitLimit() + ")");
            mStopProfitCounterView.setHint(getString(R.string.stop_profit_price) + "(" + getStopProfitLimit() + ")");
            mStopLossLimitValue.setText(getStopLossLimit());
            mStopLossCounterView.setTitle(getString(R.string.stop_loss_price) + "(" + getStopLossLimit() + ")");
            mStopLossCounterView.setHint(getString(R.string.stop_loss_price) + "(" + getStopLossLimit() + ")");
    }

    /**
     * Expected profit at the stop-profit price. It returns an empty string without detail or with
     * an empty or zero value. It returns null when a buy stop is below entry + stops level, or a
     * sell stop is above entry − stops level. Otherwise it computes (stopProfit − entry) × lots ×
     * contractSize × ±1 × rate, rounded half-up to 2 decimals. For example, buying at 1.10500 with
     * a stop of 1.10600, 0.10 lots, contract 100000 and rate 1 gives 0.00100 × 0.10 × 100000 =
     * 10.00.
     */
    private String exceptProfit() {
        if (mSymbolDetailEntity == null || mStopProfitCounterView.getValue() == null) {
            return "";
        }
        BigDecimal stopProfitPrice = mStopProfitCounterView.getValue();
        // compareTo treats 0 and 0.00 as equal, so any zero scale counts as "no stop set".
        if (stopProfitPrice.compareTo(BigDecimal.ZERO) == 0) {
            return "";
        }

        // For market orders this is the live ask or bid. For pending orders it is the entered
        // price or trigger.
        BigDecimal entrustPrice = getPriceByTradeModeAndEntrustType();
        // With an entrust price of zero, meaning no ticker is cached yet, the limit becomes 1
        // instead of entry ± stops level.
        if (mCurrentTradeMode == TYPE_OP_BUY) {
            final BigDecimal limitStopProfitRadio = entrustPrice.equals(BigDecimal.ZERO) ?
                    BigDecimal.ONE : entrustPrice.add(mSymbolDetailEntity.getStopsLevelValue());
            if (mStopProfitCounterView.getValue().compareTo(limitStopProfitRadio) < 0) {
                return null;
            }
        } else {
            final BigDecimal limitStopProfitRadio = entrustPrice.equals(BigDecimal.ZERO) ?
                    BigDecimal.ONE : entrustPrice.subtract(mSymbolDetailEntity.getStopsLevelValue());
            if (mStopProfitCounterView.getValue().compareTo(limitStopProfitRadio) > 0) {
                return null;
            }
        }

        // The sign factor makes a favourable move positive for both directions. For a sell, a stop
        // of 1.10400 against entry 1.10500 gives −0.00100 × −1, a positive profit.
        final String exceptProfitValueString =
                mSymbolDetailEntity != null ?
                        mStopProfitCounterView.getValue().subtract(entrustPrice)
                                .multiply(mHandCounterView.getValue() != null ?
                                        mHandCounterView.getValue() : BigDecimal.ZERO)
                                .multiply(mSymbolDetailEntity.getContractSize())
                                .multiply(new BigDecimal(mCurrentTradeMode == TYPE_OP_BUY ? 1 : -1))
                                .multiply(QuotesCacheUtil.getInstance()
                                        .getExchangeRate(mSymbolDetailEntity, 1))
                                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() : "--";

        return StringUtils.getString(R.string.except_profit, FormatUtil.wrapLtr(ConfigUtil.getInstance().formatPercentChange(exceptProfitValueString)));
    }

    /**
     * Mirror of exceptProfit for the stop-loss price. It returns null when a buy stop is above
     * entry − stops level, or a sell stop is below entry + stops level. Otherwise it computes
     * (stopLoss − entry) × lots × contractSize × ±1 × rate at 2 decimals. For example, buying at
     * 1.10500 with a stop of 1.10400, 0.10 lots and contract 100000 gives −10.00.
     */
    private String exceptLoss() {
        if (mSymbolDetailEntity == null || mStopLossCounterView.getValue() == null) {
            return "";
        }
        BigDecimal stopLossPrice = mStopLossCounterView.getValue();
        if (stopLossPrice.compareTo(BigDecimal.ZERO) == 0) {
            return "";
        }

        BigDecimal entrustPrice = getPriceByTradeModeAndEntrustType();

        // The loss side of a buy lies below the entry, so a stop above entry − stops level is
        // rejected.
        if (mCurrentTradeMode == TYPE_OP_BUY) {
            final BigDecimal limitStopLossRadio = entrustPrice.equals(BigDecimal.ZERO) ?
                    BigDecimal.ONE : entrustPrice.subtract(mSymbolDetailEntity.getStopsLevelValue());
            if (mStopLossCounterView.getValue().compareTo(limitStopLossRadio) > 0) {
                return null;
            }
        } else {
            final BigDecimal limitStopLossRadio = entrustPrice.equals(BigDecimal.ZERO) ?
                    BigDecimal.ONE : entrustPrice.add(mSymbolDetailEntity.getStopsLevelValue());
            if (mStopLossCounterView.getValue().compareTo(limitStopLossRadio) < 0) {
                return null;
            }
        }

        // The result is normally negative. The string is formatted by the same formatPercentChange
        // path as the profit.
        final String exceptLossValueString =
                mSymbolDetailEntity != null ?
                        mStopLossCounterView.getValue().subtract(entrustPrice)
                                .multiply(mHandCounterView.getValue() != null ?
                                        mHandCounterView.getValue() :BigDecimal.ZERO)
                                .multiply(mSymbolDetailEntity.getContractSize())
                                .multiply(new BigDecimal(mCurrentTradeMode == TYPE_OP_BUY ? 1 : -1))
                                .multiply(QuotesCacheUtil.getInstance().getExchangeRate(mSymbolDetailEntity, 1))
                                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() :
                        "--";

        return StringUtils.getString(R.string.except_loss, FormatUtil.wrapLtr(ConfigUtil.getInstance().formatPercentChange(exceptLossValueString)));
    }

    /**
     * Price an order would open at, used for stop limits, expected profit/loss and stop defaults.
     * It returns zero with no symbol or no cached ticker. Market orders use the ticker's ask for
     * buy and bid for sell. Pending orders use the trigger counter for stop and the price counter
     * otherwise, falling back to the symbol's stored ask or bid when the counter is empty.
     */
    private BigDecimal getPriceByTradeModeAndEntrustType() {
        BigDecimal entrustPrice = BigDecimal.ZERO;

        if (mCurrentSymbol == null) {
            return entrustPrice;
        }
        TickerEntity tickerEntity = QuotesCacheUtil.getInstance()
                .getLatestTicker(mCurrentSymbol.getSymbol());
        // Returning zero here puts the limit helpers into their "entry price is zero" fallback,
        // where the limit is 1.
        if (tickerEntity == null) {
            return entrustPrice;
        }
        // The same counter choice as submitOpenOrder's priceView: the trigger for plain stop
        // orders and the price counter for the others.
        final CounterRowRightView priceView = mEntrustType == ENTRUST_TYPE_STOP ?
                mTriggerPriceCounterView : mPriceCounterView;
        // Any mode other than buy takes the sell branch.
        if (mCurrentTradeMode == TYPE_OP_BUY) {
            entrustPrice = new BigDecimal(tickerEntity.getAsk());
            if (mEntrustType != ENTRUST_TYPE_MARKET) {
                entrustPrice = priceView.getValue() == null ?
                        new BigDecimal(mCurrentSymbol.getAsk()) :
                        priceView.getValue();
            }
        } else {
            entrustPrice = new BigDecimal(tickerEntity.getBid());
            if (mEntrustType != ENTRUST_TYPE_MARKET) {
                entrustPrice = priceView.getValue() == null ?
                        new BigDecimal(mCurrentSymbol.getBid()) :
                        priceView.getValue();
            }
        }

        return entrustPrice;
    }

    /**
     * Text such as ">1.10550" for buy or "<1.10450" for sell: entry ± stops level, floored to the
     * detail's digits and clamped at 0. For example, buying at 1.105004 with a level of 0.0005 and
     * 5 digits gives 1.105504, floored to 1.10550. With no detail loaded, the digit lookup throws
     * and the placeholder ">--" or "<--" is returned.
     */
    private String getStopProfitLimit() {
        try {
            final BigDecimal limitStopProfitRadio;
            BigDecimal entrustPrice = getPriceByTradeModeAndEntrustType();
            if (mCurrentTradeMode == TYPE_OP_BUY) {
                limitStopProfitRadio = entrustPrice.equals(BigDecimal.ZERO) ?
                        BigDecimal.ONE : entrustPrice.add(mSymbolDetailEntity.getStopsLevelValue());
            } else {
                limitStopProfitRadio = entrustPrice.equals(BigDecimal.ZERO) ?
                        BigDecimal.ONE : entrustPrice.subtract(mSymbolDetailEntity.getStopsLevelValue());
            }
            // A sell stop-profit limit below zero is shown as 0, since prices cannot be negative.
            final BigDecimal limitStopProfit =
                    limitStopProfitRadio.compareTo(BigDecimal.ZERO) > 0 ?
                            limitStopProfitRadio : BigDecimal.ZERO;
            return (mCurrentTradeMode == TYPE_OP_BUY ? ">" : "<") + limitStopProfit.setScale(mSymbolDetailEntity.getDigits(), BigDecimal.ROUND_FLOOR).toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
            return mCurrentTradeMode == TYPE_OP_BUY ? ">--" : "<--";
        }

    }

    /**
     * Stop-loss counterpart of getStopProfitLimit with the sides swapped: "<entry − level" for buy
     * and ">entry + level" for sell, floored to the detail's digits and clamped at 0. The
     * placeholder "<--" or ">--" is returned when detail is missing.
     */
    private String getStopLossLimit() {
        try {
            final BigDecimal limitStopLossRadio;
            BigDecimal entrustPrice = getPriceByTradeModeAndEntrustType();
            if (mCurrentTradeMode == TYPE_OP_BUY) {
                limitStopLossRadio = entrustPrice.equals(BigDecimal.ZERO) ?
                        BigDecimal.ONE : entrustPrice.subtract(mSymbolDetailEntity.getStopsLevelValue());
            } else {
                limitStopLossRadio = entrustPrice.equals(BigDecimal.ZERO) ?
                        BigDecimal.ONE : entrustPrice.add(mSymbolDetailEntity.getStopsLevelValue());
            }

            final BigDecimal limitStopLoss = limitStopLossRadio
                    .compareTo(BigDecimal.ZERO) > 0 ?
                    limitStopLossRadio : BigDecimal.ZERO;
            return (mCurrentTradeMode == TYPE_OP_BUY ? "<" : ">") + limitStopLoss.setScale(mSymbolDetailEntity.getDigits(), BigDecimal.ROUND_FLOOR).toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
            return mCurrentTradeMode == TYPE_OP_BUY ? "<--" : ">--";
        }
    }

    /**
     * Sends the order. It rechecks readiness, because the confirm popup may have stayed open. It
     * records a tracking event, posts TradeOpenApi, reports the result, and refreshes the pages
     * and account. price and triggerPrice arrive as validated by submitOpenOrder, and empty stops
     * are sent as "0".
     */
    private void doSubmitOrder(int opType, String price, String triggerPrice,
                               String stopProfit, String stopLoss) {
        // Guards the direct path and the confirm path alike, since either may run after the
        // account or detail changed.
        if (!isCurrentTradeReady()) {
            return;
        }
        String brokerCode = UserUtil.getInstance().getCurrentAccount().getTag();
        String accountLong = UserAccountLongStringAccessor.getAccountLongString();
        String userId = String.valueOf(UserUtil.getInstance().getUserInfo().getUserId());
        String accountType = ConfigUtil.getInstance().isSimulateMode() ? "Demo" : "Live";
        String productName = mSymbolDetailEntity != null ? mSymbolDetailEntity.getSymbol() : "";
        String productCode = mCurrentSymbol.getSymbol();
        String orderType = getEntrustType();
        // Tracked price: the live ask or bid for market orders, the trigger for stop orders, and
        // the entered price for limit and stop-limit.
        String orderPrice = mEntrustType == ENTRUST_TYPE_MARKET ? (mCurrentTradeMode == TYPE_OP_BUY ? mCurrentSymbol.getAsk() : mCurrentSymbol.getBid()) : (mEntrustType == ENTRUST_TYPE_STOP ? triggerPrice : price);
        String currency = UserAccountStringAccessor.getAccountString();
        String margin = mNeedMargin;
        String orderQuantity = mHandCounterView.getValue().toPlainString();
        String takeProfit = stopProfit;
        String stopLoss_ = stopLoss;
        String orderDirection = mCurrentTradeMode == TYPE_OP_BUY ? "Buy" : "Sell";
        SensorsDataUtils.trackTradeSubmitEvent(brokerCode, accountLong, userId, accountType, null, productName, productCode, orderType, orderPrice, currency, margin, orderQuantity, takeProfit, stopLoss_, orderDirection);
        BaseRequest request = EasyHttp.post(this);
        TradeOpenApi openApi = new TradeOpenApi();
        openApi.setComment("");
        openApi.setSymbol(mCurrentSymbol.getSymbol());
        // Stop and stop-limit orders swap the two fields: the trigger goes into price and the
        // limit price into priceTrigger. For example, a stop-limit with limit 1.10000 and trigger
        // 1.10200 sends price=1.10200 and priceTrigger=1.10000. For a plain stop, price arrives
        // null, so priceTrigger is null.
        openApi.setPrice(mEntrustType == ENTRUST_TYPE_STOP_LIMIT || mEntrustType == ENTRUST_TYPE_STOP ?
                triggerPrice : price);
        openApi.setPriceTrigger(mEntrustType == ENTRUST_TYPE_STOP_LIMIT || mEntrustType == ENTRUST_TYPE_STOP ?
                price : triggerPrice);
        // The login comes from getActiveAccount, while the other account fields above come from
        // getCurrentAccount.
        openApi.setLogin(String.valueOf(UserUtil.getInstance().getActiveAccount().getLogin()));
        openApi.setLots(mHandCounterView.getValue().toPlainString());
        openApi.setSl(TextUtils.isEmpty(stopLoss) ? "0" : stopLoss);
        openApi.setTp(TextUtils.isEmpty(stopProfit) ? "0" : stopProfit);
        openApi.setType(opType);
        request.api(openApi)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onStart(Call call) {
                        // Shown when the request starts, before the result is known.
                        toast(R.string.order_submitted);
                    }

                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        // Builds text such as "Buy 0.10<unit> <name>". The direction is read from
                        // op, so the pending buy codes also count as buy.
                        String opInfo = getString(opType == TYPE_OP_BUY ||
                                opType == TYPE_OP_BUY_LIMIT ||
                                opType == TYPE_OP_BUY_STOP ||
                                opType == TYPE_OP_BUY_STOP_LIMIT ?
                                R.string.buy : R.string.sell) + " " +
                                mHandCounterView.getValue().toPlainString() +
                                getString(R.string.amount_hand_unit) + " " +
                                mCurrentSymbol.getDisplayName();
                        // Pending orders append their price: the trigger for plain stop orders and
                        // the entered price for limit and stop-limit.
                        if (opType != TYPE_OP_BUY &&
                                opType != TYPE_OP_SELL) {
                            opInfo += "," + getString(R.string.price) + " " +
                                    (opType == TYPE_OP_BUY_STOP ||
                                            opType == TYPE_OP_SELL_STOP ?
                                            triggerPrice : price);
                        }
                        // Market orders report an open success, while pending orders report an
                        // entrust success.
                        TopTipsUtils.showSuccess(getContext(), getString((opType == TYPE_OP_BUY ||
                                opType == TYPE_OP_SELL) ? R.string.open_success :
                                R.string.entrust_success), opInfo);
                        // The lists reload 500 ms later rather than at once, and true refreshes
                        // all three pages.
                        postDelayed(() -> {
                            refreshAllViewPagerData(true);
                        }, 500);
                        // onTradeEvent in this fragment receives this and requests fresh account
                        // figures.
                        EventBus.getDefault().post(new TradeEvent());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * English order-type label sent in the tracking event. An unknown entrust type is reported as
     * "Stop order", the same as ENTRUST_TYPE_STOP.
     */
    private String getEntrustType() {
        switch (mEntrustType) {
            case ENTRUST_TYPE_MARKET:
                return "Market order";
            case ENTRUST_TYPE_LIMIT:
                return "Limit order";
            case ENTRUST_TYPE_STOP_LIMIT:
                return "Stop limit order";
            case ENTRUST_TYPE_STOP:
            default:
                return "Stop order";
        }
    }

    /**
     * Maps each operation code to a display label in the app's own wording. Values outside 0–7
     * give an empty string.
     */
    private String getTradeTypeName(int opType) {
        switch (opType) {
            case TYPE_OP_BUY:
                return "买入";
            case TYPE_OP_BUY_LIMIT:
                return "限价买入";
            case TYPE_OP_SELL:
                return "卖出";
            case TYPE_OP_SELL_LIMIT:
                return "限价卖出";
            case TYPE_OP_BUY_STOP:
                return "止损买入";
            case TYPE_OP_SELL_STOP:
                return "止损卖出";
            case TYPE_OP_BUY_STOP_LIMIT:
                return "停损限价买入";
            case TYPE_OP_SELL_STOP_LIMIT:
                return "停损限价卖出";
        }
        return "";
    }

    /**
     * Sets the single trade button to one of three states. It shows loading and is disabled while
     * isCurrentTradeReady fails. It shows sleeping and is disabled when the detail says the symbol
     * is not tradable now. Otherwise it is enabled with buy_long or sell_short in the buy or sell
     * colour. The direction selections are updated in every case.
     */
    private void refreshBuyOrSellButton() {
        if (!isAdded() || isDetached()) {
            return;
        }
        // This check runs first, so mSymbolDetailEntity is non-null when isTradableNow is called.
        if (!isCurrentTradeReady()) {
            mTradeBuySellButton.setEnabled(false);
            mTradeBuySellButton.setText(R.string.common_loading);
        } else if (!mSymbolDetailEntity.isTradableNow()) {
            mTradeBuySellButton.setText(R.string.sleeping);
            mTradeBuySellButton.setEnabled(false);
        } else {
            mTradeBuySellButton.setEnabled(true);
            mTradeBuySellButton.setText(getString(mCurrentTradeMode == TYPE_OP_BUY ? R.string.buy_long : R.string.sell_short));
            final ShapeDrawableBuilder builder = mTradeBuySellButton.getShapeDrawableBuilder();
            builder.setSolidColor(mCurrentTradeMode == TYPE_OP_BUY ?
                    UpDownColorUtil.getBuyColor(getContext()) :
                    UpDownColorUtil.getSellColor(getContext()));
            // Gradient colours are cleared so the solid buy or sell colour is the one drawn.
            builder.setSolidGradientColors(null);
            builder.intoBackground();
        }

        mModeBuyView.setSelected(mCurrentTradeMode == TYPE_OP_BUY);
        mModeSellView.setSelected(mCurrentTradeMode == TYPE_OP_SELL);

        mTradeBuyPrice.setSelected(mCurrentTradeMode == TYPE_OP_BUY);
        mTradeSellPrice.setSelected(mCurrentTradeMode == TYPE_OP_SELL);
    }

    /**
     * Switches direction and recomputes everything that depends on it. Buy and sell use different
     * market prices, opposite stop sides and different margin inputs.
     */
    private void refreshCurrentTradeMode(int mode) {
        mCurrentTradeMode = mode;

        mTradeBuyPrice.setSelected(mCurrentTradeMode == TYPE_OP_BUY);
        mTradeSellPrice.setSelected(mCurrentTradeMode == TYPE_OP_SELL);

        mBuyTypeLayout.setSelected(mCurrentTradeMode == TYPE_OP_BUY);
        mSellTypeLayout.setSelected(mCurrentTradeMode == TYPE_OP_SELL);
        refreshBuyOrSellButton();
        refreshExceptPL();
        calucateMargin();
    }

    // 切换委托类型后更新盈亏以及最大可开仓
    private void refreshEntrustType(int entrustType) {
        // Switches the entrust type. It updates the selector's icon and name, shows the trigger
        // row for stop and stop-limit, shows the price row for limit and stop-limit, and relabels
        // the price as the limit price for stop-limit. An unknown type keeps the market icon and
        // name, with both rows hidden.
        mEntrustType = entrustType;
        int orderTypeIconRes = R.drawable.ic_order_market;
        int orderTypeNameRes = R.string.market_price_order;
        if (entrustType == ENTRUST_TYPE_MARKET) {
            orderTypeIconRes = R.drawable.ic_order_market;
            orderTypeNameRes = R.string.market_price_order;
        } else if (entrustType == ENTRUST_TYPE_LIMIT) {
            orderTypeIconRes = R.drawable.ic_order_limit;
            orderTypeNameRes = R.string.limit_price_order;
        } else if (entrustType == ENTRUST_TYPE_STOP) {
            orderTypeIconRes = R.drawable.ic_order_stop;
            orderTypeNameRes = R.string.stop_order;
        } else if (entrustType == ENTRUST_TYPE_STOP_LIMIT) {
            orderTypeIconRes = R.drawable.ic_order_stop_limit;
            orderTypeNameRes = R.string.stop_limit_order;
        }

        mOrderTypeIcon.setImageResource(orderTypeIconRes);
        mOrderTypeName.setText(orderTypeNameRes);

        // A plain stop order has a trigger but no price row, while a limit order has a price but
        // no trigger.
        final boolean showTriggerPriceLayout =
                mEntrustType == ENTRUST_TYPE_STOP || mEntrustType == ENTRUST_TYPE_STOP_LIMIT;
        mTradeTriggerPriceLayout.setVisibility(showTriggerPriceLayout ? View.VISIBLE : View.GONE);

        final boolean showPriceLayout =
                mEntrustType == ENTRUST_TYPE_LIMIT || mEntrustType == ENTRUST_TYPE_STOP_LIMIT;
        mTradePriceLayout.setVisibility(showPriceLayout ? View.VISIBLE : View.GONE);
        if (mEntrustType == ENTRUST_TYPE_STOP_LIMIT) {
            mPriceCounterView.setTitle(getString(R.string.entrust_limit_price));
            mPriceCounterView.setHint(getString(R.string.entrust_limit_price));
        } else {
            mPriceCounterView.setTitle(getString(R.string.price));
            mPriceCounterView.setHint(getString(R.string.price));
        }

        // Hint texts appear only for the two stop types and are hidden for market and limit.
        if (mEntrustType == ENTRUST_TYPE_STOP) {
            mEntrustHint.setVisibility(View.VISIBLE);
            mEntrustHint.setText(R.string.stop_order_hint);
        } else if (mEntrustType == ENTRUST_TYPE_STOP_LIMIT) {
            mEntrustHint.setVisibility(View.VISIBLE);
            mEntrustHint.setText(R.string.stop_limit_order_hint);
        } else {
            mEntrustHint.setVisibility(View.GONE);
        }

        refreshExceptPL();
        calucateMargin();
    }

    /**
     * Validates the form, then submits directly or through the confirm popup. Checks run in this
     * order: login, account, readiness, operation code, required prices, lot range and step, and
     * prices against the live quote. Then come limit against trigger for stop-limit, free margin
     * for limit and stop-limit, and stop-profit/stop-loss sides. The first failure toasts and
     * returns without sending.
     */
    private void submitOpenOrder(int operateType) {
        // A logged-out user is sent to login instead of seeing a validation error.
        if (!UserUtil.getInstance().isLoggedIn()) {
            LoginActivity.start(getContext());
            return;
        }

        if (UserUtil.getInstance().getCurrentAccount() == null) {
            toast(R.string.current_account_error);
            return;
        }

        // Detail for another account or symbol, or lists not yet loaded, block the submit with a
        // loading toast.
        if (!isCurrentTradeReady()) {
            toast(R.string.common_loading);
            return;
        }

        int op = -1;

        // Maps the direction and entrust type to an operation code. For example, sell with a
        // stop-limit gives TYPE_OP_SELL_STOP_LIMIT (7).
        if (mEntrustType == ENTRUST_TYPE_MARKET) {
            op = operateType == TYPE_OP_BUY ? TYPE_OP_BUY : TYPE_OP_SELL;
        } else if (mEntrustType == ENTRUST_TYPE_LIMIT) {
            op = operateType == TYPE_OP_BUY ? TYPE_OP_BUY_LIMIT : TYPE_OP_SELL_LIMIT;
        } else if (mEntrustType == ENTRUST_TYPE_STOP) {
            op = operateType == TYPE_OP_BUY ? TYPE_OP_BUY_STOP : TYPE_OP_SELL_STOP;
        } else if (mEntrustType == ENTRUST_TYPE_STOP_LIMIT) {
            op = operateType == TYPE_OP_BUY ? TYPE_OP_BUY_STOP_LIMIT : TYPE_OP_SELL_STOP_LIMIT;
        }

        if (op < 0) {
            toast(R.string.params_error);
            return;
        }

        // Reference price for pending-order stop checks: the trigger for plain stop orders and the
        // price counter for the others.
        final CounterRowRightView priceView =
                mEntrustType == ENTRUST_TYPE_STOP ? mTriggerPriceCounterView : mPriceCounterView;
        // The trigger is read only for the two stop types and must be positive. A zero trigger
        // becomes null and fails the check below.
        final String triggerValue = mEntrustType == ENTRUST_TYPE_STOP ||
                mEntrustType == ENTRUST_TYPE_STOP_LIMIT ?
                mTriggerPriceCounterView.getValue().compareTo(BigDecimal.ZERO) > 0 ?
                        mTriggerPriceCounterView.getValue().toPlainString() : null : null;

        if (mEntrustType == ENTRUST_TYPE_STOP || mEntrustType == ENTRUST_TYPE_STOP_LIMIT) {
            if (TextUtils.isEmpty(triggerValue)) {
                toast(R.string.please_input_trigger_price_value);
                return;
            }
        }

        // Price is read for every type except plain stop, including market, and a zero price
        // becomes null.
        final String price =
                mEntrustType != ENTRUST_TYPE_STOP ?
                        mPriceCounterView.getValue().compareTo(BigDecimal.ZERO) > 0 ?
                                mPriceCounterView.getValue().toPlainString() : null : null;

        // Only limit and stop-limit require a price. A market order continues with whatever price
        // value is present.
        if (mEntrustType != ENTRUST_TYPE_STOP && (mEntrustType == ENTRUST_TYPE_LIMIT || mEntrustType == ENTRUST_TYPE_STOP_LIMIT)) {
            if (TextUtils.isEmpty(price)) {
                toast(R.string.please_input_price_value);
                return;
            }
        }

        // Lots must be positive. The detail checks below then need them at or below the lot
        // maximum, at or above the lot minimum, and a multiple of the lot step.
        if (mHandCounterView.getValue().compareTo(BigDecimal.ZERO) <= 0) {
            toast(R.string.input_hand_amount);
            return;
        }
        if (mSymbolDetailEntity != null && mSymbolDetailEntity.getSecConf() != null) {
            if (mHandCounterView.getValue().compareTo(new BigDecimal(mSymbolDetailEntity.getSecConf().getLotMaxAmount())) > 0) {
                toast(R.string.hands_over_max);
                return;
            }
            if (mHandCounterView.getValue().compareTo(new BigDecimal(mSymbolDetailEntity.getSecConf().getLotMinAmount())) < 0) {
                toast(R.string.hands_over_min);
                return;
            }
            // For example, with a step of 0.01, 0.15 lots passes and 0.155 fails.
            if (!BigDecimalUtils.isMultiple(mHandCounterView.getValue(), new BigDecimal(mSymbolDetailEntity.getSecConf().getLotStepAmount()))) {
                toast(getString(R.string.hands_must_be_multiple_step, mSymbolDetailEntity.getSecConf().getLotStepAmount()));
                return;
            }
        }

        // Pending prices are checked against the current quote. A buy limit must not exceed ask
        // and a sell limit must not fall below bid. A buy stop trigger must not be below ask and a
        // sell stop trigger must not exceed bid. If the quote strings cannot be parsed, the
        // exception is swallowed and these checks are skipped.
        try {
            if (op == TYPE_OP_BUY_LIMIT) {
                if (mPriceCounterView.getValue().
                        compareTo(new BigDecimal(mCurrentSymbol.getAsk())) > 0) {
                    toast(R.string.price_should_smaller_than_bid);
                    return;
                }
            } else if (op == TYPE_OP_SELL_LIMIT) {
                if (mPriceCounterView.getValue().
                        compareTo(new BigDecimal(mCurrentSymbol.getBid())) < 0) {
                    toast(R.string.price_should_bigger_than_ask);
                    return;
                }
            } else if (op == TYPE_OP_BUY_STOP || op == TYPE_OP_BUY_STOP_LIMIT) {
                if (mTriggerPriceCounterView.getValue().
                        compareTo(new BigDecimal(mCurrentSymbol.getAsk())) < 0) {
                    toast(R.string.trigger_price_should_bigger_than_bid);
                    return;
                }
            } else if (op == TYPE_OP_SELL_STOP || op == TYPE_OP_SELL_STOP_LIMIT) {
                if (mTriggerPriceCounterView.getValue().
                        compareTo(new BigDecimal(mCurrentSymbol.getBid())) > 0) {
                    toast(R.string.trigger_price_should_smaller_than_ask);
                    return;
                }
            }
        } catch (Exception e) {
            // A failed quote comparison does not stop the submit; validation continues below.
            e.printStackTrace();
        }

        // A buy stop-limit needs its limit at or below the trigger and a sell stop-limit at or
        // above it. For example, a buy with trigger 1.10200 rejects a limit of 1.10300.
        if (op == TYPE_OP_BUY_STOP_LIMIT) {
            if (mPriceCounterView.getValue().compareTo(mTriggerPriceCounterView.getValue()) > 0) {
                toast(R.string.limit_price_should_not_higher_than_trigger);
                return;
            }
        } else if (op == TYPE_OP_SELL_STOP_LIMIT) {
            if (mPriceCounterView.getValue().compareTo(mTriggerPriceCounterView.getValue()) < 0) {
                toast(R.string.limit_price_should_not_lower_than_trigger);
                return;
            }
        }

        // 限价单和止损限价单判断本地保证金是否充足
        if (op == TYPE_OP_BUY_LIMIT || op == TYPE_OP_SELL_LIMIT
                || op == TYPE_OP_BUY_STOP_LIMIT || op == TYPE_OP_SELL_STOP_LIMIT) {
            // The free-margin check applies to limit and stop-limit orders only, and is skipped
            // when no margin figure was computed or the numbers do not parse.
            if (!TextUtils.isEmpty(mNeedMargin)) {
                try {
                    if (new BigDecimal(mNeedMargin).compareTo(new BigDecimal(UserUtil.getInstance().getCurrentAccount().getFreeMargin())) > 0) {
                        toast(R.string.not_enough_balance);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Minimum distance between the stop prices and the reference price. It is zero without
        // detail, and then any strict side is enough.
        BigDecimal stopsLevelValue = mSymbolDetailEntity != null ? mSymbolDetailEntity.getStopsLevelValue() : BigDecimal.ZERO;

        String stopProfitValue = null;
        String stopLossValue = null;
        // Stop values are read only when the stop box is checked. Zero values become null and are
        // not sent.
        if (mStopPlCheckbox.isChecked()) {
            stopProfitValue = mStopProfitCounterView.getValue().compareTo(BigDecimal.ZERO) > 0 ?
                    mStopProfitCounterView.getValue().toPlainString() : null;
            stopLossValue = mStopLossCounterView.getValue().compareTo(BigDecimal.ZERO) > 0 ?
                    mStopLossCounterView.getValue().toPlainString() : null;
            if (stopProfitValue != null) {
                // A market buy needs its stop-profit strictly above bid + stops level. For
                // example, with bid 1.10480 and level 0.00050, a stop of 1.10530 is rejected and
                // 1.10531 passes.
                if (op == TYPE_OP_BUY && mStopProfitCounterView.getValue().
                        compareTo(new BigDecimal(TextUtils.isEmpty(mCurrentSymbol.getBid()) ?
                                "0" : mCurrentSymbol.getBid()).add(stopsLevelValue)) <= 0) {
                    toast(R.string.sp_price_should_bigger_than_bid);
                    return;
                }
                if (op == TYPE_OP_SELL && mStopProfitCounterView.getValue().
                        compareTo(new BigDecimal(TextUtils.isEmpty(mCurrentSymbol.getAsk()) ?
                                "0" : mCurrentSymbol.getAsk()).subtract(stopsLevelValue)) >= 0) {
                    toast(R.string.sp_price_should_smaller_than_ask);
                    return;
                }
                // Pending buys measure from their own price, the trigger for stop and the limit
                // otherwise, rather than from the live bid.
                if ((op == TYPE_OP_BUY_LIMIT || op == TYPE_OP_BUY_STOP || op == TYPE_OP_BUY_STOP_LIMIT) &&
                        mStopProfitCounterView.getValue().compareTo(priceView.getValue()
                                .add(stopsLevelValue)) <= 0) {
                    toast(R.string.sp_price_should_bigger);
                    return;
                }

                if ((op == TYPE_OP_SELL_LIMIT || op == TYPE_OP_SELL_STOP || op == TYPE_OP_SELL_STOP_LIMIT) &&
                        mStopProfitCounterView.getValue().compareTo(priceView.getValue()
                                .subtract(stopsLevelValue)) >= 0) {
                    toast(R.string.sp_price_should_smaller);
                    return;
                }
            }

            if (stopLossValue != null) {
                // A market buy needs its stop-loss strictly below bid − stops level, and a market
                // sell needs it strictly above ask + stops level.
                if (op == TYPE_OP_BUY && mStopLossCounterView.getValue().
                        compareTo(new BigDecimal(TextUtils.isEmpty(mCurrentSymbol.getBid()) ?
                                "0" : mCurrentSymbol.getBid()).subtract(stopsLevelValue)) >= 0) {
                    toast(R.string.sl_price_should_smaller_than_bid);
                    return;
                }
                if (op == TYPE_OP_SELL && mStopLossCounterView.getValue().
                        compareTo(new BigDecimal(TextUtils.isEmpty(mCurrentSymbol.getAsk()) ?
                                "0" : mCurrentSymbol.getAsk()).add(stopsLevelValue)) <= 0) {
                    toast(R.string.sl_price_should_bigger_than_ask);
                    return;
                }

                // Pending buy stop-loss must be below the reference price − stops level, and
                // pending sell stop-loss above the reference price + stops level.
                if ((op == TYPE_OP_BUY_LIMIT || op == TYPE_OP_BUY_STOP || op == TYPE_OP_BUY_STOP_LIMIT) &&
                        mStopLossCounterView.getValue().compareTo(priceView.getValue()
                                .subtract(stopsLevelValue)) >= 0) {
                    toast(R.string.sl_price_should_smaller);
                    return;
                }

                if ((op == TYPE_OP_SELL_LIMIT || op == TYPE_OP_SELL_STOP || op == TYPE_OP_SELL_STOP_LIMIT) &&
                        mStopLossCounterView.getValue().compareTo(priceView.getValue()
                                .add(stopsLevelValue)) <= 0) {
                    toast(R.string.sl_price_should_bigger);
                    return;
                }
            }

        }

        // The user setting decides between a confirm popup and an immediate send. Both paths end
        // in doSubmitOrder.
        if (UserUtil.getInstance().isOrderSecondConfirmAlert()) {
            showConfirmOrderPopup(op, operateType, price, triggerValue, stopProfitValue, stopLossValue);
        } else {
            doSubmitOrder(op, price, triggerValue, stopProfitValue, stopLossValue);
        }

    }

    /**
     * Dispatches clicks. The verification tip is handled first and returns. The separate buy and
     * sell buttons check detail and tradability before submitting, while the single trade button
     * relies on the disabled state set by refreshBuyOrSellButton.
     */
    @Override
    public void onClick(View view) {

        if (view == mLv03VerifyTip) {
            RegistCompleteActivity.start(getContext(), null);
            return;
        }

        // Recharge needs a current account and otherwise sends the user to login.
        if (view == mRechargeButton) {
            if (UserUtil.getInstance().getCurrentAccount() == null) {
                LoginActivity.start(getContext());
            } else {
                RechargeTypeActivity.start(getContext(), UserUtil.getInstance().getCurrentAccount().getId());
            }
        } else if (view == mTradeBuySellButton) {
            // Submits in the currently selected direction.
            submitOpenOrder(mCurrentTradeMode);
        } else if (view == mLastestPriceView) {
            // Copies the symbol's current bid into the price counter. An empty bid leaves the
            // counter unchanged.
            if (!TextUtils.isEmpty(mCurrentSymbol.getBid())) {
                try {
                    mPriceCounterView.setValue(new BigDecimal(mCurrentSymbol.getBid()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (view == mBuyTypeLayout) {
            refreshCurrentTradeMode(TYPE_OP_BUY);
        } else if (view == mSellTypeLayout) {
            refreshCurrentTradeMode(TYPE_OP_SELL);
        } else if (view == mExitSimulateTrade) {
            // Leaving simulation clears the mode, opens the splash flow for the live side and
            // closes this screen.
            ConfigUtil.getInstance().setSimulateMode(false);
            DemoSplashActivity.start(getContext(), "live");
            finish();
        } else if (view == mOrderListView) {
            OrderListActivity.start(getContext(), false, 0);
        } else if (view == mTvTradeChooseAccount || view == mAccountTagView) {
            // Logged-out users go to login. Otherwise the account picker opens with UserUtil's
            // account list.
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(getContext(), 1);
            } else {
                showChooseAccountPopup(UserUtil.getInstance().getAllAccounts());
            }
        } else if (view == mOrderTypeSelector) {
            showOrderTypeBottomPopup();
        } else if (view == mTradeKlineView) {
            // The K-line screen needs a symbol, so a toast is shown without one.
            if (mCurrentSymbol == null) {
                toast(R.string.load_symbol_detail_info_error);
            } else {
                KLineTabsActivity.start(getContext(), mCurrentSymbol, mIsSimulateTrade);
            }
        } else if (view == mTradeHoldTab) {
            // Tab clicks only move the pager. onPageSelected then updates the tab highlights.
            mVpTradePager.setCurrentItem(0);
        } else if(view == mTradeOrderTab) {
            mVpTradePager.setCurrentItem(1);
        } else if (view == mTradeCloseTab) {
            mVpTradePager.setCurrentItem(2);
        } else if(view == mTradeTradingPairSwitch || view == mTradeTradingPairName || view == mSymbolCategory) {
            // Tapping the pair switch, the pair name or the category tag opens the symbol picker.
            showSelectSymbolDialog();
        } else if(view == mLoginButton) {
            LoginActivity.start(getContext(), 1);
        } else if(view == mTradeBuyButton) {
            // The separate buy button checks detail and tradability itself, since it is not
            // disabled by refreshBuyOrSellButton.
            if(mSymbolDetailEntity == null) {
                toast(R.string.load_symbol_detail_info_error);
                return;
            }
            if(!mSymbolDetailEntity.isTradableNow()) {
                toast(R.string.symbol_is_sleep);
                return;
            }
            submitOpenOrder(TYPE_OP_BUY);
        } else if(view == mTradeSellButton) {
            if(mSymbolDetailEntity == null) {
                toast(R.string.load_symbol_detail_info_error);
                return;
            }
            if(!mSymbolDetailEntity.isTradableNow()) {
                toast(R.string.symbol_is_sleep);
                return;
            }
            submitOpenOrder(TYPE_OP_SELL);
        } else if(view == mEquityLayout) {
            // Toggles the asset breakdown and points the arrow up when it is expanded.
            mItemAssetsExpandLayout.setVisibility(mItemAssetsExpandLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            mEquityArrow.setImageResource(mItemAssetsExpandLayout.getVisibility() == View.VISIBLE ? R.mipmap.arrow_up_line_s : R.mipmap.arrow_down_line_s);
        } else if(view == mTransferIcon) {
            // Transfer needs login and a current account, and then opens the add-funds popup for
            // that account.
            if(!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(getContext(), 1);
            } else if(UserUtil.getInstance().getCurrentAccount() == null) {
                toast(R.string.no_accounts_info);
            } else {

                clearInputFocus();
                XPopup.Builder builder = new XPopup.Builder(getAttachActivity());
                PopupInfo popupInfo = builder.popupInfo;
                popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
                popupInfo.isViewMode = false;
                popupInfo.isMoveUpToKeyboard = popupInfo.autoOpenSoftInput = Boolean.FALSE;
                BasePopupView popupView = new TradeAddBottomPopup(getAttachActivity(), UserUtil.getInstance().getCurrentAccount());
                popupView.popupInfo = builder.popupInfo;
                popupView.show();
            }
        }
    }

    /**
     * Highlights the tab and underline of the selected page. This covers tab clicks and swipes
     * alike.
     */
    @Override
    public void onPageSelected(int position) {
        mTradeHoldTab.setSelected(position == 0);
        mTradeHoldTabLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        mTradeOrderTab.setSelected(position == 1);
        mTradeOrderTabLine.setVisibility(position == 1 ? View.VISIBLE : View.GONE);

        mTradeCloseTab.setSelected(position == 2);
        mTradeCloseTabLine.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Event asking to show pending orders, which switches to page 1 once the pager exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEntrustEvent(OrderEntrustEvent event) {
        if (mVpTradePager != null && mPagerAdapter != null &&
                mPagerAdapter.getCount() > 0) {
            mVpTradePager.setCurrentItem(1);
        }
    }

    /**
     * Event asking to show holdings, which switches to page 0 once the pager exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHoldPositionEvent(HoldPositionEvent event) {
        if (mVpTradePager != null && mPagerAdapter != null &&
                mPagerAdapter.getCount() > 0) {
            mVpTradePager.setCurrentItem(0);
        }
    }

    /**
     * Scrim changes of the collapsing header need no handling here.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void onScrimsStateChange(XCollapsingToolbarLayout xCollapsingToolbarLayout, boolean shown) {
    }

    /**
     * Scroll progress is not used; onPageSelected handles tab state.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Repaints the separate buy and sell buttons in the current buy/sell colours and passes the
     * change on to the three child pages. The single trade button gets its colour from
     * refreshBuyOrSellButton instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuySellColorChanged(BuySellColorEvent event) {
        if (mTradeBuyButton != null) {
            final ShapeDrawableBuilder builder = mTradeBuyButton.getShapeDrawableBuilder();
            builder.setSolidColor(UpDownColorUtil.getBuyColor(getContext()));
            builder.setSolidGradientColors(null);
            builder.intoBackground();
        }

        if (mTradeSellButton != null) {
            final ShapeDrawableBuilder builder = mTradeSellButton.getShapeDrawableBuilder();
            builder.setSolidColor(UpDownColorUtil.getSellColor(getContext()));
            builder.setSolidGradientColors(null);
            builder.intoBackground();
        }

        // Skipped during initView's direct call, because the pager adapter is not built yet.
        if (mVpTradePager != null && mPagerAdapter != null &&
                mPagerAdapter.getCount() > 0) {
            ((HoldFragment) mPagerAdapter.getItem(0)).onUpDownColorChanged();
            ((OrderFragment) mPagerAdapter.getItem(1)).onUpDownColorChanged();
            ((CloseFragment) mPagerAdapter.getItem(2)).onUpDownColorChanged();
        }

    }

    /**
     * Repaints the expected profit and loss texts with the current up/down colours and notifies
     * the child pages. refreshExceptPL may later paint an invalid value red.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpDownColorChanged(UpDownColorEvent event) {
        if (mExceptProfit != null) {
            mExceptProfit.setTextColor(UpDownColorUtil.getUpColor(getContext()));
        }

        if (mExceptLoss != null) {
            mExceptLoss.setTextColor(UpDownColorUtil.getDownColor(getContext()));
        }

        if (mVpTradePager != null && mPagerAdapter != null &&
                mPagerAdapter.getCount() > 0) {
            ((HoldFragment) mPagerAdapter.getItem(0)).onUpDownColorChanged();
            ((OrderFragment) mPagerAdapter.getItem(1)).onUpDownColorChanged();
            ((CloseFragment) mPagerAdapter.getItem(2)).onUpDownColorChanged();
        }
    }

    /**
     * Posted after a successful order by this fragment and possibly elsewhere. It reloads account
     * figures so free margin and equity reflect the trade.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeEvent(TradeEvent event) {
        requestAccountTrade();
    }

    /**
     * Lets other screens set the direction. The same refresh runs as when the buy or sell tab is
     * tapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeModeEvent(TradeModeEvent event) {
        refreshCurrentTradeMode(event.getMode());
    }

    /**
     * Loads the symbol ConfigUtil now holds; the event itself is not read. It fills the header,
     * drops the old detail so trading is blocked, applies the cached ticker, resets the form and
     * requests the new detail. onQuotesUpdate runs before resetTradeForm so a cached ticker's bid
     * is copied into mCurrentSymbol before the form defaults are taken from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentSymbolChanged(CurrentSymbolEvent event) {
        if (!isLoading()) {
            return;
        }
        mCurrentSymbol = ConfigUtil.getInstance().getCurrentSymbol();
        if(mCurrentSymbol == null) {
            return;
        }
        // Chinese locales show the display name, and others show the symbol code.
        mTradeTradingPairName.setText(ConfigUtil.getInstance().isChinese(getContext()) ? mCurrentSymbol.getDisplayName() : mCurrentSymbol.getSymbol());
        mTradeBuyPrice.setText(mCurrentSymbol.getAsk());
        mTradeSellPrice.setText(mCurrentSymbol.getBid());
        mTradeDianchaView.setText(mCurrentSymbol.getSpreadDiff());
        mTradeRoseView.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(mCurrentSymbol.getRose()));
        mTradeRoseView.setText(FormatUtil.wrapLtr(new BigDecimal(TextUtils.isEmpty(mCurrentSymbol.getRose()) ? "0" : mCurrentSymbol.getRose()).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP) + "%"));
        // Without a stored category name, app category 1 is labelled as foreign exchange and
        // anything else as CFD.
        mSymbolCategory.setText(ConfigUtil.getInstance().getCategoryName(mCurrentSymbol.getSymbol()) == null ? getString(mCurrentSymbol.getAppCategory() == 1 ? R.string.category_foreign_exchange : R.string.category_cfd) :  ConfigUtil.getInstance().getCategoryName(mCurrentSymbol.getSymbol()));

        // Clearing these stops the old symbol's rules from being used while the new detail loads.
        mSymbolDetailEntity = null;
        mLoadedDetailAccountVersion = -1L;

        refreshBuyOrSellButton();

        onQuotesUpdate();
        resetTradeForm();
        requestSymbolDetail();
    }

    /**
     * Account switch. The old detail is dropped and an open confirm popup dismissed before the
     * guard, so nothing for the previous account can be submitted. With an account and isLoading()
     * true, it reloads: the form is reset, stop-limit is replaced by market when isMt4Account is
     * true, and account, detail and all three pages are requested again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentAccount(CurrentAccountEvent event) {
        mSymbolDetailEntity = null;
        mLoadedDetailAccountVersion = -1L;
        if (mOrderConfirmPopup != null && mOrderConfirmPopup.isShow()) {
            mOrderConfirmPopup.dismiss();
        }
        if (UserUtil.getInstance().getCurrentAccount() == null ||
                !isLoading()) {
            return;
        }
        refreshBuyOrSellButton();
        // Stop-limit is not offered for these accounts, so the form falls back to market.
        if (isMt4Account() &&
                mEntrustType == ENTRUST_TYPE_STOP_LIMIT) {
            refreshEntrustType(ENTRUST_TYPE_MARKET);
        }
        if (mCurrentSymbol != null) {
            resetTradeForm();
        }
        refreshAccountInfo();
        requestAccountTrade();
        requestSymbolDetail();
        refreshAllViewPagerData(true);
    }

    /**
     * After login the form is reset for the current symbol and the login-dependent controls are
     * switched on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (!isLoading()) {
            return;
        }
        if (mCurrentSymbol != null) {
            resetTradeForm();
        }
        refreshLoginState();
    }

    /**
     * Clears ConfigUtil's shown and loaded flags for the trade page, stops the timer and
     * unregisters from EventBus, undoing the registration made in initView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ConfigUtil.getInstance().setTradePageShown(false);
        ConfigUtil.getInstance().setTradePageLoaded(false);
        clearTimer();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dismisses an open confirm popup and stops the timer, so no order or refresh runs while the
     * screen is hidden. onResume starts the timer again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mOrderConfirmPopup != null && mOrderConfirmPopup.isShow()) {
            mOrderConfirmPopup.dismiss();
        }
        clearTimer();
    }

    /**
     * Shows the holding count in the tab, for example "label(3)". A count of 0 or less shows the
     * bare label.
     */
    public void updateHoldCount(int count) {
        if(count > 0) {
            mTradeHoldTab.setText(getString(R.string.trade_hold) + "(" + count + ")");
        } else {
            mTradeHoldTab.setText(getString(R.string.trade_hold));
        }
    }

    /**
     * Same count format for the pending-orders tab.
     */
    public void updateOrderCount(int count) {
        if (count > 0) {
            mTradeOrderTab.setText(getString(R.string.trade_order) + "(" + count + ")");
        } else {
            mTradeOrderTab.setText(getString(R.string.trade_order));
        }
    }

    /**
     * true reloads all three pages, holdings, orders and closed trades. false reloads only the
     * page on screen. Nothing happens before the pager is built.
     */
    private void refreshAllViewPagerData(boolean needRefreshBalance) {
        if (mVpTradePager == null ||
                mPagerAdapter == null || mPagerAdapter.getCount() == 0) {
            return;
        }
        if(needRefreshBalance) {
            ((HoldFragment) mPagerAdapter.getItem(0)).requestHoldList(false);
            ((OrderFragment) mPagerAdapter.getItem(1)).requestOrderList();
            ((CloseFragment) mPagerAdapter.getItem(2)).refreshListData();
            return;
        }
        if (mVpTradePager.getCurrentItem() == 0) {
            ((HoldFragment) mPagerAdapter.getItem(mVpTradePager.getCurrentItem())).requestHoldList(false);
        } else if (mVpTradePager.getCurrentItem() == 1) {
            ((OrderFragment) mPagerAdapter.getItem(mVpTradePager.getCurrentItem())).requestOrderList();
        } else {
            ((CloseFragment) mPagerAdapter.getItem(mVpTradePager.getCurrentItem())).refreshListData();
        }
    }

    /**
     * Removes the placeholders 500 ms later, then empties the list so showDialog can show loading
     * dialogs again.
     */
    private void hideSkeleton() {
        postDelayed(() -> {
            if (mSkeletonScreens != null && mSkeletonScreens.size() > 0) {
                for (SkeletonScreen skeletonScreen : mSkeletonScreens) {
                    skeletonScreen.hide();
                }
            }
            mSkeletonScreens.clear();
        }, 500);
    }

    /**
     * Covers the trade content with a shimmer layout and keeps the handle so hideSkeleton can
     * remove it.
     */
    private void showSkeleton() {
        SkeletonScreen skeletonScreen = Skeleton.bind(mTradeContentLayout)
                .load(R.layout.cpt_skeleton_trade)
                .color(R.color.skeleton_shimmer_color)
                .angle(20)
                .duration(1500)
                .show();
        mSkeletonScreens.add(skeletonScreen);
    }

    /**
     * A loading dialog is suppressed while skeletons are showing, so the two loading indicators do
     * not stack.
     */
    @Override
    public void showDialog() {
        if (mSkeletonScreens != null && mSkeletonScreens.size() > 0) {
            return;
        }
        super.showDialog();
    }

    /**
     * Opens the account picker. The popup does not auto-dismiss, and the chosen account is handed
     * to UserUtil.setCurrentAccount. The popup is kept in mSelectAccountPopup so the refresh timer
     * can update its account list while it is open.
     */
    private void showChooseAccountPopup(List<AccountEntity> accountList) {
        clearInputFocus();
        XPopup.Builder builder = new XPopup.Builder(getAttachActivity());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        SelectAccountBottomPopup popup = new SelectAccountBottomPopup(getAttachActivity(), getString(R.string.select_account), accountList, false, accountEntity -> {
            UserUtil.getInstance().setCurrentAccount(accountEntity);
        });
        popup.popupInfo = builder.popupInfo;
        popup.show();
        mSelectAccountPopup = popup;
    }

}
