/*
 * Runs the demo-trading screen. It first queries the demo account, or opens a new one. Only when
 * that account is usable does it build the two-page pager, load the forex and CFD symbol lists and
 * ask the quote socket for a market overview. While resumed it registers for socket quotes and
 * hold events and polls accounts and holds every two seconds. It keeps one in-memory hold list
 * that quote ticks, socket hold events and hold-list responses all read and rewrite. Each quote
 * tick reprices every hold and recomputes the active account's equity and margin figures; each
 * hold change debounces a one-second account refresh.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Explode;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hjq.base.BaseDialog;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.Toaster;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppApplication;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.demo.dialog.MessageDialog;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.HoldEntity;
import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.entity.SymbolTypeKeyValueEntity;
import com.obvitec.cpt.event.MainHoldListChangedEvent;
import com.obvitec.cpt.http.cptapi.AccountDemoApi;
import com.obvitec.cpt.http.cptapi.AccountTradeApi;
import com.obvitec.cpt.http.cptapi.ConfigIntReader;
import com.obvitec.cpt.http.cptapi.ConfigStringReader;
import com.obvitec.cpt.http.cptapi.ConfigTextReader;
import com.obvitec.cpt.http.cptapi.DemoAccountOpenApi;
import com.obvitec.cpt.http.cptapi.HoldListApi;
import com.obvitec.cpt.http.cptapi.TradingPairDetailApi;
import com.obvitec.cpt.http.cptapi.TradingPairListV2Api;
import com.obvitec.cpt.http.cptapi.UserIntReader;
import com.obvitec.cpt.http.cptapi.UserStringReader;
import com.obvitec.cpt.http.cptapi.UserTextReader;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.HttpListData;
import com.obvitec.cpt.other.DoubleClickHelper;
import com.obvitec.cpt.ui.adapter.MainTabAdapter;
import com.obvitec.cpt.ui.fragment.HomeFragment;
import com.obvitec.cpt.ui.fragment.SimulateHomeFragment;
import com.obvitec.cpt.ui.fragment.TradeFragment;
import com.obvitec.cpt.util.ConfigUtil;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 首页界面
 */
public final class SimulateMainActivity extends AppActivity
        implements MainTabAdapter.OnNavigationListener, WsManagerHelper.QuotesDataListener, WsHoldManagerHelper.WsAccountLintener, WsHoldManagerHelper.WsStateListener {

    /**
     * Extra holding the Class of the fragment to show; onNewIntent reads it back through
     * getSerializable.
     */
    private static final String INTENT_KEY_IN_FRAGMENT_CLASS = "fragmentClass";
    /**
     * Bundle key for the current pager index, written in onSaveInstanceState and read back in
     * onRestoreInstanceState.
     */
    private static final String INTENT_KEY_IN_FRAGMENT_INDEX = "fragmentIndex";

    private ViewPager mViewPager;
    private RecyclerView mNavigationView;
    /**
     * Overlay shown when the queried demo account's status is not 2. It is hidden again once a
     * status-2 account or a newly opened account arrives.
     */
    private RelativeLayout mDemoAccountExpiredLayout;

    private DrawableTextView mDemoAccountExpiredBackView;
    private AppCompatImageView mDemoAccountExpiredCustomerView;
    private ShapeTextView mDemoAccountExpiredOpenDemoAccountView;

    /**
     * Polling timer started by autoRefreshListData (on resume and on hold-socket disconnect) and
     * cancelled by clearTimer in onPause and onDestroy.
     */
    private Timer mRefreshTimer;
    /**
     * One-shot debounce timer: each hold change cancels the pending task and schedules
     * requestAccountTrade one second later.
     */
    private Timer mRefreshTradeAccountTimer;
    /**
     * Holds of the active account. Each hold-list response replaces it outright, socket events
     * edit it in place, and every resume resets it to an empty list.
     */
    private List<HoldEntity> mHoldList;

    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    private MainTabAdapter mMainTabAdapter;

    /**
     * Tickets from the last hold-list response joined with trailing commas, e.g. "11,12,". A
     * different string triggers an account refresh.
     */
    private String mHoldIdStr;
    /**
     * Keys of symbol-detail requests still in flight, built as symbol_env_platform_group. A burst
     * of quote ticks therefore sends at most one request per key until that request ends.
     */
    private List<String> mRequestSymbolList;
    private AccountEntity mDemoAccount;

    /**
     * Counter raised on each poll tick and zeroed by onResume and clearTimer.
     */
    private int mRefreshCount;

    /**
     * A Loaded flag means that list's request has finished, whether it succeeded or failed. A
     * Succeeded flag means symbols were stored. checkDefaultSymbol acts only when all four are
     * true.
     */
    private boolean mForexListLoaded;
    private boolean mForexListSucceeded;
    private boolean mCFDListLoaded;
    private boolean mCFDListSucceeded;

    /**
     * Asks for HomeFragment. The pager here holds SimulateHomeFragment and TradeFragment, so the
     * page actually shown depends on what getFragmentIndex returns for that class; switchFragment
     * ignores -1.
     */
    public static void start(Context context) {
        start(context, HomeFragment.class);
    }

    public static void start(Context context, Class<? extends AppFragment<?>> fragmentClass) {
        Intent intent = new Intent(context, SimulateMainActivity.class);
        intent.putExtra(INTENT_KEY_IN_FRAGMENT_CLASS, fragmentClass);
        // 如果是非 Activity 发起的，需要添加 newTask 标记
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default closing animation with the fade pair. It runs after super.finish so
        // it applies to this finish.
        overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_simulate_main;
    }

    @Override
    public void initData() {
        // Only the account check starts here. The pager, symbol lists and quote request wait for
        // its response in afterCheckDemoAccount.
        queryDemoAccount();
    }

    @Override
    public void initLayout() {
        // Window.requestFeature is only accepted before the window's content is installed, so
        // these calls run ahead of super.initLayout.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setEnterTransition(new Explode());
        getWindow().setExitTransition(new Explode());
        super.initLayout();
    }

    @Override
    public void initView() {
        mViewPager = (ViewPager) findViewById(R.id.vp_main_pager);
        mNavigationView = (RecyclerView) findViewById(R.id.rv_main_navigation);
        mDemoAccountExpiredLayout = (RelativeLayout) findViewById(R.id.demo_expired_layout);
        mDemoAccountExpiredBackView = (DrawableTextView) findViewById(R.id.demo_expired_title_back);
        mDemoAccountExpiredCustomerView = (AppCompatImageView) findViewById(R.id.demo_expired_title_customer);
        mDemoAccountExpiredOpenDemoAccountView = (ShapeTextView) findViewById(R.id.open_demo_account_button);

        // Tab 0 is quotes and tab 1 is trade. These positions line up with the pages added in
        // afterCheckDemoAccount, and switchFragment treats index 1 as the trade page.
        mMainTabAdapter = new MainTabAdapter(this);
        mMainTabAdapter.addItem(new MainTabAdapter.MenuItem(getString(R.string.main_tab_quotes), ContextCompat.getDrawable(this, R.drawable.main_tab_quotes_selector)));
        mMainTabAdapter.addItem(new MainTabAdapter.MenuItem(getString(R.string.main_tab_trade), ContextCompat.getDrawable(this, R.drawable.main_tab_simulate_trade_selector)));
        mMainTabAdapter.setOnNavigationListener(this);
        mNavigationView.setAdapter(mMainTabAdapter);

        // Leaves demo mode: clears the simulate flag, restarts through the splash screen with
        // "live", then closes this screen. The expired overlay's back button and a double back
        // press do the same thing.
        findViewById(R.id.back_to_live).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfigUtil.getInstance().setSimulateMode(false);
                DemoSplashActivity.start(getContext(), "live");
                finish();
            }
        });

        setOnClickListener(this, mDemoAccountExpiredBackView, mDemoAccountExpiredCustomerView, mDemoAccountExpiredOpenDemoAccountView);
    }

    /**
     * Runs once a usable demo account is known: status 2 on query, or a fresh open. The pager is
     * built here, not in initView, so no page is created for an expired account.
     */
    private void afterCheckDemoAccount() {

        // 初始化首页 Fragment
        mPagerAdapter = new FragmentPagerAdapter<>(getSupportFragmentManager());
        mPagerAdapter.addFragment(SimulateHomeFragment.newInstance(), null);
        mPagerAdapter.addFragment(TradeFragment.newInstance(true), null);
        mViewPager.setAdapter(mPagerAdapter);
        // onNewIntent returned early while the adapter was null, so the fragment requested in the
        // launch intent is applied now.
        onNewIntent(getIntent());

        // The forex and CFD lists load in parallel; checkDefaultSymbol waits for both.
        requestForexTradingPairList();
        requestCFDTradingPairList(null);
        requestAllPairsQuotes();
    }

    @Override
    public boolean onNavigationItemSelected(int position) {
        // Returns false, so the tab keeps its selection, when switchFragment refuses the index.
        return switchFragment(position);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The fragment extra below is read from getIntent(): it must be this intent.
        setIntent(intent);
        // Before the account check completes there is no adapter. The intent is still stored by
        // setIntent and applied later by afterCheckDemoAccount.
        if (mPagerAdapter == null) {
            return;
        }
        Class<? extends AppFragment<?>> fragmentClass =
                (Class<? extends AppFragment<?>>) getSerializable(INTENT_KEY_IN_FRAGMENT_CLASS);
        // If the class is not one of the two pages, switchFragment receives an index it refuses
        // and the pager stays put.
        switchFragment(mPagerAdapter.getFragmentIndex(fragmentClass));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!UserUtil.getInstance().isLoggedIn() && mViewPager.getCurrentItem() == 4) {
            switchFragment(0);
        }
        // The list and id string are reset on every resume. Holds come back from the next poll or
        // socket connect, and because mHoldIdStr is null the first hold-list response always
        // triggers an account refresh.
        mHoldList = new ArrayList<>();
        mHoldIdStr = null;
        // These listeners are registered here and removed in onPause, so quotes and hold events
        // are handled only while the screen is resumed.
        WsManagerHelper.getInstance().setQuotesDataListener(this);
        WsHoldManagerHelper.getInstance().addWsAccountLintener(this);
        WsHoldManagerHelper.getInstance().setWsStateListener(this);

        mRefreshCount = 0;
        // The counter is zeroed first, then polling starts; autoRefreshListData zeroes it again
        // via clearTimer unless a precondition makes it return early.
        autoRefreshListData();
    }

    @Override
    public void onPause() {
        super.onPause();
        WsManagerHelper.getInstance().removeQuotesDataListener();
        WsHoldManagerHelper.getInstance().removeWsAccountLintener(this);
        WsHoldManagerHelper.getInstance().removeWsStateListener();
        clearTimer();
    }

    private void autoRefreshListData() {
        // Polling needs a live screen, a logged-in user and an active account. If any is missing
        // it returns before clearTimer, so a timer already running is left running.
        if (isDestroyed() || isFinishing() || !UserUtil.getInstance().isLoggedIn() || UserUtil.getInstance().getActiveAccount() == null) {
            return;
        }
        // Cancels any previous timer so a socket disconnect while resumed does not leave two
        // pollers running.
        clearTimer();
        mRefreshTimer = new Timer();
        // The TimerTask runs on the timer's own thread. The work is posted to the UI thread
        // because it touches activity fields and starts HTTP requests tied to this activity. First
        // run at 0 ms, then every 2000 ms.
        mRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UserUtil.getInstance().fetchAllAccounts(null);
                        // With pushEnabled set, each tick only refetches accounts and skips the
                        // hold-list request.
                        if (!AppApplication.getsInstance().pushEnabled) {
                            requestHoldList(null);
                        }
                        mRefreshCount++;
                    }
                });
            }
        }, 0, 2000);
    }

    private void clearTimer() {
        mRefreshCount = 0;
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
    }

    /**
     * Opens a new demo account. A response carrying data stores it, builds the screen and hides
     * the expired overlay. A response without data shows a retry dialog whose confirm calls this
     * method again. Network failures fall to the callback's inherited onFail.
     */
    private void openDemoAccount() {
        EasyHttp.post(this)
                .api(new DemoAccountOpenApi())
                .request(new HttpCallback<HttpData<AccountEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<AccountEntity> data) {
                        if (data.getData() != null) {
                            mDemoAccount = data.getData();
                            UserUtil.getInstance().setDemoAccount(data.getData());
                            afterCheckDemoAccount();
                            mDemoAccountExpiredLayout.setVisibility(View.GONE);
                        } else {
                            MessageDialog.Builder builder = new MessageDialog.Builder(getActivity())
                                    .setTitle(R.string.simulation_trade);
                            builder.setMessage(R.string.demo_account_open_failed);
                            MessageDialog.Builder retryBuilder = builder.setConfirm(R.string.status_layout_retry);
                            // The confirm listener is assigned straight onto the builder field
                            // returned by setConfirm.
                            retryBuilder.mListener = new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    openDemoAccount();
                                }
                            };
                            retryBuilder.show();
                        }
                    }
                });
    }

    /**
     * Queries the existing demo account. Status 2 builds the screen; any other status shows the
     * expired overlay, whose open button calls openDemoAccount. A network failure and an empty
     * response both lead to showQueryRetryDialog.
     */
    private void queryDemoAccount() {
        EasyHttp.get(this)
                .api(new AccountDemoApi())
                .request(new HttpCallback<HttpData<AccountEntity>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {

                    }

                    @Override
                    public void onFail(Exception e) {
                        showQueryRetryDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<AccountEntity> data) {
                        if (data.getData() != null) {
                            mDemoAccount = data.getData();
                            UserUtil.getInstance().setDemoAccount(data.getData());
                            if (mDemoAccount.getStatus() == 2) {
                                afterCheckDemoAccount();
                                mDemoAccountExpiredLayout.setVisibility(View.GONE);
                            } else {
                                mDemoAccountExpiredLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A successful response without data shows the same retry dialog as
                            // onFail.
                            showQueryRetryDialog();
                        }
                    }
                });
    }

    /** The demo account query's retry dialog: confirming queries again. */
    private void showQueryRetryDialog() {
        // Every failure builds a new dialog, and confirming calls queryDemoAccount again. Retries
        // therefore continue for as long as the user keeps confirming.
        MessageDialog.Builder builder = new MessageDialog.Builder(getActivity())
                .setTitle(R.string.simulation_trade);
        builder.setMessage(R.string.demo_account_query_failed);
        MessageDialog.Builder retryBuilder = builder.setConfirm(R.string.status_layout_retry);
        retryBuilder.mListener = new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                queryDemoAccount();
            }
        };
        retryBuilder.show();
    }

    /**
     * Loads forex symbols with app category 1. It resets its flags first so checkDefaultSymbol
     * cannot pick a symbol from an earlier load. It captures the user version and suffix key so a
     * response belonging to a previous account is ignored.
     */
    private void requestForexTradingPairList() {
        mForexListLoaded = false;
        mForexListSucceeded = false;
        // Paired with updateCachedUserId in checkDefaultSymbol, which runs only once both lists
        // have succeeded.
        ConfigUtil.getInstance().resetCachedUserId();
        long accountVersion = UserUtil.getInstance().getUserVersion();
        String accountKey = ConfigUtil.getInstance().getAccountSuffixKey();
        // With an active account, the user-side readers and accessor supply the account id, env,
        // group and platform. Without one, accountId is null and the Config readers supply the
        // rest.
        String accountId = UserUtil.getInstance().getActiveAccount() != null ? UserAccountNameAccessor.getAccountName() : null;
        String env = UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : ConfigStringReader.read();
        String group = UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : ConfigTextReader.read();
        int platform = UserUtil.getInstance().getActiveAccount() != null ? UserIntReader.read() : ConfigIntReader.read();
        TradingPairListV2Api api = new TradingPairListV2Api();
        api.setAppCategory(1);
        api.setAccountId(accountId);
        api.setEnv(env);
        api.setGroup(group);
        api.setPlatform(platform);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<TradingPairListV2Api.Bean>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A stale response changes neither flags nor caches.
                        if (!isCurrentTradeSymbolRequest(accountVersion, accountKey)) {
                            return;
                        }
                        e.printStackTrace();
                        // A failure still counts as loaded, but mForexListSucceeded stays false,
                        // so checkDefaultSymbol returns without choosing.
                        mForexListLoaded = true;
                        checkDefaultSymbol();
                    }

                    @Override
                    public void onSucceed(HttpData<TradingPairListV2Api.Bean> data) {
                        if (!isCurrentTradeSymbolRequest(accountVersion, accountKey)) {
                            return;
                        }
                        // A success whose symbols are null marks the list loaded without marking
                        // it succeeded.
                        if (data != null && data.getData() != null && data.getData().getSymbols() != null) {
                            ConfigUtil.getInstance().setForexSymbols(data.getData().getSymbols());
                            ConfigUtil.getInstance().setForexCategories(data.getData().getSubCategories());
                            mForexListSucceeded = true;
                        }
                        mForexListLoaded = true;
                        checkDefaultSymbol();
                    }

                });
    }

    /**
     * Loads CFD symbols with app category 2. A null subCategory is the top-level call: it resets
     * the flags and, on success, stores the full list and categories. With more than one
     * subcategory it also sends one request per key, e.g. three subcategories cause three more
     * requests and one causes none. A call with a key only caches that subcategory's non-empty
     * list.
     */
    private void requestCFDTradingPairList(Integer subCategory) {
        if (subCategory == null) {
            mCFDListLoaded = false;
            mCFDListSucceeded = false;
            ConfigUtil.getInstance().resetCachedUserId();
        }
        long accountVersion = UserUtil.getInstance().getUserVersion();
        String accountKey = ConfigUtil.getInstance().getAccountSuffixKey();
        String accountId = UserUtil.getInstance().getActiveAccount() != null ? UserAccountNameAccessor.getAccountName() : null;
        String env = UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : ConfigStringReader.read();
        String group = UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : ConfigTextReader.read();
        int platform = UserUtil.getInstance().getActiveAccount() != null ? UserIntReader.read() : ConfigIntReader.read();
        TradingPairListV2Api api = new TradingPairListV2Api();
        api.setAppCategory(2);
        api.setSubAppCategory(subCategory);
        api.setAccountId(accountId);
        api.setEnv(env);
        api.setGroup(group);
        api.setPlatform(platform);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<TradingPairListV2Api.Bean>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (!isCurrentTradeSymbolRequest(accountVersion, accountKey)) {
                            return;
                        }
                        e.printStackTrace();
                        mCFDListLoaded = true;
                        checkDefaultSymbol();
                    }

                    @Override
                    public void onSucceed(HttpData<TradingPairListV2Api.Bean> data) {
                        // Unlike the forex path, a success with no data returns without marking
                        // the list loaded, so checkDefaultSymbol keeps waiting.
                        if (!isCurrentTradeSymbolRequest(accountVersion, accountKey) || data == null || data.getData() == null) {
                            return;
                        }
                        // Only the top-level response sets the flags and default symbol;
                        // subcategory responses write through setCfdSubSymbols alone.
                        if (subCategory == null) {
                            if (data.getData() != null && data.getData().getSymbols() != null) {
                                ConfigUtil.getInstance().setCfdSymbols(data.getData().getSymbols());
                                ConfigUtil.getInstance().setCfdCategories(data.getData().getSubCategories());
                                mCFDListSucceeded = true;
                            }
                            mCFDListLoaded = true;
                            checkDefaultSymbol();

                            if (data.getData() != null && data.getData().getSubCategories() != null && data.getData().getSubCategories().size() > 1) {
                                for (SymbolTypeKeyValueEntity item : data.getData().getSubCategories()) {
                                    requestCFDTradingPairList(item.getKey());
                                }
                            }
                        } else {
                            if (data.getData() != null && data.getData().getSymbols() != null && !data.getData().getSymbols().isEmpty()) {
                                ConfigUtil.getInstance().setCfdSubSymbols(subCategory, data.getData().getSymbols());
                            }
                        }
                    }
                });
    }

    /**
     * A response counts as current only while both the user version and the account suffix key
     * still equal the values captured when it was sent. A version bump or account switch in
     * between voids it.
     */
    private boolean isCurrentTradeSymbolRequest(long accountVersion, String accountKey) {
        return accountVersion == UserUtil.getInstance().getUserVersion()
                && TextUtils.equals(accountKey, ConfigUtil.getInstance().getAccountSuffixKey());
    }

    /**
     * Picks the current symbol once both lists have loaded and succeeded. Forex symbols come
     * first, then CFD. It keeps the stored current symbol if it is still listed, else takes the
     * first entry equal to MainActivity.DEFAULT_SYMBOL, else the first element. Example: current
     * "X" absent from [A, DEFAULT, B] gives DEFAULT; with no default present it gives A.
     */
    private void checkDefaultSymbol() {
        if (!mForexListLoaded || !mCFDListLoaded || !mForexListSucceeded || !mCFDListSucceeded) {
            return;
        }
        ArrayList<SymbolEntity> symbolList = new ArrayList<>();
        symbolList.addAll(ConfigUtil.getInstance().getForexSymbols());
        symbolList.addAll(ConfigUtil.getInstance().getCfdSymbols());
        if (symbolList.isEmpty()) {
            return;
        }
        SymbolEntity find = null;
        SymbolEntity default_find = null;
        SymbolEntity currentSymbol = ConfigUtil.getInstance().getCurrentSymbol();
        for (SymbolEntity symbolEntity : symbolList) {
            // The loop stops on the first match of the current symbol. default_find may then still
            // be null, which does not matter because find takes precedence.
            if (currentSymbol != null && TextUtils.equals(symbolEntity.getSymbol(), currentSymbol.getSymbol())) {
                find = symbolEntity;
                break;
            }
            if (default_find == null && TextUtils.equals(symbolEntity.getSymbol(), MainActivity.DEFAULT_SYMBOL)) {
                default_find = symbolEntity;
            }
        }
        if (find == null) {
            find = default_find == null ? symbolList.get(0) : default_find;
        }
        // The user version is recorded before the symbol is set, closing the resetCachedUserId
        // step taken when the lists were requested.
        ConfigUtil.getInstance().updateCachedUserId(UserUtil.getInstance().getUserVersion());
        ConfigUtil.getInstance().setCurrentSymbol(find);
    }

    /**
     * Sends a market_review request over the quote socket. Group and env come from the user
     * readers when an account is active, from the config readers when a default trade env exists,
     * and from MainActivity's defaults otherwise.
     */
    private void requestAllPairsQuotes() {
        String url_group = MainActivity.DEFAULT_GROUP;
        String url_env = MainActivity.DEFAULT_ENV;
        if (UserUtil.getInstance().getActiveAccount() != null) {
            url_group = UserStringReader.read();
            url_env = UserTextReader.read();
        } else if (ConfigUtil.getInstance().getDefaultTradeEnv() != null) {
            url_group = ConfigTextReader.read();
            url_env = ConfigStringReader.read();
        }
        WsManagerHelper.getInstance().sendMessage(new WsOtherCmdEntity("req", "market_review",
                new TickerReqParam("market_review", url_group, url_env)));
    }

    public void refreshTradingPairLists() {
        // Reloads both lists with the same flag resets and staleness checks as at startup.
        requestForexTradingPairList();
        requestCFDTradingPairList(null);
    }

    /**
     * Switches to the fragment at the specified index.
     *
     * @param index the index of the target fragment.
     * @return true if the fragment was successfully switched, false otherwise.
     */
    private boolean switchFragment(int index) {
        // The index -1 and any index at or past the tab count are refused. Any accepted index
        // other than 1, the trade page, clears both hide-other-symbol flags in ConfigUtil.
        if (index != -1 && index < mMainTabAdapter.getCount()) {
            mViewPager.setCurrentItem(index);
            mMainTabAdapter.setSelectedPosition(index);
            if (index != 1) {
                ConfigUtil.getInstance().setHideOtherSymbolOrder(false);
                ConfigUtil.getInstance().setHideOtherSymbolHold(false);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存当前 Fragment 的位置
        outState.putInt(INTENT_KEY_IN_FRAGMENT_INDEX, mViewPager.getCurrentItem());
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // The restored index goes through switchFragment, so an index outside the tab count is
        // ignored.
        super.onRestoreInstanceState(savedInstanceState);
        // 恢复上次浏览的 Fragment
        switchFragment(savedInstanceState.getInt(INTENT_KEY_IN_FRAGMENT_INDEX));
    }

    @Override
    public void onClick(View v) {
        // Handles the three buttons on the expired-account overlay: help center, back to live
        // mode, and opening a new demo account.
        if (v == mDemoAccountExpiredCustomerView) {
            openHelpCenter();
        } else if (v == mDemoAccountExpiredBackView) {
            ConfigUtil.getInstance().setSimulateMode(false);
            DemoSplashActivity.start(getContext(), "live");
            finish();
        } else if (v == mDemoAccountExpiredOpenDemoAccountView) {
            openDemoAccount();
        }
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    @Override
    public void onBackPressed() {
        // The first back press only shows a hint. A second press that DoubleClickHelper reports as
        // a double click leaves demo mode, as the back-to-live button does.
        if (!DoubleClickHelper.isOnDoubleClick()) {
            Toaster.show(R.string.tap_again_exit_demo);
            return;
        }
        ConfigUtil.getInstance().setSimulateMode(false);
        DemoSplashActivity.start(getContext(), "live");
        finish();
    }

    @Override
    public void onQuotesData(List<TickerEntity> datas) {
        // Prices come from QuotesCacheUtil's latest ticker for each hold's symbol rather than from
        // datas, and only when holds exist.
        if (mHoldList == null || mHoldList.size() <= 0) {
            return;
        }
        for (HoldEntity item : mHoldList) {
            TickerEntity ticker = QuotesCacheUtil.getInstance().getLatestTicker(item.getSymbol());
            if (ticker != null && item.getSymbol().equals(ticker.getSymbol())) {
                // An even cmd takes the bid and an odd cmd takes the ask, e.g. cmd 0 gets the bid
                // and cmd 1 gets the ask.
                item.setCurrentPrice(item.getCmd() % 2 == 0 ? ticker.getBid() : ticker.getAsk());
                item.setRose(ticker.getRose());
                // The detail lookup uses the hold's own account, env, platform and group. On a
                // cache miss a detail request is sent, and its success callback reprices the hold
                // and recomputes the account.
                SymbolDetailEntity _currentTradeSymbolDetail = ConfigUtil.getInstance().loadSymbolDetail(item.getAccountId(), item.getSymbol(), item.getEnv(), String.valueOf(item.getPlatform()), item.getGroup());
                if (_currentTradeSymbolDetail != null) {
                    item.updateProfitFromQuote(ticker, _currentTradeSymbolDetail);
                } else {
                    requestSymbolDetail(item, item.getAccountId(), item.getGroup(), item.getEnv(), String.valueOf(item.getPlatform()));
                }
            }
        }
        // Recomputed once, after every hold has been repriced.
        calucateAccountInfo();
    }

    @Override
    public void onWsAccountOrderUpdate(WsAccountOrderUpdateEntity wsAccountOrderUpdate) {

    }

    @Override
    public void onWsAccountHoldUpdate(WsAccountHoldUpdateEntity wsAccountHoldUpdate) {
        // A known ticket is updated in place; an unknown ticket becomes a new hold at the front.
        // With a non-empty list the login is not compared. With an empty list, an update is
        // accepted only when its login equals the active account's value.
        if (mHoldList != null && mHoldList.size() > 0) {
            boolean isContain = false;
            for (int i = 0; i < mHoldList.size(); i++) {
                HoldEntity entity = mHoldList.get(i);
                if (entity.getTicket().equals(wsAccountHoldUpdate.getTicket())) {
                    isContain = true;
                    updateHoldFromWs(entity, wsAccountHoldUpdate);
                    break;
                }
            }
            if (!isContain) {
                updateHoldFromWs(null, wsAccountHoldUpdate);
            }
        } else {
            if (mHoldList == null) {
                mHoldList = new ArrayList<>();
            }
            if (wsAccountHoldUpdate.getLogin() == UserAccountLongAccessor.getAccountLong()) {
                updateHoldFromWs(null, wsAccountHoldUpdate);
            }
        }
        // The event and the debounced account refresh fire for every update, whether or not a hold
        // was added or changed.
        EventBus.getDefault().post(new MainHoldListChangedEvent());
        refreshTradeAccountDelay();
    }

    @Override
    public void onWsAccountHoldClose(WsAccountHoldCloseEntity wsAccountHoldClose) {
        // Removes only the first hold with that ticket. The event and refresh fire only when
        // something was removed.
        if (mHoldList != null && mHoldList.size() > 0) {
            for (int i = 0; i < mHoldList.size(); i++) {
                if (mHoldList.get(i).getTicket().equals(wsAccountHoldClose.getTicket())) {
                    mHoldList.remove(i);
                    EventBus.getDefault().post(new MainHoldListChangedEvent());
                    refreshTradeAccountDelay();
                    break;
                }
            }
        }
    }

    @Override
    public void onWsAccountOrderDelete(WsAccountOrderDeleteEntity wsAccountOrderDelete) {

    }

    @Override
    public void onWsAccountBalanceChange(WsAccountBalanceChangeEntity wsAccountBalanceChange) {

    }

    /**
     * Copies the socket fields onto an existing hold, or onto a new hold when entity is null.
     * Storage and commission are parsed only when non-empty and share one try block, so a
     * malformed storage string also skips commission.
     */
    private void updateHoldFromWs(HoldEntity entity, WsAccountHoldUpdateEntity holdUpdate) {
        boolean newEntity = false;
        if (entity == null) {
            entity = new HoldEntity();
            newEntity = true;
        }
        entity.setSymbol(holdUpdate.getSymbol());
        entity.setTicket(holdUpdate.getTicket());
        entity.setCmd(holdUpdate.getCmd());
        entity.setLots(holdUpdate.getLots());
        entity.setOpenTime(holdUpdate.getOpenTime());
        entity.setOpenPrice(holdUpdate.getOpenPrice());
        entity.setProfit(holdUpdate.getProfit());
        entity.setSl(holdUpdate.getSl());
        entity.setTp(holdUpdate.getTp());
        entity.setComment(holdUpdate.getComment());
        try {
            if (!TextUtils.isEmpty(holdUpdate.getStorage())) {
                entity.setStorage(new BigDecimal(holdUpdate.getStorage()));
            }
            if (!TextUtils.isEmpty(holdUpdate.getCommission())) {
                entity.setCommission(new BigDecimal(holdUpdate.getCommission()));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        TickerEntity ticker = QuotesCacheUtil.getInstance().getLatestTicker(entity.getSymbol());
        // Requires an active account, because getActiveAccount() is dereferenced below.
        String _currentCacheAccountId = UserAccountNameAccessor.getAccountName();
        String _currentEnv = UserTextReader.read();
        int _currentPlatform = UserIntReader.read();
        String _currentGroup = UserStringReader.read();
        String _currentTradeAccountLogin = String.valueOf(UserUtil.getInstance().getActiveAccount().getLogin());
        SymbolDetailEntity symbolDetail = ConfigUtil.getInstance().loadSymbolDetail(_currentCacheAccountId, entity.getSymbol(), _currentEnv, String.valueOf(_currentPlatform), _currentGroup);
        // Profit is recomputed from the latest cached ticker and the detail cached for the active
        // account's key; either may be null.
        entity.updateProfitFromQuote(ticker, symbolDetail);
        // Only new holds are stamped with the active account's id, group, env and platform, so
        // later quote ticks can look up their detail. They are then prepended.
        if (newEntity) {
            entity.setAccountId(_currentCacheAccountId);
            entity.setGroup(_currentGroup);
            entity.setEnv(_currentEnv);
            entity.setPlatform(_currentPlatform);
            mHoldList.add(0, entity);
        }
    }

    /**
     * Refresh the trade account with a delay.
     */
    /**
     * Removes at most one hold per ticket, scanning from the end, and skips null tickets; then
     * schedules the account refresh, as MainActivity does.
     */
    public void removeHoldByTickets(List<String> tickets) {
        // For each non-null ticket, the list is scanned from the end and only the last matching
        // hold is removed. Example: tickets ["7"] on holds [7, 8, 7] leaves [7, 8]. No
        // MainHoldListChangedEvent is posted here.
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

    /**
     * Restarts the 1000 ms timer on every call. For example, three hold updates 300 ms apart
     * produce a single account request one second after the last one. The request starts on the
     * timer thread.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches both adapters and the tab listener and cancels both timers, so no timer task
        // calls into this activity after it is gone.
        mViewPager.setAdapter(null);
        mNavigationView.setAdapter(null);
        mMainTabAdapter.setOnNavigationListener(null);
        clearTimer();
        if (mRefreshTradeAccountTimer != null) {
            mRefreshTradeAccountTimer.cancel();
            mRefreshTradeAccountTimer = null;
        }
    }

    @Override
    public void onHoldWsConnect() {
        // A socket connect triggers one immediate hold-list fetch; a disconnect restarts polling.
        requestHoldList(null);
    }

    @Override
    public void onHoldWsDisconnect() {
        autoRefreshListData();
    }

    /**
     * Requests the account trade information and updates the local account data.
     * If the user is not logged in or there is no active account, this method does nothing.
     */
    public void requestAccountTrade() {
        // Needs a logged-in user with an active account. A successful response is pushed into
        // UserUtil's demo account details; failures are ignored.
        if (!UserUtil.getInstance().isLoggedIn() || UserUtil.getInstance().getActiveAccount() == null) {
            return;
        }
        AccountTradeApi api = new AccountTradeApi();
        api.setAccountId(UserUtil.getInstance().getActiveAccount().getId());
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<HttpData<AccountEntity>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {

                    }

                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onSucceed(HttpData<AccountEntity> data) {
                        if (data != null && data.getData() != null) {
                            UserUtil.getInstance().updateDemoAccountDetails(data.getData());
                        }
                    }
                });
    }

    /**
     * Fetches holds for the active account. The account id, env, platform and group are read at
     * call time and stamped on each record, so later detail lookups use the same key. The listener
     * may be null.
     */
    public void requestHoldList(OnHoldListListener listener) {
        if (!UserUtil.getInstance().isLoggedIn() || UserUtil.getInstance().getActiveAccount() == null) {
            return;
        }
        String accountId = UserAccountNameAccessor.getAccountName();
        String env = UserTextReader.read();
        int platform = UserIntReader.read();
        String group = UserStringReader.read();
        String login = UserAccountLongStringAccessor.getAccountLongString();
        HoldListApi api = new HoldListApi();
        api.setAccountId(accountId);
        api.setEnv(env);
        api.setLogin(login);
        api.setPlatform(platform);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpListData<HoldEntity>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {

                    }

                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onSucceed(HttpListData<HoldEntity> data) {
                        if (data.getData() != null && data.getData().getRecords() != null) {
                            // Builds the ticket string in response order, e.g. holds 11 and 12
                            // give "11,12,"; the same tickets in another order count as different.
                            String _currentIdStr = "";
                            for (HoldEntity item : data.getData().getRecords()) {
                                _currentIdStr += item.getTicket() + ",";
                                item.setAccountId(accountId);
                                item.setGroup(group);
                                item.setEnv(env);
                                item.setPlatform(platform);
                                TickerEntity ticker = QuotesCacheUtil.getInstance().getLatestTicker(item.getSymbol());
                                // Without a cached ticker, the price and rose stay as the server
                                // sent them, but profit is still recomputed with a null ticker.
                                if (ticker != null) {
                                    item.setCurrentPrice(item.getCmd() % 2 == 0 ? ticker.getBid() : ticker.getAsk());
                                    item.setRose(ticker.getRose());
                                }

                                item.updateProfitFromQuote(ticker,
                                        ConfigUtil.getInstance().loadSymbolDetail(
                                                accountId,
                                                item.getSymbol(),
                                                env,
                                                String.valueOf(platform),
                                                group)
                                );
                            }
                            // The list is replaced outright, so holds added earlier from socket
                            // events are dropped unless the server returns them.
                            mHoldList = data.getData().getRecords();
                            // With no holds, equity is balance plus credit rounded half-up to two
                            // places, e.g. 1000 + 50.005 gives 1050.01. Free margin then equals
                            // equity, and margin, margin level and position profit become "0". A
                            // parse failure leaves equity unchanged, but the other fields are
                            // still set.
                            if (mHoldList == null || mHoldList.size() == 0) {
                                AccountEntity matchedAccount = UserUtil.getInstance().getDemoAccount();
                                if (matchedAccount != null) {
                                    try {
                                        matchedAccount.setEquity(
                                                new BigDecimal(
                                                        matchedAccount.getBalanceOrDefault()
                                                ).add(new BigDecimal(matchedAccount.getCreditOrDefault()))
                                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                                        .toPlainString()
                                        );
                                    } catch (Exception _e) {
                                        _e.printStackTrace();
                                    }

                                    matchedAccount.setFreeMargin(matchedAccount.getEquity());
                                    matchedAccount.setMargin("0");
                                    matchedAccount.setMarginLevel("0");
                                    matchedAccount.setPositionProfit("0");
                                    UserUtil.getInstance().updateDemoAccountDetails(matchedAccount);
                                }
                            }
                            if (listener != null) {
                                listener.onHoldListUpdated(mHoldList);
                            }
                            // The account is refreshed only when the ticket string changes, e.g.
                            // "11,12," to "11,". Repeated polls returning the same holds send no
                            // extra request.
                            if (!_currentIdStr.equals(mHoldIdStr)) {
                                mHoldIdStr = _currentIdStr;
                                requestAccountTrade();
                            }
                        }
                    }
                });
    }

    public List<HoldEntity> getHoldList() {
        // Returns the shared list itself, not a copy, so callers see later socket edits and it is
        // replaced on each hold-list response.
        return mHoldList;
    }

    private void calucateAccountInfo() {
        // Recomputes the active account from the holds. Any hold with a null getProfitCalc aborts
        // the whole update, so nothing is written partially. Margin starts from the account's
        // stored margin, with empty treated as 0, and is not summed from holds.
        if (mHoldList == null || mHoldList.size() == 0) {
            return;
        }
        // Requires an active account, because it is dereferenced for margin, balance and credit.
        AccountEntity account = UserUtil.getInstance().getActiveAccount();
        BigDecimal _profitCalcSum = BigDecimal.ZERO;
        BigDecimal _profitCalcNetSum = BigDecimal.ZERO;
        BigDecimal _marginSum = new BigDecimal(TextUtils.isEmpty(account.getMargin()) ? "0" : account.getMargin());
        for (HoldEntity item : mHoldList) {
            if (item.getProfitCalc() != null) {
                _profitCalcNetSum = _profitCalcNetSum.add(item.getProfitCalc() == null ? BigDecimal.ZERO : item.getProfitCalc());
                _profitCalcSum = _profitCalcSum.add(item.getProfitCalcNet() == null ? BigDecimal.ZERO : item.getProfitCalcNet());
            } else {
                return;
            }
        }

        // Equity is balance plus credit plus the sum of getProfitCalcNet values, and free margin
        // is equity minus margin. Example: balance 1000, credit 0, profit 50, margin 200 gives
        // equity 1050 and free margin 850.
        BigDecimal _equitySum = new BigDecimal(account.getBalanceOrDefault()).add(new BigDecimal(account.getCreditOrDefault())).add(_profitCalcSum);
        BigDecimal _freeMarginSum = _equitySum.subtract(_marginSum);
        BigDecimal _marginLevelSum = BigDecimal.ZERO;
        // Margin level is equity divided by margin at six decimals, times 100, e.g. 1050 / 200
        // gives 525.000000. It stays zero when margin is zero or negative, which avoids dividing
        // by zero.
        if (_marginSum.compareTo(BigDecimal.ZERO) > 0) {
            _marginLevelSum = _equitySum.divide(_marginSum, 6, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100"));
        }

        account.setEquity(_equitySum.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        account.setMargin(_marginSum.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        account.setFreeMargin(_freeMarginSum.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        account.setMarginLevel(_marginLevelSum.setScale(6, BigDecimal.ROUND_HALF_UP).toPlainString());
        account.setPositionProfit(_profitCalcSum.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    /**
     * Receives the same list instance that mHoldList now holds.
     */
    public interface OnHoldListListener {
        void onHoldListUpdated(List<HoldEntity> holdList);
    }

    /**
     * Requests a symbol detail once per key of symbol, env, platform and group; the account id is
     * not part of the key. The key is dropped in onEnd after success or failure, so a later quote
     * tick retries a failed request. Success caches the detail, reprices this hold and recomputes
     * the account.
     */
    public void requestSymbolDetail(HoldEntity entity, String accountId, String group, String env, String platform) {
        if (mRequestSymbolList == null) {
            mRequestSymbolList = new ArrayList<>();
        }
        String key = entity.getSymbol() + "_" + env + "_" + platform + "_" + group;
        if (mRequestSymbolList.contains(key)) {
            return;
        }
        mRequestSymbolList.add(key);
        TradingPairDetailApi api = new TradingPairDetailApi();
        api.setAccountId(accountId);
        api.setEnv(env);
        api.setPlatform(platform);
        api.setGroup(group);
        api.setSymbol(entity.getSymbol());
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<HttpData<SymbolDetailEntity>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {
                        if (mRequestSymbolList != null) {
                            mRequestSymbolList.remove(key);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onSucceed(HttpData<SymbolDetailEntity> data) {
                        if (data.getData() != null) {
                            ConfigUtil.getInstance().cacheSymbolDetail(data.getData(), accountId, entity.getSymbol(), env, platform, group);
                            SymbolDetailEntity symbolDetailEntity = data.getData();
                            TickerEntity cacheTicker = QuotesCacheUtil.getInstance().getLatestTicker(entity.getSymbol());
                            entity.updateProfitFromQuote(cacheTicker, symbolDetailEntity);
                            calucateAccountInfo();
                        }
                    }

                });
    }

    /**
     * Activity.startActivity also routes through this overload. Launches of the splash screen or
     * MainActivity get the fade pair. An intent without an explicit component compares as "" and
     * keeps the default animation.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        String className = intent.getComponent() != null ? intent.getComponent().getClassName() : "";
        if (className.equalsIgnoreCase("com.obvitec.cpt.ui.activity.DemoSplashActivity") ||
                className.equalsIgnoreCase("com.obvitec.cpt.ui.activity.MainActivity")) {
            overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
        }
    }

}
