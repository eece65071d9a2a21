/*
 * Shows a full-screen candlestick or line chart for one trading symbol, with a header of live
 * quote figures and a row of time-scale buttons. History comes from a websocket request whose
 * reply lands in onReqKLineData, which fills mAllKLineDatas and the chart adapter in idx order and
 * then subscribes to live candles; onSubKLineData then updates or appends the newest candle. A 200
 * ms timer reads the cached ticker to redraw the header and stretch the newest candle between
 * pushes. onResume registers the socket listeners, starts the timer and reloads from scratch,
 * while onPause cancels the timer, unsubscribes the current scale and removes the listeners, so
 * the two must stay paired.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.jalvitra.klinechart.KLineChartAdapter;
import com.github.jalvitra.klinechart.KLineChartView;
import com.github.jalvitra.klinechart.KLineEntity;
import com.github.jalvitra.klinechart.draw.Status;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.event.UpDownColorEvent;
import com.obvitec.cpt.http.cptapi.TradingPairDetailApi;
import com.obvitec.cpt.http.cptapi.ConfigStringReader;
import com.obvitec.cpt.http.cptapi.UserStringReader;
import com.obvitec.cpt.http.cptapi.UserTextReader;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.ui.adapter.KLineScaleAdapter;
import com.obvitec.cpt.util.BigDecimalUtils;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.wsmanager.WsManagerHelper;
import com.obvitec.cpt.wsmanager.entity.KLineRespEntity;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;
import com.obvitec.cpt.wsmanager.entity.WsOtherCmdEntity;
import com.obvitec.cpt.wsmanager.entity.WsSubCmdEntity;
import com.obvitec.cpt.wsmanager.param.KLineReqParam;
import com.obvitec.cpt.wsmanager.param.KLineSubParam;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.text.DateFormat;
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

public class KLineFullScreenActivity extends AppActivity implements WsManagerHelper.KLineDataListener, WsManagerHelper.WsStateListener {

    /**
     * Extra key under which start() stores the symbol and initData() reads it back.
     */
    private static final String INTENT_KEY_SYMBOL = "symbol";

    private RecyclerView mScaleRecycler;
    private KLineChartView mKLineChartView;
    private KLineChartAdapter mKLineAdapter;
    /**
     * Loaded candles sorted by idx ascending and mirrored in the chart adapter, so the last
     * element is the newest candle that live pushes and ticker polling change. An empty list means
     * no first page has arrived yet, which several callbacks use to decide whether to load or
     * ignore data.
     */
    private List<KLineEntity> mAllKLineDatas;
    private SymbolEntity mSymbol;
    private TextView mTradeSymbolName;
    private TextView mTradeCurrentPrice;
    private TextView mTradeCurrentUpsdowns;
    private TextView mTradeHighestPrice;
    private TextView mTradeLowestPrice;
    private TextView mTradeOpenPrice;
    private TextView mTradeClosePrice;
    private TextView mTradeDurationState;
    private TextView mTradeDurationValue;
    private KLineScaleAdapter mScaleAdapter;
    private ImageView mBackView;
    /**
     * Value of the selected scale button, such as "5min"; "line" draws a line chart built from
     * 1min candles.
     */
    private String mCurrentScale;
    /**
     * Non-null only while polling runs; cancelled and cleared by clearTimer.
     */
    private Timer mRefreshTimer;

    public static void start(Context context, SymbolEntity symbolEntity) {
        Intent intent = new Intent(context, KLineFullScreenActivity.class);
        intent.putExtra(INTENT_KEY_SYMBOL, symbolEntity);

        // A context that is not an Activity has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_kline_fullscreen;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so colour-change events reach the chart
        // for the activity's whole life.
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
        mKLineChartView = findViewById(R.id.kline_chart_view);
        mScaleRecycler = findViewById(R.id.kline_scale_recycler);
        mBackView = findViewById(R.id.close_btn);

        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Must run after the views are looked up, because it wires the scale recycler and chart
        // view that initData then uses.
        initKLineChartView();
    }

    @Override
    public void initData() {
        // The symbol is dereferenced right away, so starting this screen without the extra fails
        // here.
        mSymbol = getIntent().getParcelableExtra(INTENT_KEY_SYMBOL);
        mTradeSymbolName.setText(mSymbol.getDisplayName());

        mAllKLineDatas = new ArrayList<>();

        mCurrentScale = ConfigUtil.getInstance().getCurrentKLineScale().getValue();
        mScaleAdapter.setSelectedValue(mCurrentScale);
        mKLineChartView.resetLoadMoreEnd();
        // A from of 0 asks for the newest page of 300 candles rather than an older page.
        requestKLineData(mCurrentScale, 0, 300);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so a scale chosen elsewhere while paused is picked up.
        mCurrentScale = ConfigUtil.getInstance().getCurrentKLineScale().getValue();
        WsManagerHelper.getInstance().setWsStateListener(this);
        WsManagerHelper.getInstance().setKLineDataListener(this);
        // Started before the null guard below, so header polling runs even when the chart reload
        // is skipped.
        autoRefreshListData();
        if (mSymbol == null || mScaleAdapter == null || mKLineChartView == null) {
            return;
        }
        requestDetailInfo();
        // A fresh empty list makes onReqKLineData treat the next reply as a first page and
        // subscribe to live candles again.
        mAllKLineDatas = new ArrayList<>();
        mScaleAdapter.setSelectedValue(mCurrentScale);
        mKLineChartView.justShowLoading();
        mAllKLineDatas.clear();
        mKLineChartView.resetLoadMoreEnd();
        requestKLineData(mCurrentScale, 0, 300);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        clearTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        clearTimer();
        // Stops live pushes for this scale while hidden; the subscription is renewed only when the
        // next first page arrives after onResume.
        unsubKline(mCurrentScale);
        WsManagerHelper.getInstance().removeKLineDataListener();
        WsManagerHelper.getInstance().removeWsStateListener();
    }

    public void initKLineChartView() {
        mScaleAdapter = new KLineScaleAdapter(ConfigUtil.getInstance().getAllKLineScales());
        // Clicking the already selected scale does nothing. Otherwise the old scale is
        // unsubscribed before mCurrentScale changes, the choice is saved in ConfigUtil for later
        // resumes, and the list is emptied so the new reply loads as a first page.
        mScaleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String currentScale = mCurrentScale;
                String itemScale = mScaleAdapter.getItem(position).getValue();
                if (!currentScale.equals(itemScale)) {
                    unsubKline(mCurrentScale);
                    mCurrentScale = mScaleAdapter.getItem(position).getValue();
                    mScaleAdapter.setSelectedValue(mCurrentScale);
                    ConfigUtil.getInstance().setCurrentKLineScale(mScaleAdapter.getItem(position));
                    mKLineChartView.justShowLoading();
                    mAllKLineDatas.clear();
                    mKLineChartView.resetLoadMoreEnd();
                    requestKLineData(mScaleAdapter.getItem(position).getValue(), 0, 300);
                }
            }
        });
        // One grid column per scale keeps every button on a single row.
        mScaleRecycler.setLayoutManager(new GridLayoutManager(this, ConfigUtil.getInstance().getAllKLineScales().size()));
        mScaleRecycler.setAdapter(mScaleAdapter);

        mKLineAdapter = new KLineChartAdapter();
        mKLineChartView.setTextColor(ContextCompat.getColor(this, R.color.common_text_color));
        mKLineChartView.setMTextColor(ContextCompat.getColor(this, R.color.common_text_hint_color));
        mKLineChartView.setSelectorTextColor(ContextCompat.getColor(this, R.color.white));
        mKLineChartView.setSelectorBackgroundColor(ContextCompat.getColor(this, R.color.chart_selector_new));
        mKLineChartView.setSelectorBorderColor(ContextCompat.getColor(this, R.color.line));
        mKLineChartView.setAdapter(mKLineAdapter);
        mKLineChartView.changeMainDrawType(Status.MA);
        mKLineChartView.setKlineType("CANDLE_TYPE");
        mKLineChartView.setShowBidAskLine(AppConfig.isKlineShowBidAskLine());
        mKLineChartView.setChildDraw(0);
        mKLineChartView.justShowLoading();
        // Load-more asks for the page that ends just before the oldest loaded candle's idx; with
        // an empty list from is 0, which requests the newest page instead.
        mKLineChartView.setRefreshListener(new KLineChartView.KChartRefreshListener() {
            @Override
            public void onLoadMoreBegin(KLineChartView chart) {
                mKLineChartView.loadMore();
                requestKLineData(mCurrentScale, mAllKLineDatas != null && !mAllKLineDatas.isEmpty() ? mAllKLineDatas.get(0).getIdx() : 0, 300);
            }
        });
    }

    /**
     * Polls the cached ticker every 200 ms to refresh the header and the last candle.
     */
    private void autoRefreshListData() {
        // Cancels any earlier timer first so repeated onResume calls never leave two pollers
        // running.
        clearTimer();
        if (mSymbol == null || mTradeCurrentPrice == null || mTradeCurrentUpsdowns == null) {
            return;
        }
        mRefreshTimer = new Timer();
        // TimerTask runs on the timer's own thread, so view updates are posted with runOnUiThread;
        // a delay of 0 and period of 200 start polling at once.
        mRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mSymbol == null || mTradeCurrentPrice == null || mTradeCurrentUpsdowns == null) {
                    return;
                }
                TickerEntity ticker = QuotesCacheUtil.getInstance().getLatestTicker(mSymbol.getSymbol());
                if (ticker == null) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshTopData(ticker);
                        refreshLastKlineWithTicker(ticker);
                    }
                });
            }
        }, 0, 200);
    }

    private void clearTimer() {
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
    }

    /**
     * The current price is the bid formatted to the symbol's digits. The change is bid minus
     * previous day close, or bid minus day open when no previous close is given, and its sign
     * picks the text colour through ConfigUtil. The percentage is rose times 100 rounded half-up
     * to two places, so rose "0.01234" shows 1.23% and an empty rose shows 0.00%.
     */
    private void refreshTopData(TickerEntity ticker) {
        mTradeCurrentPrice.setText(BigDecimalUtils.formatNumberString(ticker.getBid(), mSymbol.getDigits()));
        BigDecimal bigDecimal = new BigDecimal(ticker.getBid());
        if (!TextUtils.isEmpty(ticker.getPreDayClose())) {
            mTradeCurrentUpsdowns.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(bigDecimal.subtract(new BigDecimal(ticker.getPreDayClose())).toPlainString()));
            mTradeCurrentUpsdowns.setText(FormatUtil.wrapLtr(bigDecimal.subtract(new BigDecimal(ticker.getPreDayClose())).toPlainString() + "(" + new BigDecimal(TextUtils.isEmpty(ticker.getRose()) ? "0" : ticker.getRose()).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP) + "%)"));
        } else {
            mTradeCurrentUpsdowns.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(bigDecimal.subtract(new BigDecimal(ticker.getDayOpen())).toPlainString()));
            mTradeCurrentUpsdowns.setText(FormatUtil.wrapLtr(bigDecimal.subtract(new BigDecimal(ticker.getDayOpen())).toPlainString() + "(" + new BigDecimal(TextUtils.isEmpty(ticker.getRose()) ? "0" : ticker.getRose()).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP) + "%)"));
        }

        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
        sdf.setTimeZone(TimeZone.getDefault());
        // Ticker time is in seconds, so it is scaled to the milliseconds Date expects and shown in
        // the device time zone.
        String text = sdf.format(new Date(ticker.getTime() * 1000L));
        mTradeDurationValue.setText(FormatUtil.wrapLtr(text));

        mTradeHighestPrice.setText(ticker.getHigh());
        mTradeLowestPrice.setText(ticker.getLow());
        mTradeOpenPrice.setText(ticker.getDayOpen());
        mTradeClosePrice.setText(ticker.getPreDayClose());
    }

    /**
     * Copies the latest ticker into the newest candle only when the ticker's time falls strictly
     * inside that candle's period, so a tick never alters a closed candle.
     */
    private void refreshLastKlineWithTicker(TickerEntity entity) {
        if (entity == null) {
            return;
        }
        if (mAllKLineDatas == null || mAllKLineDatas.isEmpty()) {
            return;
        }
        KLineEntity last = mAllKLineDatas.get(mAllKLineDatas.size() - 1);
        long lastTimestamp = Long.parseLong(last.getTimestamp());
        long coeff = 0;

        // coeff is the period length in milliseconds, with "line" using one minute; a scale not
        // listed here leaves coeff 0, which makes the window below empty so nothing changes.
        switch (mCurrentScale) {
            case "line":
            case "1min":
                coeff = 1 * 60 * 1000;
                break;
            case "5min":
                coeff = 5 * 60 * 1000;
                break;
            case "15min":
                coeff = 15 * 60 * 1000;
                break;
            case "30min":
                coeff = 30 * 60 * 1000;
                break;
            case "60min":
                coeff = 60 * 60 * 1000;
                break;
            case "4h":
                coeff = 4 * 60 * 60 * 1000;
                break;
            case "1day":
                coeff = 24 * 60 * 60 * 1000;
                break;
            case "1week":
                coeff = 7 * 24 * 60 * 60 * 1000;
                break;
            case "1month":
                coeff = 30L * 24 * 60 * 60 * 1000;
                break;
        }
        // Example on 5min: a candle stamped 1,700,000,000,000 ms gives coeff 300,000, so a ticker
        // at 1,700,000,100 s (1,700,000,100,000 ms) is inside and updates it, while a tick at
        // exactly the stamp or 300 seconds later is not.
        if (entity.getTime() * 1000L > lastTimestamp && entity.getTime() * 1000L < lastTimestamp + coeff) {
            last.setClose(Float.parseFloat(entity.getBid()));
            last.setAsk(Float.parseFloat(entity.getAsk()));
            last.setBid(Float.parseFloat(entity.getBid()));
            // Close and bid both take the bid price; the adapter's copy is updated too so the
            // chart redraws the changed candle.
            mKLineAdapter.replaceData(last, 0, "2");
            mAllKLineDatas.set(mAllKLineDatas.size() - 1, last);
            mKLineAdapter.notifyDataSetChanged();
        }
    }

    private void unsubKline(String scale) {
        // The false flag turns this into an unsubscribe with the same symbol, scale, group and env
        // used when subscribing; group and env fall back to the defaults when no account is
        // active.
        WsManagerHelper.getInstance().sendMessage(new WsSubCmdEntity("market_kline", new KLineSubParam(mSymbol.getSymbol(), scale, UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : MainActivity.DEFAULT_GROUP, UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : MainActivity.DEFAULT_ENV), false));
    }

    private void requestKLineData(String scale, long from, int size) {
        // An empty scale sends no request at all.
        if (TextUtils.isEmpty(scale)) {
            return;
        }
        KLineReqParam param = new KLineReqParam();
        param.setChannel("market_kline");
        // "line" is requested as 1min on the server, which is why onReqKLineData also accepts 1min
        // replies while "line" is selected.
        if (scale.equals("line")) {
            param.setScale("1min");
        } else {
            param.setScale(scale);
        }
        param.setSymbol(mSymbol.getSymbol());
        param.setPageSize(300);
        param.setGroup(UserUtil.getInstance().getActiveAccount() == null ? MainActivity.DEFAULT_GROUP : UserStringReader.read());
        param.setEnv(UserUtil.getInstance().getActiveAccount() == null ? MainActivity.DEFAULT_ENV : UserTextReader.read());
        // For older pages the end index is one below the oldest loaded idx, e.g. oldest idx 1000
        // asks for candles up to 999, so that candle is not fetched twice.
        if (from != 0) {
            param.setPageSize(size);
            param.setEndIdx(from - 1);
        }
        WsOtherCmdEntity cmdEntity = new WsOtherCmdEntity("req", "market_kline", param);
        WsManagerHelper.getInstance().sendMessage(cmdEntity);
    }

    /**
     * Returns with nothing sent when no symbol is set.
     */
    private void requestDetailInfo() {
        if (mSymbol == null) {
            return;
        }
        String account = "";
        String platform = "";
        String group = "";
        String env = "";
        // Categories 1 and 2 take their ids from the active account and 3 and 4 from the stock
        // account, each falling back to default values when no such account exists; any other
        // category sends empty strings.
        if (mSymbol.getAppCategory() == 1 || mSymbol.getAppCategory() == 2) {
            if (UserUtil.getInstance().getActiveAccount() != null) {
                account = ActiveAccountIdReader.read();
            }
            env = UserUtil.getInstance().getActiveAccount() == null ? ConfigStringReader.read() : ActiveAccountEnvReader.read();
            platform = UserUtil.getInstance().getActiveAccount() == null ? DefaultPlatformReader.read() : ActiveAccountPlatformReader.read();
            group = UserUtil.getInstance().getActiveAccount() == null ? DefaultGroupReader.read() : ActiveAccountGroupReader.read();
        } else if (mSymbol.getAppCategory() == 3 || mSymbol.getAppCategory() == 4) {
            if (UserUtil.getInstance().getStockAccount() != null) {
                account = StockAccountIdReader.read();
            }
            env = UserUtil.getInstance().getStockAccount() == null ? DefaultStockEnvReader.read() : StockAccountEnvReader.read();
            platform = String.valueOf(UserUtil.getInstance().getStockAccount() == null ? ConfigUtil.getInstance().getDefaultTradeStockEnv().getPlatform() : UserUtil.getInstance().getStockAccount().getPlatform());
            group = String.valueOf(UserUtil.getInstance().getStockAccount() == null ? ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup() : UserUtil.getInstance().getStockAccount().getGroupName());
        }
        // Final copies let the callback cache the detail under exactly the values sent in this
        // request.
        String finalAccount = account;
        String finalEnv = env;
        String finalPlatform = platform;
        String finalGroup = group;
        TradingPairDetailApi api = new TradingPairDetailApi();
        api.setAccountId(account);
        api.setEnv(env);
        api.setPlatform(platform);
        api.setGroup(group);
        api.setSymbol(mSymbol.getSymbol());
        EasyHttp.get(this).api(api).request(new HttpCallback<HttpData<SymbolDetailEntity>>(this) {
            @Override
            public void onSucceed(HttpData<SymbolDetailEntity> result) {
                if (result.getData() != null) {
                    ConfigUtil.getInstance().cacheSymbolDetail(result.getData(), finalAccount, mSymbol.getSymbol(), finalEnv, finalPlatform, finalGroup);
                    // Not tradable at all shows forbidden; tradable and open now shows trading;
                    // tradable but closed shows sleeping.
                    mTradeDurationState.setText(result.getData().isCanTrade() ? (result.getData().isTradableNow() ? R.string.trading : R.string.sleeping) : R.string.trade_forbidden);
                }
            }

            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onEnd(Call call) {

            }

            // A failed request leaves the previous state text in place.
            @Override
            public void onFail(Exception e) {

            }
        });
    }

    @Override
    public void onSubKLineData(KLineRespEntity kLine) {
        // Pushes are ignored until a first page is loaded, since they can only update or extend
        // it.
        if (mAllKLineDatas == null || mAllKLineDatas.isEmpty()) {
            return;
        }
        TickerEntity entity = QuotesCacheUtil.getInstance().getLatestTicker(mSymbol.getSymbol());
        KLineEntity lastItem = mAllKLineDatas.get(mAllKLineDatas.size() - 1);
        // A push with the newest candle's idx overwrites it in place; any other idx is treated as
        // a newer candle and appended to both the list and the adapter.
        if (lastItem.getIdx() == kLine.getIdx()) {
            lastItem.setOpen(Float.parseFloat(kLine.getOpen()));
            lastItem.setClose(Float.parseFloat(kLine.getClose()));
            lastItem.setHigh(Float.parseFloat(kLine.getHigh()));
            lastItem.setLow(Float.parseFloat(kLine.getLow()));
            lastItem.setPreClose(kLine.getPreCloseValue());
            lastItem.setTimestamp(kLine.getTimestamp());
            lastItem.setDate(kLine.getDate());
            if (entity != null) {
                // Ask comes from the cached ticker and bid from the pushed close; a value that
                // fails to parse is only logged and leaves the rest of the candle updated.
                try {
                    lastItem.setAsk(Float.parseFloat(entity.getAsk()));
                    lastItem.setBid(Float.parseFloat(kLine.getClose()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mKLineAdapter.replaceData(lastItem, 0, "2");
            mAllKLineDatas.set(mAllKLineDatas.size() - 1, lastItem);
        } else {
            KLineEntity newestItem = new KLineEntity();
            newestItem.setIdx(kLine.getIdx());
            newestItem.setOpen(Float.parseFloat(kLine.getOpen()));
            newestItem.setClose(Float.parseFloat(kLine.getClose()));
            newestItem.setHigh(Float.parseFloat(kLine.getHigh()));
            newestItem.setLow(Float.parseFloat(kLine.getLow()));
            newestItem.setPreClose(kLine.getPreCloseValue());
            newestItem.setTimestamp(kLine.getTimestamp());
            newestItem.setDate(kLine.getDate());
            if (entity != null) {
                try {
                    newestItem.setAsk(Float.parseFloat(entity.getAsk()));
                    newestItem.setBid(Float.parseFloat(kLine.getClose()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mAllKLineDatas.add(newestItem);
            mKLineAdapter.addData(newestItem, 0, "2");
        }
        mKLineAdapter.notifyDataSetChanged();
        // The price text is set from the pushed close on the UI thread, since this callback may
        // arrive on another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mTradeCurrentPrice.setText(BigDecimalUtils.formatNumberString(kLine.getClose(), mSymbol.getDigits()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onReqKLineData(List<KLineRespEntity> kLineRespEntityList) {
        // An empty reply ends the chart's loading state, which also stops load-more when history
        // runs out.
        if (kLineRespEntityList == null || kLineRespEntityList.isEmpty()) {
            mKLineChartView.refreshEnd();
            return;
        }
        // Only a reply whose type is the current scale, or 1min while "line" is selected, is used;
        // any other reply just ends the loading state.
        if (mCurrentScale.equals(kLineRespEntityList.get(0).getType()) || (mCurrentScale.equals("line") && kLineRespEntityList.get(0).getType().equals("1min"))) {
            // Sorting by idx puts the oldest first, matching the list order; candles whose numbers
            // fail to parse are skipped.
            Collections.sort(kLineRespEntityList, new Comparator<KLineRespEntity>() {
                @Override
                public int compare(KLineRespEntity item1, KLineRespEntity item2) {
                    return Long.compare(item1.getIdx(), item2.getIdx());
                }
            });
            ArrayList<KLineEntity> rewardData = new ArrayList<>();
            for (KLineRespEntity kLine : kLineRespEntityList) {
                try {
                    KLineEntity item = new KLineEntity();
                    item.setIdx(kLine.getIdx());
                    item.setOpen(Float.parseFloat(kLine.getOpen()));
                    item.setClose(Float.parseFloat(kLine.getClose()));
                    item.setHigh(Float.parseFloat(kLine.getHigh()));
                    item.setLow(Float.parseFloat(kLine.getLow()));
                    item.setPreClose(kLine.getPreCloseValue());
                    item.setTimestamp(kLine.getTimestamp());
                    item.setDate(kLine.getDate());
                    rewardData.add(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The line view draws without the moving-average overlay that candles use.
            if ("line".equals(mCurrentScale)) {
                mKLineChartView.setKlineType("LINE_TYPE");
                mKLineChartView.changeMainDrawType(Status.NONE);
            } else {
                mKLineChartView.setKlineType("CANDLE_TYPE");
                mKLineChartView.changeMainDrawType(Status.MA);
            }
            mKLineChartView.setDigit(mSymbol.getDigits());
            // A first page becomes the list, its newest candle is patched with the cached ticker
            // before display, and live candles for this scale are then subscribed with the true
            // flag.
            if (mAllKLineDatas == null || mAllKLineDatas.isEmpty()) {
                mAllKLineDatas = rewardData;
                refreshLastKlineWithTicker(QuotesCacheUtil.getInstance().getLatestTicker(mSymbol.getSymbol()));
                mKLineAdapter.addFooterData(mAllKLineDatas);
                mKLineAdapter.notifyDataSetChanged();
                if (mKLineChartView != null) {
                    mKLineChartView.startAnimation();
                    mKLineChartView.refreshComplete();
                    mKLineChartView.setChildDraw(0);
                }
                WsManagerHelper.getInstance().sendMessage(new WsSubCmdEntity("market_kline", new KLineSubParam(mSymbol.getSymbol(), mCurrentScale, UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : MainActivity.DEFAULT_GROUP, UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : MainActivity.DEFAULT_ENV), true));
            } else if (rewardData.isEmpty() || rewardData.get(rewardData.size() - 1).getIdx() < mAllKLineDatas.get(0).getIdx()) {
                // A later reply that ends before the oldest loaded candle is an older page from
                // load-more. It is prepended to both the list and the adapter so their order
                // stays aligned.
                mAllKLineDatas.addAll(0, rewardData);
                mKLineAdapter.addHeaderData(rewardData);
                mKLineAdapter.notifyDataSetChanged();
                mKLineChartView.refreshComplete();
            } else {
                // A repeated first page overlaps the loaded candles and is not added again.
                mKLineChartView.refreshComplete();
            }
        } else {
            mKLineChartView.refreshEnd();
        }
    }

    @Override
    public void onWsConnect() {
        // After a reconnect data is reloaded only when nothing is loaded yet; otherwise the
        // existing candles are kept.
        if (mAllKLineDatas != null && !mAllKLineDatas.isEmpty()) {
            return;
        }
        mAllKLineDatas = new ArrayList<>();
        mScaleAdapter.setSelectedValue(mCurrentScale);
        mKLineChartView.justShowLoading();
        mKLineChartView.resetLoadMoreEnd();
        requestKLineData(mCurrentScale, 0, 300);
    }

    @Override
    public void onWsDisconnect() {

    }

    /**
     * Delivered on the main thread, so the chart can be recoloured directly when the up/down
     * colour setting changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpDownColorChanged(UpDownColorEvent event) {
        if (mKLineChartView != null) {
            mKLineChartView.changeGreenRedColor();
        }
    }
}
