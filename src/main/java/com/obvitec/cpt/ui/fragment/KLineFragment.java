/*
 * Shows a price chart for one trading symbol with a live ticker header, a scale picker, an
 * indicator strip and a collapsible hold/order panel underneath. Bar history arrives through
 * onReqKLineData, which the HTTP history callback calls and which is also the websocket
 * KLineDataListener callback; every request also sends a websocket "req" command. After a first
 * page lands, the fragment subscribes to live bars: onSubKLineData updates or appends the newest
 * bar, and onRefreshTick lays the latest ticker over the header and the last bar. mAllKLineDatas
 * mirrors the adapter's bars in ascending idx order, and most paths branch on whether it is empty.
 * The host activity drives listener attachment through onParentActivityResume and
 * onParentActivityPause, while EventBus events re-apply indicator, chart type, colour and
 * price-line settings.
 */
package com.obvitec.cpt.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.github.jalvitra.klinechart.DataHelper;
import com.github.jalvitra.klinechart.KLineChartAdapter;
import com.github.jalvitra.klinechart.KLineChartView;
import com.github.jalvitra.klinechart.KLineEntity;
import com.github.jalvitra.klinechart.draw.Status;
import com.github.jalvitra.klinechart.utils.UpDownColorUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.base.BaseDialog;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.BaseRequest;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.NestedViewPager;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.entity.HoldEntity;
import com.obvitec.cpt.entity.IndicatorParmsEntity;
import com.obvitec.cpt.entity.IndicatorSettingEntity;
import com.obvitec.cpt.entity.KLineScaleEntity;
import com.obvitec.cpt.entity.OrderEntity;
import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.event.ChartTypeEvent;
import com.obvitec.cpt.event.CurrentSymbolEvent;
import com.obvitec.cpt.event.PriceDisplayEvent;
import com.obvitec.cpt.event.SaveIndicatorEvent;
import com.obvitec.cpt.event.TradeEvent;
import com.obvitec.cpt.event.UpDownColorEvent;
import com.obvitec.cpt.http.cptapi.KLineHistoryApi;
import com.obvitec.cpt.http.cptapi.TradeOpenApi;
import com.obvitec.cpt.http.cptapi.TradingPairDetailApi;
import com.obvitec.cpt.http.cptapi.DefaultTradeEnv;
import com.obvitec.cpt.http.cptapi.DefaultTradeGroup;
import com.obvitec.cpt.http.cptapi.ActiveTradeGroup;
import com.obvitec.cpt.http.cptapi.ActiveTradeEnv;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.ui.activity.KLineFullScreenActivity;
import com.obvitec.cpt.ui.activity.KLineFullScreenTradingViewActivity;
import com.obvitec.cpt.ui.activity.KLineTabsActivity;
import com.obvitec.cpt.ui.activity.LoginActivity;
import com.obvitec.cpt.ui.activity.TradeTrackLogin;
import com.obvitec.cpt.ui.activity.TradeTrackAccountType;
import com.obvitec.cpt.ui.activity.DefaultStockEnv;
import com.obvitec.cpt.ui.activity.ActiveAccountId;
import com.obvitec.cpt.ui.activity.StockAccountId;
import com.obvitec.cpt.ui.activity.DefaultAccountGroup;
import com.obvitec.cpt.ui.activity.DefaultAccountPlatform;
import com.obvitec.cpt.ui.activity.ActiveAccountGroup;
import com.obvitec.cpt.ui.activity.ActiveAccountPlatform;
import com.obvitec.cpt.ui.activity.ActiveAccountEnv;
import com.obvitec.cpt.ui.activity.StockAccountEnv;
import com.obvitec.cpt.ui.adapter.KLineScaleAdapter;
import com.obvitec.cpt.ui.indicator.SelectedIndicatorDialog;
import com.obvitec.cpt.ui.popup.CommonBottomSheetDialog;
import com.obvitec.cpt.ui.popup.KLineScalePopup;
import com.obvitec.cpt.util.BigDecimalUtils;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.IndicatorUtil;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.TopTipsUtils;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.CounterView;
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
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.sentry.android.core.SentryLogcatAdapter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers as the websocket bar listener, the websocket state listener and the host activity's
 * ticker listener. onParentActivityResume attaches the first two and onParentActivityPause removes
 * them, so bar and connect callbacks only arrive between those calls.
 */
public class KLineFragment extends AppFragment<KLineTabsActivity> implements WsManagerHelper.KLineDataListener,
        WsManagerHelper.WsStateListener, KLineTabsActivity.onRefreshTickListerner {
    /**
     * Bundle key under which newInstance stores the SymbolEntity parcelable and initView reads it
     * back.
     */
    private static final String INTENT_KEY_SYMBOL = "symbol";

    protected KLineChartAdapter mKLineAdapter;
    private TextView mKlineScaleMore;
    private LinearLayout mKlineScaleMoreLl;
    private RecyclerView mKlineScaleRecycler;
    private KLineScaleAdapter mScaleAdapter;
    /**
     * Scale value such as "1min", "5min" or "line". It is set from ConfigUtil in
     * onParentActivityResume and by changeScale, and it decides bar width, request scale and which
     * responses onReqKLineData accepts.
     */
    private String mCurrentScale;
    private DrawableTextView mTradeSymbolNameHidden;
    private TextView mTradeCurrentPrice;
    private TextView mTradeCurrentUpsdowns;
    private TextView mTradeHighestPrice;
    private TextView mTradeLowestPrice;
    private TextView mTradeOpenPrice;
    private TextView mTradeClosePrice;
    private TextView mTradeDurationState;
    private TextView mTradeDurationValue;
    private LinearLayout mScaleLayout;
    private LinearLayout mKlineLayout;
    private LinearLayout mKlineOneclickLayout;
    private TextView mKlineTradeModeView;
    private ImageView mKlineTradeModeViewArrow;
    private ImageView mKlineScaleMoreIc;
    private ImageView mKlineFullscreen;
    private ImageView mSettingView;
    private ImageView mKlineSetting;
    private SymbolEntity mSymbol;
    private SymbolDetailEntity mSymbolDetailEntity;
    private CounterView mKlineHandCounter;
    private LinearLayout mKlineHandLayout;

    /**
     * Tick counter used by onRefreshTick to re-request symbol detail. Traced from 0, ticks 1, 10,
     * 19 and so on trigger a request, i.e. every ninth tick after the first; clearTimer resets it
     * to 0 so the next tick requests again.
     */
    private int mRefreshCount = 0;
    private Timer mRefreshTimer;
    private LinearLayout mIndicatorContainer;
    private HorizontalScrollView mIndicatorScrollView;
    /**
     * Alias names of the selected main and child indicators; item views carry the same alias in
     * their tag, and updateIndicatorItemStyle compares the two to colour the selection.
     */
    private String mMainIndicatorSelected;
    private String mChildIndicatorSelected;
    private KLineChartView mKlineChartView;
    /**
     * Bars currently shown, oldest first by idx, kept in step with mKLineAdapter. Null or empty
     * means no page has loaded yet, which sends onReqKLineData down its first-load path and makes
     * onSubKLineData and ticker updates ignore input.
     */
    private List<KLineEntity> mAllKLineDatas;
    private ViewGroup mChartCoordinator;
    private AppBarLayout mKlineAppBar;
    private View mPanelTabBar;
    private View mPanelHoldTab;
    private TextView mPanelHoldTabText;
    private View mPanelHoldIndicator;
    private View mPanelOrderTab;
    private TextView mPanelOrderTabText;
    private View mPanelOrderIndicator;
    private ShapeTextView mPanelActionBtn;
    private NestedViewPager mPanelPager;
    private FragmentPagerAdapter<AppFragment<?>> mPanelPagerAdapter;
    private KLineHoldPanelFragment mHoldPanelFragment;
    private KLineOrderPanelFragment mOrderPanelFragment;
    private int mPanelPageIndex;
    /**
     * Largest extra padding given to the panel fragments while the app bar is fully expanded. It
     * stays 0 until syncPanelScrollPaddingForCollapse measures it, and
     * applyCollapsePaddingByOffset does nothing while it is 0.
     */
    private int mCollapsePaddingMax;
    /**
     * Skeleton placeholders shown over the chart layout; hideSkeleton hides every entry and clears
     * the list, so later hide calls find nothing to do.
     */
    private List<SkeletonScreen> mSkeletonScreens = new ArrayList<>();
    /**
     * Up/down colour choices for the settings bottom sheet; onClick nulls and rebuilds it on each
     * open so the checked state reflects the current colour setting.
     */
    private List<CommonBottomSheetItemEntity> mKLineColorOptions;

    /**
     * Creates the fragment with its symbol stored in the arguments; initView reads it back, so the
     * fragment must be built through this method.
     */
    public static KLineFragment newInstance(SymbolEntity item) {
        Bundle args = new Bundle();
        KLineFragment fragment = new KLineFragment();
        args.putParcelable(INTENT_KEY_SYMBOL, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_kline;
    }

    @Override
    public void initView() {
        //注册事件总线
        EventBus.getDefault().register(this);
        mKlineLayout = findViewById(R.id.kline_layout);
        mTradeSymbolNameHidden = findViewById(R.id.trade_symbol_name_hidden);
        mTradeCurrentPrice = findViewById(R.id.trade_current_price);
        mTradeCurrentUpsdowns = findViewById(R.id.trade_current_upsdowns);
        mTradeHighestPrice = findViewById(R.id.trade_highest_price);
        mTradeLowestPrice = findViewById(R.id.trade_lowest_price);
        mTradeOpenPrice = findViewById(R.id.trade_open_price);
        mTradeClosePrice = findViewById(R.id.trade_close_price);
        mTradeDurationState = findViewById(R.id.trade_duration_state);
        mTradeDurationValue = findViewById(R.id.trade_duration_value);
        mScaleLayout = findViewById(R.id.scale_layout);
        mKlineScaleRecycler = findViewById(R.id.kline_scale_recycler);
        mKlineScaleMoreLl = findViewById(R.id.kline_scale_more_ll);
        mKlineScaleMore = findViewById(R.id.kline_scale_more);
        mKlineScaleMoreIc = findViewById(R.id.kline_scale_more_ic);
        mKlineFullscreen = findViewById(R.id.kline_fullscreen);
        mSettingView = findViewById(R.id.kline_settings);
        mKlineChartView = findViewById(R.id.kline_chart_view);
        mKlineOneclickLayout = findViewById(R.id.kline_oneclick_layout);
        mKlineTradeModeView = findViewById(R.id.kline_trade_mode);
        mKlineTradeModeViewArrow = findViewById(R.id.kline_trade_mode_arrow);
        mKlineHandLayout = findViewById(R.id.kline_hand_layout);
        mKlineHandCounter = findViewById(R.id.kline_hand_counter);
        mKlineSetting = findViewById(R.id.kline_setting);
        //指标
        mIndicatorScrollView = findViewById(R.id.indicatorScrollView);
        mIndicatorContainer = findViewById(R.id.indicatorContainer);
        // Requires the symbol argument set by newInstance; without it mSymbol is null and the next
        // line throws.
        mSymbol = getArguments().getParcelable(INTENT_KEY_SYMBOL);
        mTradeSymbolNameHidden.setText(mSymbol.getDisplayName());
        boolean isOneClickTradeEnabled = ConfigUtil.getInstance().isKLineOneClickTrade();
        mKlineTradeModeView.setText(getString(isOneClickTradeEnabled ? R.string.one_click : R.string.standard));
        // Both trade layouts start hidden; refreshBottomTradeLayout, setQuickTradeMode and the
        // trade-mode popup also set them to GONE, so nothing in this class shows them again.
        mKlineOneclickLayout.setVisibility(View.GONE);
        mKlineHandLayout.setVisibility(View.GONE);
        initKLineChartView();
        initHoldOrderPanel();
        setOnClickListener(mSettingView, mKlineScaleMoreLl, mKlineFullscreen, mKlineSetting, mKlineOneclickLayout, mKlineTradeModeView,
                mPanelHoldTab, mPanelOrderTab, mPanelActionBtn);
        showSkeleton();
        initIndicator();
    }

    @Override
    public void initData() {
        requestDetailInfo();
        requestPanelLists();
    }

    /**
     * Lays a ticker over the newest bar. Ask and bid are always copied, but the close is replaced
     * by the bid only when the ticker time falls strictly inside the bar's period. Example on
     * "5min": a bar at 600000 ms spans up to 900000 ms, so a ticker at 700 s (700000 ms) moves the
     * close, while one at 900 s only updates ask and bid. Unknown scales give a width of 0, so the
     * close never moves.
     */
    private void refreshLastKlineWithTicker(TickerEntity tickerEntity) {
        if (tickerEntity == null || mAllKLineDatas == null || mAllKLineDatas.isEmpty()) {
            return;
        }

        KLineEntity lastKLine = mAllKLineDatas.get(mAllKLineDatas.size() - 1);
        // The bar timestamp is a millisecond string, whereas ticker time is in seconds and is
        // multiplied by 1000 below before comparing.
        long lastKLineTimeStamp = Long.parseLong(lastKLine.getTimestamp());

        long tempCompare = 0;
        switch (mCurrentScale) {
            // "line" mode is drawn from one-minute bars, so it shares the one-minute period.
            case "1min":
            case "line":
                tempCompare = 60 * 1000;
                break;
            case "5min":
                tempCompare = 5 * 60 * 1000;
                break;
            case "15min":
                tempCompare = 15 * 60 * 1000;
                break;
            case "30min":
                tempCompare = 30 * 60 * 1000;
                break;
            case "60min":
                tempCompare = 60 * 60 * 1000;
                break;
            case "4h":
                tempCompare = 4 * 60 * 60 * 1000;
                break;
            case "1day":
                tempCompare = 24 * 60 * 60 * 1000;
                break;
            case "1week":
                // 7 * 24 * 60 * 60 * 1000 = 604800000 still fits in an int.
                tempCompare = 7 * 24 * 60 * 60 * 1000;
                break;
            case "1month":
                // The long literal matters here: 30 days is 2592000000 ms, above Integer.MAX_VALUE
                // (2147483647), so pure int arithmetic would wrap to a negative width.
                tempCompare = 30L * 24 * 60 * 60 * 1000;
                break;
            default:
                tempCompare = 0;
                break;
        }

        // Both fields are parsed with Float.parseFloat, so a null or non-numeric ask or bid throws
        // here before the period check.
        lastKLine.setAsk(Float.parseFloat(tickerEntity.getAsk()));
        lastKLine.setBid(Float.parseFloat(tickerEntity.getBid()));

        // Both bounds are exclusive: a ticker stamped exactly at the bar's start or at start plus
        // the period does not change the close.
        if (tickerEntity.getTime() * 1000L > lastKLineTimeStamp && tickerEntity.getTime() * 1000L < (lastKLineTimeStamp + tempCompare)) {
            lastKLine.setClose(Float.parseFloat(tickerEntity.getBid()));
            // The adapter and the mirror list are both updated before notifying, keeping the two
            // in step.
            mKLineAdapter.replaceData(lastKLine, 0, "2");
            mAllKLineDatas.set(mAllKLineDatas.size() - 1, lastKLine);
            mKLineAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds a shimmer placeholder over the whole chart layout and remembers it so hideSkeleton can
     * remove it once data arrives.
     */
    private void showSkeleton() {
        SkeletonScreen skeletonScreen = Skeleton.bind(mKlineLayout)
                .load(R.layout.cpt_skeleton_kline)
                .angle(20)
                .color(R.color.skeleton_shimmer_color)
                .duration(1500)
                .show();
        mSkeletonScreens.add(skeletonScreen);
    }

    /**
     * Returns the position of the divider, the first child that is not a TextView. Main indicators
     * sit before it and child indicators after it; with no divider the child count is returned, so
     * every item counts as main.
     */
    private int getIndicatorDividerIndex() {
        for (int i = 0; i < mIndicatorContainer.getChildCount(); i++) {
            if (!(mIndicatorContainer.getChildAt(i) instanceof TextView)) {
                return i;
            }
        }
        return mIndicatorContainer.getChildCount();
    }

    /**
     * Rebuilds the indicator strip from scratch as main items, a divider, then child items. Called
     * from initView, onResume and onSaveIndicatorChanged, so the strip always reflects the stored
     * settings and selection.
     */
    private void initIndicator() {
        if (mIndicatorContainer == null) {
            return;
        }

        List<IndicatorSettingEntity> mainIndicators = new ArrayList<>();
        List<IndicatorSettingEntity> childIndicators = new ArrayList<>();
        List<IndicatorSettingEntity> indicatorSettings = IndicatorUtil.getInstance().getIndicatorSettings();
        for (IndicatorSettingEntity indicatorSetting : indicatorSettings) {
            if (indicatorSetting.isMainAlias()) {
                mainIndicators.add(indicatorSetting);
            } else {
                childIndicators.add(indicatorSetting);
            }
        }

        // The selections must be read before the items are created, because
        // createIndicatorItemView colours each item against these fields.
        mMainIndicatorSelected = IndicatorUtil.getInstance().getMainIndicator();
        mChildIndicatorSelected = IndicatorUtil.getInstance().getChildrenIndicator();

        mIndicatorContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (IndicatorSettingEntity indicatorSetting : mainIndicators) {
            mIndicatorContainer.addView(createIndicatorItemView(inflater, indicatorSetting, true));
        }

        // The divider is a plain View, not a TextView; getIndicatorDividerIndex relies on that to
        // split main from child items.
        View divider = new View(getContext());
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.dp_1),
                getResources().getDimensionPixelSize(R.dimen.dp_15));
        dividerParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.dp_8));
        dividerParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.dp_8));
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_EAE9EE));
        mIndicatorContainer.addView(divider);

        for (IndicatorSettingEntity indicatorSetting : childIndicators) {
            mIndicatorContainer.addView(createIndicatorItemView(inflater, indicatorSetting, false));
        }

        // Only the child selection is scrolled into view on rebuild; main items come first in the
        // strip.
        scrollToIndicator(mChildIndicatorSelected);
    }

    /**
     * Inflates one strip item whose text and tag both hold the indicator alias. A click stores the
     * selection through IndicatorUtil, applies it to the chart as a main or child drawing,
     * recolours every item and centres the clicked one.
     */
    private TextView createIndicatorItemView(LayoutInflater inflater, IndicatorSettingEntity indicatorSetting, boolean isMain) {
        TextView itemView = (TextView) inflater.inflate(R.layout.item_kline_indicator_selected, mIndicatorContainer, false);
        itemView.setText(indicatorSetting.getNameAlias());
        itemView.setTag(indicatorSetting.getNameAlias());
        updateIndicatorItemStyle(itemView, isMain);
        itemView.setOnClickListener(v -> {
            if (isMain) {
                mMainIndicatorSelected = indicatorSetting.getNameAlias();
                IndicatorUtil.getInstance().setMainIndicator(indicatorSetting.getNameAlias());
                setKlineMainType();
            } else {
                mChildIndicatorSelected = indicatorSetting.getNameAlias();
                IndicatorUtil.getInstance().setChildrenIndicator(indicatorSetting.getNameAlias());
                setChildType();
            }
            refreshIndicatorItemStyles();
            scrollToIndicator(indicatorSetting.getNameAlias());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return itemView;
    }

    private void updateIndicatorItemStyle(TextView itemView, boolean isMain) {
        String selectedName = isMain ? mMainIndicatorSelected : mChildIndicatorSelected;
        // A missing tag becomes "", so the item shows as unselected unless the selection is also
        // "".
        String itemName = itemView.getTag() == null ? "" : itemView.getTag().toString();
        itemView.setTextColor(itemName.equals(selectedName)
                ? ContextCompat.getColor(requireContext(), R.color.common_text_color)
                : ContextCompat.getColor(requireContext(), R.color.common_text_hint_color));
    }

    /**
     * Recolours every TextView child, using the divider position to decide whether the main or the
     * child selection applies to it.
     */
    private void refreshIndicatorItemStyles() {
        if (mIndicatorContainer == null) {
            return;
        }
        int dividerIndex = getIndicatorDividerIndex();
        for (int i = 0; i < mIndicatorContainer.getChildCount(); i++) {
            View child = mIndicatorContainer.getChildAt(i);
            if (child instanceof TextView) {
                updateIndicatorItemStyle((TextView) child, i < dividerIndex);
            }
        }
    }

    /**
     * Centres the item whose tag matches the name. It is posted so child positions are laid out
     * first. Example: child left 400, scroll view width 300, child width 60 gives 400 - (300 - 60)
     * / 2 = 280; a child at left 50 gives -70, clamped to 0.
     */
    private void scrollToIndicator(String selectedName) {
        if (mIndicatorScrollView == null || mIndicatorContainer == null || TextUtils.isEmpty(selectedName)) {
            return;
        }
        mIndicatorScrollView.post(() -> {
            for (int i = 0; i < mIndicatorContainer.getChildCount(); i++) {
                View child = mIndicatorContainer.getChildAt(i);
                if (selectedName.equals(child.getTag())) {
                    int target = child.getLeft() - (mIndicatorScrollView.getWidth() - child.getWidth()) / 2;
                    mIndicatorScrollView.smoothScrollTo(Math.max(0, target), 0);
                    return;
                }
            }
        });
    }

    /**
     * Binds the hold/order tab bar and pager, creates both panel fragments and hooks their count
     * callbacks into the tab labels. Tabs start at 0 counts on the hold page, then the collapse
     * behaviour is set up.
     */
    private void initHoldOrderPanel() {
        mChartCoordinator = findViewById(R.id.kline_chart_coordinator);
        mKlineAppBar = findViewById(R.id.kline_appbar);
        mPanelTabBar = findViewById(R.id.kline_panel_tab_bar);
        mPanelHoldTab = findViewById(R.id.kline_panel_hold_tab);
        mPanelHoldTabText = findViewById(R.id.kline_panel_hold_tab_text);
        mPanelHoldIndicator = findViewById(R.id.kline_panel_hold_indicator);
        mPanelOrderTab = findViewById(R.id.kline_panel_order_tab);
        mPanelOrderTabText = findViewById(R.id.kline_panel_order_tab_text);
        mPanelOrderIndicator = findViewById(R.id.kline_panel_order_indicator);
        mPanelActionBtn = findViewById(R.id.kline_panel_action_btn);
        mPanelPager = findViewById(R.id.kline_panel_pager);

        mHoldPanelFragment = KLineHoldPanelFragment.newInstance();
        mOrderPanelFragment = KLineOrderPanelFragment.newInstance();
        // Only the count is shown in the tab label; the total profit value passed alongside it is
        // ignored here.
        mHoldPanelFragment.setOnHoldCountListener((count, totalPL) -> {
            if (mPanelHoldTabText != null) {
                mPanelHoldTabText.setText(getString(R.string.kline_hold_count, count));
            }
        });
        mOrderPanelFragment.setOnOrderCountListener(count -> {
            if (mPanelOrderTabText != null) {
                mPanelOrderTabText.setText(getString(R.string.kline_order_count, count));
            }
        });

        mPanelPagerAdapter = new FragmentPagerAdapter<>(getChildFragmentManager());
        mPanelPagerAdapter.addFragment(mHoldPanelFragment, getString(R.string.trade_hold));
        mPanelPagerAdapter.addFragment(mOrderPanelFragment, getString(R.string.trade_order));
        if (mPanelPager != null) {
            mPanelPager.setAdapter(mPanelPagerAdapter);
            // With the limit set to the page count, both panel fragments stay attached when off
            // screen, so list requests and ticks reach either page.
            mPanelPager.setOffscreenPageLimit(mPanelPagerAdapter.getCount());
            // Keeps mPanelPageIndex right when the user swipes, so the action button closes or
            // cancels on the page actually shown.
            mPanelPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    mPanelPageIndex = position;
                    syncPanelTabUi(position);
                }
            });
        }

        mPanelPageIndex = 0;
        if (mPanelHoldTabText != null) {
            mPanelHoldTabText.setText(getString(R.string.kline_hold_count, 0));
        }
        if (mPanelOrderTabText != null) {
            mPanelOrderTabText.setText(getString(R.string.kline_order_count, 0));
        }
        syncPanelTabUi(0);
        setupSamePageCollapseScroll();
    }

    /**
     * Held in a field so the same Runnable instance can be removed before reposting and in
     * onDestroyView; a fresh method reference each time could never be removed.
     */
    private final Runnable mUpdateCollapsibleChartHeight = this::updateCollapsibleChartHeight;

    /**
     * Same single instance for the padding sync, removed before every repost so repeated calls
     * collapse into one pending run.
     */
    private final Runnable mSyncPanelScrollPadding = this::syncPanelScrollPaddingForCollapse;

    /**
     * Guards every collapse calculation: the fragment must be attached with a context, and both
     * the coordinator and chart layout must be bound.
     */
    private boolean isCollapseUiReady() {
        return isAdded()
                && getContext() != null
                && mChartCoordinator != null
                && mKlineLayout != null;
    }

    /**
     * Sizes the chart so a peek strip of the panel stays visible below it: coordinator height
     * minus the tab bar minus the peek. Example with peek 300 px and minimum 780 px: coordinator
     * 1800 and tabs 120 give 1380. If the result is under the minimum, it falls back to
     * collapsible height minus a smaller gap but never below the minimum, e.g. coordinator 900
     * gives max(780, 780 - 240) = 780.
     */
    private void updateCollapsibleChartHeight() {
        if (!isCollapseUiReady()) {
            return;
        }
        int coordinatorHeight = mChartCoordinator.getHeight();
        // A zero height means the coordinator has not been laid out yet; sizing is skipped until a
        // later layout pass.
        if (coordinatorHeight <= 0) {
            return;
        }

        int tabsHeight = mPanelTabBar != null ? mPanelTabBar.getHeight() : 0;
        int peekHeight = getResources().getDimensionPixelSize(R.dimen.dp_100);
        int collapsibleHeight = coordinatorHeight - tabsHeight;
        int targetHeight = collapsibleHeight - peekHeight;
        int minChartHeight = getResources().getDimensionPixelSize(R.dimen.dp_260);
        if (targetHeight < minChartHeight) {
            targetHeight = Math.max(minChartHeight, collapsibleHeight - getResources().getDimensionPixelSize(R.dimen.dp_80));
        }

        ViewGroup.LayoutParams layoutParams = mKlineLayout.getLayoutParams();
        // Layout params are only reassigned when the height really changes, avoiding a new layout
        // request on each call.
        if (layoutParams != null && layoutParams.height != targetHeight) {
            layoutParams.height = targetHeight;
            mKlineLayout.setLayoutParams(layoutParams);
        }
        // The padding sync runs after the new height has been laid out, and any earlier pending
        // sync is dropped first.
        mKlineLayout.removeCallbacks(mSyncPanelScrollPadding);
        mKlineLayout.post(mSyncPanelScrollPadding);
    }

    /**
     * Measures the maximum panel padding, taking the collapsible section's height first, then the
     * app bar's scroll range, then a fixed dimension, and applies it for the app bar's current
     * offset, which is 0 when expanded and negative when scrolled up.
     */
    private void syncPanelScrollPaddingForCollapse() {
        if (!isCollapseUiReady()) {
            return;
        }
        int maxPadding = 0;
        View section = findViewById(R.id.kline_collapsible_section);
        if (section != null && section.getHeight() > 0) {
            maxPadding = section.getHeight();
        } else if (mKlineAppBar != null && mKlineAppBar.getTotalScrollRange() > 0) {
            maxPadding = mKlineAppBar.getTotalScrollRange();
        }
        if (maxPadding <= 0) {
            maxPadding = getResources().getDimensionPixelSize(R.dimen.dp_280);
        }
        mCollapsePaddingMax = maxPadding;

        int offset = 0;
        if (mKlineAppBar != null) {
            ViewGroup.LayoutParams layoutParams = mKlineAppBar.getLayoutParams();
            if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
                // The offset is read from the behavior because no offset-change callback fires
                // when this runs outside a scroll.
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    offset = ((AppBarLayout.Behavior) behavior).getTopAndBottomOffset();
                }
            }
        }
        applyCollapsePaddingByOffset(offset);
    }

    /**
     * Wires the app bar so touches on it can drag it, keeps panel padding tied to each offset
     * change, and sizes the chart once the coordinator first has a real height.
     */
    private void setupSamePageCollapseScroll() {
        if (mKlineAppBar != null) {
            mKlineAppBar.post(() -> {
                if (!isCollapseUiReady()) {
                    return;
                }
                if (mKlineAppBar == null) {
                    return;
                }
                ViewGroup.LayoutParams layoutParams = mKlineAppBar.getLayoutParams();
                if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
                    CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
                    if (behavior instanceof AppBarLayout.Behavior) {
                        ((AppBarLayout.Behavior) behavior).setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                            @Override
                            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                                return true;
                            }
                        });
                    }
                    syncPanelScrollPaddingForCollapse();
                }
            });
            // Every scroll step of the app bar recomputes the panel padding, so the panel content
            // follows the collapse.
            mKlineAppBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> applyCollapsePaddingByOffset(verticalOffset));
        }
        if (mChartCoordinator == null) {
            return;
        }
        // One-shot listener: it waits for the first pass with a non-zero coordinator height, then
        // removes itself before sizing the chart and syncing padding. Later resizes come through
        // onHostLayoutChanged.
        mChartCoordinator.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isCollapseUiReady() || mChartCoordinator.getHeight() <= 0) {
                    return;
                }
                mChartCoordinator.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                updateCollapsibleChartHeight();
                syncPanelScrollPaddingForCollapse();
            }
        });
    }

    /**
     * Shrinks the panel padding linearly as the app bar collapses: padding = max * (1 - |offset| /
     * range), capped at full collapse. Example with max and range both 840: offset -210 gives
     * progress 0.25 and padding 630; offset -840 gives 0. A zero scroll range falls back to the
     * max as the range.
     */
    private void applyCollapsePaddingByOffset(int verticalOffset) {
        if (mCollapsePaddingMax <= 0) {
            return;
        }
        int collapseRange = mKlineAppBar != null ? mKlineAppBar.getTotalScrollRange() : 0;
        if (collapseRange <= 0) {
            collapseRange = mCollapsePaddingMax;
        }
        float progress = Math.min(1f, Math.abs(verticalOffset) / (float) collapseRange);
        int extraPadding = Math.max(0, Math.round(mCollapsePaddingMax * (1f - progress)));
        if (mHoldPanelFragment != null) {
            mHoldPanelFragment.setCollapsePadding(extraPadding);
        }
        if (mOrderPanelFragment != null) {
            mOrderPanelFragment.setCollapsePadding(extraPadding);
        }
    }

    /**
     * Selecting the page already shown only refreshes the tab UI. Otherwise the index is stored
     * before setCurrentItem, so the page listener finds the same value, and the switch is not
     * animated.
     */
    private void switchPanelPage(int position) {
        if (mPanelPager == null) {
            return;
        }
        if (position == mPanelPageIndex) {
            syncPanelTabUi(position);
            return;
        }
        mPanelPageIndex = position;
        mPanelPager.setCurrentItem(position, false);
        syncPanelTabUi(position);
    }

    /**
     * Position 0 styles the hold tab as selected and any other position the order tab. When the
     * close-all/cancel-all feature flag is off, the action button is hidden and the method returns
     * before setting its label.
     */
    private void syncPanelTabUi(int position) {
        boolean showHold = position == 0;
        if (mPanelHoldTabText != null) {
            mPanelHoldTabText.setTextColor(getResources().getColor(
                    showHold ? R.color.common_text_color : R.color.common_text_hint_color));
        }
        if (mPanelOrderTabText != null) {
            mPanelOrderTabText.setTextColor(getResources().getColor(
                    showHold ? R.color.common_text_hint_color : R.color.common_text_color));
        }
        if (mPanelHoldIndicator != null) {
            mPanelHoldIndicator.setVisibility(showHold ? View.VISIBLE : View.INVISIBLE);
        }
        if (mPanelOrderIndicator != null) {
            mPanelOrderIndicator.setVisibility(showHold ? View.INVISIBLE : View.VISIBLE);
        }
        if (mPanelActionBtn != null) {
            if (!AppConfig.isIsAllCloseAllCancelEnable()) {
                mPanelActionBtn.setVisibility(View.GONE);
                return;
            }
            mPanelActionBtn.setVisibility(View.VISIBLE);
            mPanelActionBtn.setText(showHold ? R.string.kline_close_all : R.string.cancel_all);
        }
    }

    /**
     * Places a market order for the current symbol: the lot size comes from the counter, the price
     * is the symbol's bid or "0", stop-loss and take-profit are null. Labels treat type 0 as buy
     * and any other value as sell. A tracking event is sent first; success shows a tip and posts
     * TradeEvent.
     */
    private void doSubmitOrder(int type) {
        SymbolEntity tradeSymbol = getCurrentAccountTradeSymbol();
        // Without a config symbol or an active account, only a loading toast is shown and nothing
        // is sent.
        if (tradeSymbol == null || UserUtil.getInstance().getActiveAccount() == null) {
            toast(R.string.common_loading);
            return;
        }
        // mSymbol is replaced by the config's entry for the same symbol, so the bid and display
        // name used below come from that entry.
        mSymbol = tradeSymbol;
        KLineTabsActivity mActivity = getAttachActivity();
        SensorsDataUtils.trackTradeSubmitEvent(String.valueOf(UserUtil.getInstance().getActiveAccount().getLogin()),
                TradeTrackAccountType.get(),
                String.valueOf(UserUtil.getInstance().getUserInfo().getUserId()),
                ConfigUtil.getInstance().isSimulateMode() ? "Demo" : "Live",
                null,
                mSymbol.getCategoryName(),
                mSymbol.getSymbol(),
                "Market order",
                null,
                TradeTrackLogin.get(),
                null,
                mKlineHandCounter.getValue().toPlainString(),
                null,
                null,
                type == 0 ? "Buy" : "Sell");
        // The request and its callback are bound to the host activity when attached, else to this
        // fragment.
        BaseRequest request = EasyHttp.post(mActivity != null ? mActivity : this);
        TradeOpenApi api = new TradeOpenApi();
        api.setComment("");
        api.setSymbol(mSymbol.getSymbol());
        api.setPrice(TextUtils.isEmpty(mSymbol.getBid()) ? "0" : mSymbol.getBid());
        api.setLogin(String.valueOf(UserUtil.getInstance().getActiveAccount().getLogin()));
        api.setLots(mKlineHandCounter.getValue().toPlainString());
        api.setSl(null);
        api.setTp(null);
        api.setType(type);
        ((PostRequest) request.api(api))
                .request(new HttpCallback<HttpData<Void>>(mActivity != null ? mActivity : this) {
                    @Override
                    public void onStart(Call call) {
                        toast(R.string.order_submitted);
                    }

                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        String text = new StringBuilder()
                                .append(getString(type == 0 ? R.string.buy : R.string.sell)).append(" ")
                                .append(mKlineHandCounter.getValue().toPlainString())
                                .append(getString(R.string.amount_hand_unit)).append(" ")
                                .append(mSymbol.getDisplayName())
                                .toString();
                        TopTipsUtils.showSuccess(mActivity != null ? mActivity : getContext(),
                                getString(R.string.open_success), text);
                        EventBus.getDefault().post(new TradeEvent());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Looks up the config's entry for the current symbol code; null when no symbol is set or the
     * config has no match.
     */
    private SymbolEntity getCurrentAccountTradeSymbol() {
        if (mSymbol == null) {
            return null;
        }
        return ConfigUtil.getInstance().findSymbol(mSymbol.getSymbol());
    }

    /**
     * Asks both panel fragments to reload their lists; each call is skipped if its fragment was
     * not created.
     */
    public void requestPanelLists() {
        if (mHoldPanelFragment != null) {
            mHoldPanelFragment.requestHoldList();
        }
        if (mOrderPanelFragment != null) {
            mOrderPanelFragment.requestOrderList();
        }
    }

    /**
     * Resolves account id, env, platform and group from the symbol's category, using the active
     * account for categories 1 and 2, the stock account for 3 and 4, and defaults when that
     * account is absent. Any other category leaves all four as empty strings. Cached detail is
     * shown at once, then a fresh copy is fetched and cached under the same keys.
     */
    private void requestDetailInfo() {
        if (mSymbol == null) {
            return;
        }
        // Categories 1 and 2 use the active account, 3 and 4 the stock account
        String accountId = "";
        String grout = "";
        String platform = "";
        String env = "";
        if (mSymbol.getAppCategory() == 1 || mSymbol.getAppCategory() == 2) {
            accountId = UserUtil.getInstance().getActiveAccount() == null ? "" : ActiveAccountId.get();
            env = UserUtil.getInstance().getActiveAccount() == null ? DefaultTradeEnv.get() : ActiveAccountEnv.get();
            platform = UserUtil.getInstance().getActiveAccount() == null ? DefaultAccountPlatform.get() : ActiveAccountPlatform.get();
            grout = UserUtil.getInstance().getActiveAccount() == null ? DefaultAccountGroup.get() : ActiveAccountGroup.get();
        } else if (mSymbol.getAppCategory() == 3 || mSymbol.getAppCategory() == 4) {
            accountId = UserUtil.getInstance().getStockAccount() == null ? "" : StockAccountId.get();
            env = UserUtil.getInstance().getStockAccount() == null ? DefaultStockEnv.get() : StockAccountEnv.get();
            platform = String.valueOf(UserUtil.getInstance().getStockAccount() == null ? ConfigUtil.getInstance().getDefaultTradeStockEnv().getPlatform() : UserUtil.getInstance().getStockAccount().getPlatform());
            grout = String.valueOf(UserUtil.getInstance().getStockAccount() == null ? ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup() : UserUtil.getInstance().getStockAccount().getGroupName());
        }
        mSymbolDetailEntity = ConfigUtil.getInstance().loadSymbolDetail(accountId, mSymbol.getSymbol(), env, platform, grout);
        if (mSymbolDetailEntity != null) {
            // A symbol that cannot trade shows "forbidden"; one that can shows "trading" if
            // tradable now, else "sleeping".
            mTradeDurationState.setText(mSymbolDetailEntity.isCanTrade() ? mSymbolDetailEntity.isTradableNow() ? R.string.trading : R.string.sleeping : R.string.trade_forbidden);
            // The lot counter is limited to 0..max, where max is the symbol's lot maximum or "100"
            // when there is no config, with two decimals, a 0.01 step and 1 as default.
            mKlineHandCounter.setMaxValue(new BigDecimal(mSymbolDetailEntity.getSecConf() != null ? mSymbolDetailEntity.getSecConf().getLotMaxAmount() : "100"));
            mKlineHandCounter.setMinValue(BigDecimal.ZERO);
            mKlineHandCounter.setDecimalInput(true, 2);
            mKlineHandCounter.setStep(new BigDecimal(0.01));
            mKlineHandCounter.setDefaultValue(BigDecimal.ONE);
        }
        BaseRequest request = EasyHttp.get(this);
        TradingPairDetailApi api = new TradingPairDetailApi();
        api.setAccountId(accountId);
        api.setEnv(env);
        api.setPlatform(platform);
        api.setGroup(grout);
        api.setSymbol(mSymbol.getSymbol());
        // Effectively final copies are needed because the anonymous callback below captures them,
        // while the originals are reassigned in the branches above.
        String finalPlatform = platform;
        String finalGrout = grout;
        String finalEnv = env;
        String finalAccountId = accountId;
        ((GetRequest) request.api(api))
                .request(new HttpCallback<HttpData<SymbolDetailEntity>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<SymbolDetailEntity> result) {
                        if (result != null && result.getData() != null) {
                            mSymbolDetailEntity = result.getData();
                            // Caching under the same five key values as loadSymbolDetail lets the
                            // next call show this result immediately.
                            ConfigUtil.getInstance().cacheSymbolDetail(result.getData(), finalAccountId, mSymbol.getSymbol(), finalEnv, finalPlatform, finalGrout);
                            mKlineHandCounter.setMaxValue(new BigDecimal(mSymbolDetailEntity.getSecConf() != null ? mSymbolDetailEntity.getSecConf().getLotMaxAmount() : "100"));
                            mKlineHandCounter.setMinValue(BigDecimal.ZERO);
                            mKlineHandCounter.setDefaultValue(BigDecimal.ONE);
                            mKlineHandCounter.setDecimalInput(true, 2);
                            mKlineHandCounter.setStep(new BigDecimal(0.01));
                            mTradeDurationState.setText(result.getData().isCanTrade() ? result.getData().isTradableNow() ? R.string.trading : R.string.sleeping : R.string.trade_forbidden);
                         }
                    }

                    @Override
                    public void onEnd(Call call) {

                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    /**
     * Builds the scale picker with one grid column per basic scale so they all sit on one row,
     * creates the chart adapter before initKlineParms writes to it, then applies colours, drawing
     * types and price lines. The chart starts in its loading state until bars arrive.
     */
    public void initKLineChartView() {
        mScaleAdapter = new KLineScaleAdapter(ConfigUtil.getInstance().getBasicKLineScales());
        mScaleAdapter.setOnItemClickListener((adapter, view, position) -> {
            changeScale(mScaleAdapter.getItem(position));
        });
        mKlineScaleRecycler.setLayoutManager(new GridLayoutManager(getContext(), ConfigUtil.getInstance().getBasicKLineScales().size()));
        mKlineScaleRecycler.setAdapter(mScaleAdapter);
        mKLineAdapter = new KLineChartAdapter();
        initKlineParms();
        mKlineChartView.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_text_color));
        mKlineChartView.setMTextColor(ContextCompat.getColor(requireContext(), R.color.common_text_hint_color));
        mKlineChartView.setSelectorTextColor(ContextCompat.getColor(requireContext(), R.color.text_subtext));
        mKlineChartView.setSelectorText2Color(ContextCompat.getColor(requireContext(), R.color.text_conventional_1));
        mKlineChartView.setSelectorBackgroundColor(ContextCompat.getColor(requireContext(), R.color.chart_selector_new));
        mKlineChartView.setSelectorBorderColor(ContextCompat.getColor(requireContext(), R.color.line));
        mKlineChartView.setAdapter(mKLineAdapter);
        setKlineMainType();
        setKlineType();
        mKlineChartView.setShowBidAskLine(AppConfig.isKlineShowBidAskLine());
        setPriceType();
        setChildType();
        mKlineChartView.justShowLoading();
        mKlineChartView.setRefreshListener(new KLineChartView.KChartRefreshListener() {
            @Override
            public void onLoadMoreBegin(KLineChartView chart) {
                mKlineChartView.loadMore();
                // Paging back passes the oldest held idx; requestKLineData turns it into an end
                // index one below, so the next page stops just before the current data. With no
                // bars the 0 makes it a first-page request.
                requestKLineData(mCurrentScale, mAllKLineDatas != null && !mAllKLineDatas.isEmpty() ? mAllKLineDatas.get(0).getIdx() : 0, 300);
            }
        });
    }

    /**
     * Every path here sets both trade layouts to GONE. Nothing runs unless the base class's
     * isLoading() returns true and both layouts are bound.
     */
    private void refreshBottomTradeLayout() {
        if (isLoading() && mKlineOneclickLayout != null && mKlineHandLayout != null) {
            if (!AppConfig.isIsKlineTradeEnable()) {
                mKlineHandLayout.setVisibility(View.GONE);
                mKlineOneclickLayout.setVisibility(View.GONE);
                return;
            }
            if (mSymbol == null || !UserUtil.getInstance().isLoggedIn() || UserUtil.getInstance().getActiveAccount() == null) {
                mKlineOneclickLayout.setVisibility(View.GONE);
                mKlineHandLayout.setVisibility(View.GONE);
                return;
            }
            mKlineOneclickLayout.setVisibility(View.GONE);
            mKlineHandLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Pushes each stored indicator's parameters to the adapter, which computes the series, and to
     * the chart, which shows labels such as "BOLL(20,2,2)" for values 20, 2 and 2. MA and EMA take
     * every map entry in iteration order; the others read fixed keys. A missing key or a
     * non-numeric value throws, and names not listed are skipped.
     */
    private void initKlineParms() {
        List<IndicatorSettingEntity> entities = IndicatorUtil.getInstance().getIndicatorSettings();
        for (IndicatorSettingEntity entity : entities) {
            switch (entity.getNameAlias()) {
                case "MA": {
                    Map<String, IndicatorParmsEntity> parmsEntityMap = entity.getParamsAlias();
                    //配置Adapter
                    List<DataHelper.MAConfig> mas = new ArrayList<>();
                    for (Map.Entry<String, IndicatorParmsEntity> parmsEntity : parmsEntityMap.entrySet()) {
                        // Each MA line gets its period from the value string and its visibility
                        // from the show flag.
                        mas.add(new DataHelper.MAConfig(Integer.parseInt(parmsEntity.getValue().getValueAlias()), parmsEntity.getValue().isShowAlias()));
                    }
                    mKLineAdapter.setMAParams(mas);
                    //配置各个指标
                    mKlineChartView.setMAConfig(mas);

                }
                break;
                case "EMA": {
                    Map<String, IndicatorParmsEntity> parmsEntityMap = entity.getParamsAlias();
                    //配置Adapter
                    List<DataHelper.EMAConfig> emas = new ArrayList<>();
                    for (Map.Entry<String, IndicatorParmsEntity> parmsEntity : parmsEntityMap.entrySet()) {
                        emas.add(new DataHelper.EMAConfig(Integer.parseInt(parmsEntity.getValue().getValueAlias()), parmsEntity.getValue().isShowAlias()));
                    }
                    mKLineAdapter.setEMAParams(emas);
                    //配置各个指标
                    mKlineChartView.setEMAConfig(emas);
                }
                break;
                case "BOLL": {
                    Map<String, IndicatorParmsEntity> parmsEntityMap = entity.getParamsAlias();
                    IndicatorParmsEntity nParmsEntity = parmsEntityMap.get("N");
                    IndicatorParmsEntity mParmssEntity = parmsEntityMap.get("M");
                    IndicatorParmsEntity pParmssEntity = parmsEntityMap.get("P");
                    //配置Adapter
                    mKLineAdapter.setBOLLParams(Integer.parseInt(nParmsEntity.getValueAlias()), Integer.parseInt(mParmssEntity.getValueAlias()), Integer.parseInt(pParmssEntity.getValueAlias()));
                    //配置各个指标
                    mKlineChartView.setBOLLPeriod("BOLL" + "(" + nParmsEntity.getValueAlias() + "," + mParmssEntity.getValueAlias() + "," + pParmssEntity.getValueAlias() + ")");

                }
                break;
                case "BBI": {
                    Map<String, IndicatorParmsEntity> parmsEntityMap = entity.getParamsAlias();
                    IndicatorParmsEntity firstParmsEntity = parmsEntityMap.get("N1");
                    IndicatorParmsEntity secodParmsEntity = parmsEntityMap.get("N2");
                    IndicatorParmsEntity thirdParmssEntity = parmsEntityMap.get("N3");
                    IndicatorParmsEntity fourParmssEntity = parmsEntityMap.get("N4");
                    //配置Adapter
                    mKLineAdapter.setBBIParams(Integer.parseInt(firstParmsEntity.getValueAlias()), Integer.parseInt(secodParmsEntity.getValueAlias()), Integer.parseInt(thirdParmssEntity.getValueAlias()), Integer.parseInt(fourParmssEntity.getValueAlias()));
                    //配置各个指标
                    mKlineChartView.setBBIPeriod("BBI" + "(" + firstParmsEntity.getValueAlias() + "," + secodParmsEntity.getValueAlias() + "," + thirdParmssEntity.getValueAlias() + "," + fourParmssEntity.getValueAlias() + ")");

                }
                break;
                case "KDJ": {
                    Map<String, IndicatorParmsEntity> parmsEntityMap = entity.getParamsAlias();
                    IndicatorParmsEntity m1ParmsEntity = parmsEntityMap.get("M1");
                    IndicatorParmsEntity m2ParmsEntity = parmsEntityMap.get("M2");
                    IndicatorParmsEntity nParmssEntity = parmsEntityMap.get("N");

                    //配置Adapter
                    mKLineAdapter.setKDJParams(Integer.parseInt(nParmssEntity.getValueAlias()), Integer.parseInt(m1ParmsEntity.getValueAlias()), Integer.parseInt(m2ParmsEntity.getValueAlias()));
                    //配置各个指标
                    mKlineChartView.setKDJPeriod("KDJ" + "(" + nParmssEntity.getValueAlias() + "," + m1ParmsEntity.getValueAlias() + "," + m2ParmsEntity.getValueAlias() + ")");
                }
                break;
                case "RSI": {
                    Map<String, IndicatorParmsEntity> parmsEntityMap = entity.getParamsAlias();
                    IndicatorParmsEntity n1ParmsEntity = parmsEntityMap.get("N1");
                    IndicatorParmsEntity n2ParmsEntity = parmsEntityMap.get("N2");
                    IndicatorParmsEntity n3ParmsEntity = parmsEntityMap.get("N3");
                    //配置Adapter
                    mKLineAdapter.setRSIParams(Integer.parseInt(n1ParmsEntity.getValueAlias()), Integer.parseInt(n2ParmsEntity.getValueAlias()), Integer.parseInt(n3ParmsEntity.getValueAlias()));
                    //配置各个指标
                    mKlineChartView.setRSIPeriod("RSI" + "(" + n1ParmsEntity.getValueAlias() + "," + n2ParmsEntity.getValueAlias() + "," + n3ParmsEntity.getValueAlias() + ")");
                }
                break;
                case "WR": {
                    Map<String, IndicatorParmsEntity> parmsEntityMap = entity.getParamsAlias();
                    IndicatorParmsEntity wrParmsEntity = parmsEntityMap.get("WR");
                    //配置Adapter
                    mKLineAdapter.setWRParams(Integer.parseInt(wrParmsEntity.getValueAlias()));
                    //配置各个指标
                    mKlineChartView.setWRPeriod("WR" + "(" + wrParmsEntity.getValueAlias() + ")");
                }
                break;
                case "MACD": {
                    Map<String, IndicatorParmsEntity> parmsEntityMap = entity.getParamsAlias();
                    IndicatorParmsEntity shortParmsEntity = parmsEntityMap.get("Short");
                    IndicatorParmsEntity longParmsEntity = parmsEntityMap.get("Long");
                    IndicatorParmsEntity mParmssEntity = parmsEntityMap.get("M");
                    //配置Adapter
                    mKLineAdapter.setMACDParams(Integer.parseInt(shortParmsEntity.getValueAlias()), Integer.parseInt(longParmsEntity.getValueAlias()), Integer.parseInt(mParmssEntity.getValueAlias()));
                    //配置各个指标
                    mKlineChartView.setMACDPeriod("MACD" + "(" + shortParmsEntity.getValueAlias() + "," + longParmsEntity.getValueAlias() + "," + mParmssEntity.getValueAlias() + ")");
                }
                break;
                case "CCI": {
                    Map<String, IndicatorParmsEntity> parmsEntityMap = entity.getParamsAlias();
                    IndicatorParmsEntity cciParmsEntity = parmsEntityMap.get("CCI");
                    //配置Adapter
                    mKLineAdapter.setCCIParams(Integer.parseInt(cciParmsEntity.getValueAlias()));
                    //配置各个指标
                    mKlineChartView.setCCIPeriod("CCI" + "(" + cciParmsEntity.getValueAlias() + ")");
                }
                break;
                case "ATR": {
                    Map<String, IndicatorParmsEntity> parmsEntityMap = entity.getParamsAlias();
                    IndicatorParmsEntity athParmsEntity = parmsEntityMap.get("ATR");

                    //配置Adapter
                    mKLineAdapter.setATRParams(Integer.parseInt(athParmsEntity.getValueAlias()));
                    //配置各个指标
                    mKlineChartView.setATRPeriod("ATR" + "(" + athParmsEntity.getValueAlias() + ")");
                }
                break;

                case "MI": {
                    Map<String, IndicatorParmsEntity> parmsEntityMap = entity.getParamsAlias();
                    IndicatorParmsEntity athParmsEntity = parmsEntityMap.get("N");

                    //配置Adapter
                    mKLineAdapter.setMIParams(Integer.parseInt(athParmsEntity.getValueAlias()));
                    //配置各个指标
                    mKlineChartView.setMIPeriod("MI" + "(" + athParmsEntity.getValueAlias() + ")");
                }
                break;
                case "DMA": {
                    Map<String, IndicatorParmsEntity> parmsEntityMap = entity.getParamsAlias();
                    IndicatorParmsEntity shortParmsEntity = parmsEntityMap.get("Short");
                    IndicatorParmsEntity longParmsEntity = parmsEntityMap.get("Long");
                    IndicatorParmsEntity mParmssEntity = parmsEntityMap.get("M");
                    //配置Adapter
                    mKLineAdapter.setDMAParams(Integer.parseInt(shortParmsEntity.getValueAlias()), Integer.parseInt(longParmsEntity.getValueAlias()), Integer.parseInt(mParmssEntity.getValueAlias()));
                    //配置各个指标
                    mKlineChartView.setDMAPeriod("DMA" + "(" + shortParmsEntity.getValueAlias() + "," + longParmsEntity.getValueAlias() + "," + mParmssEntity.getValueAlias() + ")");
                }
                break;

            }
        }
    }

    /**
     * Only acts when no bars are held: it resets the chart and requests a first page of 300 bars
     * for the current scale. When bars are already loaded a reconnect keeps them.
     */
    @Override
    public void onWsConnect() {
        if (mAllKLineDatas != null && !mAllKLineDatas.isEmpty()) {
            return;
        }
        mAllKLineDatas = new ArrayList<>();
        mScaleAdapter.setSelectedValue(mCurrentScale);
        mKlineChartView.justShowLoading();
        mKlineChartView.resetLoadMoreEnd();
        requestKLineData(mCurrentScale, 0, 300);
    }

    @Override
    public void onWsDisconnect() {

    }

    /**
     * May be called off the main thread, so the work is posted to the UI thread, and the attached
     * and alive checks are repeated inside because the fragment can detach in between. Ticker
     * fields go to the header and the last bar, and the counter triggers a detail refresh on ticks
     * 1, 10, 19 and so on.
     */
    @Override
    public void onRefreshTick(TickerEntity ticker) {
        final KLineTabsActivity activity = getAttachActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()
                || !isAdded() || isDetached() || getView() == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isAdded() || isDetached() || getView() == null
                        || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (ticker != null) {
                    refreshTopData(ticker);
                    refreshLastKlineWithTicker(ticker);
                }

                if (mRefreshCount % 10 == 0) {
                    requestDetailInfo();
                    mRefreshCount = 1;
                }
                mRefreshCount++;
            }
        });
    }

    /**
     * Forwards the ticker to whichever panel fragments are currently attached.
     */
    public void onPanelRefreshTick(TickerEntity ticker) {
        if (mHoldPanelFragment != null && mHoldPanelFragment.isAdded()) {
            mHoldPanelFragment.onRefreshTick(ticker);
        }
        if (mOrderPanelFragment != null && mOrderPanelFragment.isAdded()) {
            mOrderPanelFragment.onRefreshTick(ticker);
        }
    }

    /**
     * Header change is bid minus the previous day's close, or minus the day open when no previous
     * close is given. The percentage is the rose field times 100, rounded half-up to two places,
     * with "0" when it is empty. Example: bid 1.2345, previous close 1.2300, rose 0.00366 gives
     * "0.0045 (0.37%)".
     */
    private void refreshTopData(TickerEntity ticker) {
        mTradeCurrentPrice.setText(BigDecimalUtils.formatNumberString(ticker.getBid(), mSymbol.getDigits()));
        BigDecimal bigDecimal = new BigDecimal(ticker.getBid());
        if (!TextUtils.isEmpty(ticker.getPreDayClose())) {
            // The text colour comes from ConfigUtil's up/down colour for the sign of the change.
            mTradeCurrentUpsdowns.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(bigDecimal.subtract(new BigDecimal(ticker.getPreDayClose())).toPlainString()));
            mTradeCurrentUpsdowns.setText(FormatUtil.wrapLtr(bigDecimal.subtract(new BigDecimal(ticker.getPreDayClose())).toPlainString() + " (" + new BigDecimal(!TextUtils.isEmpty(ticker.getRose()) ? ticker.getRose() : "0").multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP) + "%)"));
        } else {
            mTradeCurrentUpsdowns.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(bigDecimal.subtract(new BigDecimal(ticker.getDayOpen())).toPlainString()));
            mTradeCurrentUpsdowns.setText(FormatUtil.wrapLtr(bigDecimal.subtract(new BigDecimal(ticker.getDayOpen())).toPlainString() + "(" + new BigDecimal(!TextUtils.isEmpty(ticker.getRose()) ? ticker.getRose() : "0").multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP) + "%)"));
        }
        // Ticker time is in seconds and is shown in the device's default time zone, with the zone
        // name appended.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
        sdf.setTimeZone(TimeZone.getDefault());
        String time = sdf.format(new Date(ticker.getTime() * 1000L));
        mTradeDurationValue.setText(FormatUtil.wrapLtr(time));
        mTradeHighestPrice.setText(ticker.getHigh());
        mTradeLowestPrice.setText(ticker.getLow());
        mTradeOpenPrice.setText(ticker.getDayOpen());
        mTradeClosePrice.setText(ticker.getPreDayClose());
    }

    /**
     * Stops the counter and unsubscribes the current scale before detaching both listeners, so no
     * further bar callbacks reach this fragment.
     */
    public void onParentActivityPause() {
        clearTimer();
        unsubKline(mCurrentScale);
        WsManagerHelper.getInstance().removeKLineDataListener();
        WsManagerHelper.getInstance().removeWsStateListener();
    }

    /**
     * Re-reads the stored scale, reattaches the listeners and reloads the first 300 bars from
     * scratch, discarding any bars held. The first onFragmentResume calls this as well, which
     * makes it the initial load.
     */
    public void onParentActivityResume() {
        requestDetailInfo();
        mCurrentScale = ConfigUtil.getInstance().getCurrentKLineScale().getValue();
        refreshBackScaleUI();
        WsManagerHelper.getInstance().setWsStateListener(this);
        WsManagerHelper.getInstance().setKLineDataListener(this);
        autoRefreshListData();
        if (mSymbol != null && mScaleAdapter != null && mKlineChartView != null) {
            mAllKLineDatas = new ArrayList<>();
            mScaleAdapter.setSelectedValue(mCurrentScale);
            mKlineChartView.justShowLoading();
            mAllKLineDatas.clear();
            mKlineChartView.resetLoadMoreEnd();
            requestKLineData(mCurrentScale, 0, 300);
        }
    }

    /**
     * If the current scale is one of the hourly scales behind the "More" button, that button shows
     * the scale's name in the normal colour; otherwise it reads "More" in the hint colour.
     */
    private void refreshBackScaleUI() {
        boolean isKlineScale = false;
        List<KLineScaleEntity> scaleEntities = ConfigUtil.getInstance().getHourlyKLineScales();
        for (KLineScaleEntity entity : scaleEntities) {
            if (entity.getValue().equals(mCurrentScale)) {
                isKlineScale = true;
                mKlineScaleMore.setText(entity.getName());
                mKlineScaleMore.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_text_color));
                break;
            }
        }
        if (!isKlineScale) {
            mKlineScaleMore.setText(R.string.more);
            mKlineScaleMore.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_text_hint_color));
        }
    }

    private void autoRefreshListData() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Resetting the counter to 0 makes the next tick re-request symbol detail immediately.
     */
    private void clearTimer() {
        mRefreshCount = 0;
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
    }

    /**
     * Delays hiding by 500 ms. It runs both from onReqKLineData and from the HTTP onEnd, and
     * clearing the list makes whichever comes second a no-op.
     */
    private void hideSkeleton() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSkeletonScreens != null && mSkeletonScreens.size() > 0) {
                    for (SkeletonScreen skeletonScreen : mSkeletonScreens) {
                        skeletonScreen.hide();
                    }
                }
                mSkeletonScreens.clear();
            }
        }, 500);
    }

    @Override
    public void onReqKLineData(final List<KLineRespEntity> source) {
        hideSkeleton();
        // Example: on "line", a page typed "1min" is accepted because line mode uses one-minute
        // data; on "5min", a "15min" page is rejected and only the loading state ends.
        if (source == null || source.isEmpty() || (!mCurrentScale.equals(source.get(0).getType()) && !(mCurrentScale.equals("line") && source.get(0).getType().equals("1min")))) {
            mKlineChartView.refreshEnd();
            return;
        }
        // Sorting ascending by idx keeps the oldest-first order that the mirror list and the
        // prepend check below depend on.
        Collections.sort(source, new Comparator<KLineRespEntity>() {
            @Override
            public int compare(KLineRespEntity o1, KLineRespEntity o2) {
                return Long.compare(o1.getIdx(), o2.getIdx());
            }
        });
        List<KLineEntity> entities = new ArrayList<>();
        for (KLineRespEntity kLineRespEntity : source) {
            try {
                KLineEntity kLineEntity = new KLineEntity();
                kLineEntity.setIdx(kLineRespEntity.getIdx());
                kLineEntity.setOpen(Float.parseFloat(kLineRespEntity.getOpen()));
                kLineEntity.setClose(Float.parseFloat(kLineRespEntity.getClose()));
                kLineEntity.setHigh(Float.parseFloat(kLineRespEntity.getHigh()));
                kLineEntity.setLow(Float.parseFloat(kLineRespEntity.getLow()));
                kLineEntity.setPreClose(kLineRespEntity.getPreCloseValue());
                kLineEntity.setTimestamp(kLineRespEntity.getTimestamp());
                kLineEntity.setDate(kLineRespEntity.getDate());
                entities.add(kLineEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Line mode draws a line chart with no main indicator; other scales restore the stored
        // chart type and main indicator, undoing a previous line mode.
        if ("line".equals(mCurrentScale)) {
            mKlineChartView.setKlineType("LINE_TYPE");
            mKlineChartView.changeMainDrawType(Status.NONE);
        } else {
            setKlineType();
            setKlineMainType();
        }
        mKlineChartView.setDigit(mSymbol.getDigits());
        //加载更多
        if (mAllKLineDatas != null && !mAllKLineDatas.isEmpty()) {
            // Paging overlap: a page ending on the oldest held idx has that duplicate removed. The
            // page is then prepended only if its newest bar is strictly older. Example: holding
            // from idx 500, a page 201..500 loses 500 and the remaining 299 bars go in front.
            if (!entities.isEmpty() && (entities.get(entities.size() - 1).getIdx() == mAllKLineDatas.get(0).getIdx())) {
                entities.remove(entities.size() - 1);
            }
            if (!entities.isEmpty() && (entities.get(entities.size() - 1).getIdx() < mAllKLineDatas.get(0).getIdx())) {
                mAllKLineDatas.addAll(0, entities);
                mKLineAdapter.addHeaderData(entities);
                mKLineAdapter.notifyDataSetChanged();
                mKlineChartView.refreshComplete();
            } else {
                mKlineChartView.refreshComplete();
            }
        } else {
            //第一次加载
            mAllKLineDatas = new ArrayList<>();
            mAllKLineDatas.addAll(entities);
            mKLineAdapter.addFooterData(mAllKLineDatas);
            // Runs after mAllKLineDatas is filled, because refreshLastKlineWithTicker returns
            // early on an empty list.
            refreshLastKlineWithTicker(QuotesCacheUtil.getInstance().getLatestTicker(mSymbol.getSymbol()));
            mKLineAdapter.notifyDataSetChanged();
            if (mKlineChartView != null) {
                mKlineChartView.startAnimation();
                mKlineChartView.refreshComplete();
                setChildType();
            }
            WsManagerHelper.getInstance().sendMessage(new WsSubCmdEntity("market_kline",
                    new KLineSubParam(mSymbol.getSymbol(), mCurrentScale, UserUtil.getInstance().getActiveAccount() == null ? DefaultTradeGroup.get() : ActiveTradeGroup.get(),
                            UserUtil.getInstance().getActiveAccount() == null ? DefaultTradeEnv.get() : ActiveTradeEnv.get()), true));
        }
    }

    /**
     * Sends the same subscription command with the flag false, using group and env chosen by
     * whether an active account exists; mSymbol must still be the subscribed symbol when this
     * runs.
     */
    private void unsubKline(String scale) {
        WsManagerHelper.getInstance().sendMessage(new WsSubCmdEntity("market_kline",
                new KLineSubParam(mSymbol.getSymbol(), scale, UserUtil.getInstance().getActiveAccount() == null ? DefaultTradeGroup.get() : ActiveTradeGroup.get(),
                        UserUtil.getInstance().getActiveAccount() == null ? DefaultTradeEnv.get() : ActiveTradeEnv.get()), false));
    }

    /**
     * Applies one live bar. Calls off the main thread are re-posted to it and rechecked for
     * attachment. A bar with the newest held idx overwrites that bar; any other idx is appended at
     * the end. Ask comes from the cached ticker and bid from the bar's close. Live bars are
     * ignored until a first page is loaded.
     */
    @Override
    public void onSubKLineData(KLineRespEntity kline) {
        // Bars and the chart adapter are only touched on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            KLineTabsActivity activity = getAttachActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    if (isAdded() && getAttachActivity() != null) {
                        onSubKLineData(kline);
                    }
                });
            }
            return;
        }

        if (mAllKLineDatas != null && !mAllKLineDatas.isEmpty()) {
            TickerEntity tickerEntity = QuotesCacheUtil.getInstance().getLatestTicker(mSymbol.getSymbol());
            KLineEntity lastChart = mAllKLineDatas.get(mAllKLineDatas.size() - 1);
            if (lastChart.getIdx() == kline.getIdx()) {
                lastChart.setOpen(Float.parseFloat(kline.getOpen()));
                lastChart.setClose(Float.parseFloat(kline.getClose()));
                lastChart.setHigh(Float.parseFloat(kline.getHigh()));
                lastChart.setLow(Float.parseFloat(kline.getLow()));
                lastChart.setPreClose(kline.getPreCloseValue());
                lastChart.setTimestamp(kline.getTimestamp());
                lastChart.setDate(kline.getDate());
                if (tickerEntity != null) {
                    try {
                        lastChart.setAsk(Float.parseFloat(tickerEntity.getAsk()));
                        lastChart.setBid(Float.parseFloat(kline.getClose()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mKLineAdapter.replaceData(lastChart, 0, "2");
                mAllKLineDatas.set(mAllKLineDatas.size() - 1, lastChart);
            } else {
                KLineEntity chart = new KLineEntity();
                chart.setIdx(kline.getIdx());
                chart.setOpen(Float.parseFloat(kline.getOpen()));
                chart.setClose(Float.parseFloat(kline.getClose()));
                chart.setHigh(Float.parseFloat(kline.getHigh()));
                chart.setLow(Float.parseFloat(kline.getLow()));
                chart.setPreClose(kline.getPreCloseValue());
                chart.setTimestamp(kline.getTimestamp());
                chart.setDate(kline.getDate());
                if (tickerEntity != null) {
                    try {
                        chart.setAsk(Float.parseFloat(tickerEntity.getAsk()));
                        chart.setBid(Float.parseFloat(kline.getClose()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mAllKLineDatas.add(chart);
                mKLineAdapter.addData(chart, 0, "2");
            }
            mKLineAdapter.notifyDataSetChanged();
            // Activity.runOnUiThread runs the Runnable immediately when already on the UI thread,
            // which is always the case at this point.
            getAttachActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mTradeCurrentPrice.setText(BigDecimalUtils.formatNumberString(kline.getClose(), mSymbol.getDigits()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Unsubscribes before replacing mSymbol because unsubKline builds its command from mSymbol;
     * reversing the order would unsubscribe the new symbol. The chart then reloads the first 300
     * bars for the new symbol at the same scale.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentSymbolChanged(CurrentSymbolEvent event) {
        unsubKline(mCurrentScale);
        mSymbol = ConfigUtil.getInstance().getCurrentSymbol();
        mTradeDurationState.setText(null);
        mTradeSymbolNameHidden.setText(mSymbol.getDisplayName());
        if (mSymbol != null && mKlineChartView != null) {
            mAllKLineDatas = new ArrayList<>();
            mKlineChartView.justShowLoading();
            mAllKLineDatas.clear();
            mKlineChartView.resetLoadMoreEnd();
            requestKLineData(mCurrentScale, 0, 300);
        }
        refreshBottomTradeLayout();
    }

    /**
     * Ignores picking the current scale. Otherwise the old scale is unsubscribed while
     * mCurrentScale still names it, the new scale is stored and highlighted, and bars are cleared
     * so the response takes the first-load path. mAllKLineDatas must be non-null here.
     */
    private void changeScale(KLineScaleEntity scaleEntity) {
        if (!mCurrentScale.equals(scaleEntity.getValue())) {
            unsubKline(mCurrentScale);
            mCurrentScale = scaleEntity.getValue();
            mScaleAdapter.setSelectedValue(mCurrentScale);
            refreshBackScaleUI();
            ConfigUtil.getInstance().setCurrentKLineScale(scaleEntity);
            mKlineChartView.justShowLoading();
            mAllKLineDatas.clear();
            mKlineChartView.resetLoadMoreEnd();
            requestKLineData(scaleEntity.getValue(), 0, 300);
        }
    }

    /**
     * Every call fires both the HTTP history request and a websocket "req". The HTTP request goes
     * out even when the scale is empty; the websocket one does not. Line mode asks the socket for
     * "1min". First pages use 300 bars; paging passes an end index of from - 1, e.g. from 1000
     * asks for bars up to 999.
     */
    private void requestKLineData(String scale, long from, int pageSize) {
        loadKLineHistoryData(scale, from, pageSize);
        if (TextUtils.isEmpty(scale)) {
            return;
        }
        KLineReqParam kLineReqParam = new KLineReqParam();
        kLineReqParam.setChannel("market_kline");
        if (scale.equals("line")) {
            kLineReqParam.setScale("1min");
        } else {
            kLineReqParam.setScale(scale);
        }
        kLineReqParam.setSymbol(mSymbol.getSymbol());
        kLineReqParam.setPageSize(300);
        kLineReqParam.setGroup(UserUtil.getInstance().getActiveAccount() == null ? DefaultTradeGroup.get() : ActiveTradeGroup.get());
        kLineReqParam.setEnv(UserUtil.getInstance().getActiveAccount() == null ? DefaultTradeEnv.get() : ActiveTradeEnv.get());
        if (from != 0) {
            kLineReqParam.setPageSize(pageSize);
            kLineReqParam.setEndIdx(from - 1);
        }
        WsManagerHelper.getInstance().sendMessage(new WsOtherCmdEntity("req",
                "market_kline", kLineReqParam));
    }

    /**
     * Posts the history request with startIdx = from (0 for a first page) and hands the returned
     * list, possibly null, to onReqKLineData. onEnd hides the skeleton whether the call succeeded
     * or failed.
     */
    private void loadKLineHistoryData(String scale, long from, int pageSize) {
        BaseRequest request = EasyHttp.post(this);
        KLineHistoryApi api = new KLineHistoryApi();
        api.setStartIdx(from);
        api.setEnv(UserUtil.getInstance().getActiveAccount() == null ? DefaultTradeEnv.get() : ActiveTradeEnv.get());
        api.setGroup(UserUtil.getInstance().getActiveAccount() == null ? DefaultTradeGroup.get() : ActiveTradeGroup.get());
        api.setScale(scale);
        api.setPageSize(pageSize);
        api.setSymbol(mSymbol.getSymbol());
        ((PostRequest) request.api(api))
                .request(new HttpCallback<HttpData<List<KLineRespEntity>>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<List<KLineRespEntity>> result) {
                        LogUtils.i(GsonFactory.getSingletonGson().toJson(result));
                        SentryLogcatAdapter.e("onSucceed", "EasyHttp onSucceed: " + (result.getData() == null ? 0 : result.getData().size()));
                        KLineFragment.this.onReqKLineData(result.getData());
                    }

                    @Override
                    public void onEnd(Call call) {
                        hideSkeleton();
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Chart type codes 1, 2 and 3 select candle, mountain and close-line drawing; any other code
     * leaves the chart's current type in place.
     */
    private void setKlineType() {
        switch (IndicatorUtil.getInstance().getChartType()) {
            case 1:
                mKlineChartView.setKlineType("CANDLE_TYPE");
                return;
            case 2:
                mKlineChartView.setKlineType("MOUNTAIN_TYPE");
                return;
            case 3:
                mKlineChartView.setKlineType("CLOSE_LINE_TYPE");
        }
    }

    /**
     * Only MA, BOLL, BBI and EMA set a main drawing; any other stored name leaves the previous
     * main drawing unchanged.
     */
    private void setKlineMainType() {
        switch (IndicatorUtil.getInstance().getMainIndicator()) {
            case "MA":
                mKlineChartView.changeMainDrawType(Status.MA);
                break;
            case "BOLL":
                mKlineChartView.changeMainDrawType(Status.BOLL);
                break;
            case "BBI":
                mKlineChartView.changeMainDrawType(Status.BBI);
                break;
            case "EMA":
                mKlineChartView.changeMainDrawType(Status.EMA);
                break;
        }
    }

    /**
     * The sell-layer setting feeds setShowBidLine and the buy setting feeds setShowAskLine; the
     * mid setting drives the mid line.
     */
    private void setPriceType() {
        boolean isDisplayBid = IndicatorUtil.getInstance().isPriceDisplayBuy();
        boolean isDisplayAsk = IndicatorUtil.getInstance().isPriceDisplaySellLayer();
        boolean isDisplayMid = IndicatorUtil.getInstance().isPriceDisplayMid();
        mKlineChartView.setShowBidLine(isDisplayAsk);
        mKlineChartView.setShowAskLine(isDisplayBid);
        mKlineChartView.setShowMidLine(isDisplayMid);
    }

    /**
     * Maps the stored child indicator to the chart's child drawing index 0 to 7; an unrecognised
     * name leaves the current child drawing in place.
     */
    private void setChildType() {
        switch (IndicatorUtil.getInstance().getChildrenIndicator()) {
            case "KDJ":
                mKlineChartView.setChildDraw(1);
                break;
            case "WR":
                mKlineChartView.setChildDraw(3);
                break;
            case "MACD":
                mKlineChartView.setChildDraw(0);
                break;
            case "RSI":
                mKlineChartView.setChildDraw(2);
                break;
            case "CCI":
                mKlineChartView.setChildDraw(4);
                break;
            case "ATR":
                mKlineChartView.setChildDraw(5);
                break;
            case "DMA":
                mKlineChartView.setChildDraw(6);
                break;
            case "MI":
                mKlineChartView.setChildDraw(7);
                break;
        }
    }

    /**
     * Opens a two-item list above the trade-mode row, preselecting the entry whose text equals the
     * current label, or none (-1). Choosing index 1 stores one-click mode and resets the lot
     * counter to 1; either choice hides the lot row and updates the label. The arrow flips while
     * the popup is shown.
     */
    private void showKlineTradePopup() {
        if (mKlineOneclickLayout == null) {
            return;
        }
        String[] listItems = {getString(R.string.standard), getString(R.string.one_click)};
        String currentMode = mKlineTradeModeView.getText().toString();
        int selectedIndex = -1;
        for (int i = 0; i < listItems.length; i++) {
            if (listItems[i].equals(currentMode)) {
                selectedIndex = i;
                break;
            }
        }
        XPopup.Builder builder = new XPopup.Builder(getContext());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.atView = mKlineOneclickLayout;
        popupInfo.popupWidth = mKlineOneclickLayout.getMeasuredWidth();
        popupInfo.isDismissOnBackPressed = Boolean.TRUE;
        popupInfo.hasShadowBg = Boolean.FALSE;
        popupInfo.popupPosition = PopupPosition.Top;
        popupInfo.xPopupCallback = new SimpleCallback() {
            @Override
            public void onShow(BasePopupView popupView) {
                mKlineTradeModeViewArrow.setImageResource(R.mipmap.arrow_up);
            }

            @Override
            public void onDismiss(BasePopupView popupView) {
                mKlineTradeModeViewArrow.setImageResource(R.mipmap.arrow_down);
            }
        };
        builder.asAttachList(listItems, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        ConfigUtil.getInstance().setKLineOneClickTrade(position == 1);
                        mKlineHandLayout.setVisibility(View.GONE);
                        if (position == 1 && mKlineHandCounter != null) {
                            mKlineHandCounter.setDisplayValue(BigDecimal.ONE);
                        }
                        mKlineTradeModeView.setText(text);
                    }
                }, R.layout.cpt_popup_kline_trade_mode, R.layout.cpt_item_kline_trade_mode, Gravity.CENTER, selectedIndex)
                .show();
    }

    /**
     * Opens the hourly scale list full-width below the scale row; a pick goes through changeScale,
     * and closing restores the down arrow.
     */
    private void showKlineScalePopup() {
        mKlineScaleMoreIc.setImageResource(R.mipmap.arrow_up_line_s);
        XPopup.Builder builder = new XPopup.Builder(getContext());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.atView = findViewById(R.id.scale_layout);
        popupInfo.popupWidth = ScreenUtils.getScreenWidth();
        popupInfo.isDismissOnBackPressed = Boolean.TRUE;
        popupInfo.hasShadowBg = Boolean.FALSE;
        popupInfo.popupPosition = PopupPosition.Bottom;
        KLineScalePopup popup = new KLineScalePopup(getContext(), mCurrentScale, ConfigUtil.getInstance().getHourlyKLineScales(), new KLineScalePopup.OnScaleSelectedListener() {
            @Override
            public void onScaleSelected(KLineScaleEntity scale) {
                changeScale(scale);
            }

            @Override
            public void onDismiss() {
                mKlineScaleMoreIc.setImageResource(R.mipmap.arrow_down_line_s);
            }
        });
        popup.popupInfo = builder.popupInfo;
        popup.show();
    }

    /**
     * Each branch records the click and returns; the indicator-settings branch has no return and
     * is recorded by the final call instead.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view == mPanelHoldTab) {
            switchPanelPage(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else if (view == mPanelOrderTab) {
            switchPanelPage(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else if (view == mPanelActionBtn) {
            if (!AppConfig.isIsAllCloseAllCancelEnable()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Page 1 cancels every pending order for the symbol; any other page closes every
            // position for it.
            if (mPanelPageIndex == 1) {
                if (mOrderPanelFragment != null) {
                    mOrderPanelFragment.cancelAllCurrentSymbol();
                }
            } else {
                if (mHoldPanelFragment != null) {
                    mHoldPanelFragment.closeAllCurrentSymbol();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else if (view == mKlineOneclickLayout) {
            showKlineTradePopup();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else if (view == mKlineScaleMoreLl) {
            showKlineScalePopup();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else if (view == mKlineFullscreen) {
            if (AppConfig.isTadingViewEnable()) {
                KLineFullScreenTradingViewActivity.start(getContext(), mSymbol);
            } else {
                KLineFullScreenActivity.start(getContext(), mSymbol);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }else if (view == mSettingView) {
            // Nulling first means the list is always rebuilt, so the checked flags match the
            // current colour setting.
            mKLineColorOptions = null;
            if (mKLineColorOptions == null || mKLineColorOptions.isEmpty()) {
                mKLineColorOptions = new ArrayList<>();
                mKLineColorOptions.add(new CommonBottomSheetItemEntity(getString(R.string.green_up_red_down), UpDownColorUtil.isGreenColorRose(getContext()), 2));
                mKLineColorOptions.add(new CommonBottomSheetItemEntity(getString(R.string.green_down_red_up), !UpDownColorUtil.isGreenColorRose(getContext()), 1));
            }
            CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(getContext());
            builder.adapter.setData(mKLineColorOptions);
            builder.listener = new CommonBottomSheetDialog.OnListener() {
                @Override
                public void onSelected(BaseDialog dialog, int position, CommonBottomSheetItemEntity entity) {
                    // Values are 2 for green-up and 1 for green-down. The setting is written only
                    // when the pick differs from the current one: with green-up active, picking 1
                    // stores false and picking 2 changes nothing.
                    int selectValue = (Integer) entity.getValue();
                    if (UpDownColorUtil.isGreenColorRose(getContext())) {
                        if (selectValue == 1) {
                            ConfigUtil.getInstance().setGreenRoseColor(false);
                        }
                    } else if (selectValue == 2) {
                        ConfigUtil.getInstance().setGreenRoseColor(true);
                    }
                }
            };
            builder.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else if (view == mKlineSetting) {
            // The indicator dialog is shown through the child fragment manager, tying its lifetime
            // to this fragment.
            new SelectedIndicatorDialog().show(getChildFragmentManager(), "SelectedIndicatorDialog1");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Re-syncs the trade layouts, the trade-mode label and the indicator strip with stored
     * settings each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshBottomTradeLayout();
        mKlineTradeModeView.setText(getString(ConfigUtil.getInstance().isKLineOneClickTrade() ? R.string.one_click : R.string.standard));
        if (mIndicatorContainer != null) {
            initIndicator();
        }
    }

    /**
     * Called when the host's layout changes; reposts the chart resize, dropping any resize still
     * pending.
     */
    public void onHostLayoutChanged() {
        if (!isAdded() || mChartCoordinator == null) {
            return;
        }
        mChartCoordinator.removeCallbacks(mUpdateCollapsibleChartHeight);
        mChartCoordinator.post(mUpdateCollapsibleChartHeight);
    }

    /**
     * Sets left, top and right padding of the chart layout to 0 and the bottom to the given value.
     */
    public void updateBottomPadding(int bottomPadding) {
        if (mKlineLayout != null) {
            mKlineLayout.setPadding(0, 0, 0, bottomPadding);
        }
    }

    /**
     * Pending resize and padding Runnables are removed before the view goes away so none runs
     * against a destroyed view; EventBus is unregistered here to match initView.
     */
    @Override
    public void onDestroyView() {
        if (mChartCoordinator != null) {
            mChartCoordinator.removeCallbacks(mUpdateCollapsibleChartHeight);
        }
        if (mKlineLayout != null) {
            mKlineLayout.removeCallbacks(mSyncPanelScrollPadding);
        }
        if (mKlineAppBar != null) {
            mKlineAppBar.removeCallbacks(mSyncPanelScrollPadding);
        }
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        clearTimer();
    }

    /**
     * Only the first resume triggers the full load; later resumes rely on the host calling
     * onParentActivityResume.
     */
    @Override
    public void onFragmentResume(boolean first) {
        super.onFragmentResume(first);
        if (first) {
            onParentActivityResume();
        }
    }

    public boolean isQuickTradeMode() {
        return ConfigUtil.getInstance().isKLineOneClickTrade();
    }

    /**
     * Stores the one-click flag and updates the label; both trade layouts stay hidden whichever
     * mode is chosen.
     */
    public void setQuickTradeMode(boolean oneClick) {
        ConfigUtil.getInstance().setKLineOneClickTrade(oneClick);
        if (mKlineTradeModeView != null) {
            mKlineTradeModeView.setText(getString(oneClick ? R.string.one_click : R.string.standard));
        }
        if (mKlineHandLayout != null) {
            mKlineHandLayout.setVisibility(View.GONE);
        }
        if (mKlineOneclickLayout != null) {
            mKlineOneclickLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the given lot value in the counter; a null value is ignored.
     */
    public void syncQuickTradeLots(BigDecimal lots) {
        if (mKlineHandCounter != null && lots != null) {
            mKlineHandCounter.setDisplayValue(lots);
        }
    }

    /**
     * Sends unauthenticated users to login, waits with a toast while the symbol is not yet in
     * config, and otherwise submits only when the counter holds a lot value greater than zero;
     * zero or null asks for an amount instead.
     */
    public void openQuick(int type) {
        if (!UserUtil.getInstance().isLoggedIn()) {
            LoginActivity.start(getAttachActivity() != null ? getAttachActivity() : getContext());
            return;
        }
        if (getCurrentAccountTradeSymbol() == null) {
            toast(R.string.common_loading);
            return;
        }
        if (mKlineHandCounter != null && mKlineHandCounter.getValue() != null && mKlineHandCounter.getValue().compareTo(BigDecimal.ZERO) > 0) {
            doSubmitOrder(type);
            return;
        }
        toast(R.string.input_hand_amount);
    }

    /**
     * Hands a hold list to the hold panel for display.
     */
    public void applyRemoteHoldList(List<HoldEntity> holds) {
        if (mHoldPanelFragment != null) {
            mHoldPanelFragment.applyRemoteHoldList(holds);
        }
    }

    public void applyRemoteOrderList(List<OrderEntity> orders) {
        if (mOrderPanelFragment != null) {
            mOrderPanelFragment.applyRemoteOrderList(orders);
        }
    }

    /**
     * Re-applies indicator parameters to the adapter and chart, then rebuilds the strip so new
     * aliases and selections show.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveIndicatorChanged(SaveIndicatorEvent event) {
        if (mKlineChartView != null) {
            initKlineParms();
        }
        if (mIndicatorContainer != null) {
            initIndicator();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChartTypeChanged(ChartTypeEvent event) {
        if (mKlineChartView != null) {
            setKlineType();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpDownColorChanged(UpDownColorEvent event) {
        if (mKlineChartView != null) {
            mKlineChartView.changeUpDownColor();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceDisplayChanged(PriceDisplayEvent event) {
        if (mKlineChartView != null) {
            setPriceType();
        }
    }

    /**
     * Lets both panel fragments re-filter their lists, which is needed after the current symbol
     * changes.
     */
    public void notifyPanelSymbolChanged() {
        if (mHoldPanelFragment != null) {
            mHoldPanelFragment.bindFilteredList();
        }
        if (mOrderPanelFragment != null) {
            mOrderPanelFragment.bindFilteredList();
        }
    }

    /**
     * Shows the symbol name only for the capture so it appears in the image, then hides it again;
     * the bitmap is taken from the whole chart layout.
     */
    public Bitmap getKLineShareBitmap() {
        mTradeSymbolNameHidden.setVisibility(View.VISIBLE);
        Bitmap bitmap = ImageUtils.view2Bitmap(mKlineLayout);
        mTradeSymbolNameHidden.setVisibility(View.GONE);
        return bitmap;
    }
}
