/*
 * Shows a candlestick chart for one symbol by loading a local charting page into a WebView and
 * serving it data through the ApplicationBridge JavaScript interface. History requests from the
 * page are fetched backwards over HTTP in pages of 300 bars until the requested count is met, then
 * handed back to the page. The first batch also starts a websocket subscription, whose live bars
 * are pushed to the page and merged into mAllKLineDatas. A 400 ms timer refreshes the header from
 * the cached ticker and nudges the last bar's close. Scale picks from the grid, the popup and the
 * chart all go through changeScale. onParentActivityResume and onParentActivityPause start and
 * stop this work.
 */
package com.obvitec.cpt.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.jalvitra.klinechart.utils.UpDownColorUtil;
import com.hjq.base.BaseDialog;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.entity.KLineScaleEntity;
import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.event.CurrentSymbolEvent;
import com.obvitec.cpt.event.UpDownColorEvent;
import com.obvitec.cpt.http.cptapi.ConfigStringReader;
import com.obvitec.cpt.http.cptapi.ConfigTextReader;
import com.obvitec.cpt.http.cptapi.KLineHistoryApi;
import com.obvitec.cpt.http.cptapi.TradingPairDetailApi;
import com.obvitec.cpt.http.cptapi.UserStringReader;
import com.obvitec.cpt.http.cptapi.UserTextReader;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.activity.ConfigStringAccessor;
import com.obvitec.cpt.ui.activity.KLineFullScreenTradingViewActivity;
import com.obvitec.cpt.ui.activity.KLineTabsActivity;
import com.obvitec.cpt.ui.activity.PrimaryConfigValue;
import com.obvitec.cpt.ui.activity.SecondaryConfigValue;
import com.obvitec.cpt.ui.activity.UserAccountCreateValue;
import com.obvitec.cpt.ui.activity.UserAccountHolder;
import com.obvitec.cpt.ui.activity.UserAccountNameAccessor;
import com.obvitec.cpt.ui.activity.UserCreateValue;
import com.obvitec.cpt.ui.activity.UserLevelValue;
import com.obvitec.cpt.ui.activity.UserSecondaryValue;
import com.obvitec.cpt.ui.adapter.KLineScaleAdapter;
import com.obvitec.cpt.ui.popup.CommonBottomSheetDialog;
import com.obvitec.cpt.ui.popup.KLineScalePopup;
import com.obvitec.cpt.util.BigDecimalUtils;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.wsmanager.WsManagerHelper;
import com.obvitec.cpt.wsmanager.entity.KLineRespEntity;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;
import com.obvitec.cpt.wsmanager.entity.WsSubCmdEntity;
import com.obvitec.cpt.wsmanager.param.KLineSubParam;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *    desc   : TradingView K线图
 */
public class KLineTradingViewFragment extends AppFragment<KLineTabsActivity> implements WsManagerHelper.KLineDataListener, WsManagerHelper.WsStateListener {

    /**
     * Bundle key written by newInstance and read back in initView; both sides must use the same
     * key.
     */
    private static final String INTENT_KEY_SYMBOL = "symbol";
    /**
     * 当前选定的交易对
     */
    private SymbolEntity mSymbol;
    /**
     * K线刻度
     */
    private String mCurrentScale = ConfigUtil.getInstance().getCurrentKLineScale().getValue();

    /**
     * K线图区域
     */
    private LinearLayout mKlineLayout;
    /**
     * Kept hidden and made visible only while getKLineShareBitmap captures the layout, so the
     * shared image carries the symbol name.
     */
    private DrawableTextView mTradeSymbolNameHidden;
    private TextView mTradeCurrentPrice;
    private TextView mTradeCurrentUpsdowns;
    private TextView mTradeHighestPrice;
    private TextView mTradeLowestPrice;
    private TextView mTradeOpenPrice;
    private TextView mTradeClosePrice;
    private TextView mTradeDurationState;
    private TextView mTradeDurationValue;

    /**
     * K线刻度
     */
    private LinearLayout mScaleLayout;

    private RecyclerView mKlineScaleRecycler;
    private LinearLayout mKlineScaleMoreLl;
    private TextView mKlineScaleMore;
    private ImageView mKlineScaleMoreIc;
    private ImageView mKlineFullscreen;
    private ImageView mSettingView;
    private WebView mKlineWebView;


    /**
     * Built lazily on the first settings click and reused afterwards. Each entry's value is 2 for
     * green-up and 1 for green-down.
     */
    private List<CommonBottomSheetItemEntity> mKLineColorOptions;

    private KLineScaleAdapter mScaleAdapter;

    /**
     * Drives the 400 ms ticker poll. autoRefreshListData and clearTimer set it to a new timer or
     * to null, so at most one timer is held at a time.
     */
    private Timer mRefreshTimer;


    /**
     * Bars known to the fragment, oldest first, for the current symbol and scale. When it is
     * empty, no websocket subscription has been sent yet, and the next history result will send
     * one.
     */
    private List<KLineRespEntity> mAllKLineDatas;

    //tradingview的回调
    private int mApplyCount;
    /**
     * mStartIdx, mEndIdx and mApplyCount store the chart's last history request. They are echoed
     * back unchanged in handleKLineHistoryData and handleKLineHistoryDataError so the page can
     * match the reply to its request.
     */
    private long mEndIdx;
    private long mStartIdx;
    /**
     * Pages gathered for the chart's current history request, oldest first. Each new page is
     * prepended, and getKLineHistoryData resets the list.
     */
    private List<KLineRespEntity> mRequestKLineDatas;

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_kline_tradingview;
    }

    @Override
    public void initData() {
        // Created here so onReqKLineData can use it even if the chart never called
        // getKLineHistoryData. requestDetailInfo returns at once if mSymbol is not yet set.
        mRequestKLineDatas = new ArrayList<>();
        requestDetailInfo();
    }

    /**
     * The symbol travels as a Parcelable argument, so it is restored with the fragment; initView
     * reads it back under the same key.
     */
    public static KLineTradingViewFragment newInstance(SymbolEntity symbolEntity) {
        Bundle bundle = new Bundle();
        KLineTradingViewFragment fragment = new KLineTradingViewFragment();
        bundle.putParcelable(INTENT_KEY_SYMBOL, symbolEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroyView, which keeps the registration tied to
        // the view's lifetime.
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
        mKlineWebView = findViewById(R.id.kline_chart_view);

        // Must come before initKLineChartView, because the chart URL and the scale grid use
        // mSymbol.
        mSymbol = getArguments().getParcelable(INTENT_KEY_SYMBOL);

        mTradeSymbolNameHidden.setText(mSymbol.getDisplayName());

        initKLineChartView();
        setOnClickListener(mSettingView, mKlineScaleMoreLl, mKlineFullscreen);
    }

    /**
     * Fetches trading-pair details and shows whether the symbol is tradable right now. Types 1 and
     * 2 take their account, env, platform and group from the active account, or from config values
     * when there is none. Types 3 and 4 use the stock account or the default stock environment
     * instead. Any other type sends empty strings for all four.
     */
    private void requestDetailInfo() {
        if (mSymbol == null)
            return;
        String accountId = "";
        String env = "";
        String platform = "";
        String group = "";
        if (mSymbol.getType() == 1
                || mSymbol.getType() == 2) {
            accountId = UserUtil.getInstance().getActiveAccount() != null ? UserAccountNameAccessor.getAccountName() : "";
            env = UserUtil.getInstance().getActiveAccount() == null ?
                    ConfigStringReader.read() : UserCreateValue.getUserCreateValue();
            platform = UserUtil.getInstance().getActiveAccount() == null ?
                    SecondaryConfigValue.getSecondaryConfigValue() : UserSecondaryValue.getUserSecondaryValue();
            group = UserUtil.getInstance().getActiveAccount() == null ?
                    PrimaryConfigValue.getPrimaryConfigValue() : UserLevelValue.getUserLevelValue();
        } else if (mSymbol.getType() == 3
                || mSymbol.getType() == 4) {
            accountId = UserUtil.getInstance().getStockAccount() != null ? UserAccountHolder.getUserAccount() : "";
            env = UserUtil.getInstance().getStockAccount() == null ?
                    ConfigStringAccessor.getConfigString() : UserAccountCreateValue.getUserAccountCreateValue();
            platform = String.valueOf(UserUtil.getInstance().getStockAccount() == null ? ConfigUtil.getInstance().getDefaultTradeStockEnv().getPlatform() : UserUtil.getInstance().getStockAccount().getPlatform());
            group = String.valueOf(UserUtil.getInstance().getStockAccount() == null ? ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup() : UserUtil.getInstance().getStockAccount().getGroupName());
        }
        // The locals above are reassigned, so they are not effectively final; these copies let the
        // anonymous callback capture them.
        String finalAccountId = accountId;
        String finalEnv = env;
        String finalPlatform = platform;
        String finalGroup = group;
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
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<SymbolDetailEntity> data) {
                        if (data != null && data.getData() != null) {
                            // The detail is cached under the same account, symbol, env, platform
                            // and group that were sent in the request. Failures and empty
                            // responses leave the state label as it was.
                            ConfigUtil.getInstance().cacheSymbolDetail(data.getData(), finalAccountId, mSymbol.getSymbol(), finalEnv, finalPlatform, finalGroup);
                            mTradeDurationState.setText(data.getData().isTradableNow() ? R.string.trading : R.string.sleeping);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    /**
     * Sets up the scale grid and the chart WebView. The page URL carries theme, up-colour, scale,
     * symbol, language and device time-zone ID as query parameters. Once the page has loaded,
     * JavaScript is injected so that interval changes made inside the chart call back into
     * onIntervalChanged.
     */
    public void initKLineChartView() {
        mScaleAdapter = new KLineScaleAdapter(ConfigUtil.getInstance().getBasicKLineScales());
        mScaleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KLineScaleEntity klineScaleDTO = mScaleAdapter.getItem(position);
                changeScale(klineScaleDTO);
            }
        });
        // The span count equals the number of basic scales, so all of them sit in a single row.
        mKlineScaleRecycler.setLayoutManager(new GridLayoutManager(getContext(), ConfigUtil.getInstance().getBasicKLineScales().size()));
        mKlineScaleRecycler.setAdapter(mScaleAdapter);

        // JavaScript is needed both for the chart and for the bridge. File access from file URLs
        // lets the asset page load its sibling asset files.
        mKlineWebView.getSettings().setJavaScriptEnabled(true);
        mKlineWebView.setDrawingCacheEnabled(true);
        mKlineWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        mKlineWebView.getSettings().setDomStorageEnabled(true);
        mKlineWebView.getSettings().setAllowContentAccess(true);
        // A fixed 100 percent text zoom keeps system font scaling from resizing the chart's text.
        mKlineWebView.getSettings().setTextZoom(100);

        String url = "file:///android_asset/charting_library/index.html"
                + "?theme=" + (ConfigUtil.isNightMode(getAttachActivity()) ? "dark" : "light")
                + "&isUpGreen=" + (UpDownColorUtil.isGreenColorRose(getContext()) ? 1 : 0)
                + "&scale=" + mCurrentScale
                + "&symbol=" + mSymbol.getSymbol()
                + "&lang=" + (ConfigUtil.getInstance().isChinese(getAttachActivity()) ? "zh" : "en")
                + "&timezone=" + TimeZone.getDefault().getID();

        // Exposes this fragment to the page as ApplicationBridge. Only methods marked
        // @JavascriptInterface are callable, and they run on a WebView background thread, not the
        // main thread.
        mKlineWebView.addJavascriptInterface(this, "ApplicationBridge");
        mKlineWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String loadedUrl) {
                super.onPageFinished(view, loadedUrl);
                // The hook is attached only for the initial chart URL, so any other page that
                // finishes loading is ignored.
                if (!loadedUrl.equals(url))
                    return;
                String javascript = "tvWidget.onChartReady(function() { " +
                        "tvWidget.chart().onIntervalChanged().subscribe(null, function(interval) { " +
                        "ApplicationBridge.onIntervalChanged(interval);" +
                        "});" +
                        "});";
                mKlineWebView.evaluateJavascript(javascript, null);
            }
        });
        // This static switch turns on remote debugging for every WebView in the process, not just
        // this one.
        WebView.setWebContentsDebuggingEnabled(true);
        JSHookAop.loadUrl(mKlineWebView, url);
        mKlineWebView.loadUrl(url);
    }

    /**
     * 额外的刻度菜单更多
     */
    private void showKlineScalePopup() {
        // The arrow points up while the popup is open, and the popup's onDismiss points it back
        // down.
        mKlineScaleMoreIc.setImageResource(R.mipmap.arrow_up_line_s);
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.popupInfo.atView = findViewById(R.id.scale_layout);
        PopupInfo popupInfo = builder.popupInfo;
        // The popup spans the full screen width and drops below the scale bar. It uses the hourly
        // scales and marks the current one as selected.
        popupInfo.popupWidth = ScreenUtils.getScreenWidth();
        popupInfo.isDismissOnBackPressed = Boolean.TRUE;
        popupInfo.hasShadowBg = Boolean.FALSE;
        popupInfo.popupPosition = PopupPosition.Bottom;
        BasePopupView popupView = new KLineScalePopup(getContext(), mCurrentScale, ConfigUtil.getInstance().getHourlyKLineScales(), new KLineScalePopup.OnScaleSelectedListener() {
            @Override
            public void onScaleSelected(KLineScaleEntity klineScale) {
                changeScale(klineScale);
            }

            @Override
            public void onDismiss() {
                mKlineScaleMoreIc.setImageResource(R.mipmap.arrow_down_line_s);
            }
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == mKlineScaleMoreLl) {
            showKlineScalePopup();
        } else if (v == mKlineFullscreen) {
            KLineFullScreenTradingViewActivity.start(getContext(), mSymbol);
        } else if (v == mSettingView) {
            // Each option's selected flag reflects the colour setting at the moment the list is
            // first built.
            if (mKLineColorOptions == null || mKLineColorOptions.isEmpty()) {
                mKLineColorOptions = new ArrayList<>();
                mKLineColorOptions.add(new CommonBottomSheetItemEntity(getString(R.string.green_up_red_down), UpDownColorUtil.isGreenColorRose(getContext()), 2));
                mKLineColorOptions.add(new CommonBottomSheetItemEntity(getString(R.string.green_down_red_up), !UpDownColorUtil.isGreenColorRose(getContext()), 1));
            }
            CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(getContext());
            builder.adapter.setData(mKLineColorOptions);
            builder.listener = new CommonBottomSheetDialog.OnListener() {
                @Override
                public void onSelected(BaseDialog dialog, int position, CommonBottomSheetItemEntity t) {
                    // Config is written only when the chosen option differs from the current
                    // setting, so picking the option already in use does nothing.
                    int value = (int) t.getValue();
                    if (UpDownColorUtil.isGreenColorRose(getContext()) && value == 1) {
                        //设置为红涨绿跌
                        ConfigUtil.getInstance().setGreenRoseColor(false);
                    } else if (!UpDownColorUtil.isGreenColorRose(getContext()) && value == 2) {
                        //设置为绿涨红跌
                        ConfigUtil.getInstance().setGreenRoseColor(true);
                    }
                }
            };
            builder.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Polls the cached ticker every 400 ms on a Timer thread, starting right away, and posts each
     * result to the UI thread. There it updates the header, redraws the bid and ask lines and,
     * when the ticker falls inside the latest bar's period, sets that bar's close to the bid and
     * pushes it through onSubKLineData. Any previous timer is cancelled first, so repeated calls
     * never stack timers.
     */
    private void autoRefreshListData() {
        clearTimer();
        if (mSymbol == null || mTradeCurrentPrice == null || mTradeCurrentUpsdowns == null)
            return;
        mRefreshTimer = new Timer();
        mRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Rechecked on every tick because mSymbol can be replaced while the timer is
                // running.
                if (mSymbol == null || mTradeCurrentPrice == null || mTradeCurrentUpsdowns == null)
                    return;

                TickerEntity ticker = QuotesCacheUtil.getInstance().getLatestTicker(mSymbol.getSymbol());
                if (ticker != null) {
                    getAttachActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshTopData(ticker);
                            mKlineWebView.evaluateJavascript(
                                    "javascript:updateBidAskLines(" + toJsNumber(ticker.getBid()) + "," + toJsNumber(ticker.getAsk()) + ")", null);

                            try {
                                if (mAllKLineDatas != null && mAllKLineDatas.size() > 0) {
                                    KLineRespEntity kLineEntity = mAllKLineDatas.get(mAllKLineDatas.size() - 1);
                                    // The timestamp is parsed as milliseconds and compared with
                                    // the ticker's time in seconds multiplied by 1000. A parse
                                    // failure lands in the catch below, and that tick's bar update
                                    // is skipped.
                                    long timestamp = Long.parseLong(kLineEntity.getTimestamp());
                                    String scale = mCurrentScale;

                                    //最后一条数据是否已经过期，过期不更新数据了
                                    long scaleTimestamp = 0;
                                    // Maps the scale to its period in milliseconds; "line" is
                                    // treated like "1min". An unknown scale leaves the period at
                                    // 0, which makes the window below empty, so no bar update
                                    // happens.
                                    switch (scale) {
                                        case "line":
                                        case "1min":
                                            scaleTimestamp = 60 * 1000;
                                            break;
                                        case "5min":
                                            scaleTimestamp = 5 * 60 * 1000;
                                            break;
                                        case "15min":
                                            scaleTimestamp = 15 * 60 * 1000;
                                            break;
                                        case "30min":
                                            scaleTimestamp = 30 * 60 * 1000;
                                            break;
                                        case "60min":
                                            scaleTimestamp = 60 * 60 * 1000;
                                            break;
                                        case "4h":
                                            scaleTimestamp = 4 * 60 * 60 * 1000;
                                            break;
                                        case "1day":
                                            scaleTimestamp = 24 * 60 * 60 * 1000;
                                            break;
                                        case "1week":
                                            scaleTimestamp = 7 * 24 * 60 * 60 * 1000;
                                            break;
                                        case "1month":
                                            // The long literal is needed here: 30 days is
                                            // 2,592,000,000 ms, above the int maximum of
                                            // 2,147,483,647. One week, 604,800,000 ms, still fits
                                            // in int arithmetic.
                                            scaleTimestamp = 30L * 24 * 60 * 60 * 1000;
                                            break;
                                    }
                                    // Updates the bar only when the ticker time is strictly inside
                                    // the bar's period. For example, a 5min bar at 600,000 ms
                                    // covers 600,000 to 900,000, so a ticker at 700 s (700,000 ms)
                                    // updates it. A ticker at exactly 600 s or 900 s does not.
                                    if (ticker.getTime() * 1000l > timestamp && ticker.getTime() * 1000l < (timestamp + scaleTimestamp)) {
                                        //同一个k线刻度
                                        kLineEntity.setClose(ticker.getBid());
                                        onSubKLineData(kLineEntity);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }, 0, 400);//0.4秒刷新一次
    }

    private void clearTimer() {
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
    }

    /**
     * Turns a value into a JavaScript number literal. Text that BigDecimal cannot parse becomes
     * "null", and toPlainString avoids exponent notation, so "1E+3" becomes "1000".
     */
    private static String toJsNumber(Object value) {
        if (value == null)
            return "null";
        try {
            return new BigDecimal(String.valueOf(value)).toPlainString();
        } catch (NumberFormatException e) {
            return "null";
        }
    }

    /**
     * Gson writes the value as a quoted, escaped string literal, so symbol and scale text can be
     * placed safely inside script calls.
     */
    private static String toJsString(String value) {
        return GsonFactory.getSingletonGson().toJson(value);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Stops the ticker poll so it no longer posts UI updates after the view is gone.
        clearTimer();
    }

    @Override
    public void onFragmentResume(boolean first) {
        super.onFragmentResume(first);
        // Only the first resume calls onParentActivityResume from here.
        if (first) {
            onParentActivityResume();
        }
    }

    /**
     * Restarts the live pipeline. It refreshes the detail info, re-reads the scale from config,
     * registers both websocket listeners and restarts the ticker poll. It then empties
     * mAllKLineDatas, so the next history result resubscribes.
     */
    public void onParentActivityResume() {
        requestDetailInfo();
        mCurrentScale = ConfigUtil.getInstance().getCurrentKLineScale().getValue();
        refreshBackScaleUI();
        WsManagerHelper.getInstance().setWsStateListener(this);
        WsManagerHelper.getInstance().setKLineDataListener(this);
        autoRefreshListData();
        if (mSymbol != null && mScaleAdapter != null && mKlineWebView != null) {
            mAllKLineDatas = new ArrayList<>();
            mScaleAdapter.setSelectedValue(mCurrentScale);
        }
    }

    /**
     * Undoes onParentActivityResume: stops the timer, cancels the live subscription for the
     * current scale and detaches both listeners.
     */
    public void onParentActivityPause() {
        clearTimer();
        unsubKline(mCurrentScale);
        WsManagerHelper.getInstance().removeKLineDataListener();
        WsManagerHelper.getInstance().removeWsStateListener();
    }

    /**
     * Ignores null input and the scale already shown. The old scale is unsubscribed before
     * mCurrentScale changes, because unsubKline sends whatever scale it is given. Emptying
     * mAllKLineDatas makes the next history result subscribe to the new scale. The chart is then
     * reset and reloaded with the same symbol and the new scale.
     */
    private void changeScale(KLineScaleEntity klineScale) {
        if (klineScale == null || mCurrentScale.equals(klineScale.getValue()))
            return;
        unsubKline(mCurrentScale);
        mCurrentScale = klineScale.getValue();
        if (mAllKLineDatas == null)
            mAllKLineDatas = new ArrayList<>();
        else
            mAllKLineDatas.clear();
        mScaleAdapter.setSelectedValue(mCurrentScale);
        refreshBackScaleUI();
        // The choice is saved to config so that onParentActivityResume and the initial scale pick
        // it up later.
        ConfigUtil.getInstance().setCurrentKLineScale(klineScale);
        mKlineWebView.evaluateJavascript("javascript:resetKLineChart()", null);
        String javascript = "javascript:resetSymbol(" + toJsString(mSymbol.getSymbol()) + "," + toJsString(mCurrentScale) + ")";
        mKlineWebView.evaluateJavascript(javascript, null);

    }

    /**
     * Fills the header from a ticker. The change is bid minus the previous day's close, or bid
     * minus the day's open when no previous close is given. The colour follows that difference.
     * The percentage is rose times 100, rounded half-up to two places; for example, a rose of
     * 0.01234 shows as 1.23%. An empty rose shows as 0.00%.
     */
    private void refreshTopData(TickerEntity data) {
        mTradeCurrentPrice.setText(BigDecimalUtils.formatNumberString(data.getBid(), mSymbol.getDigits()));

        BigDecimal currentBigDecimal = new BigDecimal(data.getBid());
        if (!TextUtils.isEmpty(data.getPreDayClose())) {
            mTradeCurrentUpsdowns.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(
                    currentBigDecimal.subtract(new BigDecimal(data.getPreDayClose())).toPlainString()
            ));
            mTradeCurrentUpsdowns.setText(currentBigDecimal.subtract(new BigDecimal(data.getPreDayClose())).toPlainString()
                    + " (" + new BigDecimal(TextUtils.isEmpty(data.getRose()) ? "0" : data.getRose()).multiply(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP) + "%)");
        } else {
            mTradeCurrentUpsdowns.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(
                    currentBigDecimal.subtract(new BigDecimal(data.getDayOpen())).toPlainString()
            ));
            mTradeCurrentUpsdowns.setText(currentBigDecimal.subtract(new BigDecimal(data.getDayOpen())).toPlainString()
                    + "(" + new BigDecimal(TextUtils.isEmpty(data.getRose()) ? "0" : data.getRose()).multiply(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP) + "%)");
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        // The ticker time is in seconds and is shown in the device time zone. It is wrapped for
        // left-to-right display so the date stays in order in right-to-left layouts.
        String date = simpleDateFormat.format(new Date(data.getTime() * 1000L));
        mTradeDurationValue.setText(FormatUtil.wrapLtr(date));
        mTradeHighestPrice.setText(data.getHigh());
        mTradeLowestPrice.setText(data.getLow());
        mTradeOpenPrice.setText(data.getDayOpen());
        mTradeClosePrice.setText(data.getPreDayClose());
    }


    /**
     * The More label shows the current scale's name in normal colour when that scale is one of the
     * hourly scales offered in the popup. Otherwise it shows the "more" text in hint colour.
     */
    private void refreshBackScaleUI() {
        boolean beingSet = false;
        for (KLineScaleEntity klineScale : ConfigUtil.getInstance().getHourlyKLineScales()) {
            if (klineScale.getValue().equals(mCurrentScale)) {
                beingSet = true;
                mKlineScaleMore.setText(klineScale.getName());
                mKlineScaleMore.setTextColor(getResources().getColor(R.color.common_text_color));
                break;
            }
        }
        if (!beingSet) {
            mKlineScaleMore.setText(R.string.more);
            mKlineScaleMore.setTextColor(getResources().getColor(R.color.common_text_hint_color));
        }
    }


    /**
     * Loads history only when no bars are held yet, so a reconnect with data already present does
     * nothing here. The request asks for 300 bars with endIdx 0. Its result goes through
     * onReqKLineData using whatever start, end and count the chart last stored.
     */
    @Override
    public void onWsConnect() {
        if (mAllKLineDatas != null && !mAllKLineDatas.isEmpty())
            return;
        mAllKLineDatas = new ArrayList<>();
        mScaleAdapter.setSelectedValue(mCurrentScale);
        requestKLineData(mCurrentScale, 0l, 300);
    }

    @Override
    public void onWsDisconnect() {
    }

    private void requestKLineData(String scale, long endIdx, int pageSize) {
        loadKLineHistoryData(scale, endIdx, pageSize);
    }

    /**
     * Handles one history page. A null or empty page, or a page whose first bar's type does not
     * match the current scale, is reported to the page as an error with an empty list. The one
     * exception is "1min" data, which is accepted for the "line" scale.
     */
    @Override
    public void onReqKLineData(List<KLineRespEntity> kLineDatas) {
        if (kLineDatas == null || kLineDatas.isEmpty()
                || (!mCurrentScale.equals(kLineDatas.get(0).getType())
                && (!mCurrentScale.equals("line") || !kLineDatas.get(0).getType().equals("1min")))) {
            //加载失败
            List<KLineRespEntity> list = new ArrayList<>();
            String javascript = "javascript:handleKLineHistoryDataError("
                    + mStartIdx + "," + mEndIdx + "," + mApplyCount + "," + GsonFactory.getSingletonGson().toJson(list) + ")";
            mKlineWebView.evaluateJavascript(javascript, null);
            return;
        }
        // Sorts oldest first by idx and sets time to idx times 1000, which is the form the chart
        // receives.
        Collections.sort(kLineDatas, new Comparator<KLineRespEntity>() {
            @Override
            public int compare(KLineRespEntity o1, KLineRespEntity o2) {
                return Long.compare(o1.getIdx(), o2.getIdx());
            }
        });
        for (int i = 0; i < kLineDatas.size(); i++) {
            KLineRespEntity entity = kLineDatas.get(i);
            entity.setTime(entity.getIdx() * 1000l);
        }

        // The page size is counted before the duplicate bar is removed, so a full page of 300
        // still counts as full.
        int pageSize = kLineDatas.size();
        // If the page's newest bar has the same idx as the oldest bar already gathered, it is
        // dropped so the boundary bar is not added twice.
        if (!kLineDatas.isEmpty() && !mRequestKLineDatas.isEmpty() && kLineDatas.get(kLineDatas.size() - 1).getIdx() == mRequestKLineDatas.get(0).getIdx()) {
            kLineDatas.remove(kLineDatas.size() - 1);
        }

        mRequestKLineDatas.addAll(0, kLineDatas);
        // Keeps paging backwards while the chart wants more and the last page was full. For
        // example, with 500 requested, the first page brings 300 and the second adds 299 after
        // deduplication. The 599 bars then go out as the last 500, indexes 99 to 598. A short page
        // stops the paging and sends what has been gathered.
        if (mRequestKLineDatas.size() < mApplyCount && pageSize >= 300) {
            requestKLineData(mCurrentScale, mRequestKLineDatas.get(0).getIdx(), 300);
        } else {
            List<KLineRespEntity> kLineDataList = mRequestKLineDatas.subList(
                    Math.max(mRequestKLineDatas.size() - mApplyCount, 0), mRequestKLineDatas.size());
            String javascript = "javascript:handleKLineHistoryData("
                    + mStartIdx + "," + mEndIdx + "," + mApplyCount + "," + GsonFactory.getSingletonGson().toJson(kLineDataList) + ")";
            mKlineWebView.evaluateJavascript(javascript, null);
        }
        if (mAllKLineDatas == null)
            mAllKLineDatas = new ArrayList<>();

        // The first page for this symbol and scale seeds mAllKLineDatas and subscribes to live
        // bars. The final true flag marks a subscribe; unsubKline sends false.
        if (mAllKLineDatas.isEmpty()) {
            mAllKLineDatas.addAll(kLineDatas);

            WsManagerHelper.getInstance().sendMessage(new WsSubCmdEntity("market_kline", new KLineSubParam(mSymbol.getSymbol(), mCurrentScale,
                    UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : ConfigTextReader.read(),
                    UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : ConfigStringReader.read()), true));
            return;
        }
        // Later pages are deduplicated against the oldest bar held, and are prepended only if they
        // are strictly older, so the list stays in order.
        if (!kLineDatas.isEmpty() && kLineDatas.get(kLineDatas.size() - 1).getIdx() == mAllKLineDatas.get(0).getIdx()) {
            kLineDatas.remove(kLineDatas.size() - 1);
        }
        if (!kLineDatas.isEmpty() && kLineDatas.get(kLineDatas.size() - 1).getIdx() < mAllKLineDatas.get(0).getIdx()) {
            mAllKLineDatas.addAll(0, kLineDatas);
        }
    }

    @Override
    public void onSubKLineData(KLineRespEntity kLineEntity) {
        if (kLineEntity == null)
            return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            getAttachActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onSubKLineData(kLineEntity);
                }
            });
            return;
        }
        kLineEntity.setTime(kLineEntity.getIdx() * 1000l);
        if (mSymbol != null) {
            TickerEntity tickerEntity = QuotesCacheUtil.getInstance().getLatestTicker(mSymbol.getSymbol());
            if (tickerEntity != null) {
                tickerEntity.setBid(kLineEntity.getClose());
                QuotesCacheUtil.getInstance().addTicker(mSymbol.getSymbol(), tickerEntity);
            }
        }
        String javascript = "javascript:handleKLineLastestData(" + GsonFactory.getSingletonGson().toJson(kLineEntity) + ")";
        mKlineWebView.evaluateJavascript(javascript, null);
        if (mAllKLineDatas == null || mAllKLineDatas.isEmpty())
            return;

        KLineRespEntity lastOne = mAllKLineDatas.get(mAllKLineDatas.size() - 1);
        if (lastOne.getIdx() == kLineEntity.getIdx()) {
            lastOne.setOpen(kLineEntity.getOpen());
            lastOne.setClose(kLineEntity.getClose());
            lastOne.setHigh(kLineEntity.getHigh());
            lastOne.setLow(kLineEntity.getLow());
            lastOne.setTime(kLineEntity.getIdx() * 1000l);
            mAllKLineDatas.set(mAllKLineDatas.size() - 1, lastOne);
        } else {
            kLineEntity.setTime(kLineEntity.getIdx() * 1000l);
            mAllKLineDatas.add(kLineEntity);
        }
        // The method is already on the main thread here, so runOnUiThread runs this right away.
        // Price formatting errors are caught and printed.
        getAttachActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mTradeCurrentPrice.setText(BigDecimalUtils.formatNumberString(kLineEntity.getClose(), mSymbol.getDigits()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /***********TradingView回调***********/


    @JavascriptInterface
    public String getSymbolInfo(String symbolName) {
        // Returns the current symbol as JSON only when the page asks for that exact symbol; any
        // other name gets an empty object.
        if (mSymbol != null && mSymbol.getSymbol().equals(symbolName))
            return GsonFactory.getSingletonGson().toJson(mSymbol);
        return "{}";
    }

    @JavascriptInterface
    public void getKLineHistoryData(long startIdx, long endIdx, int applyCount) {
        mApplyCount = applyCount;
        mEndIdx = endIdx;
        mStartIdx = startIdx;
        mRequestKLineDatas = new ArrayList<>();
        loadKLineHistoryData(mCurrentScale, endIdx, 300);
    }

    @JavascriptInterface
    public void unSubscribeKLineData(String symbolName) {
        // The symbol name is ignored; the current symbol and scale are unsubscribed.
        unsubKline(mCurrentScale);
    }

    @JavascriptInterface
    public void onIntervalChanged(String interval) {
        LogUtils.d("onIntervalChanged->" + interval);
        String timeValue = "";
        switch (interval) {
            case "1":
                timeValue = "1min";
                break;
            case "5":
                timeValue = "5min";
                break;
            case "15":
                timeValue = "15min";
                break;
            case "30":
                timeValue = "30min";
                break;
            case "60":
                timeValue = "60min";
                break;
            case "240":
                timeValue = "4h";
                break;
            case "1D":
                timeValue = "1day";
                break;
            case "1W":
                timeValue = "1week";
                break;
            case "1M":
                timeValue = "1month";
                break;
        }
        if (TextUtils.isEmpty(timeValue) || timeValue.equals(mCurrentScale))
            return;
        for (KLineScaleEntity klineScaleDTO : ConfigUtil.getInstance().getAllKLineScales()) {
            if (klineScaleDTO.getValue().equals(timeValue)) {
                getAttachActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        changeScale(klineScaleDTO);
                    }
                });
                break;
            }
        }
    }

    /***********加载K线***********/

    private void loadKLineHistoryData(String scale, long endIdx, int count) {
        KLineHistoryApi api = new KLineHistoryApi();
        api.setEndIdx(endIdx);
        api.setEnv(UserUtil.getInstance().getActiveAccount() == null ? ConfigStringReader.read() : UserTextReader.read());
        api.setGroup(UserUtil.getInstance().getActiveAccount() == null ? ConfigTextReader.read() : UserStringReader.read());
        api.setScale(scale);
        api.setPageSize(count);
        api.setSymbol(mSymbol.getSymbol());
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<List<KLineRespEntity>>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<List<KLineRespEntity>> data) {
                        LogUtils.i(GsonFactory.getSingletonGson().toJson(data));
                        onReqKLineData(data.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        onReqKLineData(null);
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    /**
     * Captures the chart area as a bitmap. The symbol name is shown only during the capture and
     * hidden again afterwards.
     */
    public Bitmap getKLineShareBitmap() {
        mTradeSymbolNameHidden.setVisibility(View.VISIBLE);
        Bitmap bitmap = ImageUtils.view2Bitmap(mKlineLayout);
        mTradeSymbolNameHidden.setVisibility(View.GONE);
        return bitmap;
    }

    /**
     * Sends the same market_kline command as the subscription, with the flag set to false, for the
     * current symbol and the given scale.
     */
    private void unsubKline(String scale) {
        WsManagerHelper.getInstance().sendMessage(new WsSubCmdEntity("market_kline", new KLineSubParam(mSymbol.getSymbol(), scale,
                UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : ConfigTextReader.read(),
                UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : ConfigStringReader.read()), false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpDownColorChanged(UpDownColorEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentSymbolChanged(CurrentSymbolEvent event) {
        unsubKline(mCurrentScale);
        mSymbol = ConfigUtil.getInstance().getCurrentSymbol();
        mTradeDurationState.setText(null);
        mTradeSymbolNameHidden.setText(mSymbol.getDisplayName());

        if (mSymbol != null && mKlineWebView != null) {
            mAllKLineDatas = new ArrayList<>();
            mKlineWebView.evaluateJavascript("javascript:resetKLineChart()", null);
            String javascript = "javascript:resetSymbol(" + toJsString(mSymbol.getSymbol()) + "," + toJsString(mCurrentScale) + ")";
            mKlineWebView.evaluateJavascript(javascript, null);
        }

    }

}
