/*
 * Runs the main screen: five tab fragments in a ViewPager, switched from a RecyclerView tab bar,
 * plus the shared trading data those tabs read. On creation, login and account events it fetches
 * public config, forex and CFD symbol lists, market quotes and deposit currencies, and picks a
 * current symbol once both symbol lists succeed. While resumed, a two-second timer refreshes
 * accounts and, when push is off, open positions. Quote and hold-socket callbacks keep mHoldList
 * current and recompute equity, margin and profit on the active AccountEntity. Each request
 * records the user version or account key it was made for, so a late response for a different
 * account is dropped.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.transition.Explode;
import android.util.Log;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.appsflyer.AppsFlyerLib;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.installations.FirebaseInstallations;
import com.hjq.base.BaseDialog;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppApplication;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.demo.dialog.MessageDialog;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.CptConfigEntity;
import com.obvitec.cpt.entity.HoldEntity;
import com.obvitec.cpt.entity.PspChannelListEntity;
import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.entity.SymbolTypeKeyValueEntity;
import com.obvitec.cpt.event.CloseMainRegistSuccessDialogEvent;
import com.obvitec.cpt.event.CurrentAccountEvent;
import com.obvitec.cpt.event.LoginEvent;
import com.obvitec.cpt.event.MainHoldListChangedEvent;
import com.obvitec.cpt.event.UserKycGuideHasShowEvent;
import com.obvitec.cpt.greendao.GreenDBUtils;
import com.obvitec.cpt.http.cptapi.AccountTradeApi;
import com.obvitec.cpt.http.cptapi.CheckVersionApi;
import com.obvitec.cpt.http.cptapi.CreditCardFaceApi;
import com.obvitec.cpt.http.cptapi.DepositWithdrawCurrencyApi;
import com.obvitec.cpt.http.cptapi.HoldListApi;
import com.obvitec.cpt.http.cptapi.PublicConfigApi;
import com.obvitec.cpt.http.cptapi.RechargeTypeApi;
import com.obvitec.cpt.http.cptapi.SensorBindApi;
import com.obvitec.cpt.http.cptapi.TrackParamsApi;
import com.obvitec.cpt.http.cptapi.TradingPairDetailApi;
import com.obvitec.cpt.http.cptapi.TradingPairListV2Api;
import com.obvitec.cpt.http.cptapi.UserCustomDataApi;
import com.obvitec.cpt.http.cptapi.ConfigIntReader;
import com.obvitec.cpt.http.cptapi.ConfigStringReader;
import com.obvitec.cpt.http.cptapi.ConfigTextReader;
import com.obvitec.cpt.http.cptapi.UserIntReader;
import com.obvitec.cpt.http.cptapi.UserStringReader;
import com.obvitec.cpt.http.cptapi.UserTextReader;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.HttpListData;
import com.obvitec.cpt.manager.ActivityManager;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.other.DoubleClickHelper;
import com.obvitec.cpt.push.PushNotificationHelper;
import com.obvitec.cpt.ui.adapter.MainTabAdapter;
import com.obvitec.cpt.ui.dialog.VideoVerifyRequiredDialog;
import com.obvitec.cpt.ui.fragment.BenifitFragment;
import com.obvitec.cpt.ui.fragment.DiscoverFragment;
import com.obvitec.cpt.ui.fragment.HomeFragment;
import com.obvitec.cpt.ui.fragment.MineFragment;
import com.obvitec.cpt.ui.fragment.QuotesFragment;
import com.obvitec.cpt.ui.fragment.TradeFragment;
import com.obvitec.cpt.ui.popup.RegistSuccessPopup;
import com.obvitec.cpt.ui.popup.UpdateSlidePopup;
import com.obvitec.cpt.util.AgreementReConsentHelper;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.IbAgreementPromptHelper;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.wsmanager.WsHoldManagerHelper;
import com.obvitec.cpt.wsmanager.WsManagerHelper;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountBalanceChangeEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountHoldCloseEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountHoldUpdateEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountOrderDeleteEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountOrderUpdateEntity;
import com.obvitec.cpt.wsmanager.entity.WsOtherCmdEntity;
import com.obvitec.cpt.wsmanager.param.TickerReqParam;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as listener for tab clicks, quote frames, hold-socket account events and hold-socket
 * connection state. The socket listeners are registered on every onResume and removed in
 * onDestroy.
 */
public final class MainActivity extends AppActivity
        implements MainTabAdapter.OnNavigationListener, WsManagerHelper.QuotesDataListener, WsHoldManagerHelper.WsAccountLintener, WsHoldManagerHelper.WsStateListener {


    /**
     * Public, non-final defaults, so other code can reassign them. DEFAULT_ENV and DEFAULT_GROUP
     * are the last fallback for the market_review quote request when there is neither an active
     * account nor a default trade env.
     */
    public static String DEFAULT_ENV = "KPG-LIVE";
    public static String DEFAULT_GROUP = "TZ_A12_PT";
    /**
     * Second choice in checkDefaultSymbol: used when the current symbol is not in the fresh lists,
     * before falling back to the first listed symbol.
     */
    public static String DEFAULT_SYMBOL = "XAUUSD";
    public static String DEFAULT_STOCK_ENV = "KPG-LIVE";
    public static String DEFAULT_STOCK_GROUP = "TZ_A12_PT";
    public static String DEFAULT_STOCK_SYMBOL = "";
    public static String DEFAULT_ENV_CPTI = "CPTMarkets-Intl";
    public static String DEFAULT_GROUP_CPTI = "TZ_CC10S_UZ";
    public static String DEFAULT_STOCK_ENV_CPTI = "CPTMarkets-Intl";
    public static String DEFAULT_STOCK_GROUP_CPTI = "TZ_CC10S_UZ";

    /**
     * ViewPager
     */
    private ViewPager mViewPager;

    /**
     * 底部菜单导航条
     */
    private RecyclerView mNavigationView;
    /**
     * Its item count bounds the valid positions in switchFragment, and its last item is the tab
     * that needs login.
     */
    private MainTabAdapter mMainTabAdapter;

    /**
     * Fragment 适配器
     */
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;

    /**
     * 子Fragment
     */
    private HomeFragment mHomeFragment;
    private TradeFragment mTradeFragment;
    private QuotesFragment mQuotesFragment;
    private BenifitFragment mBenifitFragment;
    private MineFragment mMineFragment;
    private DiscoverFragment mDiscoverFragment;

    /**
     * A Loaded flag becomes true when its request finishes, whatever the outcome. A Succeeded flag
     * is set only when the list was stored. checkDefaultSymbol needs all four to be true, so one
     * failed list leaves the current symbol unchanged.
     */
    private boolean mForexListLoaded;
    private boolean mCFDListLoaded;
    private boolean mForexListSucceeded;
    private boolean mCFDListSucceeded;
    private boolean mHKStockListLoaded;
    private boolean mUSStockListLoaded;

    /**
     * 最新版本信息
     */
    private CheckVersionApi.Bean mNewVersionBean;
    /**
     * Kept so showVersionPopup can skip showing a second update popup while one is already
     * visible.
     */
    private UpdateSlidePopup mUpdateSlidePopup;
    /**
     * Kept so a second dialog is not stacked, and so checkUserCreditCardFace can dismiss it once
     * the KYC level reaches Lv03.
     */
    private VideoVerifyRequiredDialog mVideoVerifyRequiredDialog;

    /**
     * 需要强制退出后又重新登录的安全变更提示，页面恢复后展示。
     */
    private @StringRes
    int mPendingSecurityChangeMessage;

    /**
     * Callback for requestHoldList. It gets null when the user is logged out, in simulate mode, or
     * has no active account, and the freshly loaded list otherwise.
     */
    public interface OnHoldListListener {
        void onHoldListLoaded(List<HoldEntity> list);
    }

    /**
     * Starts null. clearHold replaces it with an empty list and requestHoldList replaces it with
     * server records. Socket callbacks and removeHoldByTickets add, update or remove entries in
     * place, and getHoldList hands out this same reference.
     */
    private List<HoldEntity> mHoldList;
    /**
     * Keys (symbol_env_platform_group) of symbol-detail requests still in flight, so repeated
     * quote ticks do not send the same request twice.
     */
    private List<String> mRequestSymbolList;

    /**
     * 上一次请求账户信息的过程中持仓id列表
     */
    private String mHoldIdStr;

    /**
     * Set to the user version by each forex list request. onResume reloads both symbol lists when
     * UserUtil reports a different version, for example after an account change made on another
     * screen.
     */
    private long mRequestedTradeAccountVersion = -1;

    /**
     * One-shot timer behind refreshTradeAccountDelay. Each call replaces it, so a burst of changes
     * leads to a single account request.
     */
    private Timer mRefreshTradeAccountTimer;

    /**
     * Two-second repeating poll started by autoRefreshListData. clearTimer cancels it on pause, on
     * destroy and before each restart.
     */
    private Timer mRefreshTimer;

    /**
     * Counts poll ticks since the last clearTimer. It is only incremented and reset here.
     */
    private int mRefreshCount = 0;

    /**
     * Filled asynchronously by getGoogleAnalyticsId. If it has not arrived when login completes,
     * the bind request sends an empty string instead.
     */
    private String mGoogleAnalyticsId;

    private String mFirebaseInstallationId;

    /**
     * Set only when the server reports that face verification is needed. It is cleared when there
     * is no user info or the KYC level is Lv03, and is read through getCreditCardFace.
     */
    private CreditCardFaceApi.Bean mCreditCardFace;

    /**
     * Last custom-data flags fetched from the server. Both save methods post this whole bean, so
     * setting one flag also resends the other flag's current value.
     */
    private UserCustomDataApi.Bean mUserCustomData;

    private RegistSuccessPopup mRegistSuccessPopup;

    /**
     * Starts polling only while the activity is alive, a user is logged in and an active account
     * exists. Otherwise any running timer stays as it is.
     */
    private void autoRefreshListData() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (!UserUtil.getInstance().isLoggedIn()) {
            return;
        }
        if (UserUtil.getInstance().getActiveAccount() == null) {
            return;
        }
        // Cancelling first means repeated callers (onResume, socket disconnect, account change)
        // never leave two timers running. It also resets mRefreshCount.
        clearTimer();
        mRefreshTimer = new Timer();
        // Initial delay 0 and period 2000 ms: the first refresh runs at once, then every two
        // seconds. TimerTask runs on the timer's own thread, so the work is posted back with
        // runOnUiThread, because mHoldList and UserUtil are also touched by main-thread callbacks.
        mRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UserUtil.getInstance().fetchAllAccounts(null);

                        // With push enabled, positions come from the hold socket, so the poll only
                        // refreshes accounts.
                        if (!AppApplication.getsInstance().pushEnabled) {
                            MainActivity.this.requestHoldList(null);
                        }
                        mRefreshCount++;
                    }
                });

            }
        }, 0, 2000);
    }


    /**
     * 根据持仓重新计算账户净值、可用保证金、保证金比例和持仓盈亏
     */
    private void calucateAccountInfo() {
        // Simulate mode and an empty hold list leave the account values unchanged. The empty-list
        // case is handled in requestHoldList instead.
        if (ConfigUtil.getInstance().isSimulateMode()) {
            return;
        }
        if (mHoldList == null || mHoldList.size() == 0) {
            return;
        }
        AccountEntity accountEntity = UserUtil.getInstance().getActiveAccount();
        if (accountEntity == null) {
            return;
        }
        BigDecimal profit = BigDecimal.ZERO;
        BigDecimal profitNet = BigDecimal.ZERO;
        BigDecimal margin = BigDecimal.ZERO;
        // Margin is taken as the server value. Only equity, free margin, margin level and position
        // profit are derived from holdings.
        if (!TextUtils.isEmpty(accountEntity.getMargin())) {
            margin = new BigDecimal(accountEntity.getMargin());
        }
        // Returns without writing anything if any hold has no computed profit yet, such as a hold
        // whose symbol detail is still loading. This way partial totals never reach the account.
        for (HoldEntity holdEntity : mHoldList) {
            if (holdEntity.getProfitCalc() == null) {
                return;
            }
            profit = profit.add(holdEntity.getProfitCalc() == null ? BigDecimal.ZERO : holdEntity.getProfitCalc());
            profitNet = profitNet.add(holdEntity.getProfitCalcNet() == null ? BigDecimal.ZERO : holdEntity.getProfitCalcNet());
        }

        // Equity = balance + credit + summed net profit. Example: balance 1000, credit 0, net
        // profit 100 gives equity 1100. With margin 500, free margin is 600.
        BigDecimal equity = new BigDecimal(accountEntity.getBalanceOrDefault()).add(new BigDecimal(accountEntity.getCreditOrDefault())).add(profitNet);
        BigDecimal freeMargin = equity.subtract(margin);
        BigDecimal marginLevel = BigDecimal.ZERO;
        // With zero margin the level stays 0, which avoids dividing by zero.
        if (margin.compareTo(BigDecimal.ZERO) > 0) {
            // Divides to six decimals, then scales to a percentage. Example: 1100 / 500 =
            // 2.200000, times 100 = 220.000000.
            marginLevel = equity.divide(margin, 6, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100"));
        }

        // Results are written straight onto the entity returned by getActiveAccount as plain
        // strings rounded half-up. Money values use two decimals and the margin level uses six.
        accountEntity.setEquity(equity.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        accountEntity.setMargin(margin.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        accountEntity.setFreeMargin(freeMargin.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        accountEntity.setMarginLevel(marginLevel.setScale(6, BigDecimal.ROUND_HALF_UP).toPlainString());
        accountEntity.setPositionProfit(profitNet.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());

    }

    /**
     * The list becomes empty rather than null, and mHoldIdStr becomes null. Because the next
     * joined ticket string cannot equal null, the next successful hold list always triggers
     * requestAccountTrade.
     */
    private void clearHold() {
        mHoldList = new ArrayList<>();
        mHoldIdStr = null;
    }

    /**
     * True only when both the user version and the account suffix key captured at request time
     * still match the current ones.
     */
    private boolean isCurrentTradeSymbolRequest(long accountVersion, String accountKey) {
        return accountVersion == UserUtil.getInstance().getUserVersion() && TextUtils.equals(accountKey, ConfigUtil.getInstance().getAccountSuffixKey());
    }

    public static void start(Context context) {
        start(context, HomeFragment.class);
    }

    private static final String INTENT_KEY_IN_FRAGMENT_CLASS = "fragmentClass";
    private static final String INTENT_KEY_IN_FRAGMENT_INDEX = "fragmentIndex";

    /**
     * 跳转到 MainActivity 并显示特定的 Fragment
     *
     * @param context       上下文对象
     * @param fragmentClass 指定需要显示的 Fragment（MainActivity中的）
     */
    public static void start(Context context, Class<? extends AppFragment<?>> fragmentClass) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(INTENT_KEY_IN_FRAGMENT_CLASS, fragmentClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static final String INTENT_KEY_SECURITY_CHANGE_MESSAGE = "securityChangeMessage";
    private static final String SP_NOTIFY_STAGE = "notify_remind_stage";
    private static final String SP_NOTIFY_TIME = "notify_remind_time";
    /**
     * Hours to wait after the n-th prompt while notifications stay disabled. From the eighth
     * prompt on, the last value (8760) is reused.
     */
    private static final long[] NOTIFY_REMIND_GAP_HOURS = {24, 48, 168, 336, 720, 1440, 4320, 8760};

    /**
     * 安全信息变更后退出当前登录状态并带出提示。
     */
    public static void logoutAfterSecurityChange(Context context, @StringRes int messageResId) {
        UserUtil.getInstance().logout();

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(INTENT_KEY_IN_FRAGMENT_CLASS, HomeFragment.class);
        intent.putExtra(INTENT_KEY_SECURITY_CHANGE_MESSAGE, messageResId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        ActivityUtils.finishOtherActivities(MainActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_main;
    }

    @Override
    public void initLayout() {
        // Window features must be requested before content is set, so this runs before
        // super.initLayout.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setEnterTransition(new Explode());
        getWindow().setExitTransition(new Explode());
        super.initLayout();
    }

    @Override
    public void initView() {
        // Paired with unregister in onDestroy. Login, account and popup events arrive on the main
        // thread while the activity exists.
        EventBus.getDefault().register(this);

        mViewPager = findViewById(R.id.vp_main_pager);
        mNavigationView = findViewById(R.id.rv_main_navigation);

        mMainTabAdapter = new MainTabAdapter(this);
        // Tab order must match the pager order in initData, because the same position indexes
        // both. The last tab (index 4) is the login-only one.
        mMainTabAdapter.addItem(new MainTabAdapter.MenuItem(getString(R.string.main_tab_cpt),
                ContextCompat.getDrawable(this, R.drawable.main_tab_cpt_selector)));
        mMainTabAdapter.addItem(new MainTabAdapter.MenuItem(getString(R.string.main_tab_quotes),
                ContextCompat.getDrawable(this, R.drawable.main_tab_quotes_selector)));
        mMainTabAdapter.addItem(new MainTabAdapter.MenuItem(getString(R.string.main_tab_trade),
                ContextCompat.getDrawable(this, R.drawable.main_tab_trade1_selector)));
        mMainTabAdapter.addItem(new MainTabAdapter.MenuItem(getString(R.string.discovery),
                ContextCompat.getDrawable(this, R.drawable.main_tab_discovery_selector)));
        mMainTabAdapter.addItem(new MainTabAdapter.MenuItem(getString(R.string.main_tab_mine),
                ContextCompat.getDrawable(this, R.drawable.main_tab_mine_selector)));

        mMainTabAdapter.navigationListener = this;
        mNavigationView.setAdapter(mMainTabAdapter);
    }

    @Override
    public void initData() {
        mHomeFragment = HomeFragment.newInstance();
        mTradeFragment = TradeFragment.newInstance(false);
        mQuotesFragment = QuotesFragment.newInstance(false);
        mBenifitFragment = BenifitFragment.newInstance();
        mMineFragment = MineFragment.newInstance();
        mDiscoverFragment = DiscoverFragment.newInstance();

        mPagerAdapter = new FragmentPagerAdapter<>(getSupportFragmentManager());
        // Pager order: Home 0, Quotes 1, Trade 2, Discover 3, Mine 4. switchFragment and onResume
        // use indexes 2 and 4 directly.
        mPagerAdapter.addFragment(mHomeFragment, null);
        mPagerAdapter.addFragment(mQuotesFragment, null);
        mPagerAdapter.addFragment(mTradeFragment, null); //trade
        mPagerAdapter.addFragment(mDiscoverFragment, null);
        mPagerAdapter.addFragment(mMineFragment, null);

        mViewPager.setAdapter(mPagerAdapter);
        if (UserUtil.getInstance().isLoggedIn()) {
            // The login check runs before onNewIntent, so the prompt state is set before the first
            // switchFragment calls IbAgreementPromptHelper.onHostResume.
            IbAgreementPromptHelper.markColdStartPending();
        }
        // 处理启动意图中的跳转参数
        onNewIntent(getIntent());

        // 请求服务端公共配置信息
        requestPublicConfig();

        // 请求交易品种列表
        requestForexTradingPairList();
        requestCFDTradingPairList(null);
        requestAllPairsQuotes();
        requestSupportCurrency();

        getGoogleAnalyticsId();//获取firebase_analytics_id firebase_installation_id

        if (UserUtil.getInstance().isLoggedIn()) { //拉取汇率接口
            GreenDBUtils.getInstance().fetchExchangeRate("USC", "USD");
            GreenDBUtils.getInstance().fetchExchangeRate("EUR", "USD");
            GreenDBUtils.getInstance().fetchExchangeRate("GBP", "USD");

            AgreementReConsentHelper.check(this, () ->
                    IbAgreementPromptHelper.onReconsentFinished(this));
        }

        // Delayed one second. checkNotificationPermission re-checks isFinishing and isDestroyed
        // because the activity may have closed in the meantime.
        postDelayed(() -> {
            checkNotificationPermission();
        }, 1000);
    }

    /**
     * Reminder backoff stored in SPUtils. When notifications are enabled, stage and time reset to
     * 0. Stage 0 prompts at once. After each prompt the stage goes up by one and the time is
     * saved, whatever the user chooses.
     */
    private void checkNotificationPermission() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            SPUtils.getInstance().put(SP_NOTIFY_STAGE, 0, false);
            SPUtils.getInstance().put(SP_NOTIFY_TIME, 0L, false);
            return;
        }

        int stage = SPUtils.getInstance().getInt(SP_NOTIFY_STAGE, 0);
        long lastTime = SPUtils.getInstance().getLong(SP_NOTIFY_TIME, 0L);
        long currentTime = System.currentTimeMillis();

        if (stage > 0) {
            // The gap index is stage - 1, capped at the last entry. Example: stage 1 waits 24
            // hours, stage 3 waits 168 hours, and stage 9 uses min(8, 7) = 7, so 8760 hours.
            long gapHours = NOTIFY_REMIND_GAP_HOURS[Math.min(stage - 1, NOTIFY_REMIND_GAP_HOURS.length - 1)];
            // gapHours is a long, so the product does not overflow: 8760 hours is 31,536,000,000
            // ms, which is beyond int range.
            if (currentTime - lastTime < gapHours * 60 * 60 * 1000) {
                return;
            }
        }

        showNotificationDialog();
        SPUtils.getInstance().put(SP_NOTIFY_STAGE, stage + 1, false);
        SPUtils.getInstance().put(SP_NOTIFY_TIME, currentTime, false);
    }

    private void showNotificationDialog() {
        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        String title = getString(R.string.push_notify_title);
        builder.mTitleView.setText(title);
        String content = getString(R.string.push_notify_content);
        builder.mMessageView.setText(content);
        builder.setCancel(getString(R.string.push_notify_not_now));
        String goToText = getString(R.string.push_notify_goto);
        builder.mConfirmView.setText(goToText);
        // Only the confirm action is handled: it opens the notification settings.
        builder.mListener = new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                openNotificationSettings();
            }
        };
        builder.create().show();
    }

    /**
     * Tries the per-app notification settings first. If launching it throws, it falls back to the
     * app details page. A second failure is ignored.
     */
    private void openNotificationSettings() {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Stores the public config only when data is present. Failures leave the previous config in
     * place.
     */
    private void requestPublicConfig() {
        EasyHttp.get(this).api(new PublicConfigApi()).request(new HttpCallback<HttpData<CptConfigEntity>>(this) {
            @Override
            public void onSucceed(HttpData<CptConfigEntity> result) {
                if (result != null && result.getData() != null) {
                    ConfigUtil.getInstance().setPublicConfig(result.getData());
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
     * Records the version and clears both forex flags, so checkDefaultSymbol waits for this
     * result. Request parameters come from the User* readers when an active account exists, and
     * from the Config* readers otherwise. This list uses app category 1, CFD uses 2, and the stock
     * lists use 3 and 4.
     */
    private void requestForexTradingPairList() {
        mRequestedTradeAccountVersion = UserUtil.getInstance().getUserVersion();
        mForexListLoaded = false;
        mForexListSucceeded = false;
        ConfigUtil.getInstance().resetCachedUserId();
        final long accountVersion = UserUtil.getInstance().getUserVersion();
        final String accountKey = ConfigUtil.getInstance().getAccountSuffixKey();
        String accountId = UserUtil.getInstance().getActiveAccount() != null ? UserAccountNameAccessor.getAccountName() : null;
        String env = UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : ConfigStringReader.read();
        String group = UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : ConfigTextReader.read();
        int platform = UserUtil.getInstance().getActiveAccount() != null ? UserIntReader.read() : ConfigIntReader.read();

        EasyHttp.post(this).api(new TradingPairListV2Api().setAppCategory(1)
                .setAccountId(accountId)
                .setEnv(env)
                .setGroup(group)
                .setPlatform(platform)
        ).request(new HttpCallback<HttpData<TradingPairListV2Api.Bean>>(this) {

            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onSucceed(HttpData<TradingPairListV2Api.Bean> result) {
                // A response for an earlier user version or account key is dropped without
                // touching the flags, because a newer request has already reset them.
                if (!isCurrentTradeSymbolRequest(accountVersion, accountKey)) {
                    return;
                }
                // A missing list marks forex as loaded but not succeeded, so checkDefaultSymbol
                // still returns early.
                if (result == null || result.getData() == null || result.getData().getSymbols() == null) {
                    mForexListLoaded = true;
                    checkDefaultSymbol();
                    return;
                }
                ConfigUtil.getInstance().setForexSymbols(result.getData().getSymbols());
                ConfigUtil.getInstance().setForexCategories(result.getData().getSubCategories());
                mForexListSucceeded = true;
                mForexListLoaded = true;
                checkDefaultSymbol();
            }

            @Override
            public void onFail(Exception e) {
                if (!isCurrentTradeSymbolRequest(accountVersion, accountKey)) {
                    return;
                }
                e.printStackTrace();
                mForexListLoaded = true;
                checkDefaultSymbol();
            }

            @Override
            public void onEnd(Call call) {

            }
        });
    }

    /**
     * A null category is the top-level CFD request: it resets the CFD flags and stores the main
     * list. A non-null category fetches one sub-category's symbols and never touches the flags.
     */
    private void requestCFDTradingPairList(final Integer category) {
        if (category == null) {
            mCFDListLoaded = false;
            mCFDListSucceeded = false;
            ConfigUtil.getInstance().resetCachedUserId();
        }
        final long accountVersion = UserUtil.getInstance().getUserVersion();
        final String accountKey = ConfigUtil.getInstance().getAccountSuffixKey();
        String accountId = UserUtil.getInstance().getActiveAccount() != null ? UserAccountNameAccessor.getAccountName() : null;
        String env = UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : ConfigStringReader.read();
        String group = UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : ConfigTextReader.read();
        int platform = UserUtil.getInstance().getActiveAccount() != null ? UserIntReader.read() : ConfigIntReader.read();

        EasyHttp.post(this).api(new TradingPairListV2Api().setAppCategory(2)
                .setSubAppCategory(category)
                .setAccountId(accountId)
                .setEnv(env)
                .setGroup(group)
                .setPlatform(platform)
        ).request(new HttpCallback<HttpData<TradingPairListV2Api.Bean>>(this) {

            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onSucceed(HttpData<TradingPairListV2Api.Bean> result) {
                if (!isCurrentTradeSymbolRequest(accountVersion, accountKey)) {
                    return;
                }
                if (result == null || result.getData() == null || result.getData().getSymbols() == null) {
                    // Only the top-level request reports completion. Empty sub-category results
                    // are ignored.
                    if (category == null) {
                        mCFDListLoaded = true;
                        checkDefaultSymbol();
                    }
                    return;
                }
                if (category == null) {
                    ConfigUtil.getInstance().setCfdSymbols(result.getData().getSymbols());
                    ConfigUtil.getInstance().setCfdCategories(result.getData().getSubCategories());
                    mCFDListSucceeded = true;
                    mCFDListLoaded = true;
                    checkDefaultSymbol();
                    // When there is more than one sub-category, one extra request goes out per
                    // key. Example: three sub-categories send three more requests, each stored by
                    // setCfdSubSymbols if non-empty. With exactly one sub-category, nothing extra
                    // is sent.
                    if (result.getData() != null && result.getData().getSubCategories() != null && result.getData().getSubCategories().size() > 1) {
                        for (SymbolTypeKeyValueEntity entity : result.getData().getSubCategories()) {
                            requestCFDTradingPairList(entity.getKey());
                        }
                    }
                } else {
                    if (result.getData() != null && result.getData().getSymbols() != null && !result.getData().getSymbols().isEmpty()) {
                        ConfigUtil.getInstance().setCfdSubSymbols(category, result.getData().getSymbols());
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                if (!isCurrentTradeSymbolRequest(accountVersion, accountKey)) {
                    return;
                }
                e.printStackTrace();
                if (category == null) {
                    mCFDListLoaded = true;
                    checkDefaultSymbol();
                }
            }

            @Override
            public void onEnd(Call call) {

            }
        });
    }

    /**
     * Stock lists are tied to the stock account: they use getStockVersion and getAccountKey
     * instead of the user version and suffix key, and they leave the forex and CFD flags alone.
     */
    private void requestUSStockTradingPairList() {
        final long accountVersion = UserUtil.getInstance().getStockVersion();
        final String accountKey = ConfigUtil.getInstance().getAccountKey();
        String accountId = UserUtil.getInstance().getStockAccount() != null ? UserAccountHolder.getUserAccount() : null;
        String env = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getTradeServer() :
                ConfigStringAccessor.getConfigString();
        String group = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getGroupName() :
                ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup();
        int platform = UserUtil.getInstance().getStockAccount() != null ? UserProfileIntAccessor.getProfileInt() : ConfigIntAccessor.getConfigInt();

        EasyHttp.post(this).api(new TradingPairListV2Api().setAppCategory(3)
                .setAccountId(accountId)
                .setEnv(env)
                .setGroup(group)
                .setPlatform(platform)
        ).request(new HttpCallback<HttpData<TradingPairListV2Api.Bean>>(this) {

            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onSucceed(HttpData<TradingPairListV2Api.Bean> result) {
                // A response is dropped when the stock version or account key changed after the
                // request was sent.
                if (accountVersion != UserUtil.getInstance().getStockVersion() || !TextUtils.equals(accountKey, ConfigUtil.getInstance().getAccountKey())) {
                    return;
                }
                if (result == null || result.getData() == null || result.getData().getSymbols() == null || result.getData().getSymbols().isEmpty()) {
                    return;
                }
                ConfigUtil.getInstance().setUsSymbols(result.getData().getSymbols());
                // The current US symbol is kept if the new list still contains it.
                boolean contains = false;
                for (SymbolEntity symbolEntity : result.getData().getSymbols()) {
                    if (ConfigUtil.getInstance().getCurrentUsStockSymbol() != null &&
                            symbolEntity.getSymbol().equals(ConfigUtil.getInstance().getCurrentUsStockSymbol().getSymbol())) {
                        contains = true;
                        break;
                    }
                }
                if (ConfigUtil.getInstance().getCurrentUsStockSymbol() != null && contains) {
                    return;
                }
                // Otherwise the first listed symbol whose cached ticker has both ask and bid
                // becomes current. The first-in-list fallback below applies only while no current
                // symbol is set.
                for (SymbolEntity symbolEntity : result.getData().getSymbols()) {
                    TickerEntity tickerEntity = QuotesCacheUtil.getInstance().getLatestTicker(symbolEntity.getSymbol());
                    if (tickerEntity != null && !TextUtils.isEmpty(tickerEntity.getAsk()) && !TextUtils.isEmpty(tickerEntity.getBid())) {
                        ConfigUtil.getInstance().setCurrentUsStockSymbol(symbolEntity);
                        break;
                    }
                }
                if (ConfigUtil.getInstance().getCurrentUsStockSymbol() == null) {
                    ConfigUtil.getInstance().setCurrentUsStockSymbol(result.getData().getSymbols().get(0));
                }
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onEnd(Call call) {

            }
        });
    }

    /**
     * Same flow as the US list, with app category 4 and the HK setters.
     */
    private void requestHKStockTradingPairList() {
        final long accountVersion = UserUtil.getInstance().getStockVersion();
        final String accountKey = ConfigUtil.getInstance().getAccountKey();
        String accountId = UserUtil.getInstance().getStockAccount() != null ? UserAccountHolder.getUserAccount() : null;
        String env = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getTradeServer() :
                ConfigStringAccessor.getConfigString();
        String group = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getGroupName() :
                ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup();
        int platform = UserUtil.getInstance().getStockAccount() != null ? UserProfileIntAccessor.getProfileInt() : ConfigIntAccessor.getConfigInt();

        EasyHttp.post(this).api(new TradingPairListV2Api().setAppCategory(4)
                .setAccountId(accountId)
                .setEnv(env)
                .setGroup(group)
                .setPlatform(platform)
        ).request(new HttpCallback<HttpData<TradingPairListV2Api.Bean>>(this) {

            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onSucceed(HttpData<TradingPairListV2Api.Bean> result) {
                if (accountVersion != UserUtil.getInstance().getStockVersion() || !TextUtils.equals(accountKey, ConfigUtil.getInstance().getAccountKey())) {
                    return;
                }
                if (result == null || result.getData() == null || result.getData().getSymbols() == null || result.getData().getSymbols().isEmpty()) {
                    return;
                }
                ConfigUtil.getInstance().setHkSymbols(result.getData().getSymbols());
                boolean contains = false;
                for (SymbolEntity symbolEntity : result.getData().getSymbols()) {
                    if (ConfigUtil.getInstance().getCurrentHkStockSymbol() != null &&
                            symbolEntity.getSymbol().equals(ConfigUtil.getInstance().getCurrentHkStockSymbol().getSymbol())) {
                        contains = true;
                        break;
                    }
                }
                if (ConfigUtil.getInstance().getCurrentHkStockSymbol() != null && contains) {
                    return;
                }
                for (SymbolEntity symbolEntity : result.getData().getSymbols()) {
                    TickerEntity tickerEntity = QuotesCacheUtil.getInstance().getLatestTicker(symbolEntity.getSymbol());
                    if (tickerEntity != null && !TextUtils.isEmpty(tickerEntity.getAsk()) && !TextUtils.isEmpty(tickerEntity.getBid())) {
                        ConfigUtil.getInstance().setCurrentHkStockSymbol(symbolEntity);
                        break;
                    }
                }
                if (ConfigUtil.getInstance().getCurrentHkStockSymbol() == null) {
                    ConfigUtil.getInstance().setCurrentHkStockSymbol(result.getData().getSymbols().get(0));
                }
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onEnd(Call call) {

            }
        });
    }

    /**
     * Runs after each forex or CFD response, but acts only when both lists finished and both
     * succeeded. The forex symbols come first in the combined list.
     */
    private void checkDefaultSymbol() {
        if (!mForexListLoaded || !mCFDListLoaded || !mForexListSucceeded || !mCFDListSucceeded) {
            return;
        }
        ArrayList<SymbolEntity> symbols = new ArrayList<>();
        List<SymbolEntity> forexSymbols = ConfigUtil.getInstance().getForexSymbols();
        symbols.addAll(ConfigUtil.getInstance().getForexSymbols());
        List<SymbolEntity> cfdSymbols = ConfigUtil.getInstance().getCfdSymbols();
        symbols.addAll(ConfigUtil.getInstance().getCfdSymbols());
        if (symbols.isEmpty()) {
            return;
        }
        SymbolEntity current = ConfigUtil.getInstance().getCurrentSymbol();
        SymbolEntity fallback = null;
        // An exact match with the current symbol wins and stops the scan. Otherwise the first
        // DEFAULT_SYMBOL match is used, and failing that, the first symbol. Example: for [A,
        // XAUUSD, B] with current B, the result is B, even though XAUUSD was seen earlier.
        for (SymbolEntity symbolEntity : symbols) {
            if (current != null && TextUtils.equals(symbolEntity.getSymbol(), current.getSymbol())) {
                fallback = symbolEntity;
                break;
            }
            if (fallback == null && TextUtils.equals(symbolEntity.getSymbol(), DEFAULT_SYMBOL)) {
                fallback = symbolEntity;
            }
        }
        if (fallback == null) {
            fallback = symbols.get(0);
        }
        // The cached user id is updated to the current user version before the chosen symbol is
        // stored.
        ConfigUtil.getInstance().updateCachedUserId(UserUtil.getInstance().getUserVersion());
        ConfigUtil.getInstance().setCurrentSymbol(fallback);
    }

    /**
     * Starts two independent asynchronous lookups. Each stores its id in a field and in SPUtils
     * (googleid, firebaseid) when it succeeds. A failure is only logged, and the field stays null.
     */
    private void getGoogleAnalyticsId() {
        // 初始化 Firebase Analytics
        FirebaseAnalytics mFirebaseAnalytics;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // 获取 Google Analytics 的 App Instance ID
        mFirebaseAnalytics.getAppInstanceId().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (task.isSuccessful()) {

                    mGoogleAnalyticsId = task.getResult();
                    SPUtils.getInstance().put("googleid",mGoogleAnalyticsId,true);
                    // 打印 Google Analytics ID
                    Log.d("mGoogleAnalyticsId", "mGoogleAnalyticsId ID: " + task.getResult());
                } else {
                    Log.e("mGoogleAnalyticsId", "Unable to get mGoogleAnalyticsId ID");
                }
            }
        });
        FirebaseInstallations firebaseInstallations = FirebaseInstallations.getInstance();
        firebaseInstallations.getId().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (task.isSuccessful()) {
                    mFirebaseInstallationId = task.getResult();
                    SPUtils.getInstance().put("firebaseid",mFirebaseInstallationId,true);

                    // 打印 Firebase Installation ID
                    Log.d("mFirebaseInstallationId", "mFirebaseInstallationId ID: " + task.getResult());
                } else {
                    Log.e("mFirebaseInstallationId", "Unable to get mFirebaseInstallationId ID");
                }
            }
        });
    }

    /**
     * Also called from initData with the launch intent. The security message extra is removed
     * after it is read, so the same intent held by setIntent does not show the message again.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The fragment extra below is read from getIntent(): it must be this intent.
        setIntent(intent);
        if (intent.hasExtra(INTENT_KEY_SECURITY_CHANGE_MESSAGE)) {
            mPendingSecurityChangeMessage = intent.getIntExtra(INTENT_KEY_SECURITY_CHANGE_MESSAGE, 0);
            intent.removeExtra(INTENT_KEY_SECURITY_CHANGE_MESSAGE);
        }
        // 跳转到指定的 Fragment
        switchFragment(mPagerAdapter.getFragmentIndex(getSerializable(INTENT_KEY_IN_FRAGMENT_CLASS)));
    }

    /**
     * {@link MainTabAdapter.OnNavigationListener}
     */
    @Override
    public boolean onNavigationItemSelected(int position) {
        return switchFragment(position);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // The message is zeroed before the dialog is built, so each security-change intent shows
        // it once. The dialog has no cancel button.
        if (mPendingSecurityChangeMessage == 0 || isFinishing() || isDestroyed()) {
            return;
        }
        int messageResId = mPendingSecurityChangeMessage;
        mPendingSecurityChangeMessage = 0;
        new MessageDialog.Builder(this)
                .setTitle(R.string.tips)
                .setMessage(messageResId)
                .setCancel(null)
                .show();
    }

    /**
     * 切换 Fragment
     *
     * @param position       下标位置
     */
    private boolean switchFragment(int position) {
        if (position == -1 || position >= mMainTabAdapter.getCount()) {
            return false;
        }
        if (position == mMainTabAdapter.getCount() - 1 && !UserUtil.getInstance().isLoggedIn()) {
            LoginActivity.start(getContext(), 3);
            return false;
        }

        mViewPager.setCurrentItem(position);
        mMainTabAdapter.setSelectedPosition(position);
        // Any tab other than Trade (2) clears both hide-other-symbol flags, so they only survive
        // while the Trade tab is shown.
        if (position != 2) {
            ConfigUtil.getInstance().setHideOtherSymbolOrder(false);
            ConfigUtil.getInstance().setHideOtherSymbolHold(false);
        }
        IbAgreementPromptHelper.onHostResume(this);
        return true;
    }

    /**
     * Returns false until the views and adapter exist. It compares the pager position with Home's
     * index in the adapter.
     */
    public boolean isHomeTabSelected() {
        if (mViewPager == null || mPagerAdapter == null) {
            return false;
        }
        int homeIndex = mPagerAdapter.getFragmentIndex(HomeFragment.class);
        return homeIndex >= 0 && mViewPager.getCurrentItem() == homeIndex;
    }

    @Override
    public void onBackPressed() {
        // The first press only shows a hint. A second press within DoubleClickHelper's window
        // moves the task to the back, and 300 ms later all activities are finished.
        if (!DoubleClickHelper.isOnDoubleClick()) {
            Toaster.show(R.string.home_exit_hint);
            return;
        }
        moveTaskToBack(false);
        // 移动到上一个任务栈，避免侧滑引起的不良反应
        postDelayed(() -> ActivityManager.getInstance().finishAllActivities(), 300);
    }

    @Override
    public void onDestroy() {
        // Releases resources in order. The re-consent helper is told first, then EventBus is
        // unregistered and the adapters and tab listener are detached. Socket listeners are
        // removed, and both timers are cancelled so no TimerTask calls into the destroyed
        // activity.
        AgreementReConsentHelper.onHostDestroyed(this);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // 解决 ViewPager 导致的内存泄漏
        mViewPager.setAdapter(null);
        mNavigationView.setAdapter(null);
        mMainTabAdapter.navigationListener = null;
        WsManagerHelper.getInstance().removeQuotesDataListener();
        WsHoldManagerHelper.getInstance().removeWsAccountLintener(this);
        WsHoldManagerHelper.getInstance().removeWsStateListener();
        clearTimer();
        if (mRefreshTradeAccountTimer != null) {
            mRefreshTradeAccountTimer.cancel();
            mRefreshTradeAccountTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the user version moved on since the last forex request, both symbol lists are
        // reloaded.
        if (mRequestedTradeAccountVersion != UserUtil.getInstance().getUserVersion()) {
            refreshTradingPairLists();
        }
        if (UserUtil.getInstance().isLoggedIn()) {
            PushNotificationHelper.requestIfNeeded(this);
        }
        // 如果当前用户未登录切换首页 (因为我的Fragment需要登录才能进行操作)
        if (!UserUtil.getInstance().isLoggedIn() && mViewPager.getCurrentItem() == 4) {
            switchFragment(0);
        }
        requestNewVersionInfo();
        checkUserCreditCardFace();
        UserUtil.getInstance().refreshUserInfo(null);

        GreenDBUtils.getInstance().fetchMenuPermissions();
        GreenDBUtils.getInstance().fetchApplyFreePermission();

        // Listeners are registered again on every resume, and polling stopped in onPause restarts
        // here.
        WsManagerHelper.getInstance().setQuotesDataListener(this);

        WsHoldManagerHelper.getInstance().addWsAccountLintener(this);
        WsHoldManagerHelper.getInstance().setWsStateListener(this);
        autoRefreshListData();

        requestTrackParams();
        ConfigUtil.getInstance()
                .requestTradeServerList();

        if (UserUtil.getInstance().isLoggedIn()) {
            AgreementReConsentHelper.checkIfPending(this);
            IbAgreementPromptHelper.onHostResume(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the polling timer stops. The delayed account refresh and the socket listeners stay
        // active until onDestroy.
        clearTimer();
        IbAgreementPromptHelper.onHostPause();
    }

    /**
     * 登录状态变化通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChanged(LoginEvent event) {
        // Holds are cleared before anything is refetched, so positions of the previous account
        // never mix with the new ones.
        clearHold();
        requestForexTradingPairList();
        requestCFDTradingPairList(null);
        requestAllPairsQuotes();
        requestSupportCurrency();
        if (UserUtil.getInstance().isLoggedIn()) {
            GreenDBUtils.getInstance().fetchMenuPermissions();
            GreenDBUtils.getInstance().fetchApplyFreePermission();
            requestTrackParams();
            IbAgreementPromptHelper.markSessionPending();
            // The re-consent check runs 400 ms later. Its completion callback re-checks lifecycle
            // and login, then runs the KYC guide, the credit-card face check and the IB prompt in
            // that order.
            postDelayed(() -> {
                AgreementReConsentHelper.check(this, () -> {
                    if (isFinishing() || isDestroyed() || !UserUtil.getInstance().isLoggedIn()) {
                        return;
                    }
                    checkUserKycGuideHasShow();
                    checkUserCreditCardFace();
                    IbAgreementPromptHelper.onReconsentFinished(this);
                });
            }, 400);

            // Binds the four analytics ids to the new session. An id that is empty or not yet
            // fetched is sent as an empty string. The result is only logged.
            EasyHttp.post(this).api(new SensorBindApi()

                            .setAppInstanceId(TextUtils.isEmpty(mGoogleAnalyticsId) ? "" : mGoogleAnalyticsId)
                            .setClientId(TextUtils.isEmpty(mFirebaseInstallationId) ? "" : mFirebaseInstallationId)
                            .setSensorId(TextUtils.isEmpty(SensorsDataAPI.sharedInstance().getAnonymousId()) ? "" : SensorsDataAPI.sharedInstance().getAnonymousId())
                            .setAppsflyerId(TextUtils.isEmpty(AppsFlyerLib.getInstance().getAppsFlyerUID(this)) ? "" : AppsFlyerLib.getInstance().getAppsFlyerUID(this))
            ).request(new HttpCallback<HttpData<Void>>(MainActivity.this) {
                @Override
                public void onStart(Call call) {

                }

                @Override
                public void onSucceed(HttpData<Void> result) {
                    LogUtils.w("GoogleAnalyticsBindApi onSuccess---------------");
                }

                @Override
                public void onFail(Exception e) {
                    LogUtils.e("GoogleAnalyticsBindApi onFail---------------");
                }

                @Override
                public void onEnd(Call call) {

                }
            });
        }
    }

    /**
     * {@link WsManagerHelper.QuotesDataListener}
     */
    @Override
    public void onQuotesData(List<TickerEntity> tickerEntities) {
        // Ignores the tickerEntities argument. Each hold reads its latest ticker from
        // QuotesCacheUtil, so only symbols already in that cache are updated.
        if (mHoldList == null || mHoldList.size() <= 0) {
            return;
        }
        for (HoldEntity holdEntity : mHoldList) {
            TickerEntity lastData = QuotesCacheUtil.getInstance().getLatestTicker(holdEntity.getSymbol());
            if (lastData != null && holdEntity.getSymbol().equals(lastData.getSymbol())) {
                // Even cmd values take the bid and odd ones the ask. Example: cmd 0 uses bid, cmd
                // 1 uses ask.
                holdEntity.setCurrentPrice(holdEntity.getCmd() % 2 == 0 ? lastData.getBid()
                        : lastData.getAsk());
                holdEntity.setRose(lastData.getRose());
                SymbolDetailEntity symbolDetailEntity = ConfigUtil.getInstance().loadSymbolDetail(holdEntity.getAccountId(),
                        holdEntity.getSymbol(), holdEntity.getEnv(), String.valueOf(holdEntity.getPlatform()), holdEntity.getGroup());
                if (symbolDetailEntity != null) {
                    holdEntity.updateProfitFromQuote(lastData, symbolDetailEntity);
                } else {
                    // Without a cached symbol detail, profit cannot be updated yet. The
                    // deduplicated detail request recalculates this hold and the account when it
                    // returns.
                    requestSymbolDetail(holdEntity, holdEntity.getAccountId(), holdEntity.getGroup(), holdEntity.getEnv(), String.valueOf(holdEntity.getPlatform()));
                }

            }
        }
        // Recalculation is skipped inside calucateAccountInfo while any hold still lacks a
        // computed profit.
        calucateAccountInfo();
    }

    @Override
    public void onWsAccountOrderDelete(WsAccountOrderDeleteEntity wsAccountOrderDeleteEntity) {
    }

    @Override
    public void onWsAccountOrderUpdate(WsAccountOrderUpdateEntity wsAccountOrderUpdateEntity) {

    }

    @Override
    public void onWsAccountHoldUpdate(WsAccountHoldUpdateEntity wsAccountHoldUpdateEntity) {
        // In a non-empty list, a hold with the same ticket is updated in place. An unknown ticket
        // is added at the front.
        if (mHoldList != null && mHoldList.size() > 0) { //修改持仓_ 多合一
            boolean isUpdate = false;
            for (int i = 0; i < mHoldList.size(); i++) {
                if (mHoldList.get(i).getTicket().equals(wsAccountHoldUpdateEntity.getTicket())) {
                    isUpdate = true;
                    updateHoldFromWs(mHoldList.get(i), wsAccountHoldUpdateEntity);
                    break;
                }
            }
            if (!isUpdate) {
                updateHoldFromWs(null, wsAccountHoldUpdateEntity);
            }
        } else {
            // With an empty list, an update is added only if its login equals the active account's
            // login value. The non-empty branch does no login check.
            if (mHoldList == null) {
                mHoldList = new ArrayList<>();
            }
            if (wsAccountHoldUpdateEntity.getLogin() == UserAccountLongAccessor.getAccountLong()) {
                updateHoldFromWs(null, wsAccountHoldUpdateEntity);
            }
        }
        // Subscribers are notified and the account refresh is scheduled on every update, even when
        // nothing was added.
        EventBus.getDefault().post(new MainHoldListChangedEvent());
        refreshTradeAccountDelay();
    }

    @Override
    public void onWsAccountHoldClose(WsAccountHoldCloseEntity wsAccountHoldCloseEntity) {
        // Only the first hold with a matching ticket is removed. The event and the account refresh
        // happen only when a hold was actually removed.
        if (mHoldList != null && mHoldList.size() > 0) { //平仓
            for (int i = 0; i < mHoldList.size(); i++) {
                if (mHoldList.get(i).getTicket().equals(wsAccountHoldCloseEntity.getTicket())) {
                    mHoldList.remove(i);
                    EventBus.getDefault().post(new MainHoldListChangedEvent());
                    refreshTradeAccountDelay();
                    break;
                }
            }

        }
    }

    @Override
    public void onWsAccountBalanceChange(WsAccountBalanceChangeEntity wsAccountBalanceChangeEntity) {

    }

    /**
     * Returns the live list, not a copy. It may be null before the first load.
     */
    public List<HoldEntity> getHoldList() {
        return mHoldList;
    }

    /**
     * For each non-null ticket, at most one hold is removed, scanning from the end. Example:
     * tickets [A, null, B] over holds [A, B, C] leave [C] and schedule one account refresh. No
     * MainHoldListChangedEvent is posted here.
     */
    public void removeHoldByTickets(List<String> tickets) {
        if (tickets == null || tickets.isEmpty() || mHoldList == null || mHoldList.isEmpty()) {
            return;
        }
        boolean changed = false;
        for (String ticket : tickets) {
            if (ticket == null) {
                continue;
            }
            for (int i = mHoldList.size() - 1; i >= 0; i--) {
                HoldEntity holdEntity = mHoldList.get(i);
                if (holdEntity != null && ticket.equals(holdEntity.getTicket())) {
                    mHoldList.remove(i);
                    changed = true;
                    break;
                }
            }
        }
        if (changed) {
            refreshTradeAccountDelay();
        }
    }

    public void refreshTradingPairLists() {
        requestForexTradingPairList();
        requestCFDTradingPairList(null);
    }

    /**
     * A null hold means a new position: a fresh HoldEntity is filled from the socket data and
     * inserted at index 0 with the active account's identifiers. getActiveAccount() is
     * dereferenced without a check, so an active account must exist.
     */
    private void updateHoldFromWs(HoldEntity holdEntity, WsAccountHoldUpdateEntity wsAccountHoldUpdateEntity) {
        boolean isAdd = false;
        if (holdEntity == null) {
            isAdd = true;
            holdEntity = new HoldEntity();
        }
        holdEntity.setSymbol(wsAccountHoldUpdateEntity.getSymbol());
        holdEntity.setTicket(wsAccountHoldUpdateEntity.getTicket());
        holdEntity.setCmd(wsAccountHoldUpdateEntity.getCmd());
        holdEntity.setLots(wsAccountHoldUpdateEntity.getLots());
        holdEntity.setOpenTime(wsAccountHoldUpdateEntity.getOpenTime());
        holdEntity.setOpenPrice(wsAccountHoldUpdateEntity.getOpenPrice());
        holdEntity.setProfit(wsAccountHoldUpdateEntity.getProfit());
        holdEntity.setSl(wsAccountHoldUpdateEntity.getSl());
        holdEntity.setTp(wsAccountHoldUpdateEntity.getTp());
        holdEntity.setComment(wsAccountHoldUpdateEntity.getComment());
        // A storage or commission string that fails to parse is logged, and that field keeps its
        // previous value. The rest of the update still applies.
        try {
            if (!TextUtils.isEmpty(wsAccountHoldUpdateEntity.getStorage())) {

                holdEntity.setStorage(new BigDecimal(wsAccountHoldUpdateEntity.getStorage()));
            }
            if (!TextUtils.isEmpty(wsAccountHoldUpdateEntity.getCommission())) {
                holdEntity.setCommission(new BigDecimal(wsAccountHoldUpdateEntity.getCommission()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        TickerEntity tickerEntity = QuotesCacheUtil.getInstance().getLatestTicker(holdEntity.getSymbol());

        String accountId = UserAccountNameAccessor.getAccountName();
        String env = UserTextReader.read();
        int platform = UserIntReader.read();
        String group = UserStringReader.read();
        String login = String.valueOf(UserUtil.getInstance().getActiveAccount().getLogin());
        SymbolDetailEntity symbolDetailEntity = ConfigUtil.getInstance().loadSymbolDetail(accountId,
                holdEntity.getSymbol(), env, String.valueOf(platform), group);

        holdEntity.updateProfitFromQuote(tickerEntity, symbolDetailEntity);

        if (isAdd) {
            holdEntity.setAccountId(accountId);
            holdEntity.setGroup(group);
            holdEntity.setEnv(env);
            holdEntity.setPlatform(platform);
            mHoldList.add(0, holdEntity);
        }

    }

    /**
     * On every connect the full list is reloaded, so the holds are back in sync with the server
     * after a gap.
     */
    @Override
    public void onHoldWsConnect() {
        requestHoldList(null);
    }

    @Override
    public void onHoldWsDisconnect() {
        // Restarts the two-second poll while the hold socket is down.
        autoRefreshListData();
    }

    /**
     * Does nothing when logged out, in simulate mode, or without an active account. The response
     * is dropped if simulate mode was entered or the user version changed while the request was in
     * flight.
     */
    public void requestAccountTrade() {
        if (!UserUtil.getInstance().isLoggedIn()) {
            return;
        }
        if (ConfigUtil.getInstance().isSimulateMode()) {
            return;
        }
        if (UserUtil.getInstance().getActiveAccount() == null) {
            return;
        }
        final long accountVersion = UserUtil.getInstance()
                .getUserVersion();
        EasyHttp.get(this).api(new AccountTradeApi().setAccountId(UserUtil.getInstance()
                .getActiveAccount()
                .getId())).request(new HttpCallback<HttpData<AccountEntity>>(this) {

            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onSucceed(HttpData<AccountEntity> result) {
                if (ConfigUtil.getInstance()
                        .isSimulateMode()) {
                    return;
                }
                if (accountVersion != UserUtil.getInstance()
                        .getUserVersion()) {
                    return;
                }
                if (result == null || result.getData() == null) {
                    return;
                }
                //缓存account
                UserUtil.getInstance().updateCurrentAccountDetails(result.getData());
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
     * Debounce: each call cancels the pending run and schedules a new one a second later. Example:
     * five hold updates within one second lead to one request, one second after the last.
     * requestAccountTrade then runs on the timer thread, not the main thread.
     */
    private void refreshTradeAccountDelay() {
        if (mRefreshTradeAccountTimer != null) {
            mRefreshTradeAccountTimer.cancel();
            mRefreshTradeAccountTimer = null;
        }
        mRefreshTradeAccountTimer = new Timer();
        mRefreshTradeAccountTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                requestAccountTrade();
            }
        }, 1000);
    }

    public void requestSymbolDetail(HoldEntity holdEntity, String accountId,
                                    String group, String env, String platform) {
        // Example key: symbol S, env E, platform 1, group G gives "S_E_1_G". A key still in the
        // list means the same request is in flight.
        String name = holdEntity.getSymbol() + "_" + env + "_" + platform + "_" + group;
        if (mRequestSymbolList == null) {
            mRequestSymbolList = new ArrayList<>();
        }
        if (mRequestSymbolList.contains(name)) {
            return;
        }
        mRequestSymbolList.add(name);

        EasyHttp.get(this).api(new TradingPairDetailApi().setAccountId(accountId)
                .setEnv(env)
                .setPlatform(platform)
                .setGroup(group)
                .setSymbol(holdEntity.getSymbol()))
                .request(new HttpCallback<HttpData<SymbolDetailEntity>>(this) {

                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<SymbolDetailEntity> result) {
                        if (result == null || result.getData() == null) {
                            return;
                        }
                        // The detail is cached first, so later quote ticks find it through
                        // loadSymbolDetail. Then this hold and the account totals are
                        // recalculated.
                        ConfigUtil.getInstance().cacheSymbolDetail(result.getData(), accountId,
                                holdEntity.getSymbol(), env, platform, group);
                        SymbolDetailEntity symbolDetailEntity = result.getData();
                        holdEntity.updateProfitFromQuote(QuotesCacheUtil.getInstance().getLatestTicker(holdEntity.getSymbol()), symbolDetailEntity);
                        calucateAccountInfo();
                    }

                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onEnd(Call call) {
                        // The key is removed in onEnd, which runs after success and failure alike,
                        // so a failed request can be retried on a later tick.
                        if (mRequestSymbolList != null) {
                            mRequestSymbolList.remove(name);
                        }
                    }
                });
    }

    public void requestHoldList(final OnHoldListListener onHoldListListener) {
        // All three guards empty the existing list in place and report null to the listener, so
        // holders of getHoldList see no stale positions.
        if (!UserUtil.getInstance().isLoggedIn()) {
            if (mHoldList != null) mHoldList.clear();
            if (onHoldListListener != null) onHoldListListener.onHoldListLoaded(null);
            return;
        }
        if (ConfigUtil.getInstance().isSimulateMode()) {
            if (mHoldList != null) mHoldList.clear();
            if (onHoldListListener != null) onHoldListListener.onHoldListLoaded(null);
            return;
        }
        if (UserUtil.getInstance().getActiveAccount() == null) {
            if (mHoldList != null) mHoldList.clear();
            if (onHoldListListener != null) onHoldListListener.onHoldListLoaded(null);
            return;
        }
        final long accountVersion = UserUtil.getInstance()
                .getUserVersion();
        // Account identifiers are captured when the request is sent, and each returned hold is
        // tagged with them. Tags therefore match the account the request was made for.
        final String accountId = UserAccountNameAccessor.getAccountName();
        final String env = UserTextReader.read();
        final int platform = UserIntReader.read();
        final String group = UserStringReader.read();
        final String login = UserAccountLongStringAccessor.getAccountLongString();
        EasyHttp.post(this).api(new HoldListApi().setAccountId(accountId)
                .setEnv(env).setLogin(login)
                .setPlatform(platform))
                .request(new HttpCallback<HttpListData<HoldEntity>>(this) {

                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpListData<HoldEntity> result) {
                        if (ConfigUtil.getInstance()
                                .isSimulateMode()) {
                            return;
                        }
                        if (accountVersion != UserUtil.getInstance()
                                .getUserVersion()) {
                            return;
                        }

                        // The listener is not called when the response is stale or has no records.
                        if (result == null || result.getData() == null || result.getData()
                                .getRecords() == null) {
                            return;
                        }
                        StringBuilder ids = new StringBuilder();

                        for (HoldEntity holdEntity : result.getData()
                                .getRecords()) {
                            ids.append(holdEntity.getTicket())
                                    .append(",");
                            // 缓存AccountId 和 环境
                            holdEntity.setAccountId(accountId);
                            holdEntity.setGroup(group);
                            holdEntity.setEnv(env);
                            holdEntity.setPlatform(platform);

                            TickerEntity tickerEntity = QuotesCacheUtil.getInstance().getLatestTicker(holdEntity.getSymbol());
                            if (tickerEntity != null) {
                                // Even cmd values take the bid and odd ones the ask, the same rule
                                // as onQuotesData. Without a cached ticker the price and change
                                // are left as the server sent them.
                                holdEntity.setCurrentPrice(holdEntity.getCmd() % 2 == 0 ? tickerEntity.getBid()
                                        : tickerEntity.getAsk());
                                holdEntity.setRose(tickerEntity.getRose());
                            }
                            SymbolDetailEntity symbolDetailEntity = ConfigUtil.getInstance().loadSymbolDetail(accountId,
                                    holdEntity.getSymbol(), env, String.valueOf(platform), group);

                            holdEntity.updateProfitFromQuote(tickerEntity, symbolDetailEntity);
                        }
                        mHoldList = result.getData()
                                .getRecords();
                        // With no open positions, equity is set to balance + credit, free margin
                        // to equity, and margin, margin level and position profit to "0". The
                        // result is saved through updateCurrentAccountDetails.
                        if (mHoldList == null || mHoldList.size() == 0) {
                            AccountEntity accountEntity = UserUtil.getInstance().getActiveAccount();
                            if (accountEntity != null) {
                                try {
                                    accountEntity.setEquity(new BigDecimal(accountEntity.getBalanceOrDefault()).add(new BigDecimal(accountEntity.getCreditOrDefault())).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                accountEntity.setFreeMargin(accountEntity.getEquity());
                                accountEntity.setMargin("0");
                                accountEntity.setMarginLevel("0");
                                accountEntity.setPositionProfit("0");
                                UserUtil.getInstance().updateCurrentAccountDetails(accountEntity);
                            }
                        } else
                            calucateAccountInfo();
                        if (onHoldListListener != null) {
                            onHoldListListener.onHoldListLoaded(mHoldList);
                        }
                        // A change in the set of tickets triggers a fresh account fetch. Example:
                        // "101,102," becoming "101," refetches, while an unchanged string does
                        // not.
                        if (!ids.toString()
                                .equals(mHoldIdStr)) {
                            mHoldIdStr = ids.toString();
                            requestAccountTrade();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }

                    // Runs after failures too. Unless the response is stale or simulate mode is
                    // on, account values are recalculated from whatever holds are current.
                    @Override
                    public void onEnd(Call call) {
                        if (ConfigUtil.getInstance()
                                .isSimulateMode()) {
                            return;
                        }
                        if (accountVersion != UserUtil.getInstance()
                                .getUserVersion()) {
                            return;
                        }
                        calucateAccountInfo();
                    }
                });
    }

    /**
     * Resets the tick count and stops only the polling timer. The delayed account refresh is
     * cancelled separately.
     */
    private void clearTimer() {
        mRefreshCount = 0;
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
    }


    /**
     * The popup is shown only when the server's version number is greater than
     * AppConfig.getVersionCode(). Failures are just logged.
     */
    private void requestNewVersionInfo() {
        EasyHttp.get(this).api(new CheckVersionApi()).request(new HttpCallback<HttpData<CheckVersionApi.Bean>>(this) {

            @Override
            public void onSucceed(HttpData<CheckVersionApi.Bean> result) {
                if (result != null && result.getData() != null) {
                    mNewVersionBean = result.getData();
                    if (mNewVersionBean.getVersionNum() > AppConfig.getVersionCode()) {
                        //有新版本
                        showVersionPopup();
                    }
                }
            }

            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onEnd(Call call) {

            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void showVersionPopup() {
        // A forced update prompts every time. An optional one prompts at most once per 24 hours
        // (86,400,000 ms) per version number. The alert time is saved before the popup is shown.
        if (mNewVersionBean.isMustUpdate() || System.currentTimeMillis() - ConfigUtil.getInstance().getNewVersionAlertTime(mNewVersionBean.getVersionNum()) >= 24 * 60 * 60 * 1000) {
            if (mUpdateSlidePopup != null && mUpdateSlidePopup.isShow()) {
                return;
            }
            ConfigUtil.getInstance().setNewVersionAlertTime(mNewVersionBean.getVersionNum());
            XPopup.Builder builder = new XPopup.Builder(getContext());
            PopupInfo popupInfo = builder.popupInfo;
            // A forced update disables auto-dismiss, outside taps and the back key, so the popup
            // can only be left through the update action.
            popupInfo.autoDismiss = !mNewVersionBean.isMustUpdate();
            popupInfo.isDismissOnTouchOutside = !mNewVersionBean.isMustUpdate();
            popupInfo.isDismissOnBackPressed = !mNewVersionBean.isMustUpdate();
            popupInfo.isDestroyOnDismiss = true;
            popupInfo.popupAnimation = PopupAnimation.TranslateAlphaFromBottom;
            mUpdateSlidePopup = new UpdateSlidePopup(getContext(), mNewVersionBean.isMustUpdate(),
                    mNewVersionBean != null ? mNewVersionBean.getRemark() : "",
                    new UpdateSlidePopup.OnUpdateSlideListener() {

                        @Override
                        public void onUpdate() {
                            // Opens the download URL with ACTION_VIEW after dismissing the popup.
                            mUpdateSlidePopup.dismiss();
                            if (mNewVersionBean != null) {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(mNewVersionBean.getDownloadUrl()));
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onSlideReset() {

                        }

                        @Override
                        public void onSlideProgress(float progress) {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
            mUpdateSlidePopup.popupInfo = builder.popupInfo;
            mUpdateSlidePopup.show();
        }
    }

    /**
     * Activity.startActivity goes through this method, so plain launches of the two named classes
     * also get the alpha transition. Class names are compared in full, ignoring case.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        if (intent == null || intent.getComponent() == null) {
            return;
        }
        if (intent.getComponent()
                .getClassName() == null) {
            return;
        }
        if (intent.getComponent()
                .getClassName()
                .equalsIgnoreCase("com.obvitec.cpt.ui.activity.DemoSplashActivity") || intent.getComponent()
                .getClassName()
                .equalsIgnoreCase("com.obvitec.cpt.ui.activity.SimulateMainActivity")) {
            overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the same alpha transition when this screen closes.
        overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // 不保存Fragment的状态，因为这里也不会获取到Fragment实例，从而造成一些未知的日常和BUG
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * 请求商品价格信息，一次性全部获取看盘品种 market_review
     */
    private void requestAllPairsQuotes() {
        // Source of group and env: the active account's User* readers first, then the Config*
        // readers when a default trade env exists, then the static defaults. The request goes out
        // over the quote socket as a req command named market_review.
        String group = DEFAULT_GROUP;
        String env = DEFAULT_ENV;
        if (UserUtil.getInstance().getActiveAccount() != null) {
            group = UserStringReader.read();
            env = UserTextReader.read();
        } else if (ConfigUtil.getInstance().getDefaultTradeEnv() != null) {
            group = ConfigTextReader.read();
            env = ConfigStringReader.read();
        }

        TickerReqParam reqParam = new TickerReqParam("market_review", group, env);
        WsManagerHelper.getInstance().sendMessage(new WsOtherCmdEntity("req", "market_review", reqParam));
    }

    /**
     * Called only with the currencies returned by requestSupportCurrency. The channel list is
     * saved only when data is present.
     */
    private void requestRechargePspChannel(List<String> currencies) {
        if (!UserUtil.getInstance().isLoggedIn()) {
            return;
        }
        EasyHttp.post(this)
                .api(new RechargeTypeApi().setCurrencyList(currencies).setSupportApp(true))
                .request(new HttpCallback<HttpData<PspChannelListEntity>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<PspChannelListEntity> result) {
                        if (result != null && result.getData() != null) {
                            UserUtil.getInstance().saveRechargeType(result.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onEnd(Call call) {

                    }
                });
    }

    /**
     * Logged-in users only. On success the currencies are saved and then used to request the
     * deposit channels, so the channel request always follows this one.
     */
    private void requestSupportCurrency() {
        if (!UserUtil.getInstance().isLoggedIn()) {
            return;
        }
        EasyHttp.get(this)
                .api(new DepositWithdrawCurrencyApi())
                .request(new HttpCallback<HttpData<List<String>>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<List<String>> result) {
                        if (result != null && result.getData() != null) {
                            UserUtil.getInstance().saveRechargeWithdrawCurrencies(result.getData());
                            requestRechargePspChannel(result.getData());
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

    private void requestTrackParams() {
        if (!UserUtil.getInstance().isLoggedIn()) {
            return;
        }
        EasyHttp.get(this)
                .api(new TrackParamsApi())
                .request(new HttpCallback<HttpData<Map<String, String>>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<Map<String, String>> result) {
                        if (result != null && result.getData() != null) {
                            try {
                                // 创建一个 JSONObject 用于存储自定义属性
                                JSONObject properties = new JSONObject();

                                // 添加自定义属性到 properties 对象中
                                properties.put("platform_type", "Android APP"); // 平台类型
                                properties.put("product_id", "002"); // 产品 ID
                                properties.put("product_name", "CPT"); // 产品名称

                                for (Map.Entry<String, String> entry : result.getData().entrySet()) {
                                    properties.put(entry.getKey(), entry.getValue());
                                }

                                // The merged map is registered as Sensors super properties, so it
                                // is attached to later tracked events.
                                SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onEnd(Call call) {

                    }
                });
    }

    /**
     * Nothing happens while the re-consent helper is blocking. With no user info or a KYC level of
     * Lv03, the face flag is cleared, both fragment banners are refreshed and any open
     * verification dialog is dismissed.
     */
    private void checkUserCreditCardFace() {
        if (AgreementReConsentHelper.isBlocking()) {
            return;
        }
        if (UserUtil.getInstance().getUserInfo() == null ||
                "Lv03".equalsIgnoreCase(UserUtil.getInstance().getUserInfo().getKycLevel())) {
            mCreditCardFace = null;
            if (mHomeFragment != null) {
                mHomeFragment.refreshVideoBanner();
            }
            if (mTradeFragment != null) {
                mTradeFragment.refreshVideoBanner();
            }
            if (mVideoVerifyRequiredDialog != null) {
                mVideoVerifyRequiredDialog.dismiss();
                mVideoVerifyRequiredDialog = null;
            }
            return;
        }

        EasyHttp.get(this).api(new CreditCardFaceApi()).request(new HttpCallback<HttpData<CreditCardFaceApi.Bean>>(this) {
            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onSucceed(HttpData<CreditCardFaceApi.Bean> data) {
                CreditCardFaceApi.Bean bean = data == null ? null : data.getData();
                // A response without needFace leaves mCreditCardFace as it was. Only a positive
                // answer sets it, refreshes the banners and goes on to the popup check.
                if (bean == null || !bean.getNeedFace()) {
                    return;
                }
                mCreditCardFace = bean;
                if (mHomeFragment != null) {
                    mHomeFragment.refreshVideoBanner();
                }
                if (mTradeFragment != null) {
                    mTradeFragment.refreshVideoBanner();
                }
                checkCreditCardFacePopupHasShown();
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onEnd(Call call) {
            }
        });
    }

    /**
     * Fetches the user's custom data and shows the verification popup unless the credit-card tip
     * flag is already true. Missing data counts as not shown.
     */
    private void checkCreditCardFacePopupHasShown() {
        if (UserUtil.getInstance().getUserInfo() == null) {
            return;
        }
        EasyHttp.get(this).api(new UserCustomDataApi()).request(new HttpCallback<HttpData<UserCustomDataApi.Bean>>(this) {
            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onSucceed(HttpData<UserCustomDataApi.Bean> data) {
                mUserCustomData = data == null ? null : data.getData();
                if (mUserCustomData == null || !mUserCustomData.isCreditCardDepositTipHasShow()) {
                    showCreditCardFacePopup();
                }
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onEnd(Call call) {
            }
        });
    }

    /**
     * The dialog cannot be closed by back, outside tap or auto-dismiss. Its callback records the
     * tip as shown on the server.
     */
    private void showCreditCardFacePopup() {
        if (AgreementReConsentHelper.isBlocking()) {
            return;
        }
        if (mVideoVerifyRequiredDialog != null && mVideoVerifyRequiredDialog.isShow()) {
            return;
        }
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = false;
        popupInfo.isDismissOnBackPressed = false;
        popupInfo.autoDismiss = false;
        popupInfo.isDismissOnTouchOutside = false;
        popupInfo.isDestroyOnDismiss = true;
        mVideoVerifyRequiredDialog = new VideoVerifyRequiredDialog(this, () -> {
            saveUserCreditCardFaceHasShow();
        });
        mVideoVerifyRequiredDialog.popupInfo = builder.popupInfo;
        mVideoVerifyRequiredDialog.show();
    }

    /**
     * Builds a bean from (false, true) when nothing was fetched, otherwise sets the flag on the
     * fetched bean. The whole bean is posted as JSON with no callback, so the result is ignored.
     */
    public void saveUserCreditCardFaceHasShow() {
        if (mUserCustomData == null) {
            mUserCustomData = new UserCustomDataApi.Bean(false, true);
        } else {
            mUserCustomData.setCreditCardDepositTipHasShow(true);
        }
        EasyHttp.post(this)
                .api(new UserCustomDataApi())
                .json(com.hjq.gson.factory.GsonFactory.getSingletonGson().toJson(mUserCustomData))
                .request(null);
    }

    /**
     * Only runs for users who registered within the last ten minutes. The registration time is
     * parsed as local time in yyyy-MM-dd HH:mm:ss format. Example: registered at 12:00:00, the
     * guide check runs at 12:09 but not at 12:10:01. A parse failure is caught and skips the
     * guide.
     */
    private void checkUserKycGuideHasShow() {
        if (AgreementReConsentHelper.isBlocking()) {
            return;
        }
        if (UserUtil.getInstance().getUserInfo() == null ||
                UserUtil.getInstance().getUserInfo().getRegTime() == null) {
            return;
        }

        try {
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            LocalDateTime dateTime = LocalDateTime.parse(UserUtil.getInstance().getUserInfo().getRegTime(), formatter);
            dateTime = dateTime.plusMinutes(10);
            boolean afterNow = dateTime.isAfter(LocalDateTime.now());
            if (!afterNow) {
                return;
            }

            EasyHttp.get(this).api(new UserCustomDataApi()).request(new HttpCallback<HttpData<UserCustomDataApi.Bean>>(this) {
                @Override
                public void onStart(Call call) {
                }

                @Override
                public void onSucceed(HttpData<UserCustomDataApi.Bean> data) {
                    mUserCustomData = data == null ? null : data.getData();
                    if (mUserCustomData == null || !mUserCustomData.isKycGuideHasShow()) {
                        showKycGuidePopup();
                    }
                }

                @Override
                public void onFail(Exception e) {
                    e.printStackTrace();
                }

                @Override
                public void onEnd(Call call) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showKycGuidePopup() {
        // Skips if the popup is already visible. Dismissing it, by any route, saves the guide
        // flag.
        if (mRegistSuccessPopup != null && mRegistSuccessPopup.isShow()) {
            return;
        }
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = false;
        mRegistSuccessPopup = new RegistSuccessPopup(this, 0);
        mRegistSuccessPopup.popupInfo = builder.popupInfo;
        mRegistSuccessPopup.show();
        mRegistSuccessPopup.setOnDismissAction(new Runnable() {
            @Override
            public void run() {
                saveUserKycGuideHasShow(null);
            }
        });
    }

    /**
     * Lets other screens close the registration popup through EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseMainRegistSuccessDialogEvent(CloseMainRegistSuccessDialogEvent event) {
        if (mRegistSuccessPopup != null && mRegistSuccessPopup.isShow()) {
            mRegistSuccessPopup.dismiss();
        }
    }

    /**
     * Called from the popup's dismiss action with a null event, and also as an EventBus
     * subscriber. Either way it sets the guide flag and posts the whole bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveUserKycGuideHasShow(UserKycGuideHasShowEvent event) {
        if (mUserCustomData == null) {
            mUserCustomData = new UserCustomDataApi.Bean(true, false);
        } else {
            mUserCustomData.setKycGuideHasShow(true);
        }
        EasyHttp.post(this)
                .api(new UserCustomDataApi())
                .json(com.hjq.gson.factory.GsonFactory.getSingletonGson().toJson(mUserCustomData))
                .request(null);
    }

    /**
     * Null unless the last check reported that face verification is needed.
     */
    public CreditCardFaceApi.Bean getCreditCardFace() {
        return mCreditCardFace;
    }

    /**
     * After an account change, the symbol lists and quotes are requested for the new account.
     * Holds are cleared and polling restarts, and the first tick fetches the new account's
     * positions unless push is on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentAccount(CurrentAccountEvent event) {
        requestForexTradingPairList();
        requestCFDTradingPairList(null);
        requestAllPairsQuotes();

        clearHold();
        autoRefreshListData();
    }
}
