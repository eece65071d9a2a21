/*
 * Shows one symbol's price chart, live quote header, favourite state and contract details. Candles
 * for the chosen period are requested over the WebSocket helper, sorted and loaded into the chart
 * adapter. The first page's reply then subscribes to live bars, and a 200 ms timer copies the
 * cached ticker into the header. onResume registers listeners, starts the timer and reloads;
 * onPause stops and unsubscribes. mSymbol and mCurrentScale drive every request, so a symbol or
 * scale change unsubscribes the old pair before reloading. HTTP calls fill the favourite heart,
 * the share link, the analysis and calendar pages, and the detail table with weekly sessions.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.jalvitra.klinechart.KLineChartAdapter;
import com.github.jalvitra.klinechart.KLineChartView;
import com.github.jalvitra.klinechart.KLineEntity;
import com.github.jalvitra.klinechart.draw.Status;
import com.github.jalvitra.klinechart.utils.UpDownColorUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseAdapter;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.NestedViewPager;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppAdapter;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.demo.dialog.TipsDialog;
import com.obvitec.cpt.demo.fragment.BrowserFragment;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.entity.ConSessions;
import com.obvitec.cpt.entity.KLineScaleEntity;
import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.event.BuySellColorEvent;
import com.obvitec.cpt.event.CurrentSymbolEvent;
import com.obvitec.cpt.event.TradeModeEvent;
import com.obvitec.cpt.event.UpDownColorEvent;
import com.obvitec.cpt.http.cptapi.AddFavApi;
import com.obvitec.cpt.http.cptapi.ConfigIntReader;
import com.obvitec.cpt.http.cptapi.ConfigStringReader;
import com.obvitec.cpt.http.cptapi.ConfigTextReader;
import com.obvitec.cpt.http.cptapi.DelFavApi;
import com.obvitec.cpt.http.cptapi.MenusApi;
import com.obvitec.cpt.http.cptapi.ShareApi;
import com.obvitec.cpt.http.cptapi.SuggestSymbolsApi;
import com.obvitec.cpt.http.cptapi.TradingPairDetailApi;
import com.obvitec.cpt.http.cptapi.UserIntReader;
import com.obvitec.cpt.http.cptapi.UserStringReader;
import com.obvitec.cpt.http.cptapi.UserTextReader;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.adapter.KLineScaleAdapter;
import com.obvitec.cpt.ui.fragment.EmptyFragment;
import com.obvitec.cpt.ui.fragment.TradeFragment;
import com.obvitec.cpt.ui.popup.ChooseSymbolBottomPopup;
import com.obvitec.cpt.ui.popup.CommonBottomSheetDialog;
import com.obvitec.cpt.ui.popup.KLineScalePopup;
import com.obvitec.cpt.ui.popup.KLineSharePopup;
import com.obvitec.cpt.util.CacheUtil;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.BitmapUtil;
import com.obvitec.cpt.widget.MeasureHeightRecyclerView;
import com.obvitec.cpt.widget.XCollapsingToolbarLayout;
import com.obvitec.cpt.wsmanager.WsManagerHelper;
import com.obvitec.cpt.wsmanager.entity.KLineRespEntity;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;
import com.obvitec.cpt.wsmanager.entity.WsOtherCmdEntity;
import com.obvitec.cpt.wsmanager.entity.WsSubCmdEntity;
import com.obvitec.cpt.wsmanager.param.KLineReqParam;
import com.obvitec.cpt.wsmanager.param.KLineSubParam;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDateTime;

/**
 * The activity is also the listener for candle data and socket state from WsManagerHelper, for the
 * collapsing toolbar scrim and for the analysis/calendar pager; each of these is registered on
 * itself elsewhere in this class.
 */
public class KLineActivity extends AppActivity implements WsManagerHelper.KLineDataListener,
        XCollapsingToolbarLayout.OnScrimsListener,
        ViewPager.OnPageChangeListener,
        WsManagerHelper.WsStateListener {

    /**
     * Intent extra keys written by start and read back in initView and initData.
     */
    private static final String INTENT_KEY_SYMBOL = "symbol";

    private static final String INTENT_KEY_SIMULATE_TRADE = "simulate_trade";

    /**
     * Read from the intent in initView and only passed on to ChooseSymbolBottomPopup when the
     * symbol picker opens.
     */
    private boolean mIsSimulateTrade;

    private XCollapsingToolbarLayout mCollapsingToolbarLayout;

    private ImageView mSettingView;

    private ImageView mFullScreenView;
    private Toolbar mTbTradeTitle;
    private AppCompatImageView mIvTradeCustomer;
    private AppCompatImageView mIvTradeInfo;
    private AppCompatImageView mIvTradeShare;
    private AppCompatImageView mIvTradeFav;
    private TextView mTradeSymbolName;
    private TextView mTradeCurrentPrice;
    private TextView mTradeCurrentUpsdowns;
    private TextView mTradeHighestPrice;
    private TextView mTradeLowestPrice;
    private TextView mTradeOpenPrice;
    private TextView mTradeClosePrice;
    private TextView mTradeDurationState;
    private TextView mTradeDurationValue;
    private ShapeTextView mTradeBuyButton;
    private ShapeTextView mTradeSellButton;

    private KLineChartView mKLineChartView;

    private RecyclerView mScaleRecycler;

    private LinearLayout mKlineScaleMoreLayout; // K线周期收起展开整体布局

    private ImageView mKlineScaleMoreIcon; // K线周期收起展开标志图标

    private TextView mKlineScaleMore; // K线周期收起展开标志文本

    private ShapeTextView mAnalyzeTab; // 走势分析

    private ShapeTextView mCalendarTab; // 财经日历

    private NestedViewPager mViewPager;

    /**
     * Chart data source. History goes in as footer data on the first page and as header data when
     * paging back. The last bar is replaced or appended from subscription pushes.
     */
    protected KLineChartAdapter mKLineAdapter;

    private KLineScaleAdapter mScaleAdapter;

    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;

    /**
     * Local copy of the loaded candles in ascending idx order. Index 0 is the oldest bar and is
     * the anchor for load-more; the last element is the bar that live pushes update. Null or empty
     * means nothing is loaded yet, which onReqKLineData and onWsConnect treat as a first load.
     */
    private List<KLineEntity> mAllKLineDatas;

    // k线当前周期
    private String mCurrentScale;

    // k线最新一条数据
    private KLineRespEntity mLastestKlineData;

    /** 定时器隔一段时间获取一次数据 */
    private Timer mRefreshTimer;

    // k线整体布局
    private LinearLayout mKLineLayout;

    // k线分享地址
    private String mKLineShareUrl = "https://uc-test.trading.example/user/register";

    // 隐形水印
    private TextView mTradeSymbolNameHidden;

    // 涨跌颜色选项数据
    private List<CommonBottomSheetItemEntity> mKLineColorOptions;

    // 财经日历菜单数据
    private MenusApi.Bean.Menus mCalendarMenu;

    // 走势分析菜单数据
    private MenusApi.Bean.Menus mAnalyzeMenu;

    /**
     * Shows one row per weekday session entry; refreshUI sets a fresh InfoAdapter on it for every
     * detail reply.
     */
    private MeasureHeightRecyclerView mInfoRecycler;

    /** 详情页面布局控件 */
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

    /**
     * Replaced by a new instance in each refreshUI call rather than updated in place.
     */
    private InfoAdapter mInfoAdapter;

    /**
     * 选中的交易对
     */
    private SymbolEntity mSymbol;

    /**
     * Packs the symbol and the simulate flag into the intent. A context that is not an Activity
     * has no task to join, so Android requires FLAG_ACTIVITY_NEW_TASK before startActivity.
     */
    public static void start(Context context, SymbolEntity symbolEntity, boolean isSimulateTrade) {
        Intent intent = new Intent(context, KLineActivity.class);
        intent.putExtra(INTENT_KEY_SYMBOL, symbolEntity);
        intent.putExtra(INTENT_KEY_SIMULATE_TRADE, isSimulateTrade);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_kline;
    }

    @Override
    public void initView() {
        // Registered here and unregistered only in onDestroy, so color and symbol events still
        // reach this screen while it is paused.
        EventBus.getDefault().register(this);

        // Defaults to false when the caller did not pass the extra.
        mIsSimulateTrade = getIntent().getBooleanExtra(INTENT_KEY_SIMULATE_TRADE, false);

        mCollapsingToolbarLayout = findViewById(R.id.ctl_kline_bar);
        mSettingView = findViewById(R.id.kline_settings);
        mFullScreenView = findViewById(R.id.kline_fullscreen);

        mTbTradeTitle = findViewById(R.id.tb_trade_title);
        mIvTradeCustomer = findViewById(R.id.iv_trade_customer);
        mIvTradeInfo = findViewById(R.id.iv_trade_info);
        mIvTradeShare = findViewById(R.id.iv_trade_share);
        mIvTradeFav = findViewById(R.id.iv_trade_fav);
        mTradeSymbolName = findViewById(R.id.trade_symbol_name);
        mTradeSymbolNameHidden = findViewById(R.id.trade_symbol_name_hidden);
        mTradeCurrentPrice = findViewById(R.id.trade_current_price);
        mTradeCurrentUpsdowns = findViewById(R.id.trade_current_upsdowns);
        mTradeHighestPrice = findViewById(R.id.trade_highest_price);
        mTradeLowestPrice = findViewById(R.id.trade_lowest_price);
        mTradeOpenPrice = findViewById(R.id.trade_open_price);
        mTradeClosePrice = findViewById(R.id.trade_close_price);
        mTradeDurationState = findViewById(R.id.trade_duration_state);
        mTradeDurationValue = findViewById(R.id.trade_duration_value);
        mTradeBuyButton = findViewById(R.id.trade_buy_button);
        mTradeSellButton = findViewById(R.id.trade_sell_button);

        mKLineChartView = findViewById(R.id.kline_chart_view);

        mScaleRecycler = findViewById(R.id.kline_scale_recycler);
        mKlineScaleMoreLayout = findViewById(R.id.kline_scale_more_ll);
        mKlineScaleMoreIcon = findViewById(R.id.kline_scale_more_ic);
        mKlineScaleMore = findViewById(R.id.kline_scale_more);

        mAnalyzeTab = findViewById(R.id.kline_analyze_tab);
        mCalendarTab = findViewById(R.id.kline_calendar_tab);
        mViewPager = findViewById(R.id.vp_trade_pager);

        mKLineLayout = findViewById(R.id.kline_layout);

        // Called directly with null to apply the stored up/down colors once at start; the handler
        // never reads its argument.
        onUpDownColorChanged(null);
        mCollapsingToolbarLayout.setScrimsListener(this);
        mTbTradeTitle.setNavigationOnClickListener(view -> {
            finish();
        });
        // Must run after the findViewById calls above, because it configures mScaleRecycler and
        // mKLineChartView.
        initKLineChartView();
        ImmersionBar.setTitleBar(this, mTbTradeTitle);
        // All these views route to onClick, which tells them apart by identity.
        setOnClickListener(
                mSettingView,
                mKlineScaleMoreLayout,
                mTradeSymbolName,
                mTradeBuyButton,
                mTradeSellButton,
                mAnalyzeTab,
                mCalendarTab,
                mFullScreenView,
                mIvTradeInfo,
                mIvTradeCustomer,
                mIvTradeShare,
                mIvTradeFav
        );
    }

    @Override
    public void initData() {
        // Every request below reads mSymbol, so it is set from the intent before any of them run.
        mSymbol = getIntent().getParcelableExtra(INTENT_KEY_SYMBOL);
        mTradeSymbolName.setText(mSymbol.getDisplayName());
        mTradeSymbolNameHidden.setText(mSymbol.getDisplayName());
        // Initial heart from the flag carried in the intent; requestSuggestList corrects it once
        // the server replies.
        mIvTradeFav.setImageResource(mSymbol.isCollected() ? R.mipmap.heart : R.mipmap.icon_heart);
        requestSuggestList();
        requestKLineShareUrl();
        requestMenus();

        // 详情数据初始化
        findDetailViews();
        // The detail views were bound just above, and the reply writes into them through
        // refreshUI.
        requestDetailInfo();
    }

    /**
     * K线图初始化
     */
    public void initKLineChartView() {
        // 初始化K线周期按钮
        mScaleAdapter = new KLineScaleAdapter(ConfigUtil.getInstance().getBasicKLineScales());
        mScaleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the current scale does nothing, because changeScale only acts on a
                // different value.
                changeScale(mScaleAdapter.getItem(position));
            }
        });
        // The span count equals the number of basic scales, so every button sits in one row;
        // hourly scales are offered through the More popup instead.
        mScaleRecycler.setLayoutManager(new GridLayoutManager(this, ConfigUtil.getInstance().getBasicKLineScales().size()));
        mScaleRecycler.setAdapter(mScaleAdapter);

        mKLineAdapter = new KLineChartAdapter();
        mKLineChartView.setTextColor(ContextCompat.getColor(this, R.color.common_text_color));
        mKLineChartView.setMTextColor(ContextCompat.getColor(this, R.color.common_text_hint_color));
        mKLineChartView.setSelectorTextColor(ContextCompat.getColor(this, R.color.white));
        mKLineChartView.setSelectorBackgroundColor(ContextCompat.getColor(this, R.color.chart_selector_new));
        mKLineChartView.setSelectorBorderColor(ContextCompat.getColor(this, R.color.line));
        mKLineChartView.setAdapter(mKLineAdapter);
        // Starts as candles with the MA overlay; onReqKLineData switches to a line chart with no
        // overlay when the scale is line.
        mKLineChartView.changeMainDrawType(Status.MA);
        mKLineChartView.setKlineType("CANDLE_TYPE");
        mKLineChartView.setChildDraw(0);
        // The loading state stays until a data reply ends it through refreshComplete or
        // refreshEnd.
        mKLineChartView.justShowLoading();
        mKLineChartView.setRefreshListener(new KLineChartView.KChartRefreshListener() {
            @Override
            public void onLoadMoreBegin(KLineChartView chart) {
                mKLineChartView.loadMore();
                // Pages back from the oldest loaded bar. If index 0 has idx 500, the request asks
                // for 300 bars ending at 499. With nothing loaded it passes 0, and
                // requestKLineData then sends no paging fields.
                requestKLineData(mCurrentScale, (mAllKLineDatas == null || mAllKLineDatas.isEmpty()) ? 0 : mAllKLineDatas.get(0).getIdx(), 300);
            }
        });
    }

    /**
     * Runs on the main thread for each UpDownColorEvent and once from initView. The null check
     * covers a call made before the chart view is found.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpDownColorChanged(UpDownColorEvent event) {
        // 设置k线图的涨跌色显示
        if (mKLineChartView != null) {
            mKLineChartView.changeGreenRedColor();
        }
    }

    /**
     * Repaints the buy and sell backgrounds. The gradient colors are set to null before
     * intoBackground, so the background is built from the solid color that UpDownColorUtil gives
     * for each side.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuySellColorChanged(BuySellColorEvent event) {
        // 设置买入、卖出按钮颜色
        if (mTradeBuyButton != null) {
            ShapeDrawableBuilder builder = mTradeBuyButton.getShapeDrawableBuilder();
            builder.setSolidColor(UpDownColorUtil.getBuyColor(getContext()));
            builder.setSolidGradientColors(null);
            builder.intoBackground();
        }
        if (mTradeSellButton != null) {
            ShapeDrawableBuilder builder = mTradeSellButton.getShapeDrawableBuilder();
            builder.setSolidColor(UpDownColorUtil.getSellColor(getContext()));
            builder.setSolidGradientColors(null);
            builder.intoBackground();
        }
    }

    /**
     * Unsubscribes first, while mSymbol still holds the old symbol, because unsubKline builds its
     * command from mSymbol. It then takes ConfigUtil's current symbol and reloads the favourite
     * state, the details and the 300 newest bars at the unchanged scale.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentSymbolChanged(CurrentSymbolEvent event) {
        unsubKline(mCurrentScale);
        mSymbol = ConfigUtil.getInstance().getCurrentSymbol();
        // The trading state text stays blank until the new detail reply sets it in refreshUI.
        mTradeDurationState.setText(null);
        mTradeSymbolName.setText(mSymbol.getDisplayName());
        mTradeSymbolNameHidden.setText(mSymbol.getDisplayName());
        mIvTradeFav.setImageResource(mSymbol.isCollected() ? R.mipmap.heart : R.mipmap.icon_heart);
        requestSuggestList();

        // 详情数据刷新
        requestDetailInfo();

        if (mSymbol != null && mKLineChartView != null) {
            // A new empty list makes the next data reply take the first-load branch, and that
            // branch also subscribes the new symbol.
            mAllKLineDatas = new ArrayList<>();
            mKLineChartView.justShowLoading();
            mAllKLineDatas.clear();
            mKLineChartView.resetLoadMoreEnd();
            requestKLineData(mCurrentScale, 0, 300);
        }
    }

    /**
     * Each branch matches one clicked view and returns, so at most one action runs per click.
     */
    @Override
    public void onClick(View view) {
        if (view == mKlineScaleMoreLayout) {
            // K线周期更多展开按钮
            showKlineScalePopup();
            return;
        }
        if (view == mTradeSymbolName) {
            // 选择币种
            showSelectSymbolDialog();
            return;
        }
        if (view == mAnalyzeTab) {
            // 走势分析
            mViewPager.setCurrentItem(0);
            return;
        }
        if (view == mCalendarTab) {
            // 财经日历
            mViewPager.setCurrentItem(1);
            return;
        }
        if (view == mSettingView) {
            // 涨跌颜色选择
            if (mKLineColorOptions == null || mKLineColorOptions.isEmpty()) {
                mKLineColorOptions = new ArrayList<>();
                mKLineColorOptions.add(new CommonBottomSheetItemEntity(getString(R.string.green_up_red_down), UpDownColorUtil.isGreenColorRose(getContext()), 2));
                mKLineColorOptions.add(new CommonBottomSheetItemEntity(getString(R.string.green_down_red_up), !UpDownColorUtil.isGreenColorRose(getContext()), 1));
            }
            CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(this);
            builder.adapter.setData(mKLineColorOptions);
            builder.listener = (dialog, position, data) -> {
                int greenRose = (int) data.getValue();
                // Writes the setting only when the pick differs from it. With green rising on,
                // choosing value 1 calls setGreenRoseColor(false); picking the option already in
                // force changes nothing.
                if (UpDownColorUtil.isGreenColorRose(getContext())) {
                    if (greenRose == 1) {
                        ConfigUtil.getInstance().setGreenRoseColor(false);
                    }
                } else {
                    if (greenRose == 2) {
                        ConfigUtil.getInstance().setGreenRoseColor(true);
                    }
                }
            };
            builder.show();
            return;
        }
        if (view == mFullScreenView) {
            // 全屏显示
            KLineFullScreenActivity.start(this, mSymbol);
            return;
        }
        if (view == mIvTradeCustomer) {
            // 客服
            openHelpCenter();
            return;
        }
        if (view == mIvTradeInfo) {
            // 交易品种资讯
            TradingPairDetailInfoActivity.start(this, mSymbol.getAppCategory(),mSymbol.getSymbol());
            return;
        }
        if (view == mIvTradeShare) {
            // 分享
            if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getActiveAccount() != null) {
                // The link is emptied only if the share request returned an empty value, since it
                // starts out set.
                if (TextUtils.isEmpty(mKLineShareUrl)) {
                    toast(R.string.load_userinfo_fail);
                } else {
                    // The hidden name is made visible before the layout is captured, so it appears
                    // in the screenshot; the share popup's onDismiss hides it again.
                    mTradeSymbolNameHidden.setVisibility(View.VISIBLE);
                    Bitmap klineBitmap = ImageUtils.view2Bitmap(mKLineLayout);
                    // QR image of the share link, 400 by 400 pixels, shown next to the chart
                    // capture.
                    Bitmap qrcodeBitmap = BitmapUtil.generateBitmap(mKLineShareUrl, 400, 400);
                    showKLineSharePopup(mKLineShareUrl, qrcodeBitmap, klineBitmap);
                }
            } else {
                LoginActivity.start(getContext(), 1);
            }
            return;
        }
        if (view == mTradeBuyButton || view == mTradeSellButton) {
            // 买入、卖出交易
            ConfigUtil.getInstance().setCurrentSymbol(mSymbol);
            if (ConfigUtil.getInstance().isSimulateMode()) {
                SimulateMainActivity.start(this, TradeFragment.class);
            } else {
                MainActivity.start(this, TradeFragment.class);
            }
            EventBus.getDefault().post(new TradeModeEvent(view == mTradeSellButton ? 1 : 0));
            return;
        }
        if (view == mIvTradeFav) {
            // 添加、取消自选
            if (UserUtil.getInstance().isLoggedIn() && ((mSymbol.getAppCategory() != 1 && mSymbol.getAppCategory() != 2) || UserUtil.getInstance().getActiveAccount() != null) && ((mSymbol.getAppCategory() != 3 && mSymbol.getAppCategory() != 4) || UserUtil.getInstance().getStockAccount() != null)) {
                if (mSymbol.isCollected()) {
                    delFavSymbol(mSymbol);
                } else {
                    addFavSymbol(mSymbol);
                }
            } else {
                LoginActivity.start(getContext(), 1);
            }
            return;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        mAnalyzeTab.setSelected(position == 0);
        mCalendarTab.setSelected(position == 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
        // Sets the same background whether the scrim is shown or hidden.
        mTbTradeTitle.setBackgroundResource(R.color.common_window_background_color);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the scale saved in ConfigUtil, so a scale chosen on another screen applies here
        // on return.
        mCurrentScale = ConfigUtil.getInstance().getCurrentKLineScale().getValue();
        refreshBackScaleUI();
        // Listeners removed in onPause are set again here. Data replies and pushes reach this
        // screen only between onResume and onPause.
        WsManagerHelper.getInstance().setWsStateListener(this);
        WsManagerHelper.getInstance().setKLineDataListener(this);
        autoRefreshListData();
        // The reload is skipped while initView or initData have not yet set these fields.
        // Otherwise the loaded bars are discarded and the newest 300 are requested, and the reply
        // subscribes again.
        if (mSymbol != null && mScaleAdapter != null && mKLineChartView != null) {
            mAllKLineDatas = new ArrayList<>();
            mScaleAdapter.setSelectedValue(mCurrentScale);
            mKLineChartView.justShowLoading();
            mAllKLineDatas.clear();
            mKLineChartView.resetLoadMoreEnd();
            requestKLineData(mCurrentScale, 0, 300);
        }
    }

    @Override
    public void onPause() {
        // Reverses onResume: stops the timer, unsubscribes the current scale and drops both
        // listeners, so nothing updates this screen in the background.
        super.onPause();
        clearTimer();
        unsubKline(mCurrentScale);
        WsManagerHelper.getInstance().removeKLineDataListener();
        WsManagerHelper.getInstance().removeWsStateListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // clearTimer does nothing when onPause already cancelled the timer.
        clearTimer();
    }

    /**
     * If the current scale is one of the hourly scales listed in the popup, the More label shows
     * that scale's name in the normal text color. Otherwise it shows More in the hint color,
     * meaning the selection is among the row buttons.
     */
    private void refreshBackScaleUI() {
        for (KLineScaleEntity entity : ConfigUtil.getInstance().getHourlyKLineScales()) {
            if (entity.getValue().equals(mCurrentScale)) {
                mKlineScaleMore.setText(entity.getName());
                mKlineScaleMore.setTextColor(getResources().getColor(R.color.common_text_color));
                return;
            }
        }
        mKlineScaleMore.setText(R.string.more);
        mKlineScaleMore.setTextColor(getResources().getColor(R.color.common_text_hint_color));
    }

    @Override
    public void onWsConnect() {
        // Loads only when nothing is loaded yet, so a reconnect keeps the bars already shown.
        // Otherwise it does the same reset and request as onResume.
        if (mAllKLineDatas != null && !mAllKLineDatas.isEmpty()) return;
        mAllKLineDatas = new ArrayList<>();
        mScaleAdapter.setSelectedValue(mCurrentScale);
        mKLineChartView.justShowLoading();
        mKLineChartView.resetLoadMoreEnd();
        requestKLineData(mCurrentScale, 0, 300);
    }

    @Override
    public void onWsDisconnect() {

    }

    @Override
    public void onReqKLineData(List<KLineRespEntity> datas) {

        // 数据为空或周期不匹配时结束刷新
        if (datas == null || datas.isEmpty() || !(mCurrentScale.equals(datas.get(0).getType()) || (mCurrentScale.equals("line") && datas.get(0).getType().equals("1min")))) {
            mKLineChartView.refreshEnd();
            return;
        }

        // Sorted ascending by idx, so index 0 is the oldest bar; load-more paging and live updates
        // both rely on that order.
        Collections.sort(datas, new Comparator<KLineRespEntity>() {
            @Override
            public int compare(KLineRespEntity t1, KLineRespEntity t2) {
                return Long.compare(t1.getIdx(), t2.getIdx());
            }
        });

        ArrayList<KLineEntity> klineData = new ArrayList<>();
        for (KLineRespEntity data : datas) {
            // A bar whose price strings fail to parse is skipped, so klineData can be shorter than
            // datas.
            try {
                KLineEntity entity = new KLineEntity();
                entity.setIdx(data.getIdx());
                entity.setOpen(Float.parseFloat(data.getOpen()));
                entity.setClose(Float.parseFloat(data.getClose()));
                entity.setHigh(Float.parseFloat(data.getHigh()));
                entity.setLow(Float.parseFloat(data.getLow()));
                entity.setPreClose(data.getPreCloseValue());
                entity.setTimestamp(data.getTimestamp());
                entity.setDate(data.getDate());
                klineData.add(entity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Line mode draws a plain line without the MA overlay; every other scale draws candles
        // with MA.
        if ("line".equals(mCurrentScale)) {
            mKLineChartView.setKlineType("LINE_TYPE");
            mKLineChartView.changeMainDrawType(Status.NONE);
        } else {
            mKLineChartView.setKlineType("CANDLE_TYPE");
            mKLineChartView.changeMainDrawType(Status.MA);
        }

        // The chart's decimal places come from the symbol, so prices show the same digits as the
        // header.
        mKLineChartView.setDigit(mSymbol.getDigits());
        // An empty list means this is the first page. The bars go in as footer data, and only then
        // is the live subscription sent, for the current symbol and scale with the true flag,
        // which unsubKline sends as false.
        if (mAllKLineDatas == null || mAllKLineDatas.isEmpty()) {
            // 初始化加载历史数据
            mAllKLineDatas = klineData;
            mKLineAdapter.addFooterData(klineData);
            mKLineAdapter.notifyDataSetChanged();
            if (mKLineChartView != null) {
                mKLineChartView.startAnimation();
                mKLineChartView.refreshComplete();
                mKLineChartView.setChildDraw(0);
            }
            // 订阅当前周期K线
            WsSubCmdEntity subKline = new WsSubCmdEntity("market_kline",
                    new KLineSubParam(mSymbol.getSymbol(), mCurrentScale,
                            UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : MainActivity.DEFAULT_GROUP,
                            UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : MainActivity.DEFAULT_ENV),
                            true);
            WsManagerHelper.getInstance().sendMessage(subKline);
        } else {
            // 下拉时拉取历史数据
            mAllKLineDatas.addAll(0, klineData);
            // Older bars are prepended so the list stays ascending. For example, loaded 500..799
            // plus a reply of 200..499 gives 200..799.
            mKLineAdapter.addHeaderData(klineData);
            mKLineAdapter.notifyDataSetChanged();
            mKLineChartView.refreshComplete();
        }
    }

    @Override
    public void onSubKLineData(KLineRespEntity entity) {
        if (mAllKLineDatas == null || mAllKLineDatas.isEmpty()) return;
        KLineEntity lastEntity = mAllKLineDatas.get(mAllKLineDatas.size() - 1);
        if (lastEntity.getIdx() == entity.getIdx()) {
            lastEntity.setOpen(Float.parseFloat(entity.getOpen()));
            lastEntity.setClose(Float.parseFloat(entity.getClose()));
            lastEntity.setHigh(Float.parseFloat(entity.getHigh()));
            lastEntity.setLow(Float.parseFloat(entity.getLow()));
            lastEntity.setPreClose(entity.getPreCloseValue());
            lastEntity.setTimestamp(entity.getTimestamp());
            lastEntity.setDate(entity.getDate());
            mKLineAdapter.replaceData(lastEntity, 0, "2");
            mAllKLineDatas.set(mAllKLineDatas.size() - 1, lastEntity);
        } else {
            KLineEntity newEntity = new KLineEntity();
            newEntity.setIdx(entity.getIdx());
            newEntity.setOpen(Float.parseFloat(entity.getOpen()));
            newEntity.setClose(Float.parseFloat(entity.getClose()));
            newEntity.setHigh(Float.parseFloat(entity.getHigh()));
            newEntity.setLow(Float.parseFloat(entity.getLow()));
            newEntity.setPreClose(entity.getPreCloseValue());
            newEntity.setTimestamp(entity.getTimestamp());
            newEntity.setDate(entity.getDate());
            mAllKLineDatas.add(newEntity);
            mKLineAdapter.addData(newEntity, 0, "2");
        }
        mKLineAdapter.notifyDataSetChanged();
    }

    /**
     * Tapping the current scale does nothing. The unsubscribe is sent before mCurrentScale
     * changes, because unsubKline is given the old value. The new scale is then saved in
     * ConfigUtil, the loaded bars are cleared and the newest 300 are requested; that reply
     * subscribes the new scale.
     */
    private void changeScale(KLineScaleEntity scale) {
        if (!mCurrentScale.equals(scale.getValue())) {
            // 取消订阅上一个周期
            unsubKline(mCurrentScale);

            mCurrentScale = scale.getValue();
            mScaleAdapter.setSelectedValue(mCurrentScale);
            refreshBackScaleUI();
            ConfigUtil.getInstance().setCurrentKLineScale(scale);
            mKLineChartView.justShowLoading();
            mAllKLineDatas.clear();
            mKLineChartView.resetLoadMoreEnd();
            requestKLineData(scale.getValue(), 0, 300);
        }
    }

    /**
     * Sends a req command on the market_kline channel. The line scale is requested as 1min bars.
     * Group and env come from the forex or stock account that matches the symbol's category, or
     * from MainActivity defaults when that account is missing; other categories leave them unset.
     */
    private void requestKLineData(String scale, long startIdx, int offset) {

        if (TextUtils.isEmpty(scale)) return;
        KLineReqParam param = new KLineReqParam();
        param.setChannel("market_kline");
        if (scale.equals("line")) {
            param.setScale("1min");
        } else {
            param.setScale(scale);
        }
        param.setSymbol(mSymbol.getSymbol());
        if (mSymbol.getAppCategory() == 1 || mSymbol.getAppCategory() == 2) {
            param.setGroup(UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : MainActivity.DEFAULT_GROUP);
            param.setEnv(UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : MainActivity.DEFAULT_ENV);
        } else if (mSymbol.getAppCategory() == 3 || mSymbol.getAppCategory() == 4) {
            param.setGroup(UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getGroupName() : MainActivity.DEFAULT_STOCK_GROUP);
            param.setEnv(UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getTradeServer() : MainActivity.DEFAULT_STOCK_ENV);
        }
        // startIdx 0 sends no page size or end index. Otherwise the end is startIdx - 1, so the
        // bar at startIdx, already loaded, is not fetched again.
        if (startIdx != 0) {
            param.setPageSize(offset);
            param.setEndIdx(startIdx - 1);
        }
        WsOtherCmdEntity cmd = new WsOtherCmdEntity("req", "market_kline", param);
        WsManagerHelper.getInstance().sendMessage(cmd);
    }

    /**
     * 定时开启隔一段时间后自动刷新数据的定时器
     */
    private void autoRefreshListData() {
        // Cancels any earlier timer first, so repeated onResume calls never leave two timers
        // running.
        clearTimer();
        if (mSymbol == null || mTradeCurrentPrice == null || mTradeCurrentUpsdowns == null) return;
        mRefreshTimer = new Timer();
        // Polls the quote cache every 200 ms, starting at once. The task runs on the Timer thread,
        // so view updates are posted to the UI thread.
        mRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mSymbol == null || mTradeCurrentPrice == null || mTradeCurrentUpsdowns == null)
                    return;
                TickerEntity ticker = QuotesCacheUtil.getInstance().getLatestTicker(mSymbol.getSymbol());
                // With no cached ticker yet, the header keeps its previous values.
                if (ticker == null) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshTopData(ticker);
                    }
                });
            }
        }, 0, 200);
    }

    /**
     * 关闭定时器
     */
    private void clearTimer() {
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
    }

    /**
     * 刷新顶部数据显示
     */
    private void refreshTopData(TickerEntity item) {
        mTradeCurrentPrice.setText(item.getBid());
        BigDecimal oneStr = new BigDecimal(item.getBid());
        if (!TextUtils.isEmpty(item.getPreDayClose())) {
            // The text color is chosen by ConfigUtil from the sign of the same difference that is
            // shown.
            mTradeCurrentUpsdowns.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(oneStr.subtract(new BigDecimal(item.getPreDayClose())).toPlainString()));
            mTradeCurrentUpsdowns.setText(FormatUtil.wrapLtr(oneStr.subtract(new BigDecimal(item.getPreDayClose())).toPlainString()
                    + "(" + new BigDecimal(TextUtils.isEmpty(item.getRose()) ? "0" : item.getRose()).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP) + "%)"));
        } else {
            mTradeCurrentUpsdowns.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(oneStr.subtract(new BigDecimal(item.getDayOpen())).toPlainString()));
            mTradeCurrentUpsdowns.setText(FormatUtil.wrapLtr(oneStr.subtract(new BigDecimal(item.getDayOpen())).toPlainString()
                    + "(" + new BigDecimal(TextUtils.isEmpty(item.getRose()) ? "0" : item.getRose()).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP) + "%)"));
        }
        // Ticker time is in seconds, so it is multiplied by 1000 for Date and then formatted as
        // local date and time.
        mTradeDurationValue.setText(FormatUtil.wrapLtr(LocalDateTime.fromDateFields(new Date(item.getTime() * 1000L)).toString("yyyy-MM-dd HH:mm:ss")));
        mTradeHighestPrice.setText(item.getHigh());
        mTradeLowestPrice.setText(item.getLow());
        mTradeOpenPrice.setText(item.getDayOpen());
        mTradeClosePrice.setText(item.getPreDayClose());
    }

    /**
     * 显示K线周期的弹窗
     */
    private void showKlineScalePopup() {
        // The arrow points up while the popup is open and goes back down in onDismiss.
        mKlineScaleMoreIcon.setImageResource(R.mipmap.arrow_up_line_s);

        XPopup.Builder builder = new XPopup.Builder(this);
        // Anchored below scale_layout at full screen width, with no shadow; the back key closes
        // it.
        builder.popupInfo.atView = findViewById(R.id.scale_layout);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupWidth = ScreenUtils.getScreenWidth();
        popupInfo.isDismissOnBackPressed = Boolean.TRUE;
        popupInfo.hasShadowBg = Boolean.FALSE;
        popupInfo.popupPosition = PopupPosition.Bottom;
        BasePopupView popupView = new KLineScalePopup(this, mCurrentScale, ConfigUtil.getInstance().getHourlyKLineScales(), new KLineScalePopup.OnScaleSelectedListener() {

            @Override
            public void onScaleSelected(KLineScaleEntity scleData) {
                // Goes through changeScale, which does nothing if the current scale is picked
                // again.
                changeScale(scleData);
            }

            @Override
            public void onDismiss() {
                mKlineScaleMoreIcon.setImageResource(R.mipmap.arrow_down_line_s);
            }

        });
        // The popup is constructed directly rather than through the builder, so the builder's
        // PopupInfo is attached by hand before show.
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * 选择币种
     */
    private void showSelectSymbolDialog() {
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.isViewMode = false;
        popupInfo.isMoveUpToKeyboard = popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.isTouchThrough = true;
        // Passes the current category and the simulate flag. A pick is only written to ConfigUtil
        // here; this screen reloads in onCurrentSymbolChanged, which reads ConfigUtil's current
        // symbol.
        BasePopupView popupView = new ChooseSymbolBottomPopup(this,
                getString(R.string.select_symbol),
                mSymbol.getAppCategory(),
                mIsSimulateTrade,
                symbol -> {
                    ConfigUtil.getInstance().setCurrentSymbol(symbol);
                });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * 添加自选
     */
    private void addFavSymbol(SymbolEntity symbol) {
        // Stock categories without a stock account keep favourites locally through UserUtil and
        // update the heart at once, with no request. Otherwise the account fields come from the
        // category's readers, and other categories post empty strings with platform 0.
        ArrayList<String> symbols = new ArrayList<>();
        symbols.add(symbol.getSymbol());
        String accountId = "";
        int platform = 0;
        String login = "";
        String env = "";

        if (symbol.getAppCategory() == 3 || symbol.getAppCategory() == 4) {
            if (UserUtil.getInstance().getStockAccount() == null) {
                UserUtil.getInstance().addFavSymbol(symbol.getSymbol());
                TipsDialog.Builder tipsBuilder = new TipsDialog.Builder(getContext());
                TipsDialogHelper.show(tipsBuilder.iconView, R.drawable.tips_finish_ic, tipsBuilder, R.string.add_fav_success);
                mIvTradeFav.setImageResource(R.mipmap.heart);
                mSymbol.setCollected(true);
                requestSuggestList();
                return;
            }
            accountId = StockAccountIdReader.read();
            platform = StockPlatformReader.read();
            login = String.valueOf(UserUtil.getInstance().getStockAccount().getLogin());
            env = UserUtil.getInstance().getStockAccount().getTradeServer();
        } else if (symbol.getAppCategory() == 1 || symbol.getAppCategory() == 2) {
            accountId = ForexAccountIdReader.read();
            platform = UserIntReader.read();
            login = ForexLoginReader.read();
            env = UserTextReader.read();
        }

        AddFavApi api = new AddFavApi();
        api.setAccountId(accountId);
        api.setEnv(env);
        api.setLogin(login);
        api.setPlatform(platform);
        api.setSymbols(symbols);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        TipsDialog.Builder tipsBuilder = new TipsDialog.Builder(getContext());
                        TipsDialogHelper.show(tipsBuilder.iconView, R.drawable.tips_finish_ic, tipsBuilder, R.string.add_fav_success);
                        // The heart changes only after the server accepts the request, and then
                        // the list is reloaded to reconcile it.
                        mIvTradeFav.setImageResource(R.mipmap.heart);
                        mSymbol.setCollected(true);
                        requestSuggestList();
                    }

                });
    }

    /**
     * 删除自选
     */
    private void delFavSymbol(SymbolEntity symbol) {
        // Shows a login prompt unless the account for the symbol's category exists. A category
        // outside 1 to 4 needs only the login and sends an empty account id.
        if (!UserUtil.getInstance().isLoggedIn()
                || ((symbol.getAppCategory() == 1 || symbol.getAppCategory() == 2) && UserUtil.getInstance().getActiveAccount() == null)
                || ((symbol.getAppCategory() == 3 || symbol.getAppCategory() == 4) && UserUtil.getInstance().getStockAccount() == null)) {
            toast(R.string.login_first);
            return;
        }
        String accountId = "";
        if (symbol.getAppCategory() == 3 || symbol.getAppCategory() == 4) {
            if (UserUtil.getInstance().getStockAccount() == null) {
                UserUtil.getInstance().removeFavSymbol(symbol.getSymbol());
                TipsDialog.Builder tipsBuilder = new TipsDialog.Builder(getContext());
                TipsDialogHelper.show(tipsBuilder.iconView, R.drawable.tips_finish_ic, tipsBuilder, R.string.del_fav_success);
                mIvTradeFav.setImageResource(R.mipmap.icon_heart);
                mSymbol.setCollected(false);
                requestSuggestList();
                return;
            }
            accountId = StockAccountIdReader.read();
        } else if (symbol.getAppCategory() == 1 || symbol.getAppCategory() == 2) {
            accountId = ForexAccountIdReader.read();
        }
        DelFavApi api = new DelFavApi();
        api.setAccountId(accountId);
        api.setSymbol(symbol.getSymbol());
        EasyHttp.delete(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        TipsDialog.Builder tipsBuilder = new TipsDialog.Builder(getContext());
                        TipsDialogHelper.show(tipsBuilder.iconView, R.drawable.tips_finish_ic, tipsBuilder, R.string.del_fav_success);
                        mIvTradeFav.setImageResource(R.mipmap.icon_heart);
                        mSymbol.setCollected(false);
                        // The symbol is dropped from both the forex+cfd and stock cached lists
                        // whichever category it belongs to.
                        CacheUtil.getInstance().removeFavoriteSymbol("forex+cfd", symbol.getSymbol());
                        CacheUtil.getInstance().removeFavoriteSymbol("stock", symbol.getSymbol());
                        requestSuggestList();
                    }
                });
    }

    /**
     * 拉取用户自选列表
     */
    private void requestSuggestList() {
        // Logged-out users keep whatever heart state the symbol already had.
        if (!UserUtil.getInstance().isLoggedIn()) return;
        String accountId;
        String env;
        String group;
        String type;
        int platform;
        // Forex categories use the active account's values or config defaults. Stock categories
        // without a stock account read the local favourite list and stop there. Any other category
        // sends nulls with platform 1.
        if (mSymbol.getAppCategory() == 1 || mSymbol.getAppCategory() == 2) {
            accountId = ForexAccountIdReader.read();
            platform = UserUtil.getInstance().getActiveAccount() != null ? UserIntReader.read() : ConfigIntReader.read();
            group = UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : ConfigStringReader.read();
            env = UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : ConfigTextReader.read();
            type = "forex+cfd";
        } else if (mSymbol.getAppCategory() == 3 || mSymbol.getAppCategory() == 4) {
            accountId = StockAccountIdReader.read();
            platform = UserUtil.getInstance().getStockAccount() != null ? StockPlatformReader.read() : DefaultStockPlatformReader.read();
            group = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getGroupName() : ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup();
            env = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getTradeServer() : DefaultStockEnvReader.read();
            if (UserUtil.getInstance().getStockAccount() == null) {
                List<String> symbols = UserUtil.getInstance().getFavSymbols();
                mSymbol.setCollected(symbols.contains(mSymbol.getSymbol()));
                mIvTradeFav.setImageResource(symbols.contains(mSymbol.getSymbol()) ? R.mipmap.heart : R.mipmap.icon_heart);
                return;
            }
            type = "stock";
        } else {
            accountId = null;
            group = null;
            type = null;
            platform = 1;
            env = null;
        }
        SuggestSymbolsApi api = new SuggestSymbolsApi();
        api.setAccountId(accountId);
        api.setType(type);
        api.setPlatform(platform);
        api.setGroup(group);
        api.setEnv(env);
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<HttpData<SuggestSymbolsApi.Bean>>(this) {

                    // Empty overrides replace the callback's default start and end handling for
                    // this background check.
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<SuggestSymbolsApi.Bean> result) {
                        // The icon and mSymbol.isCollected() are both reset when the reply is
                        // empty or not collected.
                        if (result.getData() == null || !result.getData().getCollected() || result.getData().getSymbols() == null || result.getData().getSymbols().isEmpty()) {
                            mIvTradeFav.setImageResource(R.mipmap.icon_heart);
                            mSymbol.setCollected(false);
                            return;
                        }
                        // The symbol counts as collected only when the reply's list holds an entry
                        // with the same symbol code.
                        boolean isCollected = false;
                        for (SymbolEntity symbol : result.getData().getSymbols()) {
                            if (symbol.getSymbol().equals(mSymbol.getSymbol())) {
                                isCollected = true;
                                break;
                            }
                        }
                        mSymbol.setCollected(isCollected);
                        mIvTradeFav.setImageResource(isCollected ? R.mipmap.heart : R.mipmap.icon_heart);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure the heart keeps its current state.
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 退订某个币种的K线数据
     *
     * @param scale K线周期
     */
    private void unsubKline(String scale) {
        // Same command as the subscription in onReqKLineData but with false. It reads mSymbol, so
        // callers run it before mSymbol changes, and group and env come from the active account or
        // MainActivity defaults.
        WsSubCmdEntity unsubKline = new WsSubCmdEntity("market_kline",
                new KLineSubParam(mSymbol.getSymbol(),
                        scale,
                        UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : MainActivity.DEFAULT_GROUP,
                        UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : MainActivity.DEFAULT_ENV),
                false);
        WsManagerHelper.getInstance().sendMessage(unsubKline);
    }

    /**
     * 获取K线的分享域名
     */
    private void requestKLineShareUrl() {
        // Skipped when logged out, which leaves the initial link; the share click also asks for a
        // login first.
        if (!UserUtil.getInstance().isLoggedIn()) return;
        EasyHttp.get(this)
                .api(new ShareApi())
                .request(new HttpCallback<HttpData<String>>(this) {
                    @Override
                    public void onSucceed(HttpData<String> result) {
                        mKLineShareUrl = result.getData();
                    }
                });
    }

    /**
     * 获取走势分析和财经日历菜单
     */
    private void requestMenus() {
        // Menus are matched by page id, with unknown ids ignored. initViewPager runs only after a
        // non-empty reply, so the pager has no adapter until then.
        EasyHttp.get(this)
                .api(new MenusApi())
                .request(new HttpCallback<HttpData<MenusApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<MenusApi.Bean> result) {
                        if (result.getData() == null || result.getData().getMenus() == null || result.getData().getMenus().isEmpty())
                            return;
                        for (MenusApi.Bean.Menus menus : result.getData().getMenus()) {
                            if (TextUtils.equals(menus.getPageId(), "economic_calendar")) {
                                mCalendarMenu = menus;
                            } else if (TextUtils.equals(menus.getPageId(), "av_ideas")) {
                                mAnalyzeMenu = menus;
                            }
                        }
                        initViewPager();
                    }
                });
    }

    /**
     * 初始化走势分析和财经日历的Fragment、ViewPager
     */
    private void initViewPager() {
        mAnalyzeTab.setSelected(true);
        mPagerAdapter = new FragmentPagerAdapter<>(getSupportFragmentManager());
        if (mAnalyzeMenu != null) {
            mPagerAdapter.addFragment(BrowserFragment.newInstance(mAnalyzeMenu.getUrl()), getString(R.string.analyze));
        } else {
            mPagerAdapter.addFragment(EmptyFragment.newInstance(), null);
        }
        if (mCalendarMenu != null) {
            mPagerAdapter.addFragment(BrowserFragment.newInstance(mCalendarMenu.getUrl()), getString(R.string.finance_calendar));
        } else {
            mPagerAdapter.addFragment(EmptyFragment.newInstance(), null);
        }
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * k线分享
     *
     * @param domain   域名
     * @param qrCode   域名二维码
     * @param bitmap   k线截图
     */
    private void showKLineSharePopup(String domain, Bitmap qrCode, Bitmap bitmap) {
        XPopup.Builder builder = new XPopup.Builder(this);
        // A touch outside closes the popup, and its onDismiss hides the name that was shown for
        // the screenshot.
        builder.popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
        BasePopupView popupView = new KLineSharePopup(this, mSymbol.getDisplayName(), domain, qrCode, bitmap, new KLineSharePopup.OnKLineSharePopupListener() {
            @Override
            public void onDismiss() {
                mTradeSymbolNameHidden.setVisibility(View.INVISIBLE);
            }
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * 帮助中心
     */
    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }


    /**
     * K线详情
     */

    public static class InfoAdapter extends AppAdapter<TradeInfo> {

        public InfoAdapter(@NonNull Context context) {
            super(context);
        }

        @NonNull
        @Override
        public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row uses the same item layout, so viewType is ignored.
            return new ViewHolder();
        }

        public InfoAdapter(Context context, int type) {
            super(context);
        }

        /**
         * Holds the day label, quote-hours and trade-hours text views of one session row.
         */
        public class ViewHolder extends BaseAdapter<?>.ViewHolder {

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
             * Each session becomes HH:mm-HH:mm with two-digit fields, joined by newlines, and a
             * session with all four fields 0 is skipped. Example: sessions 8:05-17:30 and
             * 0:00-0:00 show as 08:05-17:30. Null sessions leave the text empty.
             */
            @Override
            public void onBindView(int position) {
                durationView.setText(getItem(position).getName());

                String quoteText = "";
                if (getItem(position).getSessions() != null && getItem(position).getSessions().getQuote() != null) {
                    for (ConSessions.ConSession item : getItem(position).getSessions().getQuote()) {
                        if (item.getOpenHour() == 0 && item.getOpenMin() == 0 && item.getCloseHour() == 0 && item.getCloseMin() == 0) continue;
                        if (!TextUtils.isEmpty(quoteText)) {
                            quoteText += "\n";
                        }
                        StringBuilder builder = new StringBuilder(quoteText);
                        builder.append(String.format("%02d:%02d-%02d:%02d",
                                item.getOpenHour(),
                                item.getOpenMin(),
                                item.getCloseHour(),
                                item.getCloseMin()));
                        quoteText = builder.toString();
                    }
                }
                priceView.setText(quoteText);

                String tradeText = "";
                // Trade hours use the same skip rule and formatting as the quote hours above.
                if (getItem(position).getSessions() != null && getItem(position).getSessions().getTrade() != null) {
                    for (ConSessions.ConSession item : getItem(position).getSessions().getTrade()) {
                        if (item.getOpenHour() == 0 && item.getOpenMin() == 0 && item.getCloseHour() == 0 && item.getCloseMin() == 0) continue;
                        if (!TextUtils.isEmpty(tradeText)) {
                            tradeText += "\n";
                        }
                        StringBuilder builder = new StringBuilder(tradeText);
                        builder.append(String.format("%02d:%02d-%02d:%02d",
                                item.getOpenHour(),
                                item.getOpenMin(),
                                item.getCloseHour(),
                                item.getCloseMin()));
                        tradeText = builder.toString();
                    }
                }
                tradeView.setText(tradeText);

                // The divider is hidden on every row.
                dividerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pairs a weekday label with that day's sessions; refreshUI builds these and InfoAdapter shows
     * them.
     */
    public class TradeInfo {

        public String name;

        public ConSessions sessions;

        public TradeInfo(String name, ConSessions sessions) {
            this.name = name;
            this.sessions = sessions;
        }

        public ConSessions getSessions() {
            return sessions;
        }

        public String getName() {
            return name;
        }

        public void setSessions(ConSessions sessions) {
            this.sessions = sessions;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Filled in refreshUI from string resources, Sunday first; entry i labels the i-th element of
     * the session list.
     */
    private String[] WEEKDAYS = null;

    /**
     * 查找条目视图
     */
    private void findDetailViews() {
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
    }


    /**
     * 详情页面刷新视图
     */
    private void refreshUI(SymbolDetailEntity detail) {
        // Fills the detail table from one reply. Labels are rebuilt from resources each time,
        // Sunday first.
        WEEKDAYS = new String[]{
                getString(R.string.sunday),
                getString(R.string.monday),
                getString(R.string.tuesday),
                getString(R.string.wednesday),
                getString(R.string.thursday),
                getString(R.string.friday),
                getString(R.string.saturday)
        };

        // The header state follows the detail reply's tradable flag, not the ticker.
        mTradeDurationState.setText(detail.isTradableNow() ? R.string.trading : R.string.sleeping);
        mTvSpreadValue.setText(detail.getDisplaySpread());
        mTvDigitValue.setText(String.valueOf(detail.getDigits()));
        mTvStopLossDigitValue.setText(String.valueOf(detail.getStopsLevel()));
        mTvAmountPerHandValue.setText(String.valueOf(detail.getContractSize()));
        mTvPrepaymentCurrencyValue.setText(detail.getMarginCurrency());
        mTvLossProfitCalcModeValue.setText(detail.getProfitModeName());
        mTvPrepaymentCalcModeValue.setText(detail.getMarginModeName());
        mTvInitPrepaymentValue.setText(detail.getMarginInitial());
        mTvKeepPrepaymentValue.setText(detail.getMarginMaintenance());
        mTvLockPrepaymentValue.setText(detail.getMarginHedged());
        mTvPrepaymentRatioValue.setText(detail.getFormattedMarginDivider());
        mTvTradeLimitValue.setText(detail.getTradeLimitName());
        mTvExecutionValue.setText(detail.getExemodeName());
        mTvGtcModeValue.setText(detail.getGtcPendingName());
        // When getSecConf is null, the min, max and step fields keep their previous text.
        if (detail.getSecConf() != null) {
            mTvMinTradeAmountValue.setText(String.valueOf(detail.getSecConf().getLotMinAmount()));
            mTvMaxTradeAmountValue.setText(String.valueOf(detail.getSecConf().getLotMaxAmount()));
            mTvTradeAmountPerStepValue.setText(String.valueOf(detail.getSecConf().getLotStepAmount()));
        }

        mTvInStockCalcModeValue.setText(detail.getSwapTypeName());
        mTvBuyStockFeeValue.setText(String.valueOf(detail.getSwapLong()));
        mTvSellStockFeeValue.setText(String.valueOf(detail.getSwapShort()));
        m3DayFeeValue.setText(detail.getSwapRollover3daysName());

        // A new adapter is set each time. Session i is labelled WEEKDAYS[i], so the first session
        // shows as Sunday.
        mInfoAdapter = new InfoAdapter(this, 0);

        if (detail.getConSessions() != null) {
            List<TradeInfo> tradeInfoList = new ArrayList<>();
            for (int i = 0; i < detail.getConSessions().size(); i++) {
                tradeInfoList.add(new TradeInfo(WEEKDAYS[i], detail.getConSessions().get(i)));
            }
            mInfoAdapter.setData(tradeInfoList);
        }
        mInfoRecycler.setAdapter(mInfoAdapter);
    }

    /**
     * 详情请求
     */
    private void requestDetailInfo() {
        // Chooses account, env, platform and group from the account that matches the symbol's
        // category, or from defaults when it is missing; other categories send empty strings.
        // These locals are effectively final, which lets the callback read them.
        String accountId;
        String env;
        String group;
        String platform;

        if (mSymbol.getAppCategory() == 1 || mSymbol.getAppCategory() == 2) {
            accountId = UserUtil.getInstance().getActiveAccount() != null ? ForexAccountIdReader.read() : "";
            env = UserUtil.getInstance().getActiveAccount() == null ? ConfigTextReader.read() : ForexEnvReader.read();
            platform = UserUtil.getInstance().getActiveAccount() == null ? DefaultPlatformReader.read() : ForexPlatformReader.read();
            group = UserUtil.getInstance().getActiveAccount() == null ? DefaultGroupReader.read() : ForexGroupReader.read();
        } else if (mSymbol.getAppCategory() == 3 || mSymbol.getAppCategory() == 4) {
            accountId = UserUtil.getInstance().getStockAccount() != null ? StockAccountIdReader.read() : "";
            env = UserUtil.getInstance().getStockAccount() == null ? DefaultStockEnvReader.read() : StockEnvReader.read();
            platform = String.valueOf(UserUtil.getInstance().getStockAccount() == null ? ConfigUtil.getInstance().getDefaultTradeStockEnv().getPlatform() : UserUtil.getInstance().getStockAccount().getPlatform());
            group = String.valueOf(UserUtil.getInstance().getStockAccount() == null ? ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup() : UserUtil.getInstance().getStockAccount().getGroupName());
        } else {
            accountId = "";
            env = "";
            group = "";
            platform = "";
        }
        TradingPairDetailApi api = new TradingPairDetailApi();
        api.setAccountId(accountId);
        api.setEnv(env);
        api.setPlatform(platform);
        api.setGroup(group);
        api.setSymbol(mSymbol.getSymbol());
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<HttpData<SymbolDetailEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<SymbolDetailEntity> data) {
                        if (data.getData() != null) {
                            // The detail is cached under the same account, symbol, env, platform
                            // and group that the request used, then shown.
                            ConfigUtil.getInstance().cacheSymbolDetail(data.getData(), accountId, mSymbol.getSymbol(), env, platform, group);
                            refreshUI(data.getData());
                        }
                    }
                });
    }
}
