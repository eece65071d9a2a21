/*
 * Shows a full-screen candlestick chart for one symbol in a WebView that loads a bundled charting
 * page, and the page calls back into this activity through the "ApplicationBridge" JavaScript
 * interface for symbol info, tickers and history pages. History requests go through EasyHttp and
 * are sorted and stitched into mRequestKLineDatas until the page's applyCount is met, then handed
 * back through handleKLineHistoryData. A batch that arrives while mAllKLineDatas is empty also
 * seeds that list and sends a WebSocket subscription for live candles, which arrive through
 * onSubKLineData. A 200 ms Timer started in onResume pushes cached ticker prices to the header and
 * chart. Scale changes from the grid or the chart's interval menu unsubscribe the old scale,
 * persist the new one and reset the chart, and onPause stops the timer, unsubscribes and detaches
 * the WebSocket listeners.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.jalvitra.klinechart.utils.UpDownColorUtil;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.KLineScaleEntity;
import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.event.UpDownColorEvent;
import com.obvitec.cpt.http.cptapi.KLineHistoryApi;
import com.obvitec.cpt.http.cptapi.TradingPairDetailApi;
import com.obvitec.cpt.http.cptapi.ConfigStringReader;
import com.obvitec.cpt.http.cptapi.ConfigTextReader;
import com.obvitec.cpt.http.cptapi.UserStringReader;
import com.obvitec.cpt.http.cptapi.UserTextReader;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.adapter.KLineScaleAdapter;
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
 * Implements both WsManagerHelper listener interfaces so it receives connection events and live
 * candles; it is registered as listener only between onResume and onPause.
 */
public class KLineFullScreenTradingViewActivity extends AppActivity implements WsManagerHelper.KLineDataListener, WsManagerHelper.WsStateListener {

    /**
     * Drives autoRefreshListData every 200 ms; it is null when no refresh runs and is cancelled
     * through clearTimer.
     */
    private Timer mRefreshTimer;

    /**
     * The header labels below are filled by refreshTopData from the latest cached ticker, except
     * this one, which is set once in initData.
     */
    private TextView mTradeSymbolName;

    private TextView mTradeCurrentPrice;

    private TextView mTradeCurrentUpsdowns;

    private TextView mTradeHighestPrice;

    private TextView mTradeLowestPrice;

    private TextView mTradeOpenPrice;

    private TextView mTradeClosePrice;

    /**
     * Status text chosen in requestDetailInfo from the symbol detail; mTradeDurationValue shows
     * the ticker time instead.
     */
    private TextView mTradeDurationState;

    private TextView mTradeDurationValue;


    /**
     * Hosts the chart page; every Java-to-chart message is a JavaScript call made through
     * evaluateJavascript on this view.
     */
    private WebView mKlineWebView;

    private RecyclerView mScaleRecycler;

    private KLineScaleAdapter mScaleAdapter;

    private ImageView mBackView;

    /**
     * Key shared by start, which writes the symbol extra, and initData, which reads it.
     */
    private static final String INTENT_KEY_SYMBOL = "symbol";

    private SymbolEntity mSymbol;

    /**
     * Scale value such as "1min" or "4h", used for history requests, subscriptions and to reject
     * candles of another scale; it is reloaded from ConfigUtil in onResume.
     */
    private String mCurrentScale;

    /**
     * Candles known for the current scale, oldest first; its last element is the one updated by
     * live candles and by the ticker timer. It is emptied on scale change and in onResume.
     */
    private List<KLineRespEntity> mAllKLineDatas;

    /**
     * Pages gathered for the chart's current history request, oldest first; it is rebuilt for each
     * getKLineHistoryData call.
     */
    private List<KLineRespEntity> mRequestKLineDatas;

    /**
     * The three request fields are echoed back unchanged in the history callbacks; mApplyCount is
     * also the number of candles delivered.
     */
    private long mStartIdx;

    private long mEndIdx;

    private int mApplyCount;



    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_kline_fullscreen_tradingview;
    }

    @Override
    public void initView() {
        // Unregistered in onDestroy; onUpDownColorChanged is the subscriber method that makes
        // registration valid.
        EventBus.getDefault().register(this);
        mTradeSymbolName = findViewById(R.id.trade_symbol_name);
        mTradeCurrentPrice = findViewById(R.id.trade_current_price);
        mTradeCurrentUpsdowns = findViewById(R.id.trade_current_upsdowns);
        mTradeHighestPrice = findViewById(R.id.trade_highest_price);
        mTradeLowestPrice = findViewById(R.id.trade_lowest_price);
        mTradeOpenPrice = findViewById(R.id.trade_open_price);
        mTradeClosePrice = findViewById(R.id.trade_close_price);
        mTradeDurationState = findViewById(R.id.trade_duration_state);
        mTradeDurationValue = findViewById(R.id.trade_duration_value);
        mKlineWebView = findViewById(R.id.kline_chart_webview);
        mScaleRecycler = findViewById(R.id.kline_scale_recycler);
        mBackView = findViewById(R.id.close_btn);
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KLineFullScreenTradingViewActivity.this.finish();
            }
        });
    }

    @Override
    public void initData() {
        // mSymbol must come from start(); it is dereferenced on the next line and throughout the
        // activity.
        mSymbol = getIntent().getParcelableExtra(INTENT_KEY_SYMBOL);
        mTradeSymbolName.setText(mSymbol.getDisplayName());
        mScaleAdapter = new KLineScaleAdapter(ConfigUtil.getInstance().getAllKLineScales());
        mScaleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                changeScale(mScaleAdapter.getItem(position));
            }
        });
        // The span count equals the number of scales, so every scale option sits in a single row.
        mScaleRecycler.setLayoutManager(new GridLayoutManager(this, ConfigUtil.getInstance().getAllKLineScales().size()));
        mScaleRecycler.setAdapter(mScaleAdapter);
        mAllKLineDatas = new ArrayList<>();
        mRequestKLineDatas = new ArrayList<>();
        // Must be set before initKLineChartView, because the scale is part of the page URL.
        mCurrentScale = ConfigUtil.getInstance().getCurrentKLineScale().getValue();
        mScaleAdapter.setSelectedValue(mCurrentScale);
        initKLineChartView();
    }

    public static void start(Context context, SymbolEntity symbolEntity) {
        Intent intent = new Intent(context, KLineFullScreenTradingViewActivity.class);
        intent.putExtra(INTENT_KEY_SYMBOL, symbolEntity);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    public void initKLineChartView() {
        mKlineWebView.getSettings().setJavaScriptEnabled(true);
        mKlineWebView.setDrawingCacheEnabled(true);
        mKlineWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        mKlineWebView.getSettings().setDomStorageEnabled(true);
        mKlineWebView.getSettings().setAllowContentAccess(true);
        mKlineWebView.getSettings().setTextZoom(100);
        // The query string passes theme, up-color, scale, symbol, language and timezone ID to the
        // page; for example night mode, green-up and scale "1min" in English produce theme=dark,
        // isUpGreen=1, scale=1min and lang=en.
        String url = "file:///android_asset/charting_library/index.html?" + "theme=" + (ConfigUtil.isNightMode(getContext()) ? "dark" : "light") + "&isUpGreen=" + (UpDownColorUtil.isGreenColorRose(getContext()) ? 1 : 0) + "&scale=" + mCurrentScale + "&symbol=" + mSymbol.getSymbol() + "&lang=" + (ConfigUtil.getInstance().isChinese(getContext()) ? "zh" : "en") + "&timezone=" + TimeZone.getDefault().getID();
        // Exposes the @JavascriptInterface methods of this activity to the page under the name
        // ApplicationBridge, which the script in onPageFinished relies on.
        mKlineWebView.addJavascriptInterface(this, "ApplicationBridge");
        mKlineWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                // Only the chart page itself gets the interval hook; other finished loads are
                // ignored.
                if (!pageUrl.equals(url)) {
                    return;
                }
                // Once the chart widget is ready, each interval change from the chart menu is
                // forwarded to onIntervalChanged, keeping the chart and the scale grid in step.
                mKlineWebView.evaluateJavascript("tvWidget.onChartReady(function() { tvWidget.chart().onIntervalChanged().subscribe(null, function(interval) { ApplicationBridge.onIntervalChanged(interval);});});", null);
            }
        });
        WebView.setWebContentsDebuggingEnabled(true);
        JSHookAop.loadUrl(mKlineWebView, url);
        mKlineWebView.loadUrl(url);
    }

    /**
     * Called by the page on a WebView background thread; it returns mSymbol as JSON only when the
     * requested symbol matches, otherwise an empty JSON object.
     */
    @JavascriptInterface
    public String getSymbolInfo(String symbol) {
        if (mSymbol != null && mSymbol.getSymbol().equals(symbol)) {
            return GsonFactory.getSingletonGson().toJson(mSymbol);
        }
        return "{}";
    }

    /**
     * Returns the latest cached ticker for any symbol; Gson renders a missing ticker as the text
     * null.
     */
    @JavascriptInterface
    public String loadTicker(String symbol) {
        TickerEntity tickerEntity = QuotesCacheUtil.getInstance().getLatestTicker(symbol);
        return GsonFactory.getSingletonGson().toJson(tickerEntity);
    }

    /**
     * Runs on the UI thread, from a grid click or posted by onIntervalChanged. Null and unchanged
     * scales are ignored; otherwise the old scale is unsubscribed, the new one is stored and
     * persisted, and the page is told to reset and reload the symbol at the new scale.
     */
    private void changeScale(KLineScaleEntity kLineScaleEntity) {
        if (kLineScaleEntity == null) {
            return;
        }

        if (mCurrentScale.equals(kLineScaleEntity.getValue())) {
            return;
        }
        // Must run before mCurrentScale is reassigned, otherwise the new scale would be
        // unsubscribed instead of the old one.
        unsubKline(mCurrentScale);
        mCurrentScale = kLineScaleEntity.getValue();
        // An empty mAllKLineDatas makes the next onReqKLineData treat its batch as the first one,
        // reseeding the list and subscribing the new scale.
        if (mAllKLineDatas != null) {
            mAllKLineDatas = new ArrayList<>();
        } else {
            mAllKLineDatas.clear();
        }
        mScaleAdapter.setSelectedValue(mCurrentScale);
        // Persisted because onResume reloads mCurrentScale from ConfigUtil.
        ConfigUtil.getInstance().setCurrentKLineScale(kLineScaleEntity);
        mKlineWebView.evaluateJavascript("javascript:resetKLineChart()", null);
        mKlineWebView.evaluateJavascript("javascript:resetSymbol('" + mSymbol.getSymbol() + "','" + mCurrentScale + "')", null);
    }

    /**
     * Fetches trading-pair detail to show whether the symbol can trade now. Categories 1 and 2
     * take account id, env, platform and group from the active account, and categories 3 and 4
     * from the stock account; each falls back to configuration values when no account exists, and
     * any other category sends four empty strings.
     */
    private void requestDetailInfo() {
        if (mSymbol == null) {return;}
        String userId = "";
        String env_ = "";
        String group_ = "";
        String platform_ = "";
        if(mSymbol.getAppCategory() == 1 || mSymbol.getAppCategory() == 2){
            userId = UserUtil.getInstance().getActiveAccount()==null?"":UserAccountNameAccessor.getAccountName();
            env_ = UserUtil.getInstance().getActiveAccount() == null ? ConfigStringReader.read() : UserCreateValue.getUserCreateValue();
            platform_ = UserUtil.getInstance().getActiveAccount() == null  ? SecondaryConfigValue.getSecondaryConfigValue(): UserSecondaryValue.getUserSecondaryValue();
            group_ = UserUtil.getInstance().getActiveAccount() == null  ? PrimaryConfigValue.getPrimaryConfigValue() : UserLevelValue.getUserLevelValue();
        }
        if(mSymbol.getAppCategory() == 3 || mSymbol.getAppCategory() == 4){
            userId = UserUtil.getInstance().getStockAccount()==null?"": UserAccountHolder.getUserAccount();
            env_ = UserUtil.getInstance().getStockAccount() == null  ? ConfigStringAccessor.getConfigString() : UserAccountCreateValue.getUserAccountCreateValue();
            platform_ = UserUtil.getInstance().getStockAccount() == null  ? String.valueOf(ConfigUtil.getInstance().getDefaultTradeStockEnv().getPlatform()): String.valueOf(UserUtil.getInstance().getStockAccount().getPlatform());
            group_ =UserUtil.getInstance().getStockAccount() == null  ? String.valueOf(ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup()): String.valueOf(UserUtil.getInstance().getStockAccount().getGroupName());
        }
        TradingPairDetailApi api = new TradingPairDetailApi();
        api.setAccountId(userId);
        api.setEnv(env_);
        api.setPlatform(platform_);
        api.setGroup(group_);
        api.setSymbol(mSymbol.getSymbol());
        // Final copies let the anonymous callback capture the values, which also form the cache
        // key for the detail.
        final String cacheAccountId = userId;
        final String env = env_;
        final String platform = platform_;
        final String group = group_;
        EasyHttp.get(this).api(api).request(new HttpCallback<HttpData<SymbolDetailEntity>>(this) {
            @Override
            public void onSucceed(HttpData<SymbolDetailEntity> result) {
                // A null result or null data leaves the status label unchanged and caches nothing.
                if (result != null && result.getData() != null) {
                    ConfigUtil.getInstance().cacheSymbolDetail(result.getData(), cacheAccountId, mSymbol.getSymbol(), env, platform, group);
                } else {
                    return;
                }
                // Cannot trade gives trade_forbidden; can trade and tradable now gives trading;
                // can trade but not now gives sleeping.
                mTradeDurationState.setText(result.getData().isCanTrade() ? (result.getData().isTradableNow() ? R.string.trading : R.string.sleeping) : R.string.trade_forbidden);
            }

            @Override
            public void onEnd(Call call) {
            }

            // A failed detail request leaves the status label as it was.
            @Override
            public void onFail(Exception e) {
            }

            @Override
            public void onStart(Call call) {
            }
        });
    }


    /**
     * Entry point for the page's history requests. JavascriptInterface calls arrive off the UI
     * thread, so the work is posted there; pages of 300 are requested ending at endIdx, while
     * startIdx is only echoed back to the page.
     */
    @JavascriptInterface
    public void getKLineHistoryData(long startIdx, long endIdx, int applyCount) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mApplyCount = applyCount;
                mStartIdx = startIdx;
                mEndIdx = endIdx;
                // A fresh list, so candles collected for an earlier request are not delivered with
                // this one.
                mRequestKLineDatas = new ArrayList<>();
                loadKLineHistoryData(mCurrentScale, startIdx, endIdx, 300);
            }
        });
    }


    /**
     * POSTs one history page; env and group come from the active account or configuration values.
     * Success and failure both end in onReqKLineData, failure with null so the page receives the
     * error callback.
     */
    private void loadKLineHistoryData(String scale, long startIdx, long endIdx, int pagesize) {
        KLineHistoryApi api = new KLineHistoryApi();
        api.setEndIdx(endIdx);
        api.setEnv(UserUtil.getInstance().getActiveAccount() == null ? ConfigStringReader.read() : UserTextReader.read());
        api.setGroup(UserUtil.getInstance().getActiveAccount() == null ? ConfigTextReader.read() : UserStringReader.read());
        api.setScale(scale);
        api.setPageSize(pagesize);
        api.setSymbol(mSymbol.getSymbol());
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<List<KLineRespEntity>>>(this) {
            @Override
            public void onSucceed(HttpData<List<KLineRespEntity>> result) {
                LogUtils.i(GsonFactory.getSingletonGson().toJson(result));
                onReqKLineData(result.getData());
            }

            @Override
            public void onEnd(Call call) {
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
                onReqKLineData(null);
            }

            @Override
            public void onStart(Call call) {
            }
        });
    }

    /**
     * Handles one history page: it validates the page, sorts it by idx, prepends it to
     * mRequestKLineDatas, then either delivers the newest mApplyCount candles to the page or asks
     * for the next older page, and finally updates mAllKLineDatas.
     */
    @Override
    public void onReqKLineData(List<KLineRespEntity> klineEntities) {
        // A null or empty page, or one whose first candle type is neither mCurrentScale nor "1min"
        // under scale "line", is reported through handleKLineHistoryDataError with an empty array,
        // so a page requested under a previous scale is rejected.
        if (klineEntities == null || klineEntities.isEmpty() || !(mCurrentScale.equals(klineEntities.get(0).getType()) || mCurrentScale.equals("line") && klineEntities.get(0).getType().equals("1min"))) {
            List<KLineRespEntity> tempKlines = new ArrayList<>();
            String errorCallbackJS = "javascript:handleKLineHistoryDataError(" + mStartIdx + "," + mEndIdx + "," + mApplyCount + "," + GsonFactory.getSingletonGson().toJson(tempKlines) + ")";
            mKlineWebView.evaluateJavascript(errorCallbackJS, null);
            return;
        }
        Collections.sort(klineEntities, new Comparator<KLineRespEntity>() {
            @Override
            public int compare(KLineRespEntity o1, KLineRespEntity o2) {
                return Long.compare(o1.getIdx(), o2.getIdx());
            }
        });
        for (KLineRespEntity kLineEntity : klineEntities) {
            // idx is in seconds and time in milliseconds, for example idx 60 gives time 60000.
            kLineEntity.setTime(kLineEntity.getIdx() * 1000L);
        }
        // Counted before the duplicate removal, so a full page of 300 that overlaps by one still
        // counts as full.
        int receivedCount = klineEntities.size();
        // When the newest candle of this older page has the same idx as the oldest collected
        // candle, it is dropped so the shared candle appears once.
        if (!mRequestKLineDatas.isEmpty() && !klineEntities.isEmpty()) {
            if (klineEntities.get(klineEntities.size() - 1).getIdx() == mRequestKLineDatas.get(0).getIdx()) {
                klineEntities.remove(klineEntities.size() - 1);
            }
        }
        mRequestKLineDatas.addAll(0, klineEntities);
        // Delivers once enough candles are collected, or when a page is short (fewer than 300).
        // Example with applyCount 500: the first page of 300 triggers an older request; the second
        // page of 300 loses one duplicate, giving 599 candles, and the last 500 are sent from
        // startIndex 99.
        if (mRequestKLineDatas.size() >= mApplyCount || receivedCount < 300) {
            int allRequestsize = mRequestKLineDatas.size();
            // Only the newest mApplyCount candles go to the page; with 120 collected for 500,
            // Math.max keeps startIndex at 0.
            int startIndex = Math.max(allRequestsize - mApplyCount, 0);
            List<KLineRespEntity> callbackKLineDatas = mRequestKLineDatas.subList(startIndex, mRequestKLineDatas.size());
            String callbackJS = "javascript:handleKLineHistoryData(" + mStartIdx + "," + mEndIdx + "," + mApplyCount + "," + GsonFactory.getSingletonGson().toJson(callbackKLineDatas) + ")";
            mKlineWebView.evaluateJavascript(callbackJS, null);
        } else {
            // The next page ends at the oldest collected idx.
            requestKLineData(mCurrentScale, 0L, mRequestKLineDatas.get(0).getIdx(), 300);
        }
        if (mAllKLineDatas == null) {
            mAllKLineDatas = new ArrayList<>();
        }
        // The first batch after a reset seeds the list and sends a market_kline subscription with
        // the current scale, group and env; the true flag subscribes, whereas unsubKline sends
        // false.
        if (mAllKLineDatas.isEmpty()) {
            mAllKLineDatas.addAll(klineEntities);
            WsManagerHelper.getInstance().sendMessage(new WsSubCmdEntity("market_kline", new KLineSubParam(mSymbol.getSymbol(), mCurrentScale, UserUtil.getInstance().getActiveAccount() == null ? ConfigTextReader.read():UserStringReader.read() , UserUtil.getInstance().getActiveAccount() == null ? ConfigStringReader.read(): UserTextReader.read()), true));
        } else {
            // Later batches drop a candle that overlaps the oldest known one and are prepended
            // only when they end strictly before it; other batches are not added.
            if (!klineEntities.isEmpty() && klineEntities.get(klineEntities.size() - 1).getIdx() == mAllKLineDatas.get(0).getIdx()) {
                klineEntities.remove(klineEntities.size() - 1);
            }
            if (!klineEntities.isEmpty() && klineEntities.get(klineEntities.size() - 1).getIdx() < mAllKLineDatas.get(0).getIdx()) {
                mAllKLineDatas.addAll(0, klineEntities);
            }
        }
    }

    /**
     * Unsubscribes mSymbol at the current scale, whatever symbol the page passes.
     */
    @JavascriptInterface
    public void unSubscribeKLineData(String symbol) {
        unsubKline(mCurrentScale);
    }

    @JavascriptInterface
    public void closePage() {
        finish();
    }

    /**
     * Maps chart interval codes to scale values, for example "240" to "4h" and "1D" to "1day".
     * Unknown codes, the current scale, or a value with no matching KLineScaleEntity do nothing; a
     * match is posted to the UI thread because this runs on a WebView thread.
     */
    @JavascriptInterface
    public void onIntervalChanged(String interval) {
        LogUtils.d("onIntervalChanged->" + interval);
        String value = "";
        switch (interval) {
            case "1":
                value = "1min";
                break;
            case "5":
                value = "5min";
                break;
            case "15":
                value = "15min";
                break;
            case "30":
                value = "30min";
                break;
            case "60":
                value = "60min";
                break;
            case "240":
                value = "4h";
                break;
            case "1D":
                value = "1day";
                break;
            case "1W":
                value = "1week";
                break;
            case "1M":
                value = "1month";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(value) && !value.equals(mCurrentScale)) {
            for (KLineScaleEntity kLineScaleEntity : ConfigUtil.getInstance().getAllKLineScales()) {
                if (kLineScaleEntity.getValue().equals(value)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            changeScale(kLineScaleEntity);
                        }
                    });
                    return;
                }
            }
        }
    }


    private void autoRefreshListData() {
        // Cancels an earlier timer first so repeated onResume calls never stack timers.
        clearTimer();
        if (mSymbol == null || mTradeCurrentPrice == null || mTradeCurrentUpsdowns == null) {return;}
        mRefreshTimer = new Timer();
        // The task reads the cached ticker on the timer thread and posts all view and chart work
        // to the UI thread.
        mRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mSymbol == null || mTradeCurrentPrice == null || mTradeCurrentUpsdowns == null) {return;
                }
                TickerEntity tickerEntity = QuotesCacheUtil.getInstance().getLatestTicker(mSymbol.getSymbol());
                if (tickerEntity != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Draws the bid and ask lines on the chart.
                            mKlineWebView.evaluateJavascript("javascript:updateBidAskLines(" + tickerEntity.getBid() + "," + tickerEntity.getAsk() + ")", null);
                            refreshTopData(tickerEntity);
                            try {
                                if (mAllKLineDatas != null && mAllKLineDatas.size() > 0) {
                                    KLineRespEntity lastKline = mAllKLineDatas.get(mAllKLineDatas.size() - 1);
                                    // The candle's timestamp is read as milliseconds and compared
                                    // with the ticker time, which is converted from seconds.
                                    long lastTime = Long.parseLong(lastKline.getTimestamp());
                                    long nextTime = 0;
                                    // nextTime is the candle length in milliseconds, for example
                                    // "15min" gives 900000. The month case uses a long literal
                                    // because 30 days, 2592000000 ms, exceeds the int range; an
                                    // unknown scale leaves 0, so no candle is updated.
                                    switch (mCurrentScale) {
                                        case "line":
                                        case "1min":
                                            nextTime = 60 * 1000;
                                            break;
                                        case "5min":
                                            nextTime = 5 * 60 * 1000;
                                            break;
                                        case "15min":
                                            nextTime = 15 * 60 * 1000;
                                            break;
                                        case "30min":
                                            nextTime = 30 * 60 * 1000;
                                            break;
                                        case "60min":
                                            nextTime = 60 * 60 * 1000;
                                            break;
                                        case "4h":
                                            nextTime = 4 * 60 * 60 * 1000;
                                            break;
                                        case "1day":
                                            nextTime = 24 * 60 * 60 * 1000;
                                            break;
                                        case "1week":
                                            nextTime = 7 * 24 * 60 * 60 * 1000;
                                            break;
                                        case "1month":
                                            nextTime = 30L * 24 * 60 * 60 * 1000;
                                            break;
                                        default:
                                            break;
                                    }
                                    // Only a ticker inside the last candle's window updates it:
                                    // with lastTime 60000 under "1min", a ticker at 90 seconds
                                    // gives 90000, inside 60000 to 120000, so the close becomes
                                    // the bid and is applied like a live candle.
                                    if (tickerEntity.getTime() * 1000l > lastTime && tickerEntity.getTime() * 1000l < lastTime + nextTime) {
                                        lastKline.setClose(tickerEntity.getBid());
                                        onSubKLineData(lastKline);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                    });
                }
            }
        }, 0, 200);
    }

    /**
     * The change is bid minus the previous day close, or minus the day open when that is empty,
     * and its sign picks the color. The percent is rose times 100 rounded half-up to two places,
     * so rose "0.01234" shows 1.23%, and an empty rose shows 0.00%.
     */
    private void refreshTopData(TickerEntity tickerEntity) {
        mTradeCurrentPrice.setText(BigDecimalUtils.formatNumberString(tickerEntity.getBid(), mSymbol.getDigits()));
        BigDecimal currentBigDecimalPrice = new BigDecimal(tickerEntity.getBid());
        if (!TextUtils.isEmpty(tickerEntity.getPreDayClose())) {
            mTradeCurrentUpsdowns.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(currentBigDecimalPrice.subtract(new BigDecimal(tickerEntity.getPreDayClose())).toPlainString()));
            mTradeCurrentUpsdowns.setText(currentBigDecimalPrice.subtract(new BigDecimal(tickerEntity.getPreDayClose())).toPlainString() + "(" + new BigDecimal((TextUtils.isEmpty(tickerEntity.getRose()) ? "0" : tickerEntity.getRose())).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP) + "%)");
        } else {
            mTradeCurrentUpsdowns.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(currentBigDecimalPrice.subtract(new BigDecimal(tickerEntity.getDayOpen())).toPlainString()));
            mTradeCurrentUpsdowns.setText(currentBigDecimalPrice.subtract(new BigDecimal(tickerEntity.getDayOpen())).toPlainString() + "(" + new BigDecimal((TextUtils.isEmpty(tickerEntity.getRose()) ? "0" : tickerEntity.getRose())).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP) + "%)");
        }
        // The ticker time in seconds is shown in the device time zone with the zone name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
        sdf.setTimeZone(TimeZone.getDefault());
        mTradeDurationValue.setText(FormatUtil.wrapLtr(sdf.format(new Date(tickerEntity.getTime()*1000l))));
        mTradeHighestPrice.setText(tickerEntity.getHigh());
        mTradeLowestPrice.setText(tickerEntity.getLow());
        mTradeOpenPrice.setText(tickerEntity.getDayOpen());
        mTradeClosePrice.setText(tickerEntity.getPreDayClose());
    }

    /**
     * Cancels the timer and nulls it, so the method is safe to call repeatedly from
     * autoRefreshListData, onPause and onDestroy.
     */
    private void clearTimer() {
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpDownColorChanged(UpDownColorEvent upDownColorEvent) {
    }

    @Override
    public void onClick(View view) {
    }


    /**
     * Sends market_kline with the false flag for the given scale; group and env come from the
     * active account or the MainActivity defaults, in the same argument order used when
     * subscribing.
     */
    private void unsubKline(String scale) {
        WsManagerHelper.getInstance().sendMessage(new WsSubCmdEntity("market_kline", new KLineSubParam(mSymbol.getSymbol(), scale, UserUtil.getInstance().getActiveAccount() != null ?UserStringReader.read():MainActivity.DEFAULT_GROUP, UserUtil.getInstance().getActiveAccount()!=null?UserTextReader.read():MainActivity.DEFAULT_ENV), false));
    }

    /**
     * Reloads the scale, attaches the WebSocket listeners and starts the ticker timer before the
     * null guard; the detail request and list reset only run once the views and symbol exist.
     */
    @Override
    public void onResume() {
        super.onResume();
        mCurrentScale = ConfigUtil.getInstance().getCurrentKLineScale().getValue();
        WsManagerHelper.getInstance().setWsStateListener(this);
        WsManagerHelper.getInstance().setKLineDataListener(this);
        autoRefreshListData();
        if(mSymbol == null || mScaleAdapter == null || mKlineWebView == null){return;}
        requestDetailInfo();
        // Emptied because onPause unsubscribed; the next history batch reseeds the list and
        // subscribes again.
        mAllKLineDatas = new ArrayList<>();
        mScaleAdapter.setSelectedValue(mCurrentScale);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the ticker updates and the live subscription while the page is hidden.
        clearTimer();
        unsubKline(mCurrentScale);
        WsManagerHelper.getInstance().removeKLineDataListener();
        WsManagerHelper.getInstance().removeWsStateListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        clearTimer();
    }

    /**
     * When no candles are loaded yet, requests a 300-candle page with endIdx 0, which
     * onReqKLineData uses to seed the list and subscribe.
     */
    @Override
    public void onWsConnect() {
        if (mAllKLineDatas == null || mAllKLineDatas.isEmpty()) {
            mAllKLineDatas = new ArrayList<>();
            mScaleAdapter.setSelectedValue(mCurrentScale);
            requestKLineData(mCurrentScale, 0, 0, 300);
        }
    }


    private void requestKLineData(String value, long startIdx, long endIdx, int pagesize) {
        loadKLineHistoryData(value, startIdx, endIdx, pagesize);
    }

    @Override
    public void onWsDisconnect() {
    }

    /**
     * Applies a live or timer-built candle: its close becomes the cached ticker's bid, it is
     * pushed to the page through handleKLineLastestData, and then it either updates the last
     * stored candle with the same idx or is appended. Nothing is stored and the header is not
     * updated while mAllKLineDatas is empty.
     */
    @Override
    public void onSubKLineData(KLineRespEntity kLineEntity) {
        if (kLineEntity == null) {return;}
        kLineEntity.setTime(kLineEntity.getIdx() * 1000l);
        if (mSymbol != null) {
            TickerEntity tickerEntity = QuotesCacheUtil.getInstance().getLatestTicker(mSymbol.getSymbol());
            if (tickerEntity != null) {
                tickerEntity.setBid(kLineEntity.getClose());
                QuotesCacheUtil.getInstance().addTicker(mSymbol.getSymbol(), tickerEntity);
            }
        }
        String updateKlineCallbackJS = "javascript:handleKLineLastestData(" + GsonFactory.getSingletonGson().toJson(kLineEntity) + ")";
        mKlineWebView.evaluateJavascript(updateKlineCallbackJS, null);

        if (mAllKLineDatas != null && !mAllKLineDatas.isEmpty()) {
            KLineRespEntity lastKline = mAllKLineDatas.get(mAllKLineDatas.size() - 1);
            if (lastKline.getIdx() == kLineEntity.getIdx()) {
                lastKline.setOpen(kLineEntity.getOpen());
                lastKline.setClose(kLineEntity.getClose());
                lastKline.setHigh(kLineEntity.getHigh());
                lastKline.setLow(kLineEntity.getLow());
                lastKline.setTime(kLineEntity.getIdx() * 1000l);
                mAllKLineDatas.set(mAllKLineDatas.size() - 1, lastKline);
            } else {
                kLineEntity.setTime(kLineEntity.getIdx() * 1000l);
                mAllKLineDatas.add(kLineEntity);
            }
            // The header price is updated on the UI thread because this method can be reached from
            // the WebSocket side as well as from the timer.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mTradeCurrentPrice.setText(BigDecimalUtils.formatNumberString(kLineEntity.getClose(), mSymbol.getDigits()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            });
        }
    }
}
