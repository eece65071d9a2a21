/*
 * Keeps one process-wide market-data WebSocket, held by a lazily created singleton and built on
 * WsManager with an OkHttp client. keepWsAlive creates or revives the connection, optionally
 * through a SOCKS proxy that is built on an IO thread. When the socket opens, a 10-second JSON
 * ping timer starts, every recorded subscription is sent again, and a market_review snapshot may
 * be requested. Text and gzip frames both go through resolveMessage, which caches tickers,
 * notifies the registered listeners and turns a review snapshot into a fresh ticker subscription.
 * subscribeTopicMap, keyed by channel, is the shared record of subscriptions that sendMessage,
 * unsubAll and the open callback read and change.
 */
package com.obvitec.cpt.wsmanager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.http.cptapi.ConfigStringReader;
import com.obvitec.cpt.http.cptapi.ConfigTextReader;
import com.obvitec.cpt.http.cptapi.UserStringReader;
import com.obvitec.cpt.http.cptapi.UserTextReader;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.GZipUtil;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.wsmanager.entity.KLineRespEntity;
import com.obvitec.cpt.wsmanager.entity.PingEntity;
import com.obvitec.cpt.wsmanager.entity.PongEntity;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;
import com.obvitec.cpt.wsmanager.entity.WsBaseEntity;
import com.obvitec.cpt.wsmanager.entity.WsOtherCmdEntity;
import com.obvitec.cpt.wsmanager.entity.WsSubCmdEntity;
import com.obvitec.cpt.wsmanager.listener.WsResultListener;
import com.obvitec.cpt.wsmanager.listener.WsStatusListener;
import com.obvitec.cpt.wsmanager.param.MarketTickerSubParam;
import com.obvitec.cpt.wsmanager.param.TickerReqParam;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.ByteString;

public class WsManagerHelper {
    private static final String TAG = "WsManagerHelper";
    /**
     * Marked volatile so that the double-checked locking in getInstance never lets another thread
     * see a partly built instance.
     */
    private static volatile WsManagerHelper sInstance;
    /**
     * 连接超时 秒
     */
    private static final int CONNECT_TIME_OUT = 30;
    /**
     * OkHttp ping 间隔(秒)，0 表示关闭
     */
    private static final int HEART_INTERVAL = 0;

    /**
     * Null until keepWsAlive first builds a manager, and until then sendMessage drops everything;
     * each createWsManager call replaces it.
     */
    private WsManager mWsManager;

    /**
     * At most one timer is kept, because startHeartBeat cancels any earlier timer before it
     * schedules a new one.
     */
    private Timer mHeartTimer;

    /**
     * Holds one entry per channel, so a new subscription on the same channel replaces the old
     * entry; a concurrent map is needed because unsubAll and the unsub helpers remove entries
     * while they iterate over it.
     */
    private ConcurrentHashMap<String, WsSubCmdEntity<?>> subscribeTopicMap = new ConcurrentHashMap<>();

    /**
     * onWsConnect fires on open and on reconnect; onWsDisconnect fires on closing, closed and
     * failure, so one drop can report two disconnects (closing, then closed).
     */
    public interface WsStateListener {
        void onWsConnect();

        void onWsDisconnect();
    }

    /**
     * Called for market_ticker and market_stock_ticker pushes after the tickers are cached; a push
     * that holds a single object arrives as a one-element list.
     */
    public interface QuotesDataListener {


        void onQuotesData(List<TickerEntity> tickers);
    }

    /**
     * onReqKLineData gets the market_kline replies whose data is an array, and onSubKLineData gets
     * those whose data is a single object.
     */
    public interface KLineDataListener {
        void onSubKLineData(KLineRespEntity kLineRespEntity);

        void onReqKLineData(List<KLineRespEntity> onReqKLineData);

    }

    /**
     * Each listener slot holds one listener: a setter replaces the previous one and a remove
     * method sets it back to null, which the callbacks check before each call.
     */
    private QuotesDataListener mQuotesDataListener;
    private WsStateListener mWsStateListener;
    private KLineDataListener mKLineDataListener;

    public void setKLineDataListener(KLineDataListener listener) {
        mKLineDataListener = listener;
    }

    public void setQuotesDataListener(QuotesDataListener listener) {
        mQuotesDataListener = listener;
    }

    public void setWsStateListener(WsStateListener listener) {
        mWsStateListener = listener;
    }

    public void removeKLineDataListener() {
        mKLineDataListener = null;
    }

    public void removeQuotesDataListener() {
        mQuotesDataListener = null;
    }

    public void removeWsStateListener() {
        mWsStateListener = null;
    }

    public static WsManagerHelper getInstance() {
        if (sInstance == null) {
            synchronized (WsManagerHelper.class) {
                if (sInstance == null) {
                    sInstance = new WsManagerHelper();
                }
            }
        }
        return sInstance;
    }

    /***
     * 初始化
     * @param uncertainly OKhttp重连
     * @param proxy
     */
    private WsManager createWsManager(Context context, boolean uncertainly, Proxy proxy) {

        // Uses the configured URL and no result listener, so the failure reports in resolveMessage
        // and the status callbacks are skipped for managers built this way.
        return mWsManager = createWsManager(context, AppConfig.getWsUrl(), uncertainly, proxy, null);
    }

    /***
     * 初始化
     * @param context
     * @param wsUrl  websocket地址
     * @param uncertainly OKhttp重连
     * @param proxy  代理IP
     * @param wsResultListener webSocket延伸监听
     */
    private WsManager createWsManager(Context context, String wsUrl, boolean uncertainly, Proxy proxy, WsResultListener<?> wsResultListener) {
        // Each call builds a fresh WsManager and OkHttpClient and overwrites mWsManager; the
        // status listener below captures the wsResultListener passed in here.
        mWsManager = new WsManager
                .Builder(context.getApplicationContext())
                .wsUrl(wsUrl)
                .needReconnect(true)
                .client(
                        new OkHttpClient.Builder()
                                //关闭自带ping重连
                                .pingInterval(HEART_INTERVAL, TimeUnit.SECONDS)
                                //okhttp 错误重连 uncertainly:设置false关闭ok http重连 设置true开启ok重连
                                .retryOnConnectionFailure(uncertainly)
                                //连接超时设置
                                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                                //设置代理
                                .proxy(proxy)
                                .build())
                .build();
        // Inside these callbacks mWsManager means the helper's field, not this local build, so
        // they act on whichever manager is current at the time.
        mWsManager.setWsStatusListener(new WsStatusListener() {


            @Override
            public void onMessage(String text) {
                super.onMessage(text);

                resolveMessage(text, mWsManager, wsResultListener);
            }

            @Override
            public void onMessage(ByteString bytes) {
                super.onMessage(bytes);
                // Binary frames are treated as gzip-compressed JSON and unpacked to text, so both
                // frame types share one parsing path.
                String message = GZipUtil.uncompressToString(bytes.toByteArray());
                resolveMessage(message, mWsManager, wsResultListener);
            }

            @Override
            public void onClosed(int code, String reason) {
                LogUtils.e("WebSocket 关闭 " + reason);
                super.onClosed(code, reason);
                if (null != wsResultListener) wsResultListener.onClosed(code, reason);
                if (null != mWsStateListener) {
                    mWsStateListener.onWsDisconnect();
                }
                // The ping timer is stopped so no more pings are written to a closed socket.
                clearHeartBeat();
            }

            @Override
            public void onClosing(int code, String reason) {
                LogUtils.e("WebSocket 关闭中 " + reason);
                super.onClosing(code, reason);
                if (null != wsResultListener) wsResultListener.onClosing(code, reason);
                if (null != mWsStateListener) {
                    mWsStateListener.onWsDisconnect();
                }
                clearHeartBeat();
            }

            @Override
            public void onFailure(Throwable t, Response response) {
                super.onFailure(t, response);
                // The response can be null on a failure, so an empty message is passed to the
                // listener in that case.
                if (null != wsResultListener) wsResultListener.onFailure(response != null ? response.message() : "");
                if (null != mWsStateListener) {
                    mWsStateListener.onWsDisconnect();
                }
                // The manager is stopped after a failure, and the ping timer is cleared as well,
                // so pings do not run against the stopped socket.
                mWsManager.stopConnect();
                clearHeartBeat();
                // 原生 心跳关闭
            }

            @Override
            public void onOpen(Response response) {
                super.onOpen(response);
                LogUtils.e("WebSocket 打开");
                if (null != wsResultListener) wsResultListener.onOpen(response);
                if (null != mWsStateListener) {
                    mWsStateListener.onWsConnect();
                }
                // Must come after the open, because startHeartBeat only schedules pings while
                // isWsConnected() is true.
                startHeartBeat();
                // 心跳开启
                if (!subscribeTopicMap.isEmpty()) {
                    // Resends every recorded subscription with a fresh id, so the server restores
                    // them on the new socket; sendMessage puts each entry back under its own key
                    // while the loop is running.
                    for (Map.Entry<String, WsSubCmdEntity<?>> entry : subscribeTopicMap.entrySet()) {
                        WsSubCmdEntity<?> entity = entry.getValue();

                        if (null != entity) {
                            sendMessage(entity.refreshId());
                        }
                    }
                    // If market_ticker is not among the recorded subscriptions, a snapshot is
                    // requested, and its market_review reply leads to subAllSymbolQuotes. For
                    // example, a map that holds only market_stock_ticker gets that subscription
                    // resent plus one snapshot request.
                    if (!subscribeTopicMap.containsKey("market_ticker")) {
                        requestAllPairsQuotes();
                    }
                } else {
                    // With nothing recorded, the snapshot request is what later creates the
                    // market_ticker subscription.
                    requestAllPairsQuotes();
                }
            }

            @Override
            public void onReconnect() {
                // Unlike onOpen, this path neither resends subscriptions nor requests a snapshot;
                // startHeartBeat does nothing here unless the socket already reports itself
                // connected.
                super.onReconnect();
                LogUtils.e("WebSocket 重连");
                if (null != wsResultListener) wsResultListener.onReconnect();
                if (null != mWsStateListener) {
                    mWsStateListener.onWsConnect();
                }
                startHeartBeat();
            }
        });
        // Only starts the connect; the open or failure outcome arrives later through the callbacks
        // above.
        mWsManager.startConnect();
        LogUtils.d(TAG, "mWsManager.startConnect->" + mWsManager.toString());
        return mWsManager;
    }

    /**
     * Asks the server for a market_review snapshot, whose reply is handled in resolveMessage and
     * then turned into the market_ticker subscription.
     */
    private void requestAllPairsQuotes() {
        String group;
        String env;
        String stockGroup;
        String stockEnv;
        // With no active account, the default group and env are used, unless the config has a
        // default trade env, in which case the config readers supply them; otherwise the user
        // readers supply them.
        if (UserUtil.getInstance().getActiveAccount() == null) {
            group = MainActivity.DEFAULT_GROUP;
            env = MainActivity.DEFAULT_ENV;
            if (ConfigUtil.getInstance().getDefaultTradeEnv() != null) {
                group = ConfigTextReader.read();
                env = ConfigStringReader.read();
            }
        } else {
            group = UserStringReader.read();
            env = UserTextReader.read();
        }
        if (UserUtil.getInstance().getStockAccount() == null) {
            stockGroup = MainActivity.DEFAULT_STOCK_GROUP;
            stockEnv = MainActivity.DEFAULT_STOCK_ENV;
            if (ConfigUtil.getInstance().getDefaultTradeStockEnv() != null) {
                ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup();
                ConfigUtil.getInstance().getDefaultTradeStockEnv().getEnv();
            }
        } else {
            UserUtil.getInstance().getStockAccount().getGroupName();
            UserUtil.getInstance().getStockAccount().getTradeServer();
        }

        // Sent through the WsOtherCmdEntity overload, so this request is never stored in
        // subscribeTopicMap or resent on open.
        sendMessage(
                new WsOtherCmdEntity<>(
                        "req",
                        "market_review",
                        new TickerReqParam(
                                "market_review",
                                group,
                                env)));
    }

    /***
     * WebSocket 一般响应数据
     * 这里处理不同的回调
     * @param text
     * @param webSocketManager
     * @param wsResultListener
     */
    private synchronized void resolveMessage(String text, WsManager webSocketManager, WsResultListener<?> wsResultListener) {
        try {
            WsBaseEntity wsBaseEntity = GsonFactory.getSingletonGson().fromJson(text, WsBaseEntity.class);
            // Envelopes with no data are dropped without notifying anyone.
            if (wsBaseEntity == null || wsBaseEntity.getData() == null) {
                return;
            }
            // A null channel throws on the equals calls below and ends in the catch block.
            String channel = wsBaseEntity.getChannel();
            // The generic data value is written back to JSON so it can be parsed again into the
            // concrete type that the channel calls for.
            String json = GsonFactory.getSingletonGson().toJson(wsBaseEntity.getData());
            if (channel.equals("market_ticker")) {
                List<TickerEntity> tickerEntities = new ArrayList<>();
                // A push can carry an array or a single object; both become one list, so
                // {"data":{...}} yields one ticker.
                if (wsBaseEntity.getData() instanceof List) {
                    List<TickerEntity> tersEntity = GsonFactory.getSingletonGson().fromJson(json, new TypeToken<List<TickerEntity>>() {}.getType());
                    tickerEntities.addAll(tersEntity);
                } else {
                    TickerEntity tersEntity = GsonFactory.getSingletonGson().fromJson(json, TickerEntity.class);
                    tickerEntities.add(tersEntity);
                }
                for (TickerEntity tickerEntity : tickerEntities) {
                    // Every ticker is stored in QuotesCacheUtil under its symbol before the
                    // listener is told.
                    QuotesCacheUtil.getInstance().addTicker(tickerEntity.getSymbol(), tickerEntity);
                }
                if (mQuotesDataListener != null) {
                    mQuotesDataListener.onQuotesData(tickerEntities);
                }
            } else if (channel.equals("market_stock_ticker")) {
                List<TickerEntity> tickerEntities = new ArrayList<>();
                if (wsBaseEntity.getData() instanceof List) {
                    List<TickerEntity> tersEntity = GsonFactory.getSingletonGson().fromJson(json, new TypeToken<List<TickerEntity>>() {}.getType());
                    tickerEntities.addAll(tersEntity);
                } else {
                    TickerEntity tersEntity = GsonFactory.getSingletonGson().fromJson(json, TickerEntity.class);
                    tickerEntities.add(tersEntity);
                }
                for (TickerEntity tickerEntity : tickerEntities) {
                    QuotesCacheUtil.getInstance().addTicker(tickerEntity.getSymbol(), tickerEntity);
                }
                if (mQuotesDataListener != null) {
                    mQuotesDataListener.onQuotesData(tickerEntities);
                }
            } else if (channel.equals("market_review")) {
                // A review snapshot is read as an array; the null check covers data that
                // serializes to JSON null.
                List<TickerEntity> tickerEntities = GsonFactory.getSingletonGson().fromJson(json, new TypeToken<List<TickerEntity>>() {}.getType());

                if (tickerEntities != null) {
                    for (TickerEntity tickerEntity : tickerEntities) {
                        QuotesCacheUtil.getInstance().addTicker(tickerEntity.getSymbol(), tickerEntity);
                    }

                }
                // Called even when the list is null; subAllSymbolQuotes then sends nothing.
                subAllSymbolQuotes(tickerEntities);
            } else if (channel.equals("market_stock_review")) {
                List<TickerEntity> tickerEntities = GsonFactory.getSingletonGson().fromJson(json, new TypeToken<List<TickerEntity>>() {}.getType());

                if (tickerEntities != null) {
                    for (TickerEntity tickerEntity : tickerEntities) {
                        QuotesCacheUtil.getInstance().addTicker(tickerEntity.getSymbol(), tickerEntity);
                    }
                }
                subAllStockSymbolQuotes(tickerEntities);
            } else if (channel.equals("market_kline")) {
                // Parsing is done only when a K-line listener is set, so with no listener the
                // payload is ignored.
                if (wsBaseEntity.getData() instanceof List) {
                    if (mKLineDataListener != null) {
                        List<KLineRespEntity> kLineRespEntity = GsonFactory.getSingletonGson().fromJson(json, new TypeToken<List<KLineRespEntity>>() {}.getType());
                        mKLineDataListener.onReqKLineData(kLineRespEntity);
                    }
                } else {
                    if (mKLineDataListener != null) {
                        KLineRespEntity kLineRespEntity = GsonFactory.getSingletonGson().fromJson(json, KLineRespEntity.class);
                        mKLineDataListener.onSubKLineData(kLineRespEntity);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e("解析失败");
            // The failure reaches the result listener only for managers built with one; the
            // 3-argument createWsManager passes none.
            if (null != wsResultListener) wsResultListener.onFailure("请求失败");
        }

    }
    /***
     * 原生 发送心跳(不经过okhttp内部的ping重连机制)
     */

    private void sendPing() {
        // Writes straight to the manager with the current time in milliseconds; unlike
        // sendMessage, it does not reconnect and does not touch subscribeTopicMap.
        mWsManager.sendMessage(new Gson().toJson(new PingEntity(new Date().getTime())));
    }

    /**
     * 原生 发送 pong
     */

    private void sendPong() {
        mWsManager.sendMessage(new Gson().toJson(new PongEntity(new Date().getTime())));
    }

    /**
     * 原生 开始心跳
     */

    private void startHeartBeat() {
        if (null != mHeartTimer) {
            mHeartTimer.cancel();
            mHeartTimer = null;
        }
        // With no connected manager, no timer is made and pings start only at the next open or
        // reconnect.
        if (null != mWsManager && mWsManager.isWsConnected()) {
            mHeartTimer = new Timer();
            // The timer thread calls sendPing every 10,000 ms, starting after HEART_INTERVAL ms.
            mHeartTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    sendPing();
                }
            }, HEART_INTERVAL, 10 * 1000);
        }
    }

    /**
     * 原生 清除心跳
     */

    private void clearHeartBeat() {
        if (null != mHeartTimer) {
            mHeartTimer.cancel();
            mHeartTimer = null;
        }
    }

    /** 发送 text
     * @param entity WebSocket command entity
     */

    public void sendMessage(WsOtherCmdEntity<?> entity) {
        // Silently drops the command if no manager exists yet or the channel is empty; entity must
        // not be null.
        if (mWsManager == null) {
            return;
        } else if (TextUtils.isEmpty(entity.getChannel())) {
            return;
        }
        if (null != mWsManager) {
            // Only starts a reconnect; the send below still happens right away.
            if (!mWsManager.isWsConnected()) {
                mWsManager.startConnect();
            }
        }
        String text = GsonFactory.getSingletonGson().toJson(entity);
        mWsManager.sendMessage(text);
    }

    /** 发送 text
     * @param entity WebSocket command entity
     * @param noRecordInMap 为 true 时退订后仍保留在订阅表中并恢复为订阅事件
     */

    public void sendMessage(WsSubCmdEntity<?> entity, boolean... noRecordInMap) {
        if (mWsManager == null) {
            return;
        } else if (TextUtils.isEmpty(entity.getChannel())) {
            return;
        }
        if (null != mWsManager) {
            if (!mWsManager.isWsConnected()) {
                mWsManager.startConnect();
            }
        }
        // The entity is stored under its channel with the send result set on it, before the sub or
        // unsub check below.
        subscribeTopicMap.put(entity.getChannel(), entity.setSendMsgSuccess(mWsManager.sendMessage(GsonFactory.getSingletonGson().toJson(entity))));

        if (!entity.isSub()) {
            // Trace: an unsub with no flag or with false is put and then removed; an unsub with
            // true stays in the map with its event reset to sub, so the next onOpen subscribes
            // again.
            if (noRecordInMap.length == 0 || !noRecordInMap[0]) subscribeTopicMap.remove(entity.getChannel());
            else entity.setEvent(WsSubCmdEntity.CMD.sub.name());
        }
    }

    /**
     * InetSocketAddress(String, int) resolves the host name when it is built, which is why callers
     * build it off the main thread through a Callable.
     */
    public static Proxy createSocksProxy() {
        return new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("socks-proxy.example", 447));
    }

    /**
     * With no flag or false, an existing manager is only restarted if it is disconnected. With
     * true, or when no manager exists yet, the current subscriptions are unsubscribed, the
     * connection is stopped and a new manager is built. For example, the first call
     * keepWsAlive(ctx) finds no manager and builds one.
     */
    public void keepWsAlive(Context context, boolean... keepOkConnectAlive) {
        // An empty branch: passing true skips the reuse path and forces a rebuild.
        if (keepOkConnectAlive.length > 0 && keepOkConnectAlive[0]) {
        } else if (null != mWsManager) {
            if (!mWsManager.isWsConnected()) mWsManager.startConnect();
            return;
        }
        // With noRecordInMap false, each entry is removed as it is unsubscribed; with
        // noStopConnect true, the old connection is then stopped.
        if (mWsManager != null) unsubAll(false, true);
        // The proxy is built on an IO thread and the manager on the main thread; if building the
        // proxy fails, a direct connection is used instead.
        if (SPUtils.getInstance().getBoolean("use_http_proxy", false))
            Observable
                    .fromCallable(new WsManagerProxyCallable())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Proxy>() {
                        @Override
                        public void accept(Proxy proxy) {
                            mWsManager = createWsManager(context.getApplicationContext(), true, proxy);
                        }

                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            throwable.printStackTrace();
                            mWsManager = createWsManager(context.getApplicationContext(), true, null);
                        }

                    });
        else mWsManager = createWsManager(context.getApplicationContext(), true, null);
    }

    public String getWsCurrentUrl() {
        String url = null;
        // Returns null when no manager has been built yet.
        if (null != getInstance().getmWsManager()) {

            url = getInstance().getmWsManager().getWebSocket().request().url().toString();

        }
        return url;
    }

    /**
     * Sends an unsub for every recorded channel. noRecordInMap true keeps the entries, reset to
     * sub, for the next open; noStopConnect true stops the connection afterwards. An empty map
     * returns early, so nothing is sent and the connection is left running.
     */
    public void unsubAll(boolean noRecordInMap, boolean noStopConnect) {
        if (null == mWsManager || subscribeTopicMap.size() == 0) return;
        for (Map.Entry<String, WsSubCmdEntity<?>> entry : subscribeTopicMap.entrySet()) {
            WsSubCmdEntity<?> entity = entry.getValue();
            if (null != entity) {
                // The stored entity is changed in place before sendMessage stores it again or
                // removes it.
                entity.setEvent(WsSubCmdEntity.CMD.unsub.name());
                sendMessage(entity.refreshId(), noRecordInMap);
            }
        }
        if (noStopConnect) {
            Log.d(TAG, "unsubAll stopConnect->" + mWsManager.toString());
            mWsManager.stopConnect();
        }
    }

    /**
     * Drops the current stock ticker subscription, then subscribes to the US and HK config
     * symbols, or to the snapshot's own symbols when the config lists none. Nothing is sent when
     * the snapshot is null or empty.
     */
    private void subAllStockSymbolQuotes(List<TickerEntity> tickerEntities) {
        unsubAllStockSymbolQuotes();
        String group;
        String env;

        // Uses the stock account's group name and trade server, or the stock defaults when there
        // is no stock account.
        group = UserUtil.getInstance().getStockAccount() == null ? MainActivity.DEFAULT_STOCK_GROUP : UserUtil.getInstance().getStockAccount().getGroupName();
        env = UserUtil.getInstance().getStockAccount() == null ? MainActivity.DEFAULT_STOCK_ENV : UserUtil.getInstance().getStockAccount().getTradeServer();
        ArrayList<SymbolEntity> list = new ArrayList<>();
        list.addAll(ConfigUtil.getInstance().getUsSymbols());
        list.addAll(ConfigUtil.getInstance().getHkSymbols());
        String symbols = "";
        if (tickerEntities != null && !tickerEntities.isEmpty()) {
            if (!list.isEmpty()) {
                for (SymbolEntity symbolEntity : list) {
                    symbols += symbolEntity.getSymbol() + ",";
                }
            } else {

                for (TickerEntity tickerEntity : tickerEntities) {
                    symbols += tickerEntity.getSymbol() + ",";
                }
            }
            if (!TextUtils.isEmpty(symbols)) {
                // Trims the trailing comma, so symbols A and B give "A,B," and then "A,B".
                symbols = symbols.substring(0, symbols.length() - 1);
            }

            // Sent through the subscription overload, so it is recorded under market_stock_ticker
            // and resent on the next open.
            sendMessage(
                    new WsSubCmdEntity<>(
                            "market_stock_ticker",
                            new MarketTickerSubParam(
                                    "market_stock_ticker",
                                    symbols,
                                    group,
                                    env), true));
        }
    }
    /**
     * Same flow as the stock version, but for the forex and CFD config symbols on market_ticker,
     * with group and env from the user readers when an active account exists.
     */
    private void subAllSymbolQuotes(List<TickerEntity> tickerEntities) {
        unsubAllSymbolQuotes();
        String group;
        String env;

        // Without an active account, the default group and env are used.
        group = UserUtil.getInstance().getActiveAccount() == null ? MainActivity.DEFAULT_GROUP : UserStringReader.read();
        env = UserUtil.getInstance().getActiveAccount() == null ? MainActivity.DEFAULT_ENV : UserTextReader.read();
        ArrayList<SymbolEntity> list = new ArrayList<>();
        list.addAll(ConfigUtil.getInstance().getForexSymbols());
        list.addAll(ConfigUtil.getInstance().getCfdSymbols());
        String symbols = "";
        if (tickerEntities != null && !tickerEntities.isEmpty()) {
            if (!list.isEmpty()) {

                for (SymbolEntity symbolEntity : list) {
                    symbols += symbolEntity.getSymbol() + ",";
                }
            } else {
                for (TickerEntity tickerEntity : tickerEntities) {
                    symbols += tickerEntity.getSymbol() + ",";
                }
            }

            if (!TextUtils.isEmpty(symbols)) {
                symbols = symbols.substring(0, symbols.length() - 1);
            }
            // Recorded under market_ticker, which onOpen checks to decide whether a new snapshot
            // request is needed.
            sendMessage(
                    new WsSubCmdEntity<>(
                            "market_ticker",
                            new MarketTickerSubParam(
                                    "market_ticker",
                                    symbols,
                                    group,
                                    env), true));
        }

    }

    /**
     * Unsubscribes only the market_stock_ticker entry and removes it from the map; because the map
     * is keyed by channel, at most one entry matches.
     */
    private void unsubAllStockSymbolQuotes() {
        if (null == mWsManager || subscribeTopicMap.size() == 0) return;
        for (Map.Entry<String, WsSubCmdEntity<?>> entry : subscribeTopicMap.entrySet()) {
            WsSubCmdEntity<?> entity = entry.getValue();
            if (null != entity) {

                switch (entity.getChannel()) {

                    case "market_stock_ticker": {
                        entity.setEvent(WsSubCmdEntity.CMD.unsub.name());
                        sendMessage(entity.refreshId(), false);
                    }
                    break;

                }
            }
        }
    }
    /**
     * Unsubscribes only the market_ticker entry and removes it, so the resubscribe in
     * subAllSymbolQuotes starts from an empty slot.
     */
    private void unsubAllSymbolQuotes() {
        if (null == mWsManager || subscribeTopicMap.size() == 0) return;
        for (Map.Entry<String, WsSubCmdEntity<?>> entry : subscribeTopicMap.entrySet()) {
            WsSubCmdEntity<?> entity = entry.getValue();
            if (null != entity) {

                switch (entity.getChannel()) {


                    case "market_ticker": {
                        entity.setEvent(WsSubCmdEntity.CMD.unsub.name());
                        sendMessage(entity.refreshId(), false);
                    }
                    break;
                }
            }
        }
    }

    public WsManager getmWsManager() {
        return mWsManager;
    }
}
