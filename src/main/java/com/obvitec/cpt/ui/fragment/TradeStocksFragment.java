/*
 * Drives a stock trading screen for the current US or Hong Kong symbol: live ask and bid, a
 * buy/sell form of lots, price and stop counters, the balance, and a pager of hold, entrust and
 * history pages. Symbol lists and symbol detail come from HTTP requests, prices come from the
 * quotes listener, and EventBus events rerun the matching refresh. The symbol, its detail,
 * mEntrustType and mCurrentTradeMode feed calucateMargin and submitOpenOrder. submitOpenOrder
 * places an order through TradeOpenApi or sells held lots through TradeCloseApi, optionally after
 * a confirm popup. onResume starts a repeating account poll that onPause and onDestroy stop.
 */
package com.obvitec.cpt.ui.fragment;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.github.jalvitra.klinechart.utils.UpDownColorUtil;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.NestedViewPager;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.app.TitleBarFragment;
import com.obvitec.cpt.demo.dialog.TipsDialog;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.entity.HoldEntity;
import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.event.BuySellColorEvent;
import com.obvitec.cpt.event.CurrentHKStockSymbolEvent;
import com.obvitec.cpt.event.CurrentUSStockSymbolEvent;
import com.obvitec.cpt.event.LoginEvent;
import com.obvitec.cpt.event.StockAccountEvent;
import com.obvitec.cpt.event.StockSwitchEvent;
import com.obvitec.cpt.event.TradeEvent;
import com.obvitec.cpt.event.UpDownColorEvent;
import com.obvitec.cpt.http.cptapi.AccountTradeApi;
import com.obvitec.cpt.http.cptapi.OpenStockAccountApi;
import com.obvitec.cpt.http.cptapi.StockGetFirstMoneyApi;
import com.obvitec.cpt.http.cptapi.StockOpenMoneyConfigApi;
import com.obvitec.cpt.http.cptapi.TradeCloseApi;
import com.obvitec.cpt.http.cptapi.TradeOpenApi;
import com.obvitec.cpt.http.cptapi.TradingPairDetailApi;
import com.obvitec.cpt.http.cptapi.TradingPairListV2Api;
import com.obvitec.cpt.http.cptapi.ConfigStringReader;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.activity.KLineTabsActivity;
import com.obvitec.cpt.ui.activity.LoginActivity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.UserProfileIntAccessor;
import com.obvitec.cpt.ui.activity.ConfigIntAccessor;
import com.obvitec.cpt.ui.activity.TipsDialogIconHelper;
import com.obvitec.cpt.ui.activity.ConfigStringAccessor;
import com.obvitec.cpt.ui.activity.UserAccountNameAccessor;
import com.obvitec.cpt.ui.activity.UserAccountHolder;
import com.obvitec.cpt.ui.activity.PrimaryConfigValue;
import com.obvitec.cpt.ui.activity.SecondaryConfigValue;
import com.obvitec.cpt.ui.activity.UserLevelValue;
import com.obvitec.cpt.ui.activity.UserSecondaryValue;
import com.obvitec.cpt.ui.activity.UserCreateValue;
import com.obvitec.cpt.ui.dialog.IKnowDialog;
import com.obvitec.cpt.ui.popup.ChooseSymbolBottomPopup;
import com.obvitec.cpt.ui.popup.CommonBottomSheetDialog;
import com.obvitec.cpt.ui.popup.DateRangePickerBottomPopup;
import com.obvitec.cpt.ui.popup.OpenStockAccountBottomPopup;
import com.obvitec.cpt.ui.popup.OpenStockAccountSuccessBottomPopup;
import com.obvitec.cpt.ui.popup.OrderCloseConfirmBottomPopup;
import com.obvitec.cpt.ui.popup.OrderConfirmBottomPopup;
import com.obvitec.cpt.ui.popup.TradeAddBottomPopup;
import com.obvitec.cpt.util.BigDecimalUtils;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.CounterView;
import com.obvitec.cpt.widget.FixedWidthTabIndicator;
import com.obvitec.cpt.widget.XCollapsingToolbarLayout;
import com.obvitec.cpt.wsmanager.WsManagerHelper;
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
import java.math.RoundingMode;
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
 * Acts as quote listener, collapsing-toolbar scrim listener and page-change listener for the trade
 * pager. It registers itself with EventBus in initView and unregisters in onDestroy.
 */
public class TradeStocksFragment extends TitleBarFragment<MainActivity> implements WsManagerHelper.QuotesDataListener, XCollapsingToolbarLayout.OnScrimsListener, ViewPager.OnPageChangeListener {

    /**
     * Market kinds held in mStockType; they are also compared against StockTabEntity.getType when
     * a tab is selected.
     */
    public static final int STOCK_TYPE_US = 1;
    public static final int STOCK_TYPE_HK = 2;

    /**
     * Order types sent to the trade APIs: even values are buys and odd values are sells.
     * submitOpenOrder maps each entrust type to one pair: market 0/1, limit 2/3, stop 4/5.
     */
    public static final int TYPE_OP_BUY = 0;
    public static final int TYPE_OP_SELL = 1;
    public static final int TYPE_OP_BUY_LIMIT = 2;
    public static final int TYPE_OP_SELL_LIMIT = 3;
    public static final int TYPE_OP_BUY_STOP = 4;
    public static final int TYPE_OP_SELL_STOP = 5;

    /**
     * Holds the hold, entrust and history pages at indexes 0, 1 and 2. Several methods cast
     * getItem results by those indexes, so the order set in initViewPager must be kept.
     */
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private TabLayout mStockTradeTabLayout;

    /**
     * Tab entries for the market switch; when the list is empty the tab row is hidden.
     */
    private ArrayList<StockTabEntity> mTabEntities;

    private LinearLayout mStockTradeLayout;
    private RelativeLayout mOpenStockLayout;

    private ShapeTextView mOpenStockAccountButton;
    private ImageView mLastestPriceView;
    private AppCompatButton mLoginButton;
    private LinearLayout mTradeButtonLayout;

    private XCollapsingToolbarLayout mCollapsingToolbarLayout;
    private Toolbar mToolbar;
    private ImageView mTradeTradingPairSwitch;
    private TextView mTradeTradingPairName;
    private TextView mTradeBuyPrice;
    private TextView mTradeSellPrice;
    private ImageView mTradeKlineView;

    private ShapeRelativeLayout mTradeTypeLayout;
    private DrawableTextView mTradeTypeValue;
    private TextView mTradePriceValueMarket;

    private TextView mBalanceAvailable;
    private ImageView mTransferIcon;

    private ShapeCheckBox mStopPlCheckbox;
    private LinearLayout mStopPlLayout;
    private TextView mStopProfitGreaterValue;
    private TextView mExceptProfit;
    private TextView mStopLossLessValue;
    private TextView mExceptLoss;

    private ShapeTextView mTradeHoldTab;
    private ShapeTextView mTradeOrderTab;
    private ShapeTextView mTradeCloseTab;
    private NestedViewPager mVpTradePager;

    private RelativeLayout mTradePriceLayout;
    private CounterView mHandCounterView;
    private CounterView mPriceCounterView;
    private CounterView mStopProfitCounterView;
    private CounterView mStopLossCounterView;

    private ShapeTextView mTradeBuyButton;
    private ShapeTextView mTradeSellButton;

    private LinearLayout mFilterLayout;
    private DrawableTextView mTradeTypeInfoView;
    private ShapeTextView mTradeBuySellButton;
    private IndicatorSeekBar mLotsSeekBar;
    private TextView mModeBuyView;
    private TextView mModeSellView;
    private TextView mNeedMarinView;

    private LinearLayout mPriceParentLayout;
    private LinearLayout mStopProfitLossLayout;
    private LinearLayout mCanSellLayout;
    private TextView mCanSellValue;

    private LinearLayout mNeedMarginLayout;
    private DrawableTextView mTradeAmountInfo;

    /**
     * Symbol the form trades. Each matching ticker overwrites its ask, bid, high and low in place.
     */
    private SymbolEntity mCurrentSymbol;
    /**
     * Detail for mCurrentSymbol: margin mode, contract size, margin ratio, lot limits and
     * tradability. It is set to null when the symbol changes and refilled by requestSymbolDetail.
     */
    private SymbolDetailEntity mSymbolDetailEntity;

    /**
     * Last positions list given to updateAvailableSellCount; that method replaces null with an
     * empty list.
     */
    private List<HoldEntity> mAllHoldList;
    /**
     * Maximum affordable lots from calucateMargin; the seek bar scales to it in buy mode.
     */
    private BigDecimal mTotalValidLots = BigDecimal.ZERO;
    /**
     * Sum of held lots of the current symbol. Sells above it are refused, and the seek bar scales
     * to it in sell mode.
     */
    private BigDecimal mTotalValidCanSellLots = BigDecimal.ZERO;
    /**
     * Margin as a bare number without the currency prefix, or empty, so submitOpenOrder can
     * compare it with the balance.
     */
    private String mNeedMargin;

    private int mStockType = STOCK_TYPE_US;
    // 1 = market, 2 = limit, 3 = stop
    private int mEntrustType = 1;
    /**
     * Holds only TYPE_OP_BUY or TYPE_OP_SELL; the limit and stop codes are derived when an order
     * is submitted.
     */
    private int mCurrentTradeMode = TYPE_OP_BUY;

    /**
     * True only between the seek bar's start and stop tracking callbacks, so programmatic progress
     * changes such as setProgress(0) do not rewrite the lots.
     */
    private boolean mIsSeekBarDragging = false;

    /**
     * Skeleton overlays currently shown; while the list is non-empty, showDialog suppresses the
     * loading dialog.
     */
    private List<SkeletonScreen> mSkeletonScreens = new ArrayList<>();

    /**
     * Only one timer is kept, because autoRefreshListData cancels the old one before creating
     * another.
     */
    private Timer mRefreshTimer;

    /**
     * Builds the fragment with an empty argument bundle; all state is set up later in initView and
     * initData.
     */
    public static TradeStocksFragment newInstance() {
        Bundle args = new Bundle();

        TradeStocksFragment fragment = new TradeStocksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Refreshes the account info every five seconds while the fragment is resumed.
     */
    private void autoRefreshListData() {
        // Cancelling first keeps repeated onResume calls from stacking timers. If the fragment is
        // not resumed, the method ends with no timer running.
        clearTimer();
        if (!isResumed()) {
            return;
        }
        mRefreshTimer = new Timer();
        // Runs at once and then every 5000 ms on the Timer's own thread. requestAccountTrade
        // returns early when no one is logged in or no account is selected.
        mRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                requestAccountTrade();
            }
        }, 0, 5 * 1000);
    }

    /**
     * Calculates the margin needed for the entered lots and the maximum lots the balance allows.
     */
    private void calucateMargin() {
        // Without symbol detail there is no margin mode or contract size, so the margin text keeps
        // its previous value.
        if (mSymbolDetailEntity == null) {
            return;
        }

        // Stays empty when logged out, when no account is set, or when any step throws; an empty
        // value clears the margin text below.
        String needMargin = "";
        if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getCurrentAccount() != null) {
            try {
                BigDecimal price = BigDecimal.ZERO;
                // Market buys are priced from buyPrice and market sells from sellPrice. Limit
                // orders take the price counter. Entrust 3 leaves the price at zero, so modes 1
                // and 4 throw on the divide. needMargin then stays empty and mTotalValidLots keeps
                // its previous value.
                if (mEntrustType == 1) {
                    if (mCurrentTradeMode == TYPE_OP_BUY) {
                        price = new BigDecimal(mCurrentSymbol.getAsk());
                    } else if (mCurrentTradeMode == TYPE_OP_SELL) {
                        price = new BigDecimal(mCurrentSymbol.getBid());
                    }
                } else if (mEntrustType == 2) {
                    price = mPriceCounterView.getValue();
                }

                // Lots come from the hand counter. Each mode below computes the affordable maximum
                // from the account balance, and the margin these lots need.
                BigDecimal handValue = mHandCounterView.getValue();

                // Mode 0 ignores price. Take balance 1000, contract size 100, leverage 10 and
                // margin ratio 1: the maximum is 1000/100 = 10, ×10 = 100, /1 = 100.0000 lots.
                // Then 2 lots need 2×100 = 200, /10 = 20, ×1 = 20.00.
                if (mSymbolDetailEntity.getMarginMode() == 0) {
                    mTotalValidLots = new BigDecimal(UserUtil.getInstance().getCurrentAccount().getBalanceOrDefault())
                            .divide(mSymbolDetailEntity.getContractSize(), 4, RoundingMode.HALF_UP)
                            .multiply(new BigDecimal(UserUtil.getInstance().getCurrentAccount().getLeverage()))
                            .divide(new BigDecimal(mSymbolDetailEntity.getMarginRatio()), 4, RoundingMode.HALF_UP);

                    // Each intermediate divide is given a scale of 4 with HALF_UP, so a
                    // non-terminating quotient is rounded instead of throwing. The final margin is
                    // rounded to 2 places for display.
                    needMargin = handValue.multiply(mSymbolDetailEntity.getContractSize())
                            .divide(new BigDecimal(UserUtil.getInstance().getCurrentAccount().getLeverage()), 4, RoundingMode.HALF_UP)
                            .multiply(new BigDecimal(mSymbolDetailEntity.getMarginRatio()))
                            .setScale(2, RoundingMode.HALF_UP)
                            .toPlainString();
                } else if (mSymbolDetailEntity.getMarginMode() == 1) {
                    // Mode 1 uses price and no leverage. Balance 1000, contract size 1, price 50
                    // and ratio 1 give 1000/1/50/1 = 20.0000 lots, and 5 lots need 5×1×50×1 =
                    // 250.00.
                    mTotalValidLots = new BigDecimal(UserUtil.getInstance().getCurrentAccount().getBalanceOrDefault())
                            .divide(mSymbolDetailEntity.getContractSize(), 4, RoundingMode.HALF_UP)
                            .divide(price, 4, RoundingMode.HALF_UP)
                            .divide(new BigDecimal(mSymbolDetailEntity.getMarginRatio()), 4, RoundingMode.HALF_UP);
                    needMargin = handValue.multiply(mSymbolDetailEntity.getContractSize())
                            .multiply(price)
                            .multiply(new BigDecimal(mSymbolDetailEntity.getMarginRatio()))
                            .setScale(2, RoundingMode.HALF_UP)
                            .toPlainString();
                } else if (mSymbolDetailEntity.getMarginMode() == 4) {
                    // Mode 4 is mode 1 with leverage. The same inputs with leverage 2 give 20 × 2
                    // = 40.0000 lots, and 5 lots need 5×1×50 = 250, /2 = 125, ×1 = 125.00. A
                    // margin mode other than 0, 1 or 4 leaves needMargin empty and mTotalValidLots
                    // unchanged.
                    mTotalValidLots = new BigDecimal(UserUtil.getInstance().getCurrentAccount().getBalanceOrDefault())
                            .divide(mSymbolDetailEntity.getContractSize(), 4, RoundingMode.HALF_UP)
                            .divide(price, 4, RoundingMode.HALF_UP)
                            .divide(new BigDecimal(mSymbolDetailEntity.getMarginRatio()), 4, RoundingMode.HALF_UP)
                            .multiply(new BigDecimal(UserUtil.getInstance().getCurrentAccount().getLeverage()));

                    needMargin = handValue.multiply(mSymbolDetailEntity.getContractSize())
                            .multiply(price)
                            .divide(new BigDecimal(UserUtil.getInstance().getCurrentAccount().getLeverage()), 4, RoundingMode.HALF_UP)
                            .multiply(new BigDecimal(mSymbolDetailEntity.getMarginRatio()))
                            .setScale(2, RoundingMode.HALF_UP)
                            .toPlainString();
                }
            } catch (Exception e) {
                // The failure is only logged. A zero divisor or an unparsable number ends up here.
                e.printStackTrace();
            }
        }

        // The prefix is the currency symbol that ConfigUtil maps from the account's base currency,
        // or empty without an account.
        String toPlainString = UserUtil.getInstance().getCurrentAccount() == null ? "" :
                ConfigUtil.getInstance().getCurrencySymbol(UserUtil.getInstance().getCurrentAccount().getBaseCurrency());
        mNeedMargin = TextUtils.isEmpty(needMargin) ? "" : needMargin;
        // The view shows prefix plus amount, while mNeedMargin keeps the bare number.
        mNeedMarinView.setText(TextUtils.isEmpty(needMargin) ? "" : toPlainString + needMargin);
    }

    /**
     * Shows the open-account layout or the trade layout depending on whether a stock account exists.
     */
    private void checkStockAccountOpen() {
        // A missing current account is treated as no stock account: over-scroll bounce is disabled
        // and the open-account layout replaces the trade layout.
        mRefreshLayout.setEnableOverScrollBounce(UserUtil.getInstance().getCurrentAccount() != null);
        mOpenStockLayout.setVisibility(UserUtil.getInstance().getCurrentAccount() == null ? View.VISIBLE : View.GONE);
        mStockTradeLayout.setVisibility(UserUtil.getInstance().getCurrentAccount() == null ? View.GONE : View.VISIBLE);
    }

    private void clearTimer() {
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
    }

    /**
     * Sells held lots of the current symbol.
     */
    private void doCloseOrder(int orderType) {
        // Checks run in order and stop at the first failure with a toast: login, account, positive
        // lots, lots within the held total, then minimum lots and lot step when the detail carries
        // a lot config.
        if (!UserUtil.getInstance().isLoggedIn()) {
            toast(R.string.userinfo_error);
            return;
        }

        if (UserUtil.getInstance().getCurrentAccount() == null) {
            toast(R.string.current_account_error);
            return;
        }

        if (mHandCounterView.getValue().compareTo(BigDecimal.ZERO) <= 0) {
            toast(R.string.input_hand_amount);
            return;
        }

        // Example: while holding 3.5 lots, a request for 4 is refused. mTotalValidCanSellLots
        // comes from updateAvailableSellCount.
        if (mHandCounterView.getValue().compareTo(mTotalValidCanSellLots) > 0) {
            toast(R.string.not_enough_stock);
            return;
        }

        if (mSymbolDetailEntity != null && mSymbolDetailEntity.getSecConf() != null) {
            if (mHandCounterView.getValue().compareTo(new BigDecimal(mSymbolDetailEntity.getSecConf().getLotMinAmount())) < 0) {
                toast(R.string.hands_over_min);
                return;
            }

            // Lots must pass BigDecimalUtils.isMultiple against the lot step; the step is inserted
            // into the refusal message.
            if (!BigDecimalUtils.isMultiple(mHandCounterView.getValue(), new BigDecimal(mSymbolDetailEntity.getSecConf().getLotStepAmount()))) {
                toast(getString(R.string.hands_must_be_multiple_step, mSymbolDetailEntity.getSecConf().getLotStepAmount()));
                return;
            }
        }

        // The sell price starts as the symbol's bid and is replaced by the latest cached ticker
        // bid when one exists for the symbol.
        String desiredPriceStr = mCurrentSymbol.getBid();
        TickerEntity tickerEntity = QuotesCacheUtil.getInstance().getLatestTicker(mCurrentSymbol.getSymbol());
        if (tickerEntity != null) {
            desiredPriceStr = tickerEntity.getBid();
        }

        // The account login is sent as a string, and the lots in plain notation so no exponent
        // form reaches the server.
        String login = String.valueOf(UserUtil.getInstance().getCurrentAccount().getLogin());
        TradeCloseApi api = new TradeCloseApi();
        api.setLogin(login);
        api.setLots(mHandCounterView.getValue().toPlainString());
        api.setPrice(desiredPriceStr);
        api.setSymbol(mCurrentSymbol.getSymbol());
        api.setType(orderType);
        api.setCloseType("1");
        // On success all three pages reload and a TradeEvent is posted, which this fragment also
        // receives to refresh the account; then a success tip is shown. Failures are left to
        // HttpCallback's own onFail.
        EasyHttp.post(this).api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        refreshAllViewPagerData(true);
                        EventBus.getDefault().post(new TradeEvent());

                        TipsDialog.Builder builder = new TipsDialog.Builder(getAttachActivity());
                        builder.iconView.setImageResource(R.drawable.tips_finish_ic);
                        String string = getString(R.string.option_success);
                        builder.messageView.setText(string);
                        builder.show();
                    }
                });
    }

    /**
     * Places an opening order.
     */
    private void doSubmitOrder(int orderType, String desiredPrice, String spPrice, String slPrice) {
        // Callers must already have checked that a current account exists, since its login is read
        // here directly.
        TradeOpenApi api = new TradeOpenApi();
        api.setComment("");
        api.setSymbol(mCurrentSymbol.getSymbol());
        // desiredPrice is the price counter value when positive and null otherwise, whatever the
        // entrust type. sl and tp are null unless the stop box was ticked with positive values.
        api.setPrice(desiredPrice);
        api.setLogin(String.valueOf(UserUtil.getInstance().getCurrentAccount().getLogin()));
        api.setLots(mHandCounterView.getValue().toPlainString());
        api.setSl(slPrice);
        api.setTp(spPrice);
        api.setType(orderType);
        // Success shows a tip through TipsDialogIconHelper, reloads every page and posts
        // TradeEvent; onFail only defers to the base callback.
        EasyHttp.post(this).api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        TipsDialog.Builder builder = new TipsDialog.Builder(getContext());
                        TipsDialogIconHelper.showTipsDialogIcon(builder.iconView, R.drawable.tips_finish_ic, builder, R.string.open_success);

                        refreshAllViewPagerData(true);

                        EventBus.getDefault().post(new TradeEvent());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Maps entrust type 1, 2 or 3 to its label; any other value yields an empty string.
     */
    private String getEntrustName(int type) {
        switch (type) {
            case 1:
                return getString(R.string.market_order);
            case 2:
                return getString(R.string.limit_order);
            case 3:
                return getString(R.string.stop_loss_order);
            default:
                return "";
        }
    }

    /**
     * Returns a fixed label for each of the six order types, and an empty string for any other
     * value.
     */
    private String getTradeTypeName(int mode) {
        switch (mode) {
            case TYPE_OP_BUY:
                return "\u4e70\u5165";
            case TYPE_OP_SELL:
                return "\u5356\u51fa";
            case TYPE_OP_BUY_LIMIT:
                return "\u9650\u4ef7\u4e70\u5165";
            case TYPE_OP_SELL_LIMIT:
                return "\u9650\u4ef7\u5356\u51fa";
            case TYPE_OP_BUY_STOP:
                return "\u6b62\u635f\u4e70\u5165";
            case TYPE_OP_SELL_STOP:
                return "\u6b62\u635f\u5356\u51fa";
            default:
                return "";
        }
    }

    /**
     * Waits 500 ms before hiding, then empties the list so showDialog works again.
     */
    private void hideSkeleton() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSkeletonScreens != null && mSkeletonScreens.size() > 0) {
                    for (SkeletonScreen screen : mSkeletonScreens) {
                        screen.hide();
                    }
                }
                mSkeletonScreens.clear();
            }
        }, 500);
    }

    private void initViewPager() {
        // The hold tab starts selected to match page 0. This fragment listens for page changes to
        // keep the tab states in step.
        mTradeHoldTab.setSelected(true);

        mPagerAdapter = new FragmentPagerAdapter<>(getChildFragmentManager());
        // The order of these three pages fixes the indexes cast in refreshAllViewPagerData and in
        // the color handlers.
        mPagerAdapter.addFragment(HoldFragment.newInstance(1), getString(R.string.stock_hold));
        mPagerAdapter.addFragment(OrderFragment.newInstance(1), getString(R.string.stock_entrust));
        mPagerAdapter.addFragment(CloseFragment.newInstance(1), getString(R.string.stock_history));
        mVpTradePager.setAdapter(mPagerAdapter);
        mVpTradePager.addOnPageChangeListener(this);
    }

    private void onEntrustTypeChanged(int state) {
        // Market type (1) shows the market price text and hides the price counters; limit and stop
        // show them. Margin is recomputed because the price basis changes.
        mEntrustType = state;
        mTradeTypeValue.setText(getEntrustName(mEntrustType));

        if (mEntrustType == 1) {
            mTradePriceValueMarket.setVisibility(View.VISIBLE);

            mTradePriceLayout.setVisibility(View.GONE);
            mPriceParentLayout.setVisibility(View.GONE);
        } else {
            mTradePriceValueMarket.setVisibility(View.GONE);
            mTradePriceLayout.setVisibility(View.VISIBLE);
            mPriceParentLayout.setVisibility(View.VISIBLE);
        }
        calucateMargin();
    }

    private void onStockSymbolChanged() {
        // Takes the configured current symbol for the active market unless mCurrentSymbol already
        // has the same code, so a matching object keeps its live-updated prices. If the configured
        // symbol is null, mCurrentSymbol becomes null and the method stops below.
        if (mStockType == STOCK_TYPE_US) {
            if (mCurrentSymbol == null
                    || ConfigUtil.getInstance().getCurrentUsStockSymbol() == null
                    || !TextUtils.equals(mCurrentSymbol.getSymbol(), ConfigUtil.getInstance().getCurrentUsStockSymbol().getSymbol())) {
                mCurrentSymbol = ConfigUtil.getInstance().getCurrentUsStockSymbol();
            }
        } else if (mStockType == STOCK_TYPE_HK) {
            if (mCurrentSymbol == null
                    || ConfigUtil.getInstance().getCurrentHkStockSymbol() == null
                    || !TextUtils.equals(mCurrentSymbol.getSymbol(), ConfigUtil.getInstance().getCurrentHkStockSymbol().getSymbol())) {
                mCurrentSymbol = ConfigUtil.getInstance().getCurrentHkStockSymbol();
            }
        }

        if (mCurrentSymbol == null) {
            return;
        }

        mTradeTradingPairName.setText(mCurrentSymbol.getDisplayName());
        mTradeBuyPrice.setText(mCurrentSymbol.getAsk());

        StringBuilder sb = new StringBuilder();
        // Example for the bid line: a rose of 0.0123 becomes 0.0123×100 = 1.23, shown after the
        // bid as 1.23%. An empty rose shows 0.00%.
        sb.append(mCurrentSymbol.getBid())
                .append("  ")
                .append(new BigDecimal(TextUtils.isEmpty(mCurrentSymbol.getRose()) ? "0" : mCurrentSymbol.getRose())
                        .multiply(new BigDecimal(100))
                        .setScale(2, RoundingMode.HALF_UP).toPlainString())
                .append("%");

        mTradeSellPrice.setText(FormatUtil.wrapLtr(sb.toString()));

        // The button label is buy or sell followed by the display name.
        mTradeBuySellButton.setText((mCurrentTradeMode == TYPE_OP_BUY ? getString(R.string.buy) : getString(R.string.sell)) + "\uff08" + mCurrentSymbol.getDisplayName() + "\uff09");

        // Detail for a different symbol is dropped, so margin and lot checks do not use another
        // symbol's limits while requestSymbolDetail is pending.
        if (mSymbolDetailEntity != null) {
            if (!mSymbolDetailEntity.getSymbol().equalsIgnoreCase(mCurrentSymbol.getSymbol())) {
                mSymbolDetailEntity = null;
            }
        }

        // Applies cached tickers at once instead of waiting for the next quote push.
        onQuotesData(QuotesCacheUtil.getInstance().getTickers(mCurrentSymbol.getSymbol()));

        // The form reset, the detail request and the sell-count reset run in that order. The sell
        // count drops to zero until positions are passed in again.
        resetTradeForm();

        requestSymbolDetail();

        updateAvailableSellCount(null);
    }

    private void refreshAccountInfo() {
        // The balance text is the formatted balance with its base currency; with no account it
        // falls back to a fixed zero text.
        if (UserUtil.getInstance().getCurrentAccount() != null) {
            if (ConfigUtil.getInstance().isTransferHidden()) {
                mTransferIcon.setVisibility(View.GONE);
            } else {
                mTransferIcon.setVisibility(View.VISIBLE);
            }
            mBalanceAvailable.setText(getString(R.string.balance_available,
                    FormatUtil.formatBalance(UserUtil.getInstance().getCurrentAccount().getBalanceOrDefault()),
                    UserUtil.getInstance().getCurrentAccount().getBaseCurrency()));
        } else {
            mBalanceAvailable.setText("0 USD");
        }
    }

    /**
     * @param showLoading refresh all pages when true, otherwise only the current page
     */
    private void refreshAllViewPagerData(boolean showLoading) {
        // Returns until the pager and its pages exist, which covers calls made before
        // initViewPager.
        if (mVpTradePager == null || mPagerAdapter == null || mPagerAdapter.getCount() == 0) {
            return;
        }
        // true reloads all three pages, as after an order; false reloads only the visible page, as
        // on pull-to-refresh.
        if (showLoading) {
            ((HoldFragment) mPagerAdapter.getItem(0)).requestHoldList(false);
            ((OrderFragment) mPagerAdapter.getItem(1)).requestOrderList();
            ((CloseFragment) mPagerAdapter.getItem(2)).refreshListData();
        } else {
            if (mVpTradePager.getCurrentItem() == 0) {
                ((HoldFragment) mPagerAdapter.getItem(mVpTradePager.getCurrentItem())).requestHoldList(false);
            } else if (mVpTradePager.getCurrentItem() == 1) {
                ((OrderFragment) mPagerAdapter.getItem(mVpTradePager.getCurrentItem())).requestOrderList();
            } else {
                ((CloseFragment) mPagerAdapter.getItem(mVpTradePager.getCurrentItem())).refreshListData();
            }
        }
    }

    private void refreshCurrentTradeMode(int tradeMode) {
        mCurrentTradeMode = tradeMode;
        // The stop-profit/loss and margin rows appear only in buy mode, and the sellable-lots row
        // only in sell mode.
        mStopProfitLossLayout.setVisibility(mCurrentTradeMode == TYPE_OP_BUY ? View.VISIBLE : View.GONE);
        mNeedMarginLayout.setVisibility(mCurrentTradeMode == TYPE_OP_BUY ? View.VISIBLE : View.GONE);
        mCanSellLayout.setVisibility(mCurrentTradeMode == TYPE_OP_SELL ? View.VISIBLE : View.GONE);

        ShapeDrawableBuilder buySellBtnBuilder = mTradeBuySellButton.getShapeDrawableBuilder();
        // The main button takes the buy or sell color with any gradient cleared. Each mode tab
        // shows full color when active and its transparent variant otherwise.
        buySellBtnBuilder.setSolidColor(mCurrentTradeMode == TYPE_OP_BUY ? UpDownColorUtil.getBuyColor(getContext()) : UpDownColorUtil.getSellColor(getContext()));
        buySellBtnBuilder.setSolidGradientColors(null);
        buySellBtnBuilder.intoBackground();

        mModeBuyView.setBackgroundTintList(ColorStateList.valueOf(mCurrentTradeMode == TYPE_OP_BUY ? UpDownColorUtil.getBuyColor(getContext()) : UpDownColorUtil.getBuyTransColor(getContext())));
        mModeSellView.setBackgroundTintList(ColorStateList.valueOf(mCurrentTradeMode == TYPE_OP_BUY ? UpDownColorUtil.getSellTransColor(getContext()) : UpDownColorUtil.getSellColor(getContext())));

        // Resets the progress to 0 without changing the lots, because mIsSeekBarDragging is false
        // outside a user drag.
        mLotsSeekBar.setProgress(0);

        if (mCurrentSymbol != null) {
            mTradeBuySellButton.setText((mCurrentTradeMode == TYPE_OP_BUY ? getString(R.string.buy) : getString(R.string.sell)) + "\uff08" + mCurrentSymbol.getDisplayName() + "\uff09");
        }

        // Only buy mode shows the dropdown arrow, matching onClick, which opens the order-type
        // picker only in buy mode.
        if (mCurrentTradeMode == TYPE_OP_BUY) {
            mTradeTypeValue.setCompoundDrawablesRelative(null, null, getResources().getDrawable(R.mipmap.arrow_down), null);
        } else {
            // Selling only supports market orders
            mTradeTypeValue.setCompoundDrawablesRelative(null, null, null, null);
            if (mEntrustType != 1) {
                onEntrustTypeChanged(1);
            }
        }

        // Lots go back to the symbol's minimum when its detail is loaded.
        resetHandAmount();
    }

    private void refreshLoginState() {
        // When logged out, only the login button shows, and the balance is invisible but keeps its
        // space. The trade button layout is hidden in both states.
        if (!UserUtil.getInstance().isLoggedIn()) {
            mLoginButton.setVisibility(View.VISIBLE);
            mTradeButtonLayout.setVisibility(View.GONE);

            mTradeBuySellButton.setVisibility(View.GONE);
            mBalanceAvailable.setVisibility(View.INVISIBLE);
        } else {
            refreshAccountInfo();
            mLoginButton.setVisibility(View.GONE);
            mTradeButtonLayout.setVisibility(View.GONE);
            mTradeBuySellButton.setVisibility(View.VISIBLE);
            mBalanceAvailable.setVisibility(View.VISIBLE);
        }
    }

    private void requestAccountTrade() {
        // Polled by the timer and run after each TradeEvent. A successful response replaces the
        // current account and redraws the balance; the failure, start and end callbacks are
        // overridden empty.
        if (!UserUtil.getInstance().isLoggedIn()) {
            return;
        }

        if (UserUtil.getInstance().getCurrentAccount() == null) {
            return;
        }

        AccountTradeApi api = new AccountTradeApi();
        api.setAccountId(UserUtil.getInstance().getCurrentAccount().getId());
        EasyHttp.get(this).api(api)
                .request(new HttpCallback<HttpData<AccountEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<AccountEntity> data) {
                        if (data != null && data.getData() != null) {
                            UserUtil.getInstance().setCurrentAccount(data.getData());
                        }
                        refreshAccountInfo();
                    }

                    @Override
                    public void onFail(Exception e) {
                    }

                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    private void requestGetStockSimulateMoney() {
        // Shows a success tip when the request succeeds; failures use only the callback's own
        // handling.
        EasyHttp.post(this)
                .api(new StockGetFirstMoneyApi())
                .request(new HttpCallback<HttpData<StockGetFirstMoneyApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<StockGetFirstMoneyApi.Bean> data) {
                        TipsDialog.Builder builder = new TipsDialog.Builder(getContext());
                        builder.iconView.setImageResource(R.drawable.tips_finish_ic);
                        String string = getString(R.string.option_success);
                        builder.messageView.setText(string);
                        builder.create().show();
                    }
                });
    }

    private void requestHKStockSymbolList() {
        // Account version and key are captured now and compared in onSucceed, so a response that
        // arrives after the user or account has changed is dropped.
        final long accountVersion = UserUtil.getInstance().getUserVersion();
        final String accountKey = ConfigUtil.getInstance().getAccountKey();

        // Each request field has an account-based value and a configuration fallback, used when no
        // account is selected.
        String accountId = UserUtil.getInstance().getCurrentAccount() != null ? UserAccountHolder.getUserAccount() : null;
        String serverName = UserUtil.getInstance().getCurrentAccount() != null ? UserUtil.getInstance().getCurrentAccount().getTradeServer() : ConfigStringAccessor.getConfigString();
        String accountGroup = UserUtil.getInstance().getCurrentAccount() != null ? UserUtil.getInstance().getCurrentAccount().getGroupName() : ConfigUtil.getInstance().getDefaultTradeEnv().getGroup();
        int decimals = UserUtil.getInstance().getCurrentAccount() != null ? UserProfileIntAccessor.getProfileInt() : ConfigIntAccessor.getConfigInt();

        TradingPairListV2Api api = new TradingPairListV2Api();
        // Category 4 is the Hong Kong list; requestUSStockSymbolList sends 3, and
        // showSelectSymbolDialog maps the same two categories.
        api.setAppCategory(4);
        api.setAccountId(accountId);
        api.setEnv(serverName);
        api.setGroup(accountGroup);
        api.setPlatform(decimals);
        PostRequest postRequest = EasyHttp.post(this).api(api);
        postRequest.request(new HttpCallback<HttpData<TradingPairListV2Api.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<TradingPairListV2Api.Bean> data) {
                // Ignore responses that belong to an account which is no longer current
                if (accountVersion != UserUtil.getInstance().getUserVersion()
                        || !TextUtils.equals(accountKey, ConfigUtil.getInstance().getAccountKey())
                        || data == null
                        || data.getData() == null
                        || data.getData().getSymbols() == null
                        || data.getData().getSymbols().isEmpty()) {
                    return;
                }

                ConfigUtil.getInstance().setHkSymbols(data.getData().getSymbols());

                // Keeps the current symbol if it is in the new list. Otherwise it picks the first
                // listed symbol whose cached ticker has both ask and bid.
                boolean bool = false;
                for (SymbolEntity symbolEntity : data.getData().getSymbols()) {
                    if (ConfigUtil.getInstance().getCurrentHkStockSymbol() != null && symbolEntity.getSymbol().equals(ConfigUtil.getInstance().getCurrentHkStockSymbol().getSymbol())) {
                        bool = true;
                        break;
                    }
                }
                if (ConfigUtil.getInstance().getCurrentHkStockSymbol() == null || !bool) {
                    for (SymbolEntity symbol : data.getData().getSymbols()) {
                        TickerEntity tickerEntity = QuotesCacheUtil.getInstance().getLatestTicker(symbol.getSymbol());
                        if (tickerEntity != null
                                && !TextUtils.isEmpty(tickerEntity.getAsk())
                                && !TextUtils.isEmpty(tickerEntity.getBid())) {
                            ConfigUtil.getInstance().setCurrentHkStockSymbol(symbol);
                            break;
                        }
                    }
                    // The first listed symbol is used only when no current symbol is set at all
                    // after the search.
                    if (ConfigUtil.getInstance().getCurrentHkStockSymbol() == null) {
                        ConfigUtil.getInstance().setCurrentHkStockSymbol(data.getData().getSymbols().get(0));
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onEnd(Call call) {
            }
        });
    }

    private void requestOpenStockAccount() {
        // After opening succeeds, the money config request shows the success popup, and all
        // accounts are refetched 5 s later.
        PostRequest postRequest = EasyHttp.post(this)
                .api(new OpenStockAccountApi());
        postRequest.request(new HttpCallback<HttpData<AccountEntity>>(this) {
            @Override
            public void onSucceed(HttpData<AccountEntity> data) {
                requestStockOpenMoneyConfig();

                TradeStocksFragment.this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UserUtil.getInstance().fetchAllAccounts(null);
                    }
                }, 5000);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    private void requestStockOpenMoneyConfig() {
        EasyHttp.get(this)
                .api(new StockOpenMoneyConfigApi())
                .request(new HttpCallback<HttpData<StockOpenMoneyConfigApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<StockOpenMoneyConfigApi.Bean> data) {
                        // Null data shows nothing; otherwise the config bean is passed to the
                        // success popup.
                        if (data == null || data.getData() == null) {
                            return;
                        }

                        showOpenStockAccountSuccessPopup(data.getData());
                    }
                });
    }

    private void requestUSStockSymbolList() {
        // Mirrors requestHKStockSymbolList with category 3: it stores the US symbols and the
        // current US symbol, using the same stale-response guard and selection rules.
        final long accountVersion = UserUtil.getInstance().getUserVersion();
        final String accountKey = ConfigUtil.getInstance().getAccountKey();

        String accountId = UserUtil.getInstance().getCurrentAccount() != null ? UserAccountHolder.getUserAccount() : null;
        String serverName = UserUtil.getInstance().getCurrentAccount() != null ? UserUtil.getInstance().getCurrentAccount().getTradeServer() : ConfigStringAccessor.getConfigString();
        String accountGroup = UserUtil.getInstance().getCurrentAccount() != null ? UserUtil.getInstance().getCurrentAccount().getGroupName() : ConfigUtil.getInstance().getDefaultTradeEnv().getGroup();
        int decimals = UserUtil.getInstance().getCurrentAccount() != null ? UserProfileIntAccessor.getProfileInt() : ConfigIntAccessor.getConfigInt();

        TradingPairListV2Api api = new TradingPairListV2Api();
        api.setAppCategory(3);
        api.setAccountId(accountId);
        api.setEnv(serverName);
        api.setGroup(accountGroup);
        api.setPlatform(decimals);
        PostRequest postRequest = EasyHttp.post(this).api(api);
        postRequest.request(new HttpCallback<HttpData<TradingPairListV2Api.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<TradingPairListV2Api.Bean> data) {
                // Ignore responses that belong to an account which is no longer current
                if (accountVersion != UserUtil.getInstance().getUserVersion()
                        || !TextUtils.equals(accountKey, ConfigUtil.getInstance().getAccountKey())
                        || data == null
                        || data.getData() == null
                        || data.getData().getSymbols() == null
                        || data.getData().getSymbols().isEmpty()) {
                    return;
                }

                ConfigUtil.getInstance().setUsSymbols(data.getData().getSymbols());

                boolean bool = false;
                for (SymbolEntity symbolEntity : data.getData().getSymbols()) {
                    if (ConfigUtil.getInstance().getCurrentUsStockSymbol() != null && symbolEntity.getSymbol().equals(ConfigUtil.getInstance().getCurrentUsStockSymbol().getSymbol())) {
                        bool = true;
                        break;
                    }
                }
                if (ConfigUtil.getInstance().getCurrentUsStockSymbol() == null || !bool) {
                    for (SymbolEntity symbol : data.getData().getSymbols()) {
                        TickerEntity tickerEntity = QuotesCacheUtil.getInstance().getLatestTicker(symbol.getSymbol());
                        if (tickerEntity != null
                                && !TextUtils.isEmpty(tickerEntity.getAsk())
                                && !TextUtils.isEmpty(tickerEntity.getBid())) {
                            ConfigUtil.getInstance().setCurrentUsStockSymbol(symbol);
                            break;
                        }
                    }
                    if (ConfigUtil.getInstance().getCurrentUsStockSymbol() == null) {
                        ConfigUtil.getInstance().setCurrentUsStockSymbol(data.getData().getSymbols().get(0));
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onEnd(Call call) {
            }
        });
    }

    private void resetHandAmount() {
        // Applies lot step, minimum and maximum from the detail's lot config and shows the
        // minimum. Without detail, the counter keeps its earlier settings: two decimals and step
        // 0.01 from initView.
        if (mSymbolDetailEntity != null && mSymbolDetailEntity.getSecConf() != null) {
            // Decimal input is switched on only when the step has decimal places, and the
            // counter's precision follows the step.
            int decimalPlaces = BigDecimalUtils.getDecimalPlaces(String.valueOf(mSymbolDetailEntity.getSecConf().getLotStepAmount()));
            mHandCounterView.setDecimalInput(decimalPlaces > 0, decimalPlaces);
            mHandCounterView.setStep(new BigDecimal(mSymbolDetailEntity.getSecConf().getLotStepAmount()));
            mHandCounterView.setMaxValue(new BigDecimal(mSymbolDetailEntity.getSecConf().getLotMaxAmount()));
            mHandCounterView.setMinValue(new BigDecimal(mSymbolDetailEntity.getSecConf().getLotMinAmount()));
            mHandCounterView.setDisplayValue(new BigDecimal(mSymbolDetailEntity.getSecConf().getLotMinAmount()));
        }
    }

    private void resetTradeForm() {
        // Needs a non-null mCurrentSymbol; callers check this or have just returned on null. All
        // four counters are cleared first, so an empty bid leaves nothing from the previous
        // symbol.
        mPriceCounterView.setDisplayValue(null);
        mStopProfitCounterView.setDisplayValue(null);
        mStopLossCounterView.setDisplayValue(null);
        mHandCounterView.setDisplayValue(null);

        if (!TextUtils.isEmpty(mCurrentSymbol.getBid())) {
            // The price counter shows the bid, while stop profit and stop loss only get it as
            // their default and stay empty on screen.
            mPriceCounterView.setDefaultValue(new BigDecimal(mCurrentSymbol.getBid()));
            mPriceCounterView.setDisplayValue(new BigDecimal(mCurrentSymbol.getBid()));

            mStopProfitCounterView.setDefaultValue(new BigDecimal(mCurrentSymbol.getBid()));
            mStopLossCounterView.setDefaultValue(new BigDecimal(mCurrentSymbol.getBid()));
        }

        // Price, stop-profit and stop-loss precision follow the symbol's digits.
        mPriceCounterView.setDecimalInput(true, mCurrentSymbol.getDigits());
        mStopProfitCounterView.setDecimalInput(true, mCurrentSymbol.getDigits());
        mStopLossCounterView.setDecimalInput(true, mCurrentSymbol.getDigits());

        resetHandAmount();
    }

    private void showConfirmCloseOrderPopup(final int orderType, int tradeMode, String desiredPrice) {
        // Confirm popup for a sell; confirming runs doCloseOrder with the order type chosen in
        // submitOpenOrder.
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView popupView = new OrderCloseConfirmBottomPopup(getContext(),
                mCurrentSymbol.getAppCategory(),
                mCurrentSymbol.getDisplayName(),
                mEntrustType, mHandCounterView.getValue().toPlainString(), tradeMode,
                new OrderCloseConfirmBottomPopup.OnOrderConfirmListener() {
                    @Override
                    public void onConfirm(boolean isDontRemindChecked) {
                        // A checked do-not-remind box is stored as false, so the next order skips
                        // the second confirmation.
                        UserUtil.getInstance().setStockOrderSecondConfirmAlert(!isDontRemindChecked);
                        doCloseOrder(orderType);
                    }
                });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * The limit price is passed only for non-market entrust. The needed-margin text is shown as
     * displayed, with its currency prefix.
     */
    private void showConfirmOrderPopup(final int orderType, int tradeMode, String desiredPrice, String spStr, String slStr) {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView popupView = new OrderConfirmBottomPopup(getContext(),
                mCurrentSymbol.getAppCategory(),
                mCurrentSymbol.getDisplayName(),
                mEntrustType,
                mEntrustType == 1 ? null : mPriceCounterView.getValue().toPlainString(),
                null,
                mHandCounterView.getValue().toPlainString(), tradeMode, spStr, slStr,
                TextUtils.isEmpty(mNeedMarinView.getText()) ? "" : mNeedMarinView.getText().toString(),
                new OrderConfirmBottomPopup.OnOrderConfirmListener() {
                    @Override
                    public void onConfirm(boolean isDontRemindChecked) {
                        UserUtil.getInstance().setStockOrderSecondConfirmAlert(!isDontRemindChecked);
                        doSubmitOrder(orderType, desiredPrice, spStr, slStr);
                    }
                });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * The popup cannot be dismissed by touch outside or back, and it is destroyed on dismiss.
     */
    private void showOpenStockAccountSuccessPopup(StockOpenMoneyConfigApi.Bean bean) {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoDismiss = Boolean.FALSE;
        popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
        popupInfo.isDismissOnBackPressed = Boolean.FALSE;
        popupInfo.isDestroyOnDismiss = true;
        BasePopupView popupView = new OpenStockAccountSuccessBottomPopup(getContext(), bean, new OpenStockAccountSuccessBottomPopup.OnConfirmListener() {
            @Override
            public void onConfirm() {
                requestGetStockSimulateMoney();
            }

            @Override
            public void onCancel() {
                checkStockAccountOpen();
            }

            @Override
            public void onDismiss() {
                // Dismissal shows the loading dialog for 5 s, then hides it and refetches
                // accounts. showDialog skips the dialog while skeletons are still shown.
                showDialog();
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideDialog();
                        UserUtil.getInstance().fetchAllAccounts(null);
                    }
                }, 5000);
            }
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    private void showOpenStockPopup() {
        // Confirming starts requestOpenStockAccount; onClick opens this popup only for logged-in
        // users.
        XPopup.Builder builder = new XPopup.Builder(getContext());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        BasePopupView popupView = new OpenStockAccountBottomPopup(getContext(), new OpenStockAccountBottomPopup.OnConfirmListener() {
            @Override
            public void onConfirm() {
                requestOpenStockAccount();
            }
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    private void showOrderTypePopup() {
        // Offers market (1) and limit (2); the item whose title equals the current label starts
        // checked. The stop type (3) is not offered here.
        String[] titles = new String[]{getString(R.string.market_order), getString(R.string.limit_order)};
        int[] values = new int[]{1, 2};
        ArrayList<CommonBottomSheetItemEntity> itemEntities = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            String text = titles[i];
            itemEntities.add(new CommonBottomSheetItemEntity(text,
                    TextUtils.equals(text, mTradeTypeValue.getText().toString()),
                    values[i]
            ));
        }

        CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(getAttachActivity());
        builder.adapter.setData(itemEntities);
        builder.listener = new CommonBottomSheetDialog.OnListener() {
            @Override
            public void onSelected(BaseDialog dialog, int position, CommonBottomSheetItemEntity item) {
                // The item value is boxed as an Integer, matching the values array.
                onEntrustTypeChanged((Integer) item.getValue());
            }
        };
        builder.show();
    }

    private void showSelectSymbolDialog() {
        // Needs mCurrentSymbol, since its category filters the list.
        XPopup.Builder builder = new XPopup.Builder(getAttachActivity());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.isViewMode = false;
        popupInfo.isMoveUpToKeyboard = popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.isTouchThrough = true;
        BasePopupView popupView = new ChooseSymbolBottomPopup(getAttachActivity(),
                getString(R.string.select_symbol),
                mCurrentSymbol.getAppCategory(), false, new ChooseSymbolBottomPopup.OnSymbolSelectedListener() {
            @Override
            public void onSymbolSelected(SymbolEntity item) {
                // Categories 1 and 2 set the general current symbol and open MainActivity on
                // TradeFragment. Categories 3 and 4 set the US or Hong Kong current symbol.
                if (item.getAppCategory() == 1 || item.getAppCategory() == 2) {
                    ConfigUtil.getInstance().setCurrentSymbol(item);

                    MainActivity.start(getContext(), TradeFragment.class);
                } else if (item.getAppCategory() == 3) {
                    ConfigUtil.getInstance().setCurrentUsStockSymbol(item);
                } else if (item.getAppCategory() == 4) {
                    ConfigUtil.getInstance().setCurrentHkStockSymbol(item);
                }
            }
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    private void showSkeleton() {
        // Covers the trade layout with a shimmer placeholder. Each call adds one screen, and
        // hideSkeleton hides them all.
        ViewSkeletonScreen skeletonScreen = Skeleton.bind(mStockTradeLayout)
                .load(R.layout.cpt_skeleton_trade)
                .angle(20)
                .color(R.color.skeleton_shimmer_color)
                .duration(1500)
                .show();
        mSkeletonScreens.add(skeletonScreen);
    }

    private void showTimeRangePopupDialog() {
        XPopup.Builder builder = new XPopup.Builder(getAttachActivity());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.isViewMode = false;
        popupInfo.isMoveUpToKeyboard = popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.isTouchThrough = true;
        BasePopupView popupView = new DateRangePickerBottomPopup(getAttachActivity(), 2000, LocalDate.now().getYear(), 90, 2, new DateRangePickerBottomPopup.OnListener() {
            @Override
            public void onDateRangeSelected(String startDate, String endDate) {
                // The range is applied only while the history page (index 2) is visible.
                if (mVpTradePager == null || mVpTradePager.getCurrentItem() != 2) {
                    return;
                }

                // The start gets 00:00:00 and the end 23:59:59, so both end days are fully
                // covered.
                String startTime = startDate + " 00:00:00";
                String endTime = endDate + " 23:59:59";
                ((CloseFragment) mPagerAdapter.getItem(2)).setTimeRange(startTime, endTime);
            }

            @Override
            public void onCancel() {

            }
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * Validates the form and places a buy order, or sells held lots in sell mode.
     */
    private void submitOpenOrder(int tradeMode) {
        // Logged-out users are sent to login instead of getting a toast.
        if (!UserUtil.getInstance().isLoggedIn()) {
            LoginActivity.start(getContext());
            return;
        }

        if (UserUtil.getInstance().getCurrentAccount() == null) {
            toast(R.string.current_account_error);
            return;
        }

        // Example: entrust 2 with buy gives TYPE_OP_BUY_LIMIT (2), and with sell
        // TYPE_OP_SELL_LIMIT (3). Any other entrust value leaves -1 and fails with a params error.
        int orderType = -1;
        if (mEntrustType == 1) {
            orderType = tradeMode == TYPE_OP_BUY ? TYPE_OP_BUY : TYPE_OP_SELL;
        } else if (mEntrustType == 2) {
            orderType = tradeMode == TYPE_OP_BUY ? TYPE_OP_BUY_LIMIT : TYPE_OP_SELL_LIMIT;
        } else if (mEntrustType == 3) {
            orderType = tradeMode == TYPE_OP_BUY ? TYPE_OP_BUY_STOP : TYPE_OP_SELL_STOP;
        }

        if (orderType < 0) {
            toast(R.string.params_error);
            return;
        }

        // A zero or negative price counter means no price is sent.
        String desiredPrice = null;
        if (mPriceCounterView.getValue().compareTo(BigDecimal.ZERO) > 0) {
            desiredPrice = mPriceCounterView.getValue().toPlainString();
        }

        // Sells take the close path and skip the price, lot-maximum, balance and stop checks
        // below; doCloseOrder runs its own lot checks.
        if (tradeMode == TYPE_OP_SELL) {
            if (UserUtil.getInstance().isStockOrderSecondConfirmAlert()) {
                showConfirmCloseOrderPopup(orderType, tradeMode, desiredPrice);
            } else {
                doCloseOrder(orderType);
            }
            return;
        }

        // Only market orders may go without a price.
        if (orderType == TYPE_OP_BUY_LIMIT
                || orderType == TYPE_OP_SELL_LIMIT
                || orderType == TYPE_OP_BUY_STOP
                || orderType == TYPE_OP_SELL_STOP) {
            if (TextUtils.isEmpty(desiredPrice)) {
                toast(R.string.please_input_price_value);
                return;
            }
        }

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
            if (!BigDecimalUtils.isMultiple(mHandCounterView.getValue(), new BigDecimal(mSymbolDetailEntity.getSecConf().getLotStepAmount()))) {
                toast(getString(R.string.hands_must_be_multiple_step, mSymbolDetailEntity.getSecConf().getLotStepAmount()));
                return;
            }
        }

        // Limit buys must not exceed ask and limit sells must not fall below bid. Stop buys must
        // be at or above ask and stop sells at or below bid. With ask 10.50, a limit buy at 10.60
        // is refused, while a stop buy at 10.60 passes.
        if (orderType == TYPE_OP_BUY_LIMIT && mPriceCounterView.getValue().compareTo(new BigDecimal(mCurrentSymbol.getAsk())) > 0) {
            toast(R.string.price_should_smaller_than_bid);
            return;
        }
        if (orderType == TYPE_OP_SELL_LIMIT && mPriceCounterView.getValue().compareTo(new BigDecimal(mCurrentSymbol.getBid())) < 0) {
            toast(R.string.price_should_bigger_than_ask);
            return;
        }
        if (orderType == TYPE_OP_BUY_STOP && mPriceCounterView.getValue().compareTo(new BigDecimal(mCurrentSymbol.getAsk())) < 0) {
            toast(R.string.price_should_bigger_than_bid);
            return;
        }
        if (orderType == TYPE_OP_SELL_STOP && mPriceCounterView.getValue().compareTo(new BigDecimal(mCurrentSymbol.getBid())) > 0) {
            toast(R.string.price_should_smaller_than_ask);
            return;
        }

        // The balance check applies only to limit orders with a computed margin; an unparsable
        // value is logged and the order goes on.
        if ((orderType == TYPE_OP_BUY_LIMIT || orderType == TYPE_OP_SELL_LIMIT)
                && !TextUtils.isEmpty(mNeedMargin)) {
            try {
                if (new BigDecimal(mNeedMargin).compareTo(new BigDecimal(UserUtil.getInstance().getCurrentAccount().getBalanceOrDefault())) > 0) {
                    toast(R.string.not_enough_balance);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String spStr = null;
        String slStr = null;

        // Values count only when the box is ticked and the counter is positive. A market buy with
        // ask 10.50 needs a stop profit above 10.50 and a stop loss below it. Limit and stop
        // orders compare against the entered price instead.
        if (mStopPlCheckbox.isChecked()) {
            if (mStopProfitCounterView.getValue().compareTo(BigDecimal.ZERO) > 0) {
                spStr = mStopProfitCounterView.getValue().toPlainString();
            }
            if (mStopLossCounterView.getValue().compareTo(BigDecimal.ZERO) > 0) {
                slStr = mStopLossCounterView.getValue().toPlainString();
            }

            if (spStr != null) {
                if (orderType == TYPE_OP_BUY && mStopProfitCounterView.getValue().compareTo(new BigDecimal(mCurrentSymbol.getAsk())) <= 0) {
                    toast(R.string.sp_price_should_bigger_than_bid);
                    return;
                }
                if (orderType == TYPE_OP_SELL && mStopProfitCounterView.getValue().compareTo(new BigDecimal(mCurrentSymbol.getBid())) >= 0) {
                    toast(R.string.sp_price_should_smaller_than_ask);
                    return;
                }
                if ((orderType == TYPE_OP_BUY_LIMIT || orderType == TYPE_OP_BUY_STOP) && mStopProfitCounterView.getValue().compareTo(mPriceCounterView.getValue()) <= 0) {
                    toast(R.string.sp_price_should_bigger);
                    return;
                }
                if ((orderType == TYPE_OP_SELL_LIMIT || orderType == TYPE_OP_SELL_STOP) && mStopProfitCounterView.getValue().compareTo(mPriceCounterView.getValue()) >= 0) {
                    toast(R.string.sp_price_should_smaller);
                    return;
                }
            }

            if (slStr != null) {
                if (orderType == TYPE_OP_BUY && mStopLossCounterView.getValue().compareTo(new BigDecimal(mCurrentSymbol.getAsk())) >= 0) {
                    toast(R.string.sl_price_should_smaller_than_bid);
                    return;
                }
                if (orderType == TYPE_OP_SELL && mStopLossCounterView.getValue().compareTo(new BigDecimal(mCurrentSymbol.getBid())) <= 0) {
                    toast(R.string.sl_price_should_bigger_than_ask);
                    return;
                }
                if ((orderType == TYPE_OP_BUY_LIMIT || orderType == TYPE_OP_BUY_STOP) && mStopLossCounterView.getValue().compareTo(mPriceCounterView.getValue()) >= 0) {
                    toast(R.string.sl_price_should_smaller);
                    return;
                }
                if ((orderType == TYPE_OP_SELL_LIMIT || orderType == TYPE_OP_SELL_STOP) && mStopLossCounterView.getValue().compareTo(mPriceCounterView.getValue()) <= 0) {
                    toast(R.string.sl_price_should_bigger);
                    return;
                }
            }
        }

        // The second confirmation is a user preference that the popups' do-not-remind box turns
        // off.
        if (UserUtil.getInstance().isStockOrderSecondConfirmAlert()) {
            showConfirmOrderPopup(orderType, tradeMode, desiredPrice, spStr, slStr);
        } else {
            doSubmitOrder(orderType, desiredPrice, spStr, slStr);
        }
    }

    private void updateCurrentSymbolData(final TickerEntity tickerEntity) {
        // Work is posted to the UI thread, so the thread the quote arrives on does not matter.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Views may not be bound yet, or no symbol may be set, when a quote arrives.
                if (mCurrentSymbol == null || mTradeBuyPrice == null || mTradeSellPrice == null) {
                    return;
                }

                mCurrentSymbol.setAsk(tickerEntity.getAsk());
                mCurrentSymbol.setAsk(tickerEntity.getAsk());

                mCurrentSymbol.setBid(tickerEntity.getBid());
                mCurrentSymbol.setBid(tickerEntity.getBid());

                mCurrentSymbol.setHigh(tickerEntity.getHigh());
                mCurrentSymbol.setLow(tickerEntity.getLow());

                mCurrentSymbol.setHigh(tickerEntity.getHigh());
                mCurrentSymbol.setLow(tickerEntity.getLow());

                mTradeBuyPrice.setText(tickerEntity.getAsk());
                // Same bid and rose text as in onStockSymbolChanged: rose × 100, rounded to 2
                // places, with a percent sign.
                mTradeSellPrice.setText(FormatUtil.wrapLtr(new StringBuilder()
                        .append(tickerEntity.getBid())
                        .append(" ")
                        .append(new BigDecimal(TextUtils.isEmpty(tickerEntity.getRose()) ? "0" : tickerEntity.getRose())
                                .multiply(new BigDecimal(100))
                                .setScale(2, RoundingMode.HALF_UP))
                        .append("%")
                        .toString()));

                // Counter defaults follow the latest bid while the shown values stay as entered,
                // and margin is recomputed with the new prices.
                mPriceCounterView.setDefaultValue(new BigDecimal(mCurrentSymbol.getBid()));
                mStopProfitCounterView.setDefaultValue(new BigDecimal(mCurrentSymbol.getBid()));
                mStopLossCounterView.setDefaultValue(new BigDecimal(mCurrentSymbol.getBid()));

                calucateMargin();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_trade_stocks;
    }

    @Override
    public void initData() {
        // Shows the login and account layouts and sets buy mode, then loads the symbol for the
        // active market.
        refreshLoginState();
        checkStockAccountOpen();
        refreshCurrentTradeMode(TYPE_OP_BUY);

        // The event handler is called directly with null, to load the current symbol the same way
        // an event would.
        if (mStockType == STOCK_TYPE_HK) {
            onCurrentHKStockChanged(null);
        } else if (mStockType == STOCK_TYPE_US) {
            onCurrentUSStockChanged(null);
        }
    }

    @Override
    public void initView() {
        // Registered first so events raised during setup are received; onDestroy unregisters.
        EventBus.getDefault().register(this);

        mOpenStockLayout = findViewById(R.id.stock_open_account_layout);
        mStockTradeLayout = findViewById(R.id.stock_trade_layout);
        mOpenStockAccountButton = findViewById(R.id.open_stock_account_button);
        mStockTradeTabLayout = findViewById(R.id.stock_trade_tab_layout);
        mRefreshLayout = findViewById(R.id.refresh_layout);

        mTradePriceLayout = findViewById(R.id.trade_price_counter_layout);
        mLastestPriceView = findViewById(R.id.trade_price_lastest);
        mLoginButton = findViewById(R.id.btn_login);
        mTradeButtonLayout = findViewById(R.id.trade_btn_layout);

        mCollapsingToolbarLayout = findViewById(R.id.ctl_trade_bar);
        mToolbar = findViewById(R.id.tb_trade_title);
        mTradeTradingPairSwitch = findViewById(R.id.trade_trading_pair_switch);
        mTradeTradingPairName = findViewById(R.id.trade_trading_pair_name);
        mTradeBuyPrice = findViewById(R.id.trade_buy_price);
        mTradeSellPrice = findViewById(R.id.trade_sell_price);
        mTradeKlineView = findViewById(R.id.trade_kline);
        mTradeTypeLayout = findViewById(R.id.trade_type_layout);
        mTradeTypeValue = findViewById(R.id.trade_type_value);
        mTradePriceValueMarket = findViewById(R.id.trade_price_value_market);

        mStopPlCheckbox = findViewById(R.id.stop_pl_checkbox);
        mTransferIcon = findViewById(R.id.transfer_icon);
        mBalanceAvailable = findViewById(R.id.balance_available);
        mStopPlLayout = findViewById(R.id.stop_pl_layout);
        mStopProfitGreaterValue = findViewById(R.id.stop_profit_greater_value);
        mExceptProfit = findViewById(R.id.except_profit);
        mStopLossLessValue = findViewById(R.id.stop_loss_less_value);
        mExceptLoss = findViewById(R.id.except_loss);

        mTradeHoldTab = findViewById(R.id.trade_hold_tab);
        mTradeOrderTab = findViewById(R.id.trade_order_tab);
        mTradeCloseTab = findViewById(R.id.trade_close_tab);
        mVpTradePager = findViewById(R.id.stock_trade_pager);

        mHandCounterView = findViewById(R.id.trade_hand_counter);
        mPriceCounterView = findViewById(R.id.trade_price_counter);
        mStopProfitCounterView = findViewById(R.id.trade_stop_profit_counter);
        mStopLossCounterView = findViewById(R.id.trade_stop_loss_counter);

        mTradeBuyButton = findViewById(R.id.trade_buy_button);
        mTradeSellButton = findViewById(R.id.trade_sell_button);

        mFilterLayout = findViewById(R.id.trade_history_filter);

        mTradeTypeInfoView = findViewById(R.id.trade_type_info);

        mTradeBuySellButton = findViewById(R.id.trade_sell_buy_button);

        mLotsSeekBar = findViewById(R.id.lots_seekbar);
        mModeBuyView = findViewById(R.id.buy_type);
        mModeSellView = findViewById(R.id.sell_type);
        mNeedMarinView = findViewById(R.id.need_margin);
        mPriceParentLayout = findViewById(R.id.trade_price_parent_layout);
        mStopProfitLossLayout = findViewById(R.id.stop_profit_loss_layout);

        mCanSellLayout = findViewById(R.id.available_sell_count_layout);
        mCanSellValue = findViewById(R.id.available_sell_count);

        mNeedMarginLayout = findViewById(R.id.need_margin_layout);
        mTradeAmountInfo = findViewById(R.id.trade_amount_info);

        // The price row starts hidden or shown to match the initial entrust type.
        mPriceParentLayout.setVisibility(mEntrustType == 1 ? View.GONE : View.VISIBLE);

        // Applies the initial colors with null events. The pager part is skipped here because the
        // adapter is only created in initViewPager.
        onUpDownColorChanged(null);
        onBuySellColorChanged(null);

        ImmersionBar.setTitleBar(getAttachActivity(), mToolbar);
        mCollapsingToolbarLayout.setScrimsListener(this);

        // The list is created empty here, so the tab row is hidden and mStockType keeps
        // STOCK_TYPE_US.
        mTabEntities = new ArrayList<>();

        if (mTabEntities.isEmpty()) {
            mStockTradeTabLayout.setVisibility(View.GONE);
        } else {
            // The first tab decides the starting market.
            mStockType = mTabEntities.get(0).getType();

            for (StockTabEntity entity : mTabEntities) {
                mStockTradeTabLayout.addTab(mStockTradeTabLayout.newTab().setText(entity.getTitle()));
            }

            FixedWidthTabIndicator.apply(mStockTradeTabLayout,
                    getResources().getDimensionPixelSize(R.dimen.dp_16),
                    getResources().getDimensionPixelSize(R.dimen.dp_2),
                    0f);

            mStockTradeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();

                    // Selecting a tab switches mStockType and reloads the symbol for that market.
                    if (mTabEntities.get(position).getType() == STOCK_TYPE_US) {
                        mStockType = STOCK_TYPE_US;
                        onStockSymbolChanged();
                    } else if (mTabEntities.get(position).getType() == STOCK_TYPE_HK) {
                        mStockType = STOCK_TYPE_HK;
                        onStockSymbolChanged();
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }

        // The step of each price counter follows the number of decimals of the entered value
        mPriceCounterView.setOnValueChangedListener(new CounterView.OnValueChangedListener() {
            @Override
            public void onValueChanged(BigDecimal bigDecimal) {
                // Example: 12.345 has scale 3, so the step becomes 1/10^3 = 0.001. A value of 12
                // has no point and steps by 1, as does a negative scale, whose plain form also has
                // no point.
                if (!bigDecimal.toPlainString().contains(".")) {
                    mPriceCounterView.setStep(BigDecimal.ONE);
                    return;
                }
                int scale = bigDecimal.scale();
                // Dividing one by a power of ten terminates, so this divide without a scale does
                // not throw.
                mPriceCounterView.setStep(BigDecimal.ONE.divide(BigDecimal.TEN.pow(scale)));
            }
        });

        mStopProfitCounterView.setOnValueChangedListener(new CounterView.OnValueChangedListener() {
            @Override
            public void onValueChanged(BigDecimal bigDecimal) {
                if (!bigDecimal.toPlainString().contains(".")) {
                    mStopProfitCounterView.setStep(BigDecimal.ONE);
                    return;
                }
                int scale = bigDecimal.scale();
                mStopProfitCounterView.setStep(BigDecimal.ONE.divide(BigDecimal.TEN.pow(scale)));
            }
        });

        mStopLossCounterView.setOnValueChangedListener(new CounterView.OnValueChangedListener() {
            @Override
            public void onValueChanged(BigDecimal bigDecimal) {
                if (!bigDecimal.toPlainString().contains(".")) {
                    mStopLossCounterView.setStep(BigDecimal.ONE);
                    return;
                }
                int scale = bigDecimal.scale();
                mStopLossCounterView.setStep(BigDecimal.ONE.divide(BigDecimal.TEN.pow(scale)));
            }
        });

        // These defaults hold until symbol detail supplies the lot config in resetHandAmount.
        mHandCounterView.setDecimalInput(true, 2);
        mHandCounterView.setStep(new BigDecimal("0.01"));
        mHandCounterView.setOnValueChangedListener(new CounterView.OnValueChangedListener() {
            @Override
            public void onValueChanged(BigDecimal bigDecimal) {
                // Any change to the lots recomputes the needed margin.
                calucateMargin();
            }
        });

        mStopPlCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only hides or shows the fields; submitOpenOrder reads the checkbox itself to
                // decide whether stop values count.
                mStopPlLayout.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh requests a symbol list only when none is known: the US branch
                // checks the current US symbol and the Hong Kong branch the Hong Kong list. It
                // then reloads detail, which ends the refresh, and the visible page.
                if (mStockType == STOCK_TYPE_US) {
                    if (ConfigUtil.getInstance().getCurrentUsStockSymbol() == null) {
                        requestUSStockSymbolList();
                    }
                } else if (mStockType == STOCK_TYPE_HK) {
                    if (ConfigUtil.getInstance().getHkSymbols() == null) {
                        requestHKStockSymbolList();
                    }
                }

                requestSymbolDetail();

                refreshAllViewPagerData(false);
            }
        });

        // Progress is a percentage, 0 to 100, of the maximum lots.
        mLotsSeekBar.setMin(0);
        mLotsSeekBar.setMax(100);
        mLotsSeekBar.setIndicatorTextFormat("${PROGRESS}%");
        mLotsSeekBar.setUserSeekAble(true);
        mLotsSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                mIsSeekBarDragging = false;
            }

            @Override
            public void onSeeking(SeekParams seekParams) {
                // Only user drags set the lots as a percentage of the available maximum
                if (!mIsSeekBarDragging) {
                    return;
                }
                int tracking = mLotsSeekBar.getProgress();
                // Rounding places come from the lot step, or from the value 2 when detail is
                // missing.
                int decimalPlaces = BigDecimalUtils.getDecimalPlaces(String.valueOf((mSymbolDetailEntity == null) ? (Object) Integer.valueOf(2) : (Object) mSymbolDetailEntity.getSecConf().getLotStepAmount()));
                if (mCurrentTradeMode == TYPE_OP_BUY) {
                    if (mTotalValidLots == null || mTotalValidLots.compareTo(BigDecimal.ZERO) == 0) {
                        return;
                    }
                    // Buy mode caps the affordable lots by the lot maximum, or by 1000 without
                    // detail. With 40 affordable lots, a maximum of 1000, two places and progress
                    // 25, the lots become 40 × 0.25 = 10.00.
                    BigDecimal maxVol = mTotalValidLots.min(new BigDecimal((mSymbolDetailEntity == null) ? "1000" : mSymbolDetailEntity.getSecConf().getLotMaxAmount()));
                    // tracking / 100f is a float, so the product is rounded to the step's places.
                    mHandCounterView.setDisplayValue(maxVol.multiply(new BigDecimal(tracking / 100f)).setScale(decimalPlaces, RoundingMode.HALF_UP));
                } else {
                    if (mTotalValidCanSellLots == null || mTotalValidCanSellLots.compareTo(BigDecimal.ZERO) == 0) {
                        return;
                    }
                    // Sell mode scales the held lots: 3.5 held at 50% gives 1.75.
                    BigDecimal maxVol = mTotalValidCanSellLots;
                    mHandCounterView.setDisplayValue(maxVol.multiply(new BigDecimal(tracking / 100f)).setScale(decimalPlaces, RoundingMode.HALF_UP));
                }
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                mIsSeekBarDragging = true;
            }
        });

        mCollapsingToolbarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the header clears focus and hides the keyboard, ending counter input.
                if (getActivity() != null && getActivity().getCurrentFocus() != null) {
                    getActivity().getCurrentFocus().clearFocus();
                }
                TradeStocksFragment.this.hideKeyboard(view);
            }
        });
        // Buy mode is set again now that all views exist, before the pager is built.
        refreshCurrentTradeMode(TYPE_OP_BUY);

        initViewPager();

        // Each view in this list sends its clicks to onClick.
        setOnClickListener(mTradeAmountInfo,
                mTradeBuySellButton,
                mLastestPriceView,
                mModeBuyView,
                mModeSellView,
                mOpenStockAccountButton,
                mTransferIcon,
                mTradeTypeInfoView,
                mFilterLayout,
                mTradeBuyButton,
                mTradeSellButton,
                mLoginButton,
                mTradeKlineView,
                mTradeTypeLayout,
                mTradeTradingPairSwitch,
                mTradeTradingPairName,
                mTradeHoldTab,
                mTradeOrderTab,
                mTradeCloseTab);

        // The skeleton shows only when an account exists, and is removed after the symbol detail
        // request ends.
        if (UserUtil.getInstance().getCurrentAccount() != null) {
            showSkeleton();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuySellColorChanged(BuySellColorEvent event) {
        // The null checks let this run from initView and from events at any point in the view's
        // life.
        if (mTradeBuyButton != null) {
            ShapeDrawableBuilder orderBtnBuilder = mTradeBuyButton.getShapeDrawableBuilder();
            orderBtnBuilder.setSolidColor(UpDownColorUtil.getBuyColor(getContext()));
            orderBtnBuilder.setSolidGradientColors(null);
            orderBtnBuilder.intoBackground();
        }
        if (mTradeSellButton != null) {
            ShapeDrawableBuilder orderBtnBuilder = mTradeSellButton.getShapeDrawableBuilder();
            orderBtnBuilder.setSolidColor(UpDownColorUtil.getSellColor(getContext()));
            orderBtnBuilder.setSolidGradientColors(null);
            orderBtnBuilder.intoBackground();
        }
        if (mTradeBuyPrice != null) {
            mTradeBuyPrice.setTextColor(UpDownColorUtil.getBuyColor(getContext()));
        }
        if (mTradeSellPrice != null) {
            mTradeSellPrice.setTextColor(UpDownColorUtil.getSellColor(getContext()));
        }
        // Every page gets the same color refresh; the casts rely on the page order.
        if (mVpTradePager != null && mPagerAdapter != null && mPagerAdapter.getCount() > 0) {
            ((HoldFragment) mPagerAdapter.getItem(0)).onUpDownColorChanged();
            ((OrderFragment) mPagerAdapter.getItem(1)).onUpDownColorChanged();
            ((CloseFragment) mPagerAdapter.getItem(2)).onUpDownColorChanged();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view; a view with no matching branch does nothing.
        if (view == mTradeAmountInfo) {
            IKnowDialog.Builder builder = new IKnowDialog.Builder<>(getAttachActivity());
            builder.titleView.setText(getString(R.string.trade_stock_amount_info));
            builder.show();
        } else if (view == mTradeBuySellButton) {
            // Detail must be loaded and the symbol tradable now before any order, the same gate
            // the separate buy and sell buttons use.
            if (mSymbolDetailEntity == null) {
                toast(R.string.load_symbol_detail_info_error);
                return;
            }

            if (!mSymbolDetailEntity.isTradableNow()) {
                toast(R.string.symbol_is_sleep);
                return;
            }

            submitOpenOrder(mCurrentTradeMode);
        } else if (view == mLastestPriceView) {
            // Copies the current bid into the price counter; a malformed bid is only logged.
            if (!TextUtils.isEmpty(mCurrentSymbol.getBid())) {
                try {
                    mPriceCounterView.setDisplayValue(new BigDecimal(mCurrentSymbol.getBid()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (view == mModeBuyView) {
            refreshCurrentTradeMode(TYPE_OP_BUY);
        } else if (view == mModeSellView) {
            refreshCurrentTradeMode(TYPE_OP_SELL);
        } else if (view == mOpenStockAccountButton) {
            if (UserUtil.getInstance().isLoggedIn()) {
                showOpenStockPopup();
            } else {
                LoginActivity.start(getContext(), 1);
            }
        } else if (view == mTradeTypeInfoView) {
            IKnowDialog.Builder builder = new IKnowDialog.Builder<>(getAttachActivity());
            builder.titleView.setText(getString(R.string.trade_type_info));
            builder.show();
        } else if (view == mFilterLayout) {
            showTimeRangePopupDialog();
        } else if (view == mTradeTypeLayout) {
            // The order type can change only in buy mode; sells stay at market.
            if (mCurrentTradeMode == TYPE_OP_BUY) {
                showOrderTypePopup();
            }
        } else if (view == mTradeKlineView) {
            if (mCurrentSymbol == null) {
                toast(R.string.load_symbol_detail_info_error);
                return;
            }

            KLineTabsActivity.start(getContext(), mCurrentSymbol, false);
        } else if (view == mTradeHoldTab) {
            // Tab clicks move the pager, and onPageSelected then updates the selected states.
            mVpTradePager.setCurrentItem(0);
        } else if (view == mTradeOrderTab) {
            mVpTradePager.setCurrentItem(1);
        } else if (view == mTradeCloseTab) {
            mVpTradePager.setCurrentItem(2);
        } else if (view == mTradeTradingPairSwitch || view == mTradeTradingPairName) {
            showSelectSymbolDialog();
        } else if (view == mLoginButton) {
            LoginActivity.start(getContext(), 1);
        } else if (view == mTradeBuyButton) {
            if (mSymbolDetailEntity == null) {
                toast(R.string.load_symbol_detail_info_error);
                return;
            }

            if (!mSymbolDetailEntity.isTradableNow()) {
                toast(R.string.symbol_is_sleep);
                return;
            }

            submitOpenOrder(TYPE_OP_BUY);
        } else if (view == mTradeSellButton) {
            if (mSymbolDetailEntity == null) {
                toast(R.string.load_symbol_detail_info_error);
                return;
            }

            if (!mSymbolDetailEntity.isTradableNow()) {
                toast(R.string.symbol_is_sleep);
                return;
            }

            submitOpenOrder(TYPE_OP_SELL);
        } else if (view == mTransferIcon) {
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(getContext(), 1);
                return;
            }

            if (UserUtil.getInstance().getCurrentAccount() == null) {
                toast(R.string.no_accounts_info);
                return;
            }

            // The transfer popup opens for the current account, after the login and account checks
            // above.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentHKStockChanged(CurrentHKStockSymbolEvent event) {
        // Proceeds only when isLoading() reports true. initData also calls this handler, or the US
        // one, with a null event.
        if (!isLoading()) {
            return;
        }
        onStockSymbolChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentUSStockChanged(CurrentUSStockSymbolEvent event) {
        if (!isLoading()) {
            return;
        }
        onStockSymbolChanged();
    }

    @Override
    public void onDestroy() {
        // Releases the timer, the quote listener and the EventBus registration.
        super.onDestroy();
        clearTimer();

        WsManagerHelper.getInstance().removeQuotesDataListener();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // After login, the account layout, form, detail and login views are refreshed; the form is
        // reset only when a symbol is set.
        if (!isLoading()) {
            return;
        }

        checkStockAccountOpen();
        if (mCurrentSymbol != null) {
            resetTradeForm();
        }
        requestSymbolDetail();
        refreshLoginState();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Exactly one tab is selected, and the date filter shows only on the history page.
        mTradeHoldTab.setSelected(position == 0);
        mTradeOrderTab.setSelected(position == 1);
        mTradeCloseTab.setSelected(position == 2);

        mFilterLayout.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops polling while the fragment is not visible; onResume restarts it.
        clearTimer();
    }

    @Override
    public void onQuotesData(List<TickerEntity> tickerEntities) {
        // Empty batches, and batches that arrive before a symbol is set, are ignored. Each ticker
        // with the current symbol's code updates the form.
        if (tickerEntities == null || tickerEntities.isEmpty() || mCurrentSymbol == null) {
            return;
        }

        for (TickerEntity tickerEntity : tickerEntities) {
            if (tickerEntity.getSymbol().equals(mCurrentSymbol.getSymbol())) {
                updateCurrentSymbolData(tickerEntity);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the active market's symbol list when no current symbol is known, then starts
        // polling and registers for quotes.
        if (mStockType == STOCK_TYPE_US) {
            if (ConfigUtil.getInstance().getCurrentUsStockSymbol() == null) {
                requestUSStockSymbolList();
            }
        } else if (mStockType == STOCK_TYPE_HK) {
            if (ConfigUtil.getInstance().getCurrentHkStockSymbol() == null) {
                requestHKStockSymbolList();
            }
        }
        autoRefreshListData();
        WsManagerHelper.getInstance().setQuotesDataListener(this);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStockAccount(StockAccountEvent event) {
        if (!isLoading()) {
            return;
        }

        // After an account change, the layouts, form, balance, detail and all pages are refreshed.
        checkStockAccountOpen();
        if (mCurrentSymbol != null) {
            resetTradeForm();
        }
        refreshAccountInfo();
        requestSymbolDetail();
        refreshAllViewPagerData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchEvent(StockSwitchEvent event) {
        // The event's stock type is used directly as the tab index.
        mStockTradeTabLayout.selectTab(mStockTradeTabLayout.getTabAt(event.getStockType()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeEvent(TradeEvent event) {
        // Any trade, including this fragment's own, triggers an account refresh.
        requestAccountTrade();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpDownColorChanged(UpDownColorEvent event) {
        if (mExceptProfit != null) {
            mExceptProfit.setTextColor(UpDownColorUtil.getUpColor(getContext()));
        }
        if (mExceptLoss != null) {
            mExceptLoss.setTextColor(UpDownColorUtil.getDownColor(getContext()));
        }
        if (mVpTradePager != null && mPagerAdapter != null && mPagerAdapter.getCount() > 0) {
            ((HoldFragment) mPagerAdapter.getItem(0)).onUpDownColorChanged();
            ((OrderFragment) mPagerAdapter.getItem(1)).onUpDownColorChanged();
            ((CloseFragment) mPagerAdapter.getItem(2)).onUpDownColorChanged();
        }
    }

    public void requestSymbolDetail() {
        // With no symbol it only ends the pull-to-refresh, so the refresh header does not stay
        // open.
        if (mCurrentSymbol == null) {
            mRefreshLayout.finishRefresh();
            return;
        }

        final String symbol = mCurrentSymbol.getSymbol();
        // Parameters come from user values when user info exists, and from configuration values
        // otherwise.
        final String accountName = UserUtil.getInstance().getUserInfo() == null ? "" : UserAccountNameAccessor.getAccountName();
        final String serverName = UserUtil.getInstance().getUserInfo() == null ? ConfigStringReader.read() : UserCreateValue.getUserCreateValue();
        final String platform = UserUtil.getInstance().getUserInfo() == null ? SecondaryConfigValue.getSecondaryConfigValue() : UserSecondaryValue.getUserSecondaryValue();
        final String group = UserUtil.getInstance().getUserInfo() == null ? PrimaryConfigValue.getPrimaryConfigValue() : UserLevelValue.getUserLevelValue();
        TradingPairDetailApi api = new TradingPairDetailApi();
        api.setAccountId(accountName);
        api.setEnv(serverName);
        api.setPlatform(platform);
        api.setGroup(group);
        api.setSymbol(symbol);
        GetRequest getRequest = EasyHttp.get(this).api(api);
        getRequest.request(new HttpCallback<HttpData<SymbolDetailEntity>>(this) {
            @Override
            public void onSucceed(HttpData<SymbolDetailEntity> data) {
                // A response without data leaves the old detail; onEnd still runs.
                if (data.getData() == null) {
                    return;
                }

                mSymbolDetailEntity = data.getData();
                // The detail is cached under the same key values that were sent in the request.
                ConfigUtil.getInstance().cacheSymbolDetail(mSymbolDetailEntity, accountName, symbol, serverName, platform, group);
                // Lot limits and margin are applied from the new detail.
                resetHandAmount();
                calucateMargin();
            }

            @Override
            public void onFail(Exception e) {
                TradeStocksFragment.this.toast(R.string.load_symbol_detail_info_error);
            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                // Runs at the end of the request, after success or failure, to end the refresh and
                // hide the skeleton.
                mRefreshLayout.finishRefresh();
                hideSkeleton();
            }
        });
    }

    @Override
    public void showDialog() {
        // No loading dialog while the skeleton is shown
        if (mSkeletonScreens != null && mSkeletonScreens.size() > 0) {
            return;
        }
        super.showDialog();
    }

    /**
     * Sums the held lots of the current symbol as the amount available to sell.
     */
    public void updateAvailableSellCount(List<HoldEntity> mAllPositions) {
        // A null list counts as no positions, giving zero sellable lots.
        if (mAllPositions != null) {
            mAllHoldList = mAllPositions;
        } else {
            mAllHoldList = new ArrayList<>();
        }

        BigDecimal totalLots = BigDecimal.ZERO;
        for (HoldEntity holdEntity : mAllHoldList) {
            try {
                // The symbol match ignores case, and an entry that throws, such as one with
                // unparsable lots, is skipped. Holdings of 1.5 and 2 lots give 3.5.
                if (holdEntity.getSymbol().equalsIgnoreCase(mCurrentSymbol.getSymbol())) {
                    totalLots = totalLots.add(new BigDecimal(holdEntity.getLots()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mTotalValidCanSellLots = totalLots;
        // Shown with the lot step's decimal places, or with 2 places when detail is missing.
        mCanSellValue.setText(totalLots.setScale(BigDecimalUtils.getDecimalPlaces(String.valueOf((mSymbolDetailEntity == null) ? (Object) Integer.valueOf(2) : (Object) mSymbolDetailEntity.getSecConf().getLotStepAmount())), RoundingMode.HALF_UP).toPlainString());
    }

    public void updateHoldCount(int size) {
        // A positive size is appended in parentheses, so 3 gives the label followed by (3); zero
        // shows the plain label.
        if (size > 0) {
            mTradeHoldTab.setText(getString(R.string.stock_hold) + "(" + size + ")");
        } else {
            mTradeHoldTab.setText(R.string.stock_hold);
        }
    }

    public void updateOrderCount(int size) {
        if (size > 0) {
            mTradeOrderTab.setText(getString(R.string.stock_entrust) + "(" + size + ")");
        } else {
            mTradeOrderTab.setText(R.string.stock_entrust);
        }
    }

    /**
     * Title and stock type for one market tab; the type is compared with STOCK_TYPE_US and
     * STOCK_TYPE_HK.
     */
    public class StockTabEntity {
        public int type;
        public String title;

        public StockTabEntity(String title, int type) {
            this.title = title;
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
