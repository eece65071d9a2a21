/*
 * Keeps one account push WebSocket per process for order, position and balance updates, and routes
 * its messages to registered listeners. wsInit requests a connection key over HTTP, keepWsAlive
 * optionally resolves a proxy, and createWsManager builds the socket whose status listener drives
 * everything else. On open it starts a 10-second PING timer, subscribes the active account and
 * resends the topics saved in subscribeTopicMap; each text or gzip frame goes through
 * resolveMessage, which dispatches by messageType. On close, closing or failure it stops the
 * timer, runs unsubAll and posts reconnectRunnable, which waits for an unlocked screen, foreground
 * app and network before calling wsInit again. isConnecting and keepDisconnect gate wsInit so a
 * new key request is not started while one is pending and a requested disconnect stays down.
 */
package com.obvitec.cpt.wsmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.app.AppApplication;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.http.cptapi.AccountWsAuthApi;
import com.obvitec.cpt.http.cptapi.UserTextReader;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.ui.activity.UserAccountLongStringAccessor;
import com.obvitec.cpt.util.GZipUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.wsmanager.entity.WsAccountBalanceChangeEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountBaseEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountHoldCloseEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountHoldUpdateEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountOrderDeleteEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountOrderUpdateEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountSubCmdEntity;
import com.obvitec.cpt.wsmanager.entity.WsOtherCmdEntity;
import com.obvitec.cpt.wsmanager.entity.WsSubCmdEntity;
import com.obvitec.cpt.wsmanager.listener.WsResultListener;
import com.obvitec.cpt.wsmanager.listener.WsStatusListener;
import com.obvitec.cpt.wsmanager.param.AccountSubParam;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.ByteString;

/**
 * 订单持仓推送
 */
public class WsHoldManagerHelper {
    /**
     * Connection state callbacks: onHoldWsConnect fires on open and on onReconnect,
     * onHoldWsDisconnect on closing, closed and failure; only one listener is held at a time.
     */
    public interface WsStateListener{
        void onHoldWsConnect();

        void onHoldWsDisconnect();
    }
    private static final String TAG = "WsHoldManagerHelper";
    /**
     * Incremented by each wsInit that passes its guards and sent as the request id of the ACCOUNT
     * subscription on open, so the first connection uses 1.
     */
    private long mRequestId = 0;
    /**
     * Connect timeout in seconds for the OkHttp client.
     */
    private static final int CONNECT_TIME_OUT = 30;

    /**
     * Passed to OkHttp's pingInterval; zero turns off OkHttp's own pings, so liveness relies on
     * the text PING sent by startHeartBeat every 10 seconds.
     */
    private static final int HEART_INTERVAL = 0;

    private WsHoldManager mWsManager;
    private WsStateListener mWsStateListener;
    /**
     * Timer thread that sends PING; replaced by startHeartBeat and cancelled by clearHeartBeat.
     */
    private Timer mHeartTimer;

    /**
     * Subscriptions to restore on open, keyed by topic, so a later subscribe to the same topic
     * replaces the earlier one; ConcurrentHashMap lets sendMessage remove entries while unsubAll
     * and onOpen iterate over it.
     */
    private ConcurrentHashMap<String, WsAccountSubCmdEntity<?>> subscribeTopicMap = new ConcurrentHashMap<>();
    /**
     * True from the start of the key request in wsInit until the socket is created or the attempt
     * gives up; while true, wsInit returns at once.
     */
    private boolean isConnecting = false;
    /**
     * Set by setKeepDisconnect; while true wsInit does nothing, so automatic reconnects stop too.
     */
    private boolean keepDisconnect = false;

    /**
     * Main-thread handler for reconnectRunnable, so every reconnect attempt and the wsInit call it
     * makes run on the main thread.
     */
    private final Handler wsMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Reconnect loop: while the screen is locked, the app is in the background or the network is
     * down it reposts itself every 3000 ms; otherwise it calls wsInit once and does not
     * reschedule, even if wsInit's guards make it return early.
     */
    private final Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            boolean isBlackScreen = ScreenUtils.isScreenLock();
            boolean isForeGround = AppUtils.isAppForeground();
            if(isBlackScreen || !isForeGround){
                LogUtils.e("熄屏或者不在前台不进行重试");
                wsMainHandler.postDelayed(this,3000);
                return;
            }
            LogUtils.e("开始重连任务");
            if (NetworkUtils.isConnected()) {
                wsInit(AppApplication.getsInstance());
            } else {
                //网络断开 稍后重试
                wsMainHandler.postDelayed(this,3000);
            }
        }
    };

    /**
     * Listeners receiving parsed push messages; addWsAccountLintener keeps duplicates out.
     */
    private List<WsAccountLintener> mWsAccountLinteners = new ArrayList<>();

    /**
     * Each callback matches one messageType in resolveMessage: 101 balance change, 201 order
     * update, 208 order delete, 302 position update, 303 position close.
     */
    public interface WsAccountLintener {
        /**
         * 持仓变化
         * @param entity
         */
        void onWsAccountHoldUpdate(WsAccountHoldUpdateEntity entity);

        /**
         * 平仓
         * @param entity
         */
        void onWsAccountHoldClose(WsAccountHoldCloseEntity entity);

        /**
         * 委托突破
         * @param entity
         */
        void onWsAccountOrderUpdate(WsAccountOrderUpdateEntity entity);

        /**
         * 委托删除
         * @param entity
         */
        void onWsAccountOrderDelete(WsAccountOrderDeleteEntity entity);

        /**
         *
         * @param entity 账户信息更新
         */
        void onWsAccountBalanceChange(WsAccountBalanceChangeEntity entity);
    }
    /**
     * Builds the URL from the push base, the key, the user's data source tag and user id (empty
     * strings when there is no user info) and opens the socket without a result listener. For key
     * k1, tag t and user 42 the query is ?key=k1&X-Tenant-Name=t&DeviceType=ANDROID&userId=42.
     * Clearing isConnecting here ends the guard window started in wsInit.
     */
    private WsHoldManager createWsManager(Context context,String key,Proxy proxyInfo) {
        String wsUrl = AppConfig.getPushWsUrl() + "/ws?key=" + key + "&X-Tenant-Name=" + (UserUtil.getInstance().getUserInfo() == null ?  "" :UserUtil.getInstance().getUserInfo().getDataSourceTag())
                + "&DeviceType=ANDROID&userId=" + (UserUtil.getInstance().getUserInfo() != null ? UserUtil.getInstance().getUserInfo().getUserId() : "");
        mWsManager = createWsManager(context,wsUrl, proxyInfo, null);
        isConnecting = false;
        return mWsManager;
    }

    /**
     * Builds the socket with reconnect enabled and an OkHttp client carrying the timeout and
     * optional proxy, installs the status listener and starts connecting. mWsManager is set before
     * the listener is attached, and the callbacks read the field rather than a local, so they use
     * whatever manager is current when they fire.
     */
    private WsHoldManager createWsManager(Context context,String wsUrl, Proxy proxyInfo, WsResultListener<?> wsResultListener) {
        WsHoldManager wsHoldManager = new WsHoldManager.Builder(context.getApplicationContext())
                .wsUrl(wsUrl)
                .needReconnect(true)
                .client(new OkHttpClient.Builder()
                        .pingInterval(HEART_INTERVAL, TimeUnit.SECONDS)
                        .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                        .proxy(proxyInfo)
                        .build())
                .build();
        mWsManager = wsHoldManager;
        mWsManager.setWsStatusListener(new WsStatusListener() {
            @Override
            public void onMessage(String text) {
                super.onMessage(text);
                resolveMessage(text, mWsManager, wsResultListener);
            }

            @Override
            public void onMessage(ByteString bytes) {
                super.onMessage(bytes);
                //这里接收的是gzip
                String s = GZipUtil.uncompressToString(bytes.toByteArray());
                // After inflating, the text takes the same resolveMessage path as text frames.
                resolveMessage(s, mWsManager, wsResultListener);
            }

            @Override
            public void onClosed(int code, String reason) {
                LogUtils.e("WsHoldManagerHelper 关闭 " + reason);
                super.onClosed(code, reason);
                if (wsResultListener != null) {
                    wsResultListener.onClosed(code, reason);
                }
                if(mWsStateListener != null){
                    mWsStateListener.onHoldWsDisconnect();
                }
                // Stopping the heartbeat first keeps the timer from sending PING on a dead socket;
                // unsubAll then unsubscribes or clears saved topics depending on whether the
                // manager still reports connected.
                clearHeartBeat();
                unsubAll();

                // Reconnect runs on the main handler 300 ms later; onClosing and onClosed both
                // post it, and the isConnecting guard in wsInit makes a second run return while
                // the first key request is pending.
                wsMainHandler.postDelayed(reconnectRunnable,300);
            }

            @Override
            public void onClosing(int code, String reason) {
                LogUtils.e("WsHoldManagerHelper 关闭中 " + reason);
                super.onClosing(code, reason);
                if (wsResultListener != null) {
                    wsResultListener.onClosing(code, reason);
                }
                if(mWsStateListener != null){
                    mWsStateListener.onHoldWsDisconnect();
                }
                clearHeartBeat();
                unsubAll();

                wsMainHandler.postDelayed(reconnectRunnable,300);
            }

            @Override
            public void onFailure(Throwable t, Response response) {
                LogUtils.e("WsHoldManagerHelper 错误 " + t.toString());
                super.onFailure(t, response);
                if (wsResultListener != null) {
                    // Without a response the failure message is passed as an empty string.
                    wsResultListener.onFailure(response != null ? response.message() : "");
                }
                if(mWsStateListener != null){
                    mWsStateListener.onHoldWsDisconnect();
                }

                clearHeartBeat();
                unsubAll();

                wsMainHandler.postDelayed(reconnectRunnable,300);
            }

            @Override
            public void onOpen(Response response) {
                super.onOpen(response);
                LogUtils.e("WsHoldManagerHelper 打开");
                if (wsResultListener != null) {
                    wsResultListener.onOpen(response);
                }
                if(mWsStateListener != null){
                    mWsStateListener.onHoldWsConnect();
                }
                // The heartbeat starts only if the manager already reports connected when onOpen
                // runs.
                startHeartBeat();

                //先订阅账户
                if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getUserInfo() != null && UserUtil.getInstance().getActiveAccount() != null) {
                    // Requires login, user info and an active account; the request id is the
                    // counter incremented by wsInit, and the account subscription goes out before
                    // saved topics are restored.
                    AccountSubParam accountSubParam = new AccountSubParam(UserAccountLongStringAccessor.getAccountLongString(), UserTextReader.read());
                    WsAccountSubCmdEntity<AccountSubParam> wsAccountSubCmdEntity = new WsAccountSubCmdEntity<>(String.valueOf(mRequestId), "ACCOUNT", accountSubParam, true);
                    sendMessage(wsAccountSubCmdEntity, false);
                }
                //再恢复已保存的订阅
                if (!subscribeTopicMap.isEmpty()) {
                    for (Map.Entry<String, WsAccountSubCmdEntity<?>> entry : subscribeTopicMap.entrySet()) {
                        WsAccountSubCmdEntity<?> wsSubCmdEntity = entry.getValue();
                        if (wsSubCmdEntity != null) {
                            sendMessage(wsSubCmdEntity, false);
                        }
                    }
                }
            }

            @Override
            public void onReconnect() {
                // Reports connected again and restarts the heartbeat but, unlike onOpen, sends no
                // subscriptions.
                super.onReconnect();
                LogUtils.e("WsHoldManagerHelper 重连");
                if (wsResultListener != null) {
                    wsResultListener.onReconnect();
                }
                if(mWsStateListener != null){
                    mWsStateListener.onHoldWsConnect();
                }
                startHeartBeat();
            }
        });
        mWsManager.startConnect();
        LogUtils.d(TAG, "WsHoldManagerHelper.startConnect->" + mWsManager.toString());
        return mWsManager;
    }

    /**
     * Serializes the command to JSON and sends it, calling startConnect first when the socket is
     * down; calls with no manager or an empty topic are ignored. Entities whose isSub() is true
     * are saved by topic for restore on open; for others, needKeep true sets cmd back to sub on
     * the same object after the JSON is sent, and needKeep false or omitted removes the topic from
     * the map.
     */
    public void sendMessage(WsAccountSubCmdEntity<?> subParam, boolean... needKeep) {
        if (mWsManager == null || TextUtils.isEmpty(subParam.getTopic())) {
            return;
        }
        if (mWsManager != null && !mWsManager.isWsConnected()) {
            mWsManager.startConnect();
        }
        mWsManager.sendMessage(GsonFactory.getSingletonGson().toJson(subParam));
        if (!subParam.isSub()) {
            //取消订阅不需要保存
            if (needKeep.length != 0 && needKeep[0]) {
                // The wire message already went out unchanged; only the in-memory entity is
                // switched, so if that object is still in the map it is resent as a subscribe on
                // the next open.
                subParam.setCmd(WsSubCmdEntity.CMD.sub.name());
            } else {
                subscribeTopicMap.remove(subParam.getTopic());
            }
        } else {
            //订阅的都需要保存
            subscribeTopicMap.put(subParam.getTopic(), subParam);
        }
    }

    /**
     * Same send path for channel-based commands, but nothing is stored, so these are not replayed
     * after a reconnect.
     */
    public void sendMessage(WsOtherCmdEntity<?> subParam) {
        if (mWsManager == null || TextUtils.isEmpty(subParam.getChannel())) {
            return;
        }
        if (mWsManager != null && !mWsManager.isWsConnected()) {
            mWsManager.startConnect();
        }
        mWsManager.sendMessage(GsonFactory.getSingletonGson().toJson(subParam));

    }

    /**
     * Returns a SOCKS proxy at a fixed host and port.
     */
    public static Proxy createSocksProxy() {
        return new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("socks-proxy.example", 447));
    }

    /**
     * Cancelling the Timer stops future PING tasks; nulling it lets startHeartBeat and this method
     * tell whether a timer is running.
     */
    private void clearHeartBeat() {
        if (mHeartTimer != null) {
            mHeartTimer.cancel();
            mHeartTimer = null;
        }
    }

    /**
     * Leaves mWsManager in place, so isConnected and sendMessage keep using this stopped manager.
     */
    private void disconnect() {
        if (mWsManager != null) {
            mWsManager.stopConnect();
        }
    }

    /**
     * Lazily creates the singleton with double-checked locking; the volatile sInstance makes the
     * published instance fully visible to other threads.
     */
    public static WsHoldManagerHelper getInstance() {
        if (sInstance == null) {
            synchronized (WsHoldManagerHelper.class) {
                if (sInstance == null) {
                    sInstance = new WsHoldManagerHelper();
                }
            }
        }
        return sInstance;
    }

    private static volatile WsHoldManagerHelper sInstance;

    /**
     * Needs login and user info; otherwise it only clears isConnecting so a later wsInit can try
     * again. With the use_http_proxy preference set, WsHoldManagerCallable runs on an io thread to
     * get a proxy and the socket is built on the main thread with it, or without a proxy if the
     * callable throws.
     */
    private void keepWsAlive(Context activity,String key) {
        //必须要登陆后才进行连接
        if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getUserInfo() != null) {
            //这里判断了代理
            boolean proxyInfo = SPUtils.getInstance().getBoolean("use_http_proxy", false);
            if (proxyInfo) {
                //使用代理时先获取代理地址，失败则直连
                Observable.fromCallable(new WsHoldManagerCallable()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Proxy>() {
                            @Override
                            public void accept(Proxy proxy) throws Throwable {
                                mWsManager = createWsManager(activity.getApplicationContext(),key,proxy);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                throwable.printStackTrace();

                                mWsManager = createWsManager(activity.getApplicationContext(),key,null);
                            }
                        });
            } else {
                mWsManager = createWsManager(activity.getApplicationContext(),key,null);
            }
        } else {
            isConnecting = false;
        }
    }


    /**
     * Runs on the Timer thread; skipped when the manager is missing or reports disconnected.
     */
    private void sendPing() {
        if (mWsManager != null && mWsManager.isWsConnected()) {
            mWsManager.sendMessage("PING");
        }
    }

    private void sendPong() {
        if (mWsManager != null && mWsManager.isWsConnected()) {
            return;
        }
        mWsManager.sendMessage("PONG");
    }


    /**
     * Synchronized so frames from concurrent callbacks are parsed one at a time. Any exception
     * inside, including one thrown by a listener, is logged and reported to wsResultListener,
     * which the key-based connection leaves null.
     */
    private synchronized void resolveMessage(String msg, WsHoldManager wsManager, WsResultListener<?> wsResultListener) {
        if ("PING".equalsIgnoreCase(msg) || "PONG".equalsIgnoreCase(msg)) {
            //心跳消息不处理
            return;
        }
        LogUtils.w(TAG, msg);
        try {
            WsAccountBaseEntity wsAccountBaseEntity = GsonFactory.getSingletonGson().fromJson(msg, WsAccountBaseEntity.class);
            if (wsAccountBaseEntity == null || wsAccountBaseEntity.getData() == null) {
                return;
            }
            // The envelope's generic data is written back to JSON so it can be parsed again into
            // the type chosen by messageType; unknown types and envelopes without data are
            // dropped.
            String dataObj = GsonFactory.getSingletonGson().toJson(wsAccountBaseEntity.getData());
            switch (wsAccountBaseEntity.getMessageType()) {
                case 101:
                    WsAccountBalanceChangeEntity wsAccountBalanceChangeEntity = GsonFactory.getSingletonGson().fromJson(dataObj, WsAccountBalanceChangeEntity.class);
                    // Only the active account with the same login is updated and saved through
                    // UserUtil; listeners are told about every balance change, even for other
                    // logins.
                    AccountEntity accountEntity =UserUtil.getInstance().getActiveAccount();
                    //更新当前账户资金信息
                    if(accountEntity != null && accountEntity.getLogin() == wsAccountBalanceChangeEntity.getLogin()){
                        accountEntity.setBalance(wsAccountBalanceChangeEntity.getBalance());
                        accountEntity.setEquity(wsAccountBalanceChangeEntity.getEquity());
                        accountEntity.setFreeMargin(wsAccountBalanceChangeEntity.getFreeMargin());
                        accountEntity.setMargin(wsAccountBalanceChangeEntity.getMargin());
                        accountEntity.setMarginLevel(wsAccountBalanceChangeEntity.getMarginLevel());
                        accountEntity.setCredit(wsAccountBalanceChangeEntity.getCredit());
                        accountEntity.setMarginMode(wsAccountBalanceChangeEntity.getMarginMode());
                        UserUtil.getInstance().setCurrentAccount(accountEntity);
                        UserUtil.getInstance().updateAllAccount(accountEntity);
                    }

                    if (!mWsAccountLinteners.isEmpty()) {
                        for (WsAccountLintener wsAccountLintener : mWsAccountLinteners) {
                            wsAccountLintener.onWsAccountBalanceChange(wsAccountBalanceChangeEntity);
                        }
                    }

                    break;
                case 201:
                    WsAccountOrderUpdateEntity wsAccountOrderUpdateEntity = GsonFactory.getSingletonGson().fromJson(dataObj, WsAccountOrderUpdateEntity.class);
                    if (!mWsAccountLinteners.isEmpty()) {
                        for (WsAccountLintener wsAccountLintener : mWsAccountLinteners) {
                            wsAccountLintener.onWsAccountOrderUpdate(wsAccountOrderUpdateEntity);
                        }
                    }
                    break;
                case 208:
                    WsAccountOrderDeleteEntity wsAccountOrderDeleteEntity = GsonFactory.getSingletonGson().fromJson(dataObj, WsAccountOrderDeleteEntity.class);
                    if (!mWsAccountLinteners.isEmpty()) {
                        for (WsAccountLintener wsAccountLintener : mWsAccountLinteners) {
                            wsAccountLintener.onWsAccountOrderDelete(wsAccountOrderDeleteEntity);
                        }
                    }
                    break;
                case 302:
                    WsAccountHoldUpdateEntity wsAccountHoldUpdateEntity = GsonFactory.getSingletonGson().fromJson(dataObj, WsAccountHoldUpdateEntity.class);
                    if (!mWsAccountLinteners.isEmpty()) {
                        for (WsAccountLintener wsAccountLintener : mWsAccountLinteners) {
                            wsAccountLintener.onWsAccountHoldUpdate(wsAccountHoldUpdateEntity);
                        }
                    }
                    break;
                case 303:
                    WsAccountHoldCloseEntity wsAccountHoldCloseEntity = GsonFactory.getSingletonGson().fromJson(dataObj, WsAccountHoldCloseEntity.class);
                    if (!mWsAccountLinteners.isEmpty()) {
                        for (WsAccountLintener wsAccountLintener : mWsAccountLinteners) {
                            // The ticket is logged once per listener because the log sits inside
                            // the loop.
                            LogUtils.w("WsHoldManagerHelper 平仓 ticket："+wsAccountHoldCloseEntity.getTicket());
                            wsAccountLintener.onWsAccountHoldClose(wsAccountHoldCloseEntity);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            //解析失败
            LogUtils.e("解析失败");
            if (wsResultListener != null){
                wsResultListener.onFailure("请求失败");
            }
        }

    }

    /**
     * Replaces any running timer, then sends PING right away and every 10000 ms; if the manager is
     * not connected when this is called, no timer is started.
     */
    private void startHeartBeat() {
        if (mHeartTimer != null) {
            mHeartTimer.cancel();
            mHeartTimer = null;
        }
        if (mWsManager != null && mWsManager.isWsConnected()) {
            mHeartTimer = new Timer();
            mHeartTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    sendPing();
                }
            }, 0, 10000);
        }
    }


    /**
     * Ignores a listener already present by equals, so each is called once per message.
     */
    public void addWsAccountLintener(WsAccountLintener wsAccountLintener) {
        if (mWsAccountLinteners != null && !mWsAccountLinteners.contains(wsAccountLintener)) {
            mWsAccountLinteners.add(wsAccountLintener);
        }

    }
    public void clearWsAccountLintener() {
        mWsAccountLinteners.clear();
    }

    /**
     * True only when a manager exists and reports an open socket.
     */
    public boolean isConnected(){
        return mWsManager != null && mWsManager.isWsConnected();
    }

    public void removeWsAccountLintener(WsAccountLintener wsAccountLintener) {
        mWsAccountLinteners.remove(wsAccountLintener);
    }
    public void removeWsStateListener() {
        mWsStateListener = null;
    }

    /**
     * True stops the socket and blocks wsInit, so any reconnect posted by the close callbacks has
     * no effect; false lifts the block and starts a new connection right away through wsInit.
     */
    public void setKeepDisconnect(boolean keepDisconnect) {
        this.keepDisconnect = keepDisconnect;
        if(keepDisconnect){
            disconnect();
        }else{
            wsInit(AppApplication.getsInstance());
        }
    }

    public void setWsStateListener(WsStateListener mWsStateListener) {
        this.mWsStateListener = mWsStateListener;

    }

    /**
     * When connected, each saved entity is switched to unsub in place and sent; sendMessage then
     * drops its topic from the map if the entity's isSub() is false. When not connected nothing is
     * sent and the whole map is cleared.
     */
    public void unsubAll() {
        if (mWsManager != null && mWsManager.isWsConnected()) {
            for (Map.Entry<String, WsAccountSubCmdEntity<?>> entry : subscribeTopicMap.entrySet()) {
                WsAccountSubCmdEntity<?> wsSubCmdEntity = entry.getValue();
                if (wsSubCmdEntity != null) {
                    wsSubCmdEntity.setCmd(WsSubCmdEntity.CMD.unsub.name());
                    sendMessage(wsSubCmdEntity, false);
                }
            }
        } else {
            subscribeTopicMap.clear();
        }
    }

    /**
     * Starts a connection cycle: returns at once when disconnect is held, a cycle is running, the
     * user is logged out or no account is active. Otherwise it unsubscribes existing topics, bumps
     * mRequestId, sets isConnecting and requests a key over HTTP tied to the application
     * lifecycle; a received key goes to keepWsAlive.
     */
    public void wsInit(final Context context) {
        if(keepDisconnect || isConnecting || !UserUtil.getInstance().isLoggedIn() || UserUtil.getInstance().getActiveAccount() == null ){
            return;
        }

        //先取消所有的订阅
        if(mWsManager != null){
            unsubAll();
        }

        //先取key
        mRequestId++;
        isConnecting = true;
        EasyHttp.get(new ApplicationLifecycle())
                .api(new AccountWsAuthApi())
                .request(new HttpCallback<HttpData<String>>(null) {
                    @Override
                    public void onSucceed(HttpData<String> data) {
                        if (data != null && data.getData() != null) {
                            String wsKey = data.getData();
                            //获取到key再去建立连接

                            keepWsAlive(context,wsKey);
                        } else {
                            // A response without a key ends the cycle without scheduling a retry.
                            isConnecting = false;
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Only a failed key request schedules a retry here. Success hands the key
                        // to keepWsAlive, and isConnecting is reset whether or not a connection is built.
                        isConnecting = false;
                        wsMainHandler.postDelayed(reconnectRunnable,3000);
                    }
                });

    }
}
