/*
 * Hosts the chart screen for one trading symbol: a tabbed pager of chart, analysis and detail
 * pages, a header with name, favourite, share and alert actions, and a bottom bar with buy/sell
 * prices, a one-tap lot counter, favourite chips and hold/order counts. initView builds the views
 * and pages and registers for EventBus; initData then fills the header, starts a 400 ms Timer and
 * fires the requests for favourites, symbol detail, share link, holdings and orders. The Timer
 * pushes cached tickers into KLineFragment and the buttons, and every tenth tick requests holdings
 * and orders again, whose results feed refreshBottomTradeLayout. mSymbol and mSymbolDetailEntity
 * are shared by nearly every method and are replaced when a current-symbol event arrives;
 * onDestroy cancels the Timer and unregisters from EventBus.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.github.jalvitra.klinechart.utils.UpDownColorUtil;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.demo.dialog.TipsDialog;
import com.obvitec.cpt.entity.HoldEntity;
import com.obvitec.cpt.entity.OrderEntity;
import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.event.BuySellColorEvent;
import com.obvitec.cpt.event.CurrentHKStockSymbolEvent;
import com.obvitec.cpt.event.CurrentSymbolEvent;
import com.obvitec.cpt.event.CurrentUSStockSymbolEvent;
import com.obvitec.cpt.event.FavoriteSymbolsChangedEvent;
import com.obvitec.cpt.event.HoldPositionEvent;
import com.obvitec.cpt.event.OrderEntrustEvent;
import com.obvitec.cpt.event.StockSwitchEvent;
import com.obvitec.cpt.event.TradeEvent;
import com.obvitec.cpt.event.TradeModeEvent;
import com.obvitec.cpt.http.cptapi.AccountEnv;
import com.obvitec.cpt.http.cptapi.AccountGroup;
import com.obvitec.cpt.http.cptapi.AccountPlatform;
import com.obvitec.cpt.http.cptapi.AddFavApi;
import com.obvitec.cpt.http.cptapi.DelFavApi;
import com.obvitec.cpt.http.cptapi.GuestEnv;
import com.obvitec.cpt.http.cptapi.GuestGroup;
import com.obvitec.cpt.http.cptapi.GuestPlatform;
import com.obvitec.cpt.http.cptapi.HoldListApi;
import com.obvitec.cpt.http.cptapi.OrderListApi;
import com.obvitec.cpt.http.cptapi.ShareApi;
import com.obvitec.cpt.http.cptapi.SuggestSymbolsApi;
import com.obvitec.cpt.http.cptapi.TradingPairDetailApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.HttpListData;
import com.obvitec.cpt.http.model.OrderListData;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.ui.adapter.KLineSymbolChipAdapter;
import com.obvitec.cpt.ui.fragment.EconomicEventsFragment;
import com.obvitec.cpt.ui.fragment.KLineFragment;
import com.obvitec.cpt.ui.fragment.KLineTradingViewFragment;
import com.obvitec.cpt.ui.fragment.SymbolDetailFragment;
import com.obvitec.cpt.ui.fragment.SymbolTradeTimeFragment;
import com.obvitec.cpt.ui.fragment.TradeFragment;
import com.obvitec.cpt.ui.fragment.TradeStocksFragment;
import com.obvitec.cpt.ui.indicator.AnalystPerspectivesFragment;
import com.obvitec.cpt.ui.indicator.KlineAnalysisFragment;
import com.obvitec.cpt.ui.popup.ChooseSymbolBottomPopup;
import com.obvitec.cpt.ui.popup.KLineSharePopup;
import com.obvitec.cpt.ui.pushset.PriceAlertListActivity;
import com.obvitec.cpt.util.BigDecimalUtils;
import com.obvitec.cpt.util.CacheUtil;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.BitmapUtil;
import com.obvitec.cpt.widget.CounterView;
import com.obvitec.cpt.widget.FixedWidthTabIndicator;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Category codes decide most branches below: 1 and 2 are handled as the forex+cfd group, 3 is
 * passed on as the US stock symbol and 4 as the HK stock symbol, and 3 and 4 together form the
 * stock group.
 */
public class KLineTabsActivity extends AppActivity {

    /**
     * Single-method callback that receives one TickerEntity per refresh.
     */
    public interface onRefreshTickListerner {
        void onRefreshTick(TickerEntity tick);
    }

    /**
     * Extra keys written by start and read back in initView; both sides must use the same
     * constants.
     */
    private static final String INTENT_KEY_SYMBOL = "symbol";
    private static final String INTENT_KEY_SIMULATE_TRADE = "simulate_trade";

    /**
     * Symbol currently shown, set from the launch Intent in initView and replaced from ConfigUtil
     * by the three current-symbol event handlers. initView requires the symbol extra, since
     * getAppCategory is called on it without a null check.
     */
    private SymbolEntity mSymbol;
    /**
     * True when launched for simulated trading; stock trades are refused in that mode and the
     * symbol picker receives the flag.
     */
    private boolean mIsSimulateTrade;

    private ViewGroup mKlineContentLayout;
    private Toolbar mTbTradeTitle;
    private LinearLayout mTradeSymbolNameLayout;
    private DrawableTextView mTradeSymbolName;
    private DrawableTextView mTradeSymbolDesc;
    private AppCompatImageView mIvTradeCustomer;
    private AppCompatImageView mIvTradeInfo;
    private AppCompatImageView mIvTradeShare;
    private AppCompatImageView mIvTradeAlert;
    private AppCompatImageView mIvTradeFav;
    private TabLayout mKlineTablayout;
    private ViewPager mKlineViewpager;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    private ShapeLinearLayout mTradeBuyButton;
    private TextView mTradeBuyButtonPrice;
    private ShapeLinearLayout mTradeSellButton;
    private TextView mTradeSellButtonPrice;
    private LinearLayout mTradeBtnLayout;
    private AppCompatButton mTradeButton;
    private TextView mTradeDiancha;
    private ShapeLinearLayout mHoldEntrustLayout;
    private TextView mKlineHold;
    private ShapeTextView mKlineHoldCount;
    private TextView mKlineEntrust;
    private ShapeTextView mKlineEntrustCount;
    private TextView mKlineHoldProfitView;

    // 全局KLine图表片段
    private KLineFragment mKLineFragment;
    /**
     * Created with the symbol but not added to the pager in initView; onClick shares its bitmap
     * only when the current pager item is of its type, and the pause and resume hooks forward to
     * it.
     */
    private KLineTradingViewFragment mKLineTradingViewFragment;
    // 绑定数据的片段
    private SymbolDetailFragment mSymbolDetailFragment;
    private SymbolTradeTimeFragment mSymbolTradeTimeFragment;
    private KlineAnalysisFragment mKlineAnalysisFragment;
    private AnalystPerspectivesFragment mAnalystPerspectivesFragment;
    private EconomicEventsFragment mEconomicEventsFragment;

    /**
     * Periodic ticker refresh; null whenever no schedule is active, see clearTimer.
     */
    private Timer mRefreshTimer;

    /**
     * Trading parameters for mSymbol, taken first from the local cache and then from
     * TradingPairDetailApi; null until one of them answers. Supplies price digits, the lot maximum
     * and the input for hold profit.
     */
    private SymbolDetailEntity mSymbolDetailEntity;

    /**
     * Skeleton placeholders currently showing; while the list is non-empty, showDialog skips the
     * loading dialog.
     */
    private List<SkeletonScreen> mSkeletonScreens = new ArrayList<>();

    /**
     * Latest hold and order records for the whole active account; refreshBottomTradeLayout filters
     * them down to mSymbol before counting.
     */
    private List<HoldEntity> mHoldList;
    private List<OrderEntity> mOrderList;
    /**
     * K线图二级页面分享的链接
     */
    private String mKLineShareUrl = "https://uc-test.example/user/register";

    /**
     * Timer tick counter; it starts at 0, so the very first tick already requests holdings and
     * orders.
     */
    private int mRefreshCount = 0;

    private RelativeLayout mBottomLayout;
    private View mTradeBarLayout;
    private TextView mCurrentChipName;
    private TextView mCurrentChipPrice;
    private View mCurrentSymbolChipView;
    private RecyclerView mSymbolChipsView;
    private View mSymbolAddView;
    private KLineSymbolChipAdapter mSymbolChipAdapter;
    /**
     * One-tap trading controls: the switch toggles between the tips text and the lot counter row.
     */
    private CompoundButton mOnetapSwitch;
    private TextView mOnetapTips;
    private View mBottomHandLayout;
    private CounterView mBottomHandCounter;
    private View mBottomFav;
    private AppCompatImageView mBottomFavIcon;
    private View mBottomShare;
    private View mBottomAlert;

    /**
     * Stores the symbol as the app-wide current symbol; the symbol picker receives this method as
     * its selection callback.
     */
    public static void saveCurrentSymbol(SymbolEntity symbol) {
        ConfigUtil.getInstance().setCurrentSymbol(symbol);
    }

    /**
     * A non-Activity context has no task to join, so Android requires FLAG_ACTIVITY_NEW_TASK in
     * that case.
     */
    public static void start(Context context, SymbolEntity symbol, boolean isSimulateTrade) {
        Intent intent = new Intent(context, KLineTabsActivity.class);
        intent.putExtra(INTENT_KEY_SYMBOL, symbol);
        intent.putExtra(INTENT_KEY_SIMULATE_TRADE, isSimulateTrade);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_klinetabs;
    }

    @Override
    public void initView() {
        // Registered first so symbol, color, favourite and trade events reach the handlers;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

        mIsSimulateTrade = getIntent().getBooleanExtra(INTENT_KEY_SIMULATE_TRADE, false);

        mKlineContentLayout = findViewById(R.id.kline_content_layout);
        mTbTradeTitle = findViewById(R.id.tb_trade_title);
        mTradeSymbolNameLayout = findViewById(R.id.trade_symbol_name_ll);
        mTradeSymbolName = findViewById(R.id.trade_symbol_name);
        mTradeSymbolDesc = findViewById(R.id.trade_symbol_desc);
        mIvTradeCustomer = findViewById(R.id.iv_trade_customer);
        mIvTradeInfo = findViewById(R.id.iv_trade_info);
        mIvTradeShare = findViewById(R.id.iv_trade_share);
        mIvTradeAlert = findViewById(R.id.iv_trade_alert);
        mIvTradeFav = findViewById(R.id.iv_trade_fav);
        mKlineTablayout = findViewById(R.id.kline_tablayout);
        mKlineViewpager = findViewById(R.id.kline_viewpager);
        mBottomLayout = findViewById(R.id.bottom_layout);
        mTradeBarLayout = findViewById(R.id.trade_bar_layout);
        mTradeBuyButton = findViewById(R.id.trade_buy_button);
        mTradeBuyButtonPrice = findViewById(R.id.trade_buy_button_price);
        mTradeSellButton = findViewById(R.id.trade_sell_button);
        mTradeSellButtonPrice = findViewById(R.id.trade_sell_button_price);
        mTradeBtnLayout = findViewById(R.id.trade_bottom_layout);
        mTradeButton = findViewById(R.id.btn_trade);
        mTradeDiancha = findViewById(R.id.kline_diancha);
        mHoldEntrustLayout = findViewById(R.id.hold_entrust_layout);
        mKlineHold = findViewById(R.id.kline_hold);
        mKlineHoldCount = findViewById(R.id.kline_hold_count);
        mKlineEntrust = findViewById(R.id.kline_entrust);
        mKlineEntrustCount = findViewById(R.id.kline_entrust_count);
        mKlineHoldProfitView = findViewById(R.id.kline_hold_profit);
        mCurrentSymbolChipView = findViewById(R.id.kline_symbol_current);
        // The chip sub-views are looked up only when the current-chip container exists;
        // bindCurrentSymbolChip and updateCurrentChipPrice do nothing while they are null.
        if (mCurrentSymbolChipView != null) {
            mCurrentChipName = mCurrentSymbolChipView.findViewById(R.id.chip_name);
            mCurrentChipPrice = mCurrentSymbolChipView.findViewById(R.id.chip_price);
        }
        mSymbolChipsView = findViewById(R.id.kline_symbol_chips);
        mSymbolAddView = findViewById(R.id.kline_symbol_add);
        mOnetapSwitch = findViewById(R.id.kline_onetap_switch);
        mOnetapTips = findViewById(R.id.kline_onetap_tips);
        mBottomHandLayout = findViewById(R.id.kline_bottom_hand_layout);
        mBottomHandCounter = findViewById(R.id.kline_bottom_hand_counter);
        mBottomFav = findViewById(R.id.kline_bottom_fav);
        mBottomFavIcon = findViewById(R.id.kline_bottom_fav_icon);
        mBottomShare = findViewById(R.id.kline_bottom_share);
        mBottomAlert = findViewById(R.id.kline_bottom_alert);

        // 添加标题栏返回 item 点击监听
        View.OnClickListener back = v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        mTbTradeTitle.setNavigationOnClickListener(back);
        findViewById(R.id.kline_back_word).setOnClickListener(back);

        // 沉浸式状态栏（初始化）
        ImmersionBar.setTitleBar(this, mTbTradeTitle);

        // 获取传递的品种信息
        Parcelable intentParcelableExtra = getIntent().getParcelableExtra(INTENT_KEY_SYMBOL);
        mSymbol = (SymbolEntity) intentParcelableExtra;

        // 添加 K 线图主图 Fragment
        mKLineFragment = KLineFragment.newInstance(mSymbol);
        mKlineAnalysisFragment = KlineAnalysisFragment.Companion.newInstance(mSymbol);
        mSymbolDetailFragment = SymbolDetailFragment.newInstance();
        mSymbolTradeTimeFragment = SymbolTradeTimeFragment.newInstance();
        mEconomicEventsFragment = EconomicEventsFragment.newInstance();
        mKLineTradingViewFragment = KLineTradingViewFragment.newInstance(mSymbol);

        // Page 0 is always the chart, which updateTradeUiForSelectedTab relies on. Insight is
        // added only for logged-in users and trade time only when trade info is disabled, so a
        // logged-in user with trade info enabled gets chart, insight, analysis and detail.
        mPagerAdapter = new FragmentPagerAdapter<>(getSupportFragmentManager());
        mPagerAdapter.addFragment(mKLineFragment, getString(R.string.chart));
        if (UserUtil.getInstance().isLoggedIn()) {
            mAnalystPerspectivesFragment = AnalystPerspectivesFragment.Companion.newInstance(this.mSymbol);
            mPagerAdapter.addFragment(mAnalystPerspectivesFragment, getString(R.string.insight));
        }
        mPagerAdapter.addFragment(mKlineAnalysisFragment, getString(R.string.kline_analysis));
        // Categories 3 and 4 title the detail tab as stock detail; every other category uses the
        // symbol detail title.
        mPagerAdapter.addFragment(mSymbolDetailFragment, getString((mSymbol.getAppCategory() == 3 || mSymbol.getAppCategory() == 4) ? R.string.kline_stock_detail : R.string.kline_symbol_detail));
        if (!AppConfig.isIsTradeInfoEnable()) {
            mPagerAdapter.addFragment(mSymbolTradeTimeFragment, getString(R.string.trade_time));
        }
        // The offscreen limit that follows equals the page count, so every page stays alive and
        // keeps receiving detail and tick updates after the user swipes away.
        mKlineViewpager.setAdapter(mPagerAdapter);
        // 设置预加载数量
        mKlineViewpager.setOffscreenPageLimit(mPagerAdapter.getCount());
        // 绑定 ViewPager
        mKlineTablayout.setupWithViewPager(mKlineViewpager);

        // Indicator geometry comes from dimension resources, 16dp of horizontal padding and a 2dp
        // height, handed to FixedWidthTabIndicator.
        int tabHorizontalPadding = getResources().getDimensionPixelSize(R.dimen.dp_16);
        int tabIndicatorHeight = getResources().getDimensionPixelSize(R.dimen.dp_2);

        FixedWidthTabIndicator.apply(
                mKlineTablayout,
                tabHorizontalPadding,
                tabIndicatorHeight,
                0f
        );

        // The listener re-applies the content layout on each page change; the direct call after it
        // covers the initial page, for which no selection event fires.
        mKlineViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTradeUiForSelectedTab(position);
            }
        });

        updateTradeUiForSelectedTab(mKlineViewpager.getCurrentItem());

        // Chips and the one-tap switch need the views bound above; refreshBottomLayout then shows
        // the bottom bar in place of the separate trade button row.
        initSymbolChips();
        initOnetapSwitch();
        refreshBottomLayout();

        // Called directly with null to paint the initial buy and sell colors; the handler never
        // reads its argument.
        onBuySellColorChanged(null);

        // All these views route to onClick, which tells them apart by identity.
        setOnClickListener(
                mKlineEntrust, mKlineEntrustCount,
                mKlineHold, mKlineHoldCount,
                mKlineHoldProfitView,
                mTradeButton,
                mTradeSymbolNameLayout,
                mTradeBuyButton, mTradeSellButton,
                mIvTradeInfo, mIvTradeCustomer, mIvTradeShare, mIvTradeAlert, mIvTradeFav,
                mSymbolAddView,
                mBottomFav, mBottomShare, mBottomAlert);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuySellColorChanged(BuySellColorEvent event) {
        if (mTradeBuyButton != null) {
            ShapeDrawableBuilder helper = mTradeBuyButton.getShapeDrawableBuilder();
            helper.setSolidColor(UpDownColorUtil.getBuyColor(getContext()));
            helper.setSolidGradientColors(null);
            helper.intoBackground();
        }
        if (mTradeSellButton != null) {
            ShapeDrawableBuilder helper = mTradeSellButton.getShapeDrawableBuilder();
            helper.setSolidColor(UpDownColorUtil.getSellColor(getContext()));
            helper.setSolidGradientColors(null);
            helper.intoBackground();
        }
    }

    @Override
    public void initData() {
        // 更新品种静态信息
        if (mTradeSymbolName != null) {
            // In Chinese the display name is the title and the code the subtitle; in any other
            // language the two swap places.
            mTradeSymbolName.setText(ConfigUtil.getInstance().isChinese(getContext()) ? mSymbol.getDisplayName() : mSymbol.getSymbol());
        }
        if (mTradeSymbolDesc != null) {
            mTradeSymbolDesc.setText(ConfigUtil.getInstance().isChinese(getContext()) ? mSymbol.getSymbol() : mSymbol.getDisplayName());
        }
        updateFavIcon(mSymbol.isCollected());
        // The Timer starts before the one-off requests; holdings and orders are therefore
        // requested both here and on the Timer's first tick.
        autoRefreshListData();
        requestSuggestList();
        requestDetailInfo();
        requestKLineShareUrl();
        requestHoldList();
        requestOrderList();
        if (mKLineFragment != null) {
            // Lets the chart page load its own panel lists once the activity data is set up.
            mKLineFragment.requestPanelLists();
        }
    }

    /**
     * Shows the bottom bar and hides the separate trade button row whenever a symbol is set; with
     * no symbol the visibility is left as it is.
     */
    private void refreshBottomLayout() {
        if (mSymbol == null) return;
        mBottomLayout.setVisibility(View.VISIBLE);
        mTradeBtnLayout.setVisibility(View.GONE);
    }

    /**
     * Recomputes the hold count, summed net profit and order count for mSymbol from the cached
     * account lists. A finishing or destroyed activity is skipped because network callbacks can
     * arrive late. On every call that passes that check the hold/entrust block is set GONE and not
     * shown again here, though the counts are still written into its views.
     */
    private void refreshBottomTradeLayout() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (mHoldEntrustLayout != null) {
            mHoldEntrustLayout.setVisibility(View.GONE);
        }
        if (mSymbol == null) return;
        // Without login or an active account only the favourite icon is refreshed.
        if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getActiveAccount() != null) {
            // 计算该品种持仓数量 & 总盈利
            List<HoldEntity> temp = new ArrayList<>();
            BigDecimal profit = BigDecimal.ZERO;
            if (mHoldList != null && !mHoldList.isEmpty()) {
                for (HoldEntity hold : mHoldList) {
                    if (hold.getSymbol().equals(mSymbol.getSymbol())) {
                        temp.add(hold);
                        TickerEntity tickerEntity = QuotesCacheUtil.getInstance().getLatestTicker(hold.getSymbol());
                        if (tickerEntity != null) {
                            // 更新持单当前价格
                            hold.setCurrentPrice(hold.getCmd() % 2 == 0 ? tickerEntity.getBid() : tickerEntity.getAsk());
                            hold.setRose(tickerEntity.getRose());
                        }
                        // Runs for every matching hold even when no ticker is cached, passing
                        // null; a null net profit adds zero to the sum.
                        hold.updateProfitFromQuote(tickerEntity, mSymbolDetailEntity);
                        profit = profit.add(hold.getProfitCalcNet() == null ? BigDecimal.ZERO : hold.getProfitCalcNet());
                    }
                }
            }

            if (mKlineHoldCount != null) {
                mKlineHoldCount.setText(temp.size() + "");
            }
            if (mKlineHoldProfitView != null) {
                // Profit is rounded half-up to 2 places both for the text and for choosing its
                // color, so 12.345 shows as 12.35 followed by the account's base currency, wrapped
                // for left-to-right display.
                mKlineHoldProfitView.setText(FormatUtil.wrapLtr(profit.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + UserUtil.getInstance().getActiveAccount().getBaseCurrency()));
                mKlineHoldProfitView.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(profit.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()));
            }
            // 计算品种委托数量
            List<OrderEntity> temp2 = new ArrayList<>();
            // Orders are matched by exact symbol code; the count is the number of matches, and 0
            // when the list is null or empty.
            if (mOrderList != null && !mOrderList.isEmpty()) {
                for (OrderEntity order : mOrderList) {
                    if (order.getSymbol().equals(mSymbol.getSymbol())) {
                        temp2.add(order);
                    }
                }
            }

            if (mKlineEntrustCount != null) {
                mKlineEntrustCount.setText(temp2.size() + "");
            }
            updateFavIcon(mSymbol.isCollected());
        } else {
            if (mBottomFavIcon != null && mSymbol != null) {
                updateFavIcon(mSymbol.isCollected());
            }
        }
    }

    /**
     * Rebuilds the chip row from the cached favourites of the current list type, skipping null
     * entries, blank codes and mSymbol itself, then sets mSymbol's collected flag from whether the
     * cache holds its code. With no cached list the row is emptied and the symbol is marked not
     * collected.
     */
    private void refreshSymbolChips() {
        if (mSymbol == null) {
            return;
        }
        bindCurrentSymbolChip();
        List<SymbolEntity> displaySymbols = new ArrayList<>();
        List<SymbolEntity> favoriteSymbols = CacheUtil.getInstance().getFavoriteSymbols(getFavoriteListType());
        if (favoriteSymbols != null) {
            for (SymbolEntity item : favoriteSymbols) {
                if (item == null || TextUtils.isEmpty(item.getSymbol())) {
                    continue;
                }
                if (TextUtils.equals(item.getSymbol(), mSymbol.getSymbol())) {
                    continue;
                }
                displaySymbols.add(item);
            }
        }
        if (mSymbolChipAdapter != null) {
            mSymbolChipAdapter.setNewData(displaySymbols);
        }

        boolean collected = false;
        if (favoriteSymbols != null) {
            for (SymbolEntity item : favoriteSymbols) {
                if (item != null && TextUtils.equals(item.getSymbol(), mSymbol.getSymbol())) {
                    collected = true;
                    break;
                }
            }
        }
        mSymbol.setCollected(collected);
        updateFavIcon(collected);
    }

    private void bindCurrentSymbolChip() {
        if (mSymbol == null || mCurrentChipName == null) {
            return;
        }
        String name = ConfigUtil.getInstance().isChinese(this)
                ? mSymbol.getDisplayName()
                : mSymbol.getSymbol();
        mCurrentChipName.setText(name);
        updateCurrentChipPrice();
    }

    private void updateCurrentChipPrice() {
        if (mSymbol == null || mCurrentChipPrice == null) {
            return;
        }
        // Digits fallback: the detail's digits win, then the symbol's own digits when positive,
        // else 2; a symbol with digits 0 and no detail loaded still formats with 2.
        int digits = 2;
        if (mSymbolDetailEntity != null) {
            digits = mSymbolDetailEntity.getDigits();
        } else if (mSymbol.getDigits() > 0) {
            digits = mSymbol.getDigits();
        }

        // Price source order is the cached ticker bid, then the bid stored on the symbol, else the
        // placeholder "--".
        TickerEntity tickerEntity = QuotesCacheUtil.getInstance().getLatestTicker(mSymbol.getSymbol());
        String price;
        if (tickerEntity != null && tickerEntity.getBid() != null) {
            price = BigDecimalUtils.formatNumberString(tickerEntity.getBid(), digits);
        } else if (mSymbol.getBid() != null) {
            price = BigDecimalUtils.formatNumberString(mSymbol.getBid(), digits);
        } else {
            price = "--";
        }
        mCurrentChipPrice.setText(price);
    }

    private void initSymbolChips() {
        // The adapter starts empty and is filled by refreshSymbolChips at the end of this method.
        mSymbolChipAdapter = new KLineSymbolChipAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mSymbolChipsView.setLayoutManager(layoutManager);
        mSymbolChipsView.setAdapter(mSymbolChipAdapter);
        mSymbolChipAdapter.setOnItemClickListener((adapter, view, position) -> {
            SymbolEntity item = mSymbolChipAdapter.getItem(position);
            if (item == null || mSymbol == null) {
                return;
            }
            // Tapping the chip of the symbol already shown does nothing. Otherwise only the
            // app-wide current symbol is stored; mSymbol itself is swapped in
            // onCurrentSymbolChanged, which reads that stored value back.
            if (!TextUtils.equals(item.getSymbol(), mSymbol.getSymbol())) {
                ConfigUtil.getInstance().setCurrentSymbol(item);
            }
        });
        refreshSymbolChips();
    }

    private void initOnetapSwitch() {
        // Counter defaults allow 0 to 100 lots in 0.01 steps with two decimals, starting at 1;
        // configureBottomHandCounter later replaces the maximum from the symbol detail. Each
        // change is pushed to the chart's quick-trade lot size.
        if (mBottomHandCounter != null) {
            mBottomHandCounter.setMinValue(BigDecimal.ZERO);
            mBottomHandCounter.setMaxValue(new BigDecimal("100"));
            mBottomHandCounter.setDecimalInput(true, 2);
            mBottomHandCounter.setStep(new BigDecimal("0.01"));
            mBottomHandCounter.setDefaultValue(BigDecimal.ONE);
            mBottomHandCounter.setOnValueChangedListener(value -> {
                if (mKLineFragment != null) {
                    mKLineFragment.syncQuickTradeLots(value);
                }
            });
        }
        // Also attaches mOnetapSwitchListener for the first time, with the switch off and one-tap
        // persisted as false.
        resetOneClickTradeMode();
    }

    /**
     * Reacts to user toggles only, because resetOneClickTradeMode detaches it while changing the
     * checked state in code. Turning on resets both the counter and the chart's lot size to 1. The
     * persisted flag is written here only when the chart fragment is null.
     */
    private final CompoundButton.OnCheckedChangeListener mOnetapSwitchListener = (buttonView, enabled) -> {
        applyOneClickTradeUi(enabled);
        if (mKLineFragment != null) {
            mKLineFragment.setQuickTradeMode(enabled);
            if (enabled && mBottomHandCounter != null) {
                mBottomHandCounter.setDisplayValue(BigDecimal.ONE);
                mKLineFragment.syncQuickTradeLots(BigDecimal.ONE);
            }
        } else {
            ConfigUtil.getInstance().setKLineOneClickTrade(enabled);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    };

    /**
     * Off shows the tips text and on shows the lot counter row; the chart is notified after these
     * visibility changes.
     */
    private void applyOneClickTradeUi(boolean enabled) {
        if (mOnetapTips != null) {
            mOnetapTips.setVisibility(enabled ? View.GONE : View.VISIBLE);
        }
        if (mBottomHandLayout != null) {
            mBottomHandLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
        if (mKLineFragment != null) {
            mKLineFragment.onHostLayoutChanged();
        }
    }

    /**
     * 开启Timer定时刷新行情、持仓和挂单列表
     */
    private void autoRefreshListData() {
        // Any previous Timer is cancelled first so at most one schedule runs. Ticks start at once
        // and repeat every 400 ms on the Timer's own thread.
        clearTimer();
        if (mSymbol == null || mTradeBuyButton == null || mTradeBuyButton == null) {
            return;
        }
        mRefreshTimer = new Timer();
        mRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Drops ticks that land after the screen has begun closing but before onDestroy
                // cancels the Timer.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (mSymbol == null || mTradeBuyButton == null || mTradeBuyButton == null) {
                    return;
                }
                // mSymbol is read on every tick, so after a symbol switch the next tick already
                // uses the new code. The two chart calls run on the Timer thread; only the button
                // update is moved to the UI thread.
                TickerEntity tickerEntity = QuotesCacheUtil.getInstance().getLatestTicker(mSymbol.getSymbol());
                if (tickerEntity != null) {
                    if (mKLineFragment != null && mKLineFragment.isAdded()) {
                        mKLineFragment.onRefreshTick(tickerEntity);
                        mKLineFragment.onPanelRefreshTick(tickerEntity);
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshButtonData(tickerEntity);
                        }
                    });
                }
                // 每 10 次（约 4 秒）刷新一次持仓和挂单数据
                if (mRefreshCount % 10 == 0) {
                    // The hold and order requests are started from the UI thread via runOnUiThread
                    // rather than from the Timer thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            requestHoldList();
                            requestOrderList();
                        }
                    });
                }
                mRefreshCount++;
            }
        }, 0, 400);
    }

    // 刷新买卖按钮价格和点差
    private void refreshButtonData(TickerEntity tickerEntity) {
        // The buy price shows the ask and the sell price the bid, both to the detail's digits, or
        // to 2 before any detail arrives. Must run on the UI thread; the Timer posts it there.
        mTradeBuyButtonPrice.setText(BigDecimalUtils.formatNumberString(tickerEntity.getAsk(), mSymbolDetailEntity != null ? mSymbolDetailEntity.getDigits() : 2));
        mTradeSellButtonPrice.setText(BigDecimalUtils.formatNumberString(tickerEntity.getBid(), mSymbolDetailEntity != null ? mSymbolDetailEntity.getDigits() : 2));
        if (mTradeDiancha != null) {
            // The spread is rounded half-up to a whole number, so "12.5" shows as 13; an empty
            // value shows "--", and any other text must parse as a number.
            mTradeDiancha.setText(TextUtils.isEmpty(tickerEntity.getSpreadDiff()) ? "--" : new BigDecimal(tickerEntity.getSpreadDiff()).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString());
        }
        updateCurrentChipPrice();
    }

    /**
     * Pushes the freshly set detail to the detail and trade-time pages and reconfigures the lot
     * counter; requestDetailInfo calls it for the cached copy and again for the network copy, so
     * it can run twice per request.
     */
    private void onGetSymbolDetail() {
        if (mSymbolDetailFragment != null) {
            mSymbolDetailFragment.setSymbolDetailInfo(mSymbolDetailEntity);
        }
        if (mSymbolTradeTimeFragment != null) {
            mSymbolTradeTimeFragment.setSymbolDetailInfo(mSymbolDetailEntity);
        }
        configureBottomHandCounter();
    }

    private void configureBottomHandCounter() {
        if (mBottomHandCounter == null || mSymbolDetailEntity == null) {
            return;
        }
        // The maximum lot comes from secConf's lotMaxAmount, falling back to 100 when secConf is
        // absent or the value is empty; "50" caps the counter at 50. The value must be numeric
        // text for the BigDecimal constructor.
        String maxAmount = "100";
        if (mSymbolDetailEntity.getSecConf() != null) {
            maxAmount = mSymbolDetailEntity.getSecConf().getLotMaxAmount();
        }
        mBottomHandCounter.setMaxValue(new BigDecimal(TextUtils.isEmpty(maxAmount) ? "100" : maxAmount));
        mBottomHandCounter.setMinValue(BigDecimal.ZERO);
        mBottomHandCounter.setDecimalInput(true, 2);
        mBottomHandCounter.setStep(new BigDecimal("0.01"));
        // A missing or non-positive current value is reset to 1; a positive value already chosen
        // is kept, and either way the result is synced to the chart.
        if (mBottomHandCounter.getValue() == null || mBottomHandCounter.getValue().compareTo(BigDecimal.ZERO) <= 0) {
            mBottomHandCounter.setDefaultValue(BigDecimal.ONE);
            mBottomHandCounter.setDisplayValue(BigDecimal.ONE);
        }
        if (mKLineFragment != null) {
            mKLineFragment.syncQuickTradeLots(mBottomHandCounter.getValue());
        }
    }

    /**
     * Fetches the server's favourite list for the symbol's group and updates mSymbol's collected
     * flag; skipped entirely when logged out. Categories 1 and 2 use the forex+cfd group with
     * active-account or guest parameters, 3 and 4 the stock group. For any other category type,
     * group, env and account stay null and platform stays 1.
     */
    private void requestSuggestList() {
        if (!UserUtil.getInstance().isLoggedIn()) {
            return;
        }
        String groupValue = null;
        String type = null;
        String accountId = null;
        String env = null;
        int platform = 1;

        if (mSymbol.getAppCategory() != 1 && mSymbol.getAppCategory() != 2) {
            if (mSymbol.getAppCategory() == 3 || mSymbol.getAppCategory() == 4) {
                // Without a stock account, stock favourites live in the local list held by
                // UserUtil, so membership is checked there and no request is made.
                if (UserUtil.getInstance().getStockAccount() == null) {
                    List<String> symbols = UserUtil.getInstance().getFavSymbols();
                    mSymbol.setCollected(symbols.contains(mSymbol.getSymbol()));
                    updateFavIcon(symbols.contains(mSymbol.getSymbol()));
                    return;
                }
                type = "stock";
                // The stock account was checked just above, so each of these conditions takes its
                // account branch.
                accountId = UserUtil.getInstance().getStockAccount() != null ? StockAccountId.get() : "";
                env = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getTradeServer() : GuestStockEnv.get();
                platform = UserUtil.getInstance().getStockAccount() != null ? StockAccountPlatform.get() : GuestStockPlatform.get();
                groupValue = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getGroupName() : ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup();
            }
        } else {
            type = "forex+cfd";
            accountId = UserUtil.getInstance().getActiveAccount() != null ? ActiveAccountId.get() : "";
            env = UserUtil.getInstance().getActiveAccount() != null ? AccountEnv.get() : GuestEnv.get();
            platform = UserUtil.getInstance().getActiveAccount() != null ? AccountPlatform.get() : GuestPlatform.get();
            groupValue = UserUtil.getInstance().getActiveAccount() != null ? AccountGroup.get() : GuestGroup.get();
        }

        EasyHttp.get(this)
                .api(new SuggestSymbolsApi()
                        .setType(type)
                        .setGroup(groupValue)
                        .setEnv(env)
                        .setPlatform(platform)
                        .setAccountId(accountId))
                .request(new HttpCallback<HttpData<SuggestSymbolsApi.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<SuggestSymbolsApi.Bean> data) {
                        if (data.getData() == null) {
                            return;
                        }

                        String favoriteType = getFavoriteListType();
                        // Only a response flagged collected with a non-empty list replaces the
                        // cache; mSymbol counts as collected when its code is in that list. This
                        // branch returns without rebuilding the chips.
                        if (data.getData().getCollected() && data.getData().getSymbols() != null && !data.getData().getSymbols().isEmpty()) {
                            CacheUtil.getInstance().setFavoriteSymbols(favoriteType, data.getData().getSymbols());
                            boolean collected = false;
                            for (SymbolEntity item : data.getData().getSymbols()) {
                                if (item != null && TextUtils.equals(item.getSymbol(), mSymbol.getSymbol())) {
                                    collected = true;
                                    break;
                                }
                            }
                            mSymbol.setCollected(collected);
                            updateFavIcon(collected);
                            return;
                        }

                        // Any other response marks the symbol not collected and rebuilds the chips
                        // from whatever is already cached.
                        mSymbol.setCollected(false);
                        updateFavIcon(false);
                        refreshSymbolChips();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Failures are only printed; the collected flag and icon keep their
                        // previous state.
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

    /**
     * Overlays shimmer placeholders on the chart area and the bottom bar and records both, so
     * showDialog and hideSkeleton can see them.
     */
    private void showSkeleton() {

        // 图表区域骨架图
        ViewSkeletonScreen klineContentScreen = Skeleton.bind(mKlineContentLayout)
                .load(R.layout.cpt_skeleton_kline)
                .angle(20)
                .color(R.color.skeleton_shimmer_color)
                .duration(1500)
                .show();

        // 底部区域骨架图
        ViewSkeletonScreen bottomScreen = Skeleton.bind(mBottomLayout)
                .load(R.layout.cpt_skeleton_kline_bottom)
                .angle(20)
                .duration(1500)
                .show();

        mSkeletonScreens.add(klineContentScreen);
        mSkeletonScreens.add(bottomScreen);
    }

    @Override
    public void showDialog() {
        // 骨架图显示时不再弹出加载框
        if (mSkeletonScreens != null && mSkeletonScreens.size() > 0) {
            return;
        }
        super.showDialog();
    }

    /**
     * Hides every recorded skeleton after a 500 ms delay and empties the list, which lets
     * showDialog show the loading dialog again.
     */
    private void hideSkeleton() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSkeletonScreens != null && mSkeletonScreens.size() > 0) {
                    for (SkeletonScreen item : mSkeletonScreens) {
                        item.hide();
                    }
                }
                mSkeletonScreens.clear();
            }

        }, 500);
    }

    /**
     * Loads the trading detail for mSymbol cache-first: an entry keyed by account, symbol, env,
     * platform and group is applied at once, then a network result replaces it and refreshes the
     * cache. Categories 1 and 2 use the active account or guest values, 3 and 4 the stock account
     * or the default stock environment; any other category sends empty strings.
     */
    private void requestDetailInfo() {
        String accountId = "";
        String env = "";
        String platform = "";
        String group = "";
        if (mSymbol.getAppCategory() == 1 || mSymbol.getAppCategory() == 2) {
            accountId = UserUtil.getInstance().getActiveAccount() != null ? ActiveAccountId.get() : "";
            env = UserUtil.getInstance().getActiveAccount() == null ? GuestEnv.get() : ActiveAccountEnv.get();
            platform = UserUtil.getInstance().getActiveAccount() == null ? GuestPlatformText.get() : ActiveAccountPlatformText.get();
            group = UserUtil.getInstance().getActiveAccount() == null ? GuestGroup.get() : AccountGroup.get();
        } else if (mSymbol.getAppCategory() == 3 || mSymbol.getAppCategory() == 4) {
            accountId = UserUtil.getInstance().getStockAccount() != null ? StockAccountId.get() : "";
            env = UserUtil.getInstance().getStockAccount() == null ? GuestStockEnv.get() : StockAccountEnv.get();
            platform = String.valueOf(UserUtil.getInstance().getStockAccount() == null ? ConfigUtil.getInstance().getDefaultTradeStockEnv().getPlatform() : UserUtil.getInstance().getStockAccount().getPlatform());
            group = UserUtil.getInstance().getStockAccount() == null ? ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup() : UserUtil.getInstance().getStockAccount().getGroupName();
        }
        SymbolDetailEntity cache = ConfigUtil.getInstance().loadSymbolDetail(accountId, mSymbol.getSymbol(), env, platform, group);
        if (cache != null) {
            mSymbolDetailEntity = cache;
            onGetSymbolDetail();
        }
        // Copies are needed because the anonymous callback can only capture effectively final
        // locals and the originals are reassigned above; they also keep the cache key identical to
        // the one used for the lookup.
        String cacheAccountId = accountId;
        String cacheEnv = env;
        String cachePlatform = platform;
        String cacheGroup = group;
        EasyHttp.get(this)
                .api(new TradingPairDetailApi()
                        .setAccountId(accountId)
                        .setEnv(env)
                        .setPlatform(platform)
                        .setGroup(group)
                        .setSymbol(mSymbol.getSymbol()))
                .request(new HttpCallback<HttpData<SymbolDetailEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<SymbolDetailEntity> data) {
                        if (data.getData() != null) {
                            mSymbolDetailEntity = data.getData();
                            ConfigUtil.getInstance().cacheSymbolDetail(mSymbolDetailEntity, cacheAccountId, mSymbol.getSymbol(), cacheEnv, cachePlatform, cacheGroup);
                            onGetSymbolDetail();
                        }
                    }

                    // A failed request leaves the cached detail, if one was applied, in place.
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

    /**
     * Replaces the default share link with the server's for logged-in users; when logged out the
     * default stays.
     */
    private void requestKLineShareUrl() {
        if (!UserUtil.getInstance().isLoggedIn()) {
            return;
        }
        EasyHttp.get(this)
                .api(new ShareApi())
                .request(new HttpCallback<HttpData<String>>(this) {

                    @Override
                    public void onSucceed(HttpData<String> data) {
                        mKLineShareUrl = data.getData();
                    }
                });
    }

    /**
     * Called by initData, by the Timer every tenth tick and by onTradeEvent. Without login or an
     * active account it skips the request but still refreshes the bottom bar so the favourite icon
     * stays current.
     */
    public void requestHoldList() {
        if (!UserUtil.getInstance().isLoggedIn() || UserUtil.getInstance().getActiveAccount() == null) {
            refreshBottomTradeLayout();
            return;
        }
        String accountId = ActiveAccountId.get();
        String env = AccountEnv.get();
        int platform = AccountPlatform.get();
        String login = String.valueOf(UserUtil.getInstance().getActiveAccount().getLogin());
        EasyHttp.post(this)
                .api(new HoldListApi().setAccountId(accountId).setEnv(env).setPlatform(platform).setLogin(login))
                .request(new HttpCallback<HttpListData<HoldEntity>>(this) {
                    @Override
                    public void onSucceed(HttpListData<HoldEntity> data) {
                        // Only a non-null page replaces mHoldList; the records go both to the
                        // bottom bar counts and to the chart fragment.
                        if (data.getData() != null) {
                            mHoldList = data.getData().getRecords();
                            refreshBottomTradeLayout();
                            if (mKLineFragment != null) {
                                mKLineFragment.applyRemoteHoldList(mHoldList);
                            }
                        }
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

    /**
     * Same flow as requestHoldList for pending orders, feeding mOrderList and the chart fragment.
     */
    public void requestOrderList() {
        if (!UserUtil.getInstance().isLoggedIn() || UserUtil.getInstance().getActiveAccount() == null) {
            refreshBottomTradeLayout();
            return;
        }
        String accountId = ActiveAccountId.get();
        String env = AccountEnv.get();
        int platform = AccountPlatform.get();
        String login = String.valueOf(UserUtil.getInstance().getActiveAccount().getLogin());
        EasyHttp.post(this)
                .api(new OrderListApi().setAccountId(accountId).setEnv(env).setPlatform(platform).setLogin(login))
                .request(new HttpCallback<OrderListData<OrderEntity>>(this) {
                    @Override
                    public void onSucceed(OrderListData<OrderEntity> data) {
                        if (data.getData() != null) {
                            mOrderList = data.getData().getRecords();
                            refreshBottomTradeLayout();
                            if (mKLineFragment != null) {
                                mKLineFragment.applyRemoteOrderList(mOrderList);
                            }
                        }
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

    /**
     * Bottom-sheet symbol picker that receives mSymbol's category and the simulate flag; a pick is
     * stored through saveCurrentSymbol. Touches pass through outside the sheet and the keyboard is
     * neither opened nor followed.
     */
    private void showSelectSymbolDialog() {
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.isViewMode = false;
        popupInfo.isMoveUpToKeyboard = popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.isTouchThrough = true;
        BasePopupView popupView = new ChooseSymbolBottomPopup(this, getString(R.string.select_symbol), mSymbol.getAppCategory(), mIsSimulateTrade, KLineTabsActivity::saveCurrentSymbol);
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * 显示 K 线分享弹窗
     *
     * @param shareUrl     分享 Url
     * @param qrCodeBitmap 二维码
     * @param klineBitmap  K 线图
     */
    private void showKLineSharePopup(String shareUrl, Bitmap qrCodeBitmap, Bitmap klineBitmap) {
        // Returns without any message when either bitmap is missing.
        if (qrCodeBitmap == null || klineBitmap == null) {
            return;
        }

        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
        BasePopupView popupView = new KLineSharePopup(
                getContext(),
                mSymbol.getDisplayName(),
                shareUrl,
                qrCodeBitmap,
                klineBitmap,
                new KLineSharePopup.OnKLineSharePopupListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * Dispatches by view identity. Each path that returns early records the click itself, so every
     * tap is tracked exactly once.
     */
    @Override
    public void onClick(View view) {
        // Holdings and orders both open the main trade page in simulate or live mode, post the
        // matching event and set both hide-other-symbol flags; one-tap mode is turned off first.
        if (view == mKlineHold || view == mKlineHoldCount || view == mKlineHoldProfitView) {
            resetOneClickTradeMode();
            if (ConfigUtil.getInstance().isSimulateMode()) {
                SimulateMainActivity.start(this, TradeFragment.class);
                EventBus.getDefault().post(new HoldPositionEvent());
            } else {
                MainActivity.start(this, TradeFragment.class);
                EventBus.getDefault().post(new HoldPositionEvent());
            }
            ConfigUtil.getInstance().setHideOtherSymbolHold(true);
            ConfigUtil.getInstance().setHideOtherSymbolOrder(true);
        } else if (view == mKlineEntrust || view == mKlineEntrustCount) {
            resetOneClickTradeMode();
            if (ConfigUtil.getInstance().isSimulateMode()) {
                SimulateMainActivity.start(this, TradeFragment.class);
                EventBus.getDefault().post(new OrderEntrustEvent());
            } else {
                MainActivity.start(this, TradeFragment.class);
                EventBus.getDefault().post(new OrderEntrustEvent());
            }
            ConfigUtil.getInstance().setHideOtherSymbolHold(true);
            ConfigUtil.getInstance().setHideOtherSymbolOrder(true);
        } else if (view == mTradeSymbolNameLayout || view == mSymbolAddView) {
            showSelectSymbolDialog();
        } else if (view == mIvTradeCustomer) {
            openHelpCenter();
        } else if (view == mIvTradeInfo) {
            TradingPairDetailInfoActivity.start(this, mSymbol.getAppCategory(), mSymbol.getSymbol());
        } else if (view == mIvTradeShare || view == mBottomShare) {
            // Sharing needs login, an active account and a loaded link. The bitmap comes from the
            // TradingView fragment only when the current pager item is of that type, otherwise
            // from KLineFragment; the link is also rendered as a 400 by 400 QR image.
            if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getActiveAccount() != null) {
                if (TextUtils.isEmpty(mKLineShareUrl)) {
                    toast(R.string.load_userinfo_fail);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Bitmap klineImage = null;
                if (
                        mKLineTradingViewFragment != null
                                &&
                                mPagerAdapter.getItem(mKlineViewpager.getCurrentItem()) instanceof KLineTradingViewFragment
                ) {
                    klineImage = mKLineTradingViewFragment.getKLineShareBitmap();
                    Bitmap qrCodeBitmap = BitmapUtil.generateBitmap(mKLineShareUrl, 400, 400);
                    showKLineSharePopup(mKLineShareUrl, qrCodeBitmap, klineImage);
                } else if (mKLineFragment != null) {
                    klineImage = mKLineFragment.getKLineShareBitmap();
                    Bitmap qrCodeBitmap = BitmapUtil.generateBitmap(mKLineShareUrl, 400, 400);
                    showKLineSharePopup(mKLineShareUrl, qrCodeBitmap, klineImage);
                }
            } else {
                LoginActivity.start(getContext(), 1);
            }
        } else if (view == mBottomFav || view == mIvTradeFav) {
            // Toggles the favourite according to mSymbol's collected flag; logged-out users are
            // sent to login.
            if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getActiveAccount() != null) {
                if (mSymbol.isCollected()) {
                    delFavSymbol(mSymbol);
                } else {
                    addFavSymbol(mSymbol);
                }
            } else {
                LoginActivity.start(getContext(), 1);
            }
        } else if (view == mIvTradeAlert || view == mBottomAlert) {
            // Alerts need login and an active account; the login screen here is opened without the
            // extra argument the share and favourite paths pass.
            if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getActiveAccount() != null) {
                if (mSymbol == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                PriceAlertListActivity.start(getContext(), mSymbol.getSymbol(), mSymbol.getDisplayName());
            } else {
                LoginActivity.start(getContext());
            }
        } else if (view == mTradeBuyButton || view == mTradeSellButton || view == mTradeButton) {
            // Categories 3 and 4 hand the symbol to the stock trade page as the US or HK stock
            // symbol and post StockSwitchEvent 0 or 1; simulated trading refuses both.
            if (mSymbol.getAppCategory() == 3) {
                if (mIsSimulateTrade) {
                    toast(R.string.simulate_trade_not_support_stock);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                ConfigUtil.getInstance().setCurrentUsStockSymbol(mSymbol);
                resetOneClickTradeMode();
                MainActivity.start(getContext(), TradeStocksFragment.class);
                EventBus.getDefault().post(new StockSwitchEvent(0));
            } else if (mSymbol.getAppCategory() == 4) {
                if (mIsSimulateTrade) {
                    toast(R.string.simulate_trade_not_support_stock);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                ConfigUtil.getInstance().setCurrentHkStockSymbol(mSymbol);
                resetOneClickTradeMode();
                MainActivity.start(getContext(), TradeStocksFragment.class);
                EventBus.getDefault().post(new StockSwitchEvent(1));
            } else {
                // With one-tap on, the order is placed from the chart directly using the counter's
                // lots: the buy button maps to 0, and the sell button or the trade button to 1.
                if (ConfigUtil.getInstance().isKLineOneClickTrade() && mKLineFragment != null) {
                    if (mBottomHandCounter != null) {
                        mKLineFragment.syncQuickTradeLots(mBottomHandCounter.getValue());
                    }
                    mKLineFragment.openQuick(view == mTradeBuyButton ? 0 : 1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Otherwise the symbol becomes the current one and the trade page opens;
                // TradeModeEvent gets 1 for the sell button and 0 for the buy button or the trade
                // button.
                ConfigUtil.getInstance().setCurrentSymbol(mSymbol);
                resetOneClickTradeMode();
                if (mIsSimulateTrade) {
                    SimulateMainActivity.start(getContext(), TradeFragment.class);
                } else {
                    MainActivity.start(getContext(), TradeFragment.class);
                }
                EventBus.getDefault().post(new TradeModeEvent(view == mTradeSellButton ? 1 : 0));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Turns one-tap off everywhere: persisted flag, switch, bottom row and chart. The listener is
     * detached around setChecked so the change made in code does not run mOnetapSwitchListener,
     * then attached again.
     */
    private void resetOneClickTradeMode() {
        ConfigUtil.getInstance().setKLineOneClickTrade(false);
        if (mOnetapSwitch != null) {
            mOnetapSwitch.setOnCheckedChangeListener(null);
            mOnetapSwitch.setChecked(false);
            mOnetapSwitch.setOnCheckedChangeListener(mOnetapSwitchListener);
        }
        applyOneClickTradeUi(false);
        if (mKLineFragment != null) {
            mKLineFragment.setQuickTradeMode(false);
        }
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    /**
     * Picks the favourites list key, "stock" for categories 3 and 4 and "forex+cfd" otherwise,
     * including when mSymbol is null.
     */
    private String getFavoriteListType() {
        return mSymbol != null && (mSymbol.getAppCategory() == 3 || mSymbol.getAppCategory() == 4)
                ? "stock"
                : "forex+cfd";
    }

    /**
     * The bottom bar and the header use different icon pairs for the same collected state.
     */
    private void updateFavIcon(boolean status) {
        int bottomIcon = status ? R.drawable.svg_icon_star_yes : R.drawable.svg_icon_star_linear;
        if (mBottomFavIcon != null) {
            mBottomFavIcon.setImageResource(bottomIcon);
        }
        if (mIvTradeFav != null) {
            mIvTradeFav.setImageResource(status ? R.mipmap.heart : R.mipmap.icon_heart);
        }
    }

    /**
     * Requires login, plus an active account for category 1 or 2. For 3 or 4 without a stock
     * account the favourite is removed from the local list.
     */
    private void delFavSymbol(SymbolEntity symbol) {
        if (!UserUtil.getInstance().isLoggedIn() || (
                (symbol.getAppCategory() == 1 || symbol.getAppCategory() == 2) && UserUtil.getInstance().getActiveAccount() == null)) {
            toast(R.string.login_first);
            return;
        }

        String accountId = "";
        if ((symbol.getAppCategory() == 1 || symbol.getAppCategory() == 2)) {
            accountId = ActiveAccountId.get();
        } else if ((symbol.getAppCategory() == 3 || symbol.getAppCategory() == 4)) {
            if (UserUtil.getInstance().getStockAccount() == null) {
                // Local removal shows the success tip at once and re-syncs favourites without any
                // server call.
                UserUtil.getInstance().removeFavSymbol(symbol.getSymbol());
                TipsDialog.Builder builder = new TipsDialog.Builder(getContext());
                TipsDialogIconHelper.showTipsDialogIcon(builder.iconView, R.drawable.tips_finish_ic, builder, R.string.del_fav_success);
                mSymbol.setCollected(false);
                updateFavIcon(false);
                requestSuggestList();
                refreshSymbolChips();
                return;
            } else {
                accountId = StockAccountId.get();
            }
        }

        EasyHttp.delete(this)
                .api(new DelFavApi().setAccountId(accountId).setSymbol(symbol.getSymbol()))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        TipsDialog.Builder builder = new TipsDialog.Builder(getContext());
                        TipsDialogIconHelper.showTipsDialogIcon(builder.iconView, R.drawable.tips_finish_ic, builder, R.string.del_fav_success);
                        mSymbol.setCollected(false);
                        updateFavIcon(false);
                        // Removed from both cached lists whatever the category, so neither list's
                        // chip row keeps it.
                        CacheUtil.getInstance().removeFavoriteSymbol("forex+cfd", symbol.getSymbol());
                        CacheUtil.getInstance().removeFavoriteSymbol("stock", symbol.getSymbol());
                        refreshSymbolChips();
                    }

                });
    }

    /**
     * Adds the symbol to favourites; it has no login check of its own and relies on onClick's.
     * Stocks without a stock account go into the local list held by UserUtil; categories outside 1
     * to 4 send empty account values and platform 0.
     */
    private void addFavSymbol(SymbolEntity symbol) {

        String accountId = "";
        String env = "";
        int platform = 0;
        String login = "";
        ArrayList<String> symbols = new ArrayList<>();

        symbols.add(symbol.getSymbol());
        if (symbol.getAppCategory() == 3 || symbol.getAppCategory() == 4) {
            if (UserUtil.getInstance().getStockAccount() == null) {
                UserUtil.getInstance().addFavSymbol(symbol.getSymbol());
                TipsDialog.Builder builder = new TipsDialog.Builder(getContext());
                TipsDialogIconHelper.showTipsDialogIcon(builder.iconView, R.drawable.tips_finish_ic, builder, R.string.add_fav_success);
                mSymbol.setCollected(true);
                updateFavIcon(true);
                requestSuggestList();
                refreshSymbolChips();
                return;
            } else {
                accountId = StockAccountId.get();
                env = UserUtil.getInstance().getStockAccount().getTradeServer();
                platform = StockAccountPlatform.get();
                login = String.valueOf(UserUtil.getInstance().getStockAccount().getLogin());
            }
        } else if (symbol.getAppCategory() == 1 || symbol.getAppCategory() == 2) {
            accountId = ActiveAccountId.get();
            env = AccountEnv.get();
            platform = AccountPlatform.get();
            login = ActiveAccountLogin.get();
        }

        EasyHttp.post(this)
                .api(new AddFavApi().setAccountId(accountId).setEnv(env).setLogin(login).setPlatform(platform).setSymbols(symbols))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        TipsDialog.Builder builder = new TipsDialog.Builder(getContext());
                        TipsDialogIconHelper.showTipsDialogIcon(builder.iconView, R.drawable.tips_finish_ic, builder, R.string.add_fav_success);
                        mSymbol.setCollected(true);
                        updateFavIcon(true);
                        List<SymbolEntity> cachedFavorites = CacheUtil.getInstance().getFavoriteSymbols(getFavoriteListType());
                        List<SymbolEntity> updatedFavorites = cachedFavorites != null
                                ? new ArrayList<>(cachedFavorites)
                                : new ArrayList<>();
                        boolean exists = false;
                        for (SymbolEntity item : updatedFavorites) {
                            if (item != null && TextUtils.equals(item.getSymbol(), symbol.getSymbol())) {
                                exists = true;
                                break;
                            }
                        }
                        // A new favourite is inserted at the front of a copy of the cached list
                        // and stored, so a cache of A, B plus C becomes C, A, B; when already
                        // present only the chips are rebuilt.
                        if (!exists) {
                            updatedFavorites.add(0, symbol);
                            CacheUtil.getInstance().setFavoriteSymbols(getFavoriteListType(), updatedFavorites);
                        } else {
                            refreshSymbolChips();
                        }
                    }

                });
    }

    @Override
    public void onDestroy() {
        // One-tap is reset first so the persisted flag is false for the next screen; the Timer is
        // cancelled before the activity is torn down, and unregistering mirrors the registration
        // in initView.
        resetOneClickTradeMode();
        clearTimer();
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a chart that is still loading is told about pause and resume.
        if (mKLineFragment != null && mKLineFragment.isLoading()) {
            mKLineFragment.onParentActivityPause();
        }
        if (mKLineTradingViewFragment != null && mKLineTradingViewFragment.isLoading()) {
            mKLineTradingViewFragment.onParentActivityPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mKLineFragment != null && mKLineFragment.isLoading()) {
            mKLineFragment.onParentActivityResume();
        }
        if (mKLineTradingViewFragment != null && mKLineTradingViewFragment.isLoading()) {
            mKLineTradingViewFragment.onParentActivityResume();
        }
        // On every resume the chip row and collected flag are refreshed from the cache and then
        // from the server, picking up favourite changes made on other screens.
        refreshSymbolChips();
        requestSuggestList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentSymbolChanged(CurrentSymbolEvent event) {
        mSymbol = ConfigUtil.getInstance().getCurrentSymbol();
        if (mTradeSymbolName != null) {
            mTradeSymbolName.setText(ConfigUtil.getInstance().isChinese(getContext()) ? mSymbol.getDisplayName() : mSymbol.getSymbol());
        }
        if (mTradeSymbolDesc != null) {
            mTradeSymbolDesc.setText(ConfigUtil.getInstance().isChinese(getContext()) ? mSymbol.getSymbol() : mSymbol.getDisplayName());
        }
        updateFavIcon(mSymbol.isCollected());
        refreshSymbolChips();
        refreshBottomLayout();
        refreshBottomTradeLayout();
        notifyPanelSymbolChanged();
        requestSuggestList();
        requestDetailInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentUSStockSymbolChanged(CurrentUSStockSymbolEvent event) {
        mSymbol = ConfigUtil.getInstance().getCurrentUsStockSymbol();
        if (mTradeSymbolName != null) {
            mTradeSymbolName.setText(ConfigUtil.getInstance().isChinese(getContext()) ? mSymbol.getDisplayName() : mSymbol.getSymbol());
        }
        if (mTradeSymbolDesc != null) {
            mTradeSymbolDesc.setText(ConfigUtil.getInstance().isChinese(getContext()) ? mSymbol.getSymbol() : mSymbol.getDisplayName());
        }
        updateFavIcon(mSymbol.isCollected());
        refreshSymbolChips();
        refreshBottomLayout();
        refreshBottomTradeLayout();
        notifyPanelSymbolChanged();
        requestSuggestList();
        requestDetailInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentHKStockSymbolChanged(CurrentHKStockSymbolEvent event) {
        mSymbol = ConfigUtil.getInstance().getCurrentHkStockSymbol();
        if (mTradeSymbolName != null) {
            mTradeSymbolName.setText(ConfigUtil.getInstance().isChinese(getContext()) ? mSymbol.getDisplayName() : mSymbol.getSymbol());
        }
        if (mTradeSymbolDesc != null) {
            mTradeSymbolDesc.setText(ConfigUtil.getInstance().isChinese(getContext()) ? mSymbol.getSymbol() : mSymbol.getDisplayName());
        }
        updateFavIcon(mSymbol.isCollected());
        refreshSymbolChips();
        refreshBottomLayout();
        refreshBottomTradeLayout();
        notifyPanelSymbolChanged();
        requestSuggestList();
        requestDetailInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteSymbolsChanged(FavoriteSymbolsChangedEvent event) {
        // An event naming another list type is ignored; a null event, or one with an empty value,
        // always triggers a rebuild.
        if (event != null && !TextUtils.isEmpty(event.getSymbol()) && !TextUtils.equals(event.getSymbol(), getFavoriteListType())) {
            return;
        }
        refreshSymbolChips();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeEvent(TradeEvent event) {
        requestOrderList();
        requestHoldList();
        if (mKLineFragment != null) {
            mKLineFragment.requestPanelLists();
        }
    }

    private void notifyPanelSymbolChanged() {
        if (mKLineFragment != null) {
            mKLineFragment.notifyPanelSymbolChanged();
        }
    }

    /**
     * Returns the symbol currently shown, which changes whenever a current-symbol event arrives.
     */
    public SymbolEntity getKlineSymbol() {
        return mSymbol;
    }

    /**
     * Cancels and forgets the Timer, and does nothing when none is running, so autoRefreshListData
     * can always start a fresh one.
     */
    private void clearTimer() {
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
    }

    /**
     * Keeps the chart content anchored above the trade bar: ALIGN_PARENT_BOTTOM is removed and
     * ABOVE set on every page change, whatever the position. Only the chart tab, page 0, also
     * notifies the chart, posted so it runs after the new layout is applied.
     */
    private void updateTradeUiForSelectedTab(int position) {
        boolean isKlineTab = position == 0;
        if (mKlineContentLayout != null) {
            ViewGroup.LayoutParams layoutParams = mKlineContentLayout.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                params.addRule(RelativeLayout.ABOVE, R.id.trade_bar_layout);
                mKlineContentLayout.setLayoutParams(params);
            }
        }
        if (isKlineTab && mKLineFragment != null && mKlineContentLayout != null) {
            mKlineContentLayout.post(() -> mKLineFragment.onHostLayoutChanged());
        }
    }

}
